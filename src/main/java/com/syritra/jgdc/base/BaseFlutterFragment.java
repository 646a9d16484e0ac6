/*
 * Fragment that hosts a Flutter view for getRoute() in the fl_container of its inflated layout,
 * created during onCreateView. The Flutter view follows the fragment's view lifecycle rather than
 * the fragment's own. A single channel on REQUEST_CHANNEL routes calls to onMethodCall, and then
 * the hooks run in the same order as in the activity version.
 */
package com.syritra.jgdc.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ToastUtils;

import io.flutter.facade.Flutter;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

public abstract class BaseFlutterFragment extends BaseFragment {

    public static final String ROUTE_KEY = "flutterRoute";
    public static final String REQUEST_CHANNEL = "com.syritra.jgdc/request";

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;
    public Unbinder butterKnifeUnbinder;

    public abstract void onMethodCall(MethodCall methodCall, MethodChannel.Result result);

    public abstract String getRoute();

    public MethodChannel mChannel;

    public void onFlutterViewCreated(FlutterView flutterView) {

    }

    public void onChannelsReady() {

    }

    public void onFlutterReady() {

    }

    public void superOnBackPressed() {
        // Calls the onBackPressed inherited from BaseFragment, bypassing any subclass override.
        super.onBackPressed();
    }


    public void showToast(CharSequence msg) {
        ToastUtils.showShort(msg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flutter, container, false);
        butterKnifeUnbinder = ButterKnife.bind(this, view);

        setupFlutterView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on the unbinder set in onCreateView.
        butterKnifeUnbinder.unbind();
    }


    private void setupFlutterView() {
        // Without an activity no Flutter view is created, mChannel stays null and the hooks do not
        // run.
        if (getActivity() == null) {
            return;
        }
        FlutterView flutterView = Flutter.createView(getActivity(), getViewLifecycleOwner().getLifecycle(), getRoute());
        mFlContainer.addView(flutterView);

        flutterView.addFirstFrameListener(() -> {
            mFlContainer.setVisibility(View.VISIBLE);
        });

        mChannel = new MethodChannel(flutterView, REQUEST_CHANNEL);
        mChannel.setMethodCallHandler(this::onMethodCall);

        onFlutterViewCreated(flutterView);
        onFlutterReady();
        onChannelsReady();
    }


}
