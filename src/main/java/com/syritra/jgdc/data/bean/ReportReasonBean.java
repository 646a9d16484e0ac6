/*
 * One row of a report-reason list for the multi-item adapter. It holds a name, a view type, a
 * reasonType string, an int typeContentDex, and optional nested reasons and info strings.
 * getItemType returns the type field, so TYPE_COMMENT and TYPE_COMMENT_HEAD rows can be given
 * different layouts.
 */
package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReportReasonBean implements MultiItemEntity {
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_COMMENT_HEAD = 2;

    public String name;
    /**
     * This initializer has no lasting effect through the shown constructor, which always assigns
     * type from its argument.
     */
    public int type = TYPE_COMMENT;
    public String reasonType;

    /**
     * The constructor does not set these, so they stay null until setList or setInfo is called.
     */
    public List<ReportReasonBean> list;
    public List<String> info;
    public int typeContentDex;

    public ReportReasonBean(String name, int type, String reasonType, int typeContentDex) {
        this.name = name;
        this.type = type;
        this.reasonType = reasonType;
        this.typeContentDex = typeContentDex;
    }

    /**
     * Because this returns the mutable type field, a later setType changes the view type reported
     * to the adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public List<ReportReasonBean> getList() {
        return list;
    }

    public List<String> getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getReasonType() {
        return reasonType;
    }

    public int getTypeContentDex() {
        return typeContentDex;
    }

    public void setList(List<ReportReasonBean> list) {
        this.list = list;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setTypeContentDex(int typeContentDex) {
        this.typeContentDex = typeContentDex;
    }
}
