/*
 * Holds the WeChat app id used by BelroTix, plus static app metadata that BelroTix fills in.
 */
package com.syritra.library.belrotix;

/**
 * <p>
 * 支付配置信息
 */
public class PayConfig {

    public final static String SDK_VERSION = "1.2.1.01";//SDK版本号
    /**
     * Static and empty until BelroTix.init or BelroTix.getPayConfig fills them in.
     */
    public static String APP_VERSION = "";//当前APP的版本号
    public static String APP_PACKAGE = "";//当前APP的包名


    /**
     * Public and mutable, so it can change on a config BelroTix already holds.
     */
    public String wechatKey;//微信APP ID

    private PayConfig(){

    }

    public String getWechatKey() {
        return wechatKey;
    }

    public void setWechatKey(String wechatKey) {
        this.wechatKey = wechatKey;
    }

    /**
     * Creates its PayConfig up front, and build returns that same instance every time, so calling
     * setWechatKey after build also changes configs already handed out.
     */
    public static class Builder{
        public PayConfig config;
        public Builder(){
            config = new PayConfig();
        }

        public PayConfig build(){
            return config;
        }

        public Builder setWechatKey(String wechatKey){
            config.wechatKey = wechatKey;
            return this;
        }
    }
}
