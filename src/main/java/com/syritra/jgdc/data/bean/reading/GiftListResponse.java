/*
 * Holds a reading-gift response's unreceived and received gift lists and flattens them into one
 * list for display. Unreceived gifts come first with item type 0, then one separator bean built
 * with no arguments, then received gifts with item type 2.
 */
package com.syritra.jgdc.data.bean.reading;

import java.util.ArrayList;
import java.util.List;

public class GiftListResponse {

    public List<ReadingGiftBean> noReceiveList;
    public List<ReadingGiftBean> receivedList;

    /**
     * Both lists must be non-null, since each is iterated directly. The method changes
     * noReceiveList itself, appending placeholders, so a repeat call finds types 2 and 3 already
     * present and adds nothing more.
     */
    public List<ReadingGiftBean> getDataForView(){
        List<ReadingGiftBean> dataList = new ArrayList<>();

        boolean isNeedAdd2 = true;
        boolean isNeedAdd3 = true;
        for (ReadingGiftBean readingGiftBean : noReceiveList) {
            if (readingGiftBean.getSubscribeType() == 2){
                isNeedAdd2 = false;
            }
            if (readingGiftBean.getSubscribeType() == 3){
                isNeedAdd3 = false;
            }
        }
        // When no unreceived gift has subscribe type 2 or 3, a placeholder bean for that type is
        // appended, so both types always show in the unreceived group.
        if (isNeedAdd2){
            noReceiveList.add(new ReadingGiftBean(2));
        }
        if (isNeedAdd3) {
            noReceiveList.add(new ReadingGiftBean(3));
        }

        for (ReadingGiftBean giftBean : noReceiveList) {
            giftBean.setItemType(0);
            dataList.add(giftBean);
        }
        dataList.add(new ReadingGiftBean());
        for (ReadingGiftBean giftBean : receivedList) {
            giftBean.setItemType(2);
            dataList.add(giftBean);
        }

        return dataList;
    }

    public List<ReadingGiftBean> getNoReceiveList() {
        return noReceiveList;
    }

    public List<ReadingGiftBean> getReceivedList() {
        return receivedList;
    }

    public void setNoReceiveList(List<ReadingGiftBean> noReceiveList) {
        this.noReceiveList = noReceiveList;
    }

    public void setReceivedList(List<ReadingGiftBean> receivedList) {
        this.receivedList = receivedList;
    }

}
