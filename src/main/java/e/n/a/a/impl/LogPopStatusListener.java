/*
 * Implements PopStatusListener by writing one debug log line per status event under the tag
 * "PopLayer"; it takes no other action.
 */
package e.n.a.a.impl;

import android.util.Log;

import e.n.a.a.callback.PopStatusListener;

/**
 * 弹窗状态监听实现类
 */
public class LogPopStatusListener implements PopStatusListener {


    @Override
    public void onDurationReached() {
        Log.d("PopLayer", "弹窗持续时间到");
    }

    @Override
    public void onNotYetEffective() {
        Log.d("PopLayer", "弹窗还没到生效时间");
    }

    @Override
    public void onExpired() {
        Log.d("PopLayer", "弹窗超出截止时间");
    }

    @Override
    public void onMaxShowReached() {
        Log.d("PopLayer", "弹窗显示达到最大次数");
    }
}
