// Stand-in for Blankj utilcode (not served for android.support): util.q, an obfuscated ToastUtils twin (j = showShort).
package com.blankj.utilcode.util;

public final class q extends ToastUtils {
    private q() { }

    public static void j(CharSequence text) { showShort(text); }
}
