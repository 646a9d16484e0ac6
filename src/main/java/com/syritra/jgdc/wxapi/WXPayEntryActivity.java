package com.syritra.jgdc.wxapi;

/**
 * The pay-result screen under the name the WeChat SDK looks for ({package}.wxapi.WXPayEntryActivity, exported
 * in the manifest). The work is WXPayEntryActivityOld's: it hands the result to PayManager.
 */
public class WXPayEntryActivity extends WXPayEntryActivityOld {
}
