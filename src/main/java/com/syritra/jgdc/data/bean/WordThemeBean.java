package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A word's theme (a group of a book's words), shown as a header row (item type 2) over its words.
 * Themes are equal when their ids are.
 */
public class WordThemeBean extends AbstractExpandableItem<IntegralWord> implements MultiItemEntity, Serializable {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WordThemeBean && ((WordThemeBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
