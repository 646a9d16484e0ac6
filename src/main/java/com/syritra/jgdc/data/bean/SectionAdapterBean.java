/*
 * Section list entry built on the adapter library's SectionEntity. It is either a header carrying
 * a header string, or an item with an optional iamge string set after construction through
 * setIamge.
 */
package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class SectionAdapterBean extends SectionEntity<String> implements Serializable {

    public String iamge;

    public SectionAdapterBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getIamge() {
        return iamge;
    }

    public void setIamge(String iamge) {
        this.iamge = iamge;
    }

    public SectionAdapterBean(String header) {
        super(header);
    }
}
