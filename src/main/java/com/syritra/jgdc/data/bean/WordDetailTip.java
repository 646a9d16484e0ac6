/*
 * Marker list entry that getDetails places first, reporting item type -1.
 */
package com.syritra.jgdc.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WordDetailTip implements MultiItemEntity {
    @Override
    public int getItemType() {
        return -1;
    }
}
