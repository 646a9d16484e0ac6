// Stand-in for Huawei HMS game buoy SDK (not served): the bridge activity that hosts a delegate handler.
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BuoyBridgeActivity extends Activity {
    public static final String EXTRA_DELEGATE_CLASS_NAME = "intent.extra.DELEGATE_CLASS_OBJECT";

    /** getIntentStartBridgeActivity */
    public static Intent u(Context context, String delegateClassName) {
        Intent intent = new Intent(context, BuoyBridgeActivity.class);
        intent.putExtra(EXTRA_DELEGATE_CLASS_NAME, delegateClassName);
        return intent;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("HuaweiBuoyStub", "bridge for " + getIntent().getStringExtra(EXTRA_DELEGATE_CLASS_NAME) + " (no HMS here)");
        finish();
    }
}
