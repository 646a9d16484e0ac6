package com.syritra.library.belrotix;

/**
 * 业务方回调：购买页通过 invokeBusinessNative 调用，结果经 CompleteCallback 回传给页面
 */
public interface BusinessCallback {

    void call(String methodName, String param, CompleteCallback completeCallback);
}
