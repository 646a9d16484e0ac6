/*
 * Models an entry whose list holds child entries of the same type; the top level keeps itemType 0,
 * getList marks each child with 1, and most text getters turn null into "".
 */
package com.syritra.jgdc.data.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CoinHomeBean implements MultiItemEntity {

    public String buttonText;
    public String description;
    public String icon;
    public List<CoinHomeBean> list;
    public String title;
    public String url;
    public int itemType = 0;

    public String getButtonText() {
        return buttonText == null ? "" : buttonText;
    }

    public String getDescription() {
        // Returns "" for a null or empty description, and otherwise the description after a
        // leading newline, so "abc" becomes "\nabc".
        return TextUtils.isEmpty(description) ? "" : "\n" + description;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<CoinHomeBean> getList() {
        // A null list gives a fresh empty list that is not stored, so adding to that list changes
        // nothing here.
        if (list == null) {
            return new ArrayList<>();
        }
        // Sets each stored child's itemType to 1 on every call, so a child reads 1 only after this
        // has run at least once.
        for (CoinHomeBean bean : list) {
            bean.setItemType(1);
        }
        return list;
    }

    public String getTitle() {
        // Unlike the other text getters, this returns null when title was never set.
        return title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setList(List<CoinHomeBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
