/*
 * Activity that hosts a Flutter view for getRoute() in the fl_container layout, built in onCreate
 * after BaseActivity's setup. One MethodChannel is registered per name from getChannelNames();
 * every channel routes to onMethodCall and is stored by name for getChannel. Then the hooks run in
 * this order: onFlutterViewCreated, onFlutterReady, onChannelsReady.
 */
package com.syritra.jgdc.base;

import android.support.annotation.Nullable;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ToastUtils;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.HashMap;
import java.util.List;

public abstract class BaseFlutterActivity extends BaseActivity {

    public static final String ROUTE_KEY = "flutterRoute";

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    /**
     * Keyed by channel name, so a duplicate name replaces the earlier channel.
     */
    public HashMap<String, MethodChannel> channels = new HashMap<>();

    public abstract List<String> getChannelNames();

    public abstract void onMethodCall(MethodCall methodCall, MethodChannel.Result result);

    public abstract String getRoute();

    public void onFlutterViewCreated(FlutterView flutterView) {

    }

    public void onChannelsReady() {

    }

    public void onFlutterReady() {

    }

    /**
     * Lets subclasses that override onBackPressed still reach BaseActivity's back handling.
     */
    public void superOnBackPressed() {
        super.onBackPressed();
    }


    public void showToast(CharSequence msg) {
        ToastUtils.showShort(msg);
    }

    public MethodChannel getChannel(String name) {
        return channels.get(name);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flutter);
        ButterKnife.bind(this);

        FlutterView flutterView = Flutter.createView(this, getLifecycle(), getRoute());
        // The view draws on top with a transparent surface, and the container is made visible once
        // the first frame renders.
        flutterView.setZOrderOnTop(true);
        flutterView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mFlContainer.addView(flutterView);

        flutterView.addFirstFrameListener(() -> {
            mFlContainer.setVisibility(View.VISIBLE);
        });

        // A null list creates no channels.
        if(getChannelNames() != null){
            for(String name : getChannelNames()){
                MethodChannel channel = new MethodChannel(flutterView, name);
                channel.setMethodCallHandler(this::onMethodCall);
                channels.put(name, channel);
            }
        }

        onFlutterViewCreated(flutterView);
        onFlutterReady();
        onChannelsReady();
    }
}
