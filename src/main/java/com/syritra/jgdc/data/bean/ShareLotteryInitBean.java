/*
 * Holds one public int count with no accessors. It is 0 until assigned.
 */
package com.syritra.jgdc.data.bean;

public class ShareLotteryInitBean {

    public int count;
}
