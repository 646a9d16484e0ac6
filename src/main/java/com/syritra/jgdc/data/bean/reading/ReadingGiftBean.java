/*
 * Holds one reading-plan gift record: recipient name, phone, address, gift type and owning
 * subscription. The record also serves as a list row whose view type comes from itemType. Two
 * getters map codes to display values, gift type to an exam label and subscription type to a day
 * count.
 */
package com.syritra.jgdc.data.bean.reading;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Package name: com.syritra.jgdc.data.bean.reading
 * Description: 阅读计划礼品数据类
 */
public class ReadingGiftBean implements MultiItemEntity {
    /**
     * Returned by getItemType to choose the row layout; it is 1 unless changed.
     */
    public int itemType = 1;           // 多种视图的类型
    public String nickName;
    public String phone;
    public int giftType;
    /**
     * Stays -1 until a real subscription id is set.
     */
    public int subscribeId = -1;
    public String createTime;
    public String address;
    public int subscribeType;       // 订阅类型

    public ReadingGiftBean(int subscribeType) {
        this.subscribeType = subscribeType;
    }
    public ReadingGiftBean() { }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftTypeStr() {
        // Only code 1 gives the first label; 0 or any other code gives the second.
        return giftType == 1 ? "四六级" : "考研";
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSubscribeId() {
        return subscribeId;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    /**
     * Returns a day count, not a string: type 3 gives 360, type 2 gives 180, and type 1 or any
     * unknown value gives 21.
     */
    public int getSubscribeTypeStr() {
        int subscribeTypeTemp;
        switch (subscribeType) {
            case 3:
                subscribeTypeTemp = 360;
                break;
            case 2:
                subscribeTypeTemp = 180;
                break;
            case 1:
            default:
                subscribeTypeTemp = 21;
                break;
        }
        return subscribeTypeTemp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubscribeId(int subscribeId) {
        this.subscribeId = subscribeId;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    @Override
    public String toString() {
        // Includes only subscribeType, not the recipient fields.
        return "subscribeType=" + subscribeType;
    }
}
