/*
 * Builds a lookup array indexed by SHARE_MEDIA ordinal that maps six share targets to case numbers
 * 1 to 6, while every other constant keeps the default 0.
 */
package app.share.ui;

import com.umeng.socialize.bean.SHARE_MEDIA;

// Case indices for switches over SHARE_MEDIA, looked up by ordinal
public class ShareMediaSwitchMap {
    /**
     * The array is sized from values().length when the class loads, so every ordinal is a valid
     * index, including constants that get no case.
     */
    public static final int[] $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA = new int[SHARE_MEDIA.values().length];

    static {
        // Each assignment has its own try, so if a constant is missing from the enum at runtime,
        // its NoSuchFieldError skips only that entry and the others are still filled.
        try {
            $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.MORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.SINA.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.QQ.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.QZONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
    }
}
