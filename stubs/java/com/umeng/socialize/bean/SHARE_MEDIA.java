// Stand-in for Umeng share SDK 7.x (not served): the platform enum, with the values the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, MORE;

    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA m : values()) if (m.name().equals(name)) return m;
        return null;
    }
}
