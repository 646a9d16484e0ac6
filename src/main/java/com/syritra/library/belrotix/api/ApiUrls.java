package com.syritra.library.belrotix.api;

/**
 * 支付 SDK 的接口地址
 */
public final class ApiUrls {

    /**
     * Set by BelroTix.init. Both environments are served by the one pay host.
     */
    public static boolean debugMode = false;

    public static final String HOST = "https://fast-api.vocab.example/";

    public static String getSellPageUrl() {
        return HOST + "belrotix/sell-page";
    }

    public static String getWechatPrepayUrl() {
        return HOST + "belrotix/prepay/wechat";
    }

    public static String getAliPrepayUrl() {
        return HOST + "belrotix/prepay/ali";
    }

    public static String getJdPrepayUrl() {
        return HOST + "belrotix/prepay/jd";
    }
}
