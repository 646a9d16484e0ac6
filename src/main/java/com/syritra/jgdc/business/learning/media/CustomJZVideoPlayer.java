/*
 * Extends the JzvdStd player with a playback-speed picker, a one-time toast for network sources
 * played off Wi-Fi, and a clarity popup. A speed index in mSpeed is seeded by setUp from
 * jzDataSource.objects and changed by the radio group. toSpeed turns it into a rate when the group
 * changes during playback, when setUp runs and when the player goes fullscreen while playing. Each
 * UI-state override calls its super method first and then hideSpeedGroup, so the speed group
 * collapses as the controls change. init registers a network listener with the app-wide receiver,
 * and release must be called to remove it before reset.
 */
package com.syritra.jgdc.business.learning.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.util.glide.NetChangeReceiver;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import video.player.ClarityClickListener;

public class CustomJZVideoPlayer extends JzvdStd {

    public static final String TAG = CustomJZVideoPlayer.class.getSimpleName();

    /**
     * Speed index, not a rate; toSpeed maps it, so the default 2 plays at 1.0x.
     */
    public int mSpeed = 2;

    public TextView mSpeedText;
    public RadioGroup mSpeedGroup;
    /**
     * Kept in a field so release can remove the same listener instance that init added.
     */
    public NetChangeReceiver.NetworkChangeListener mNetListener;
    /**
     * Per-instance flag; once set, no later call on this player shows the non-Wi-Fi toast again.
     */
    public boolean mHasTip = false;

    public CustomJZVideoPlayer(Context context) {
        super(context);
    }

    public CustomJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Linear map from index to rate: 0 gives 0.5, 2 gives 1.0, 4 gives 1.5 and 6 gives 2.0; the
     * radio group only produces these four even indexes.
     */
    private float toSpeed(int index) {
        return index * 0.25f + 0.5f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_view_jz_video;
    }

    /**
     * Has an empty body, so calling it on this player changes nothing.
     */
    public void startWindowTiny() {
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        LogUtils.e("=====>" + TAG, "dismissControlView");
        hideSpeedGroup();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        LogUtils.e("=====>" + TAG, "changeUiToPlayingClear");
        hideSpeedGroup();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        LogUtils.e("=====>" + TAG, "changeUiToPauseShow");
        hideSpeedGroup();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // After the super call, the start button is hidden in the error state.
        startButton.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        LogUtils.e("=====>" + TAG, "changeUiToPreparing");
        hideSpeedGroup();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        // Dispatches by view id; start and thumb run the same checks and state machine.
        switch (v.getId()) {
            case R.id.back:
                Jzvd.backPress();
                break;
            case R.id.back_tiny://click back_tiny
                // A tiny window goes back to its normal place; otherwise back acts as usual.
                if (screen == SCREEN_TINY) {
                    gotoScreenNormal();
                } else {
                    Jzvd.backPress();
                }
                break;
            // Builds one item per entry in urlsMap, labelled with its key and tagged with its
            // index so the shared listener can tell which clarity was picked.
            case R.id.clarity: {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.jz_layout_clarity, null);
                ClarityClickListener optionListener = new ClarityClickListener(this, layout);
                for (int index = 0; index < jzDataSource.urlsMap.size(); index++) {
                    String key = jzDataSource.getKeyFromDataSource(index);
                    TextView item = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                    item.setText(key);
                    item.setTag(index);
                    layout.addView(item, index);
                    item.setOnClickListener(optionListener);
                    // highlight the clarity currently playing
                    if (index == jzDataSource.currentUrlIndex) {
                        item.setTextColor(Color.parseColor("#fff85959"));
                    }
                }
                // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
                clarityPopWindow = new PopupWindow(layout, -2, -2, true);
                clarityPopWindow.setContentView(layout);
                clarityPopWindow.showAsDropDown(clarity);
                // measure(0, 0) asks for the layout's unconstrained size; the update then shifts
                // the popup left and up by a third of the clarity button's size and doubles its
                // width, so a 90x60 button gives offsets of 30 and 20.
                layout.measure(0, 0);
                int offsetX = clarity.getMeasuredWidth() / 3;
                int offsetY = clarity.getMeasuredHeight() / 3;
                clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(layout.getMeasuredWidth() * 2), layout.getMeasuredHeight());
                break;
            }
            case R.id.fullscreen:
                Log.i(TAG, "onClick fullscreen [" + this.hashCode() + "] ");
                // A click after playback has completed is ignored.
                if (state == STATE_AUTO_COMPLETE) return;
                if (screen == SCREEN_FULLSCREEN) {
                    //quit fullscreen
                    Jzvd.backPress();
                } else {
                    Log.d(TAG, "toFullscreenActivity [" + this.hashCode() + "] ");
                    gotoScreenFullscreen();
                    // While playing, the stored speed is applied again and the label refreshed;
                    // with mSpeed 4 the label reads "1.5x". A paused or stopped player keeps its
                    // current rate and label.
                    if (mediaInterface != null && mediaInterface.isPlaying()) {
                        mediaInterface.setSpeed(toSpeed(mSpeed));
                        mSpeedText.setText(String.format("%.1fx", toSpeed(mSpeed)));
                    }
                }
                break;
            case R.id.retry_btn:
                // Without a source or current URL, only a toast shows and nothing starts.
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sources starting with "file" or "/" skip this check. Vq() sets the static
                // Jzvd.WIFI_TIP_DIALOG_SHOWED, so once it has run in any player, later clicks pass this gate.
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                        && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                        && !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
                break;
            case R.id.start:
                Log.i(TAG, "onClick start [" + this.hashCode() + "] ");
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Normal starts after the Wi-Fi gate, playing pauses, paused resumes and completed
                // restarts; any other state does nothing.
                if (state == STATE_NORMAL) {
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                            && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                            && !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startVideo();
                } else if (state == STATE_PLAYING) {
                    Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                    mediaInterface.pause();
                    onStatePause();
                } else if (state == STATE_PAUSE) {
                    mediaInterface.start();
                    onStatePlaying();
                } else if (state == STATE_AUTO_COMPLETE) {
                    startVideo();
                }
                break;
            case R.id.surface_container:
                // A tap on the video surface only restarts the timer that hides the controls.
                startDismissControlViewTimer();
                break;
            case R.id.thumb:
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (state == STATE_NORMAL) {
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                            && !jzDataSource.getCurrentUrl().toString().startsWith("/")
                            && !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startVideo();
                } else if (state == STATE_PLAYING) {
                    Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                    mediaInterface.pause();
                    onStatePause();
                } else if (state == STATE_PAUSE) {
                    mediaInterface.start();
                    onStatePlaying();
                } else if (state == STATE_AUTO_COMPLETE) {
                    startVideo();
                }
                break;
            case R.id.tv_speed:
                // Animates the visibility change within the parent; the cast requires that parent
                // to be a RelativeLayout.
                TransitionManager.beginDelayedTransition((RelativeLayout) mSpeedGroup.getParent());
                mSpeedGroup.setVisibility(mSpeedGroup.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        if (state == STATE_AUTO_COMPLETE) {
            // On completion the replay text is hidden after the super call has set the start
            // image.
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void init(Context context) {
        // super.init inflates the layout, so it must run before the findViewById calls.
        super.init(context);
        mSpeedText = findViewById(R.id.tv_speed);
        mSpeedGroup = findViewById(R.id.rg_speed);
        mSpeedText.setOnClickListener(this);
        mSpeedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mSpeedText != null) {
                // An unknown checked id leaves mSpeed as it was.
                switch (checkedId) {
                    case R.id.rb_speed_0:
                        mSpeed = 0;
                        break;
                    case R.id.rb_speed_1:
                        mSpeed = 2;
                        break;
                    case R.id.rb_speed_2:
                        mSpeed = 4;
                        break;
                    case R.id.rb_speed_3:
                        mSpeed = 6;
                        break;
                }
                // The rate and label change only while playing; otherwise the new index waits for
                // the next setUp or fullscreen switch to be applied.
                if (mediaInterface != null && mediaInterface.isPlaying()) {
                    mSpeedText.setText(String.format("%.1fx", toSpeed(mSpeed)));
                    mediaInterface.setSpeed(toSpeed(mSpeed));
                }
            }
        });
        // While a network source is playing, a switch to a connected network other than Wi-Fi
        // shows the non-Wi-Fi tip once; playback goes on without a restart.
        mNetListener = networkType -> {
            if (NetworkUtils.NetworkType.NETWORK_WIFI != networkType
                    && NetworkUtils.NetworkType.NETWORK_NO != networkType
                    && state == STATE_PLAYING
                    && !jzDataSource.getCurrentUrl().toString().startsWith("file")
                    && !jzDataSource.getCurrentUrl().toString().startsWith("/")) {
                showNonWifiTip();
            }
        };
        // Each init adds a listener to the shared receiver; release is what removes it.
        WordsApp.netChangeReceiver.addListener(mNetListener);
    }

    /**
     * Leaves the group alone while state is 0, 6 or 7. The post defers the change until after the
     * current message, so it lands after whatever the super call changed.
     */
    private void hideSpeedGroup() {
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(() -> mSpeedGroup.setVisibility(View.GONE));
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // hide speed, not remove
        if (Build.VERSION.SDK_INT >= 23) {
            mSpeedText.setVisibility(View.GONE);
        } else {
            mSpeedText.setVisibility(View.GONE);
        }
        // The value carried in jzDataSource.objects is read first, then applied below.
        // pass speed
        Object[] objects = jzDataSource.objects;
        // A null objects array is seeded with index 2 so later reads find a value; otherwise
        // objects[0] must hold an Integer or the cast fails.
        if (objects == null) {
            jzDataSource.objects = new Object[]{2};
            mSpeed = 2;
        } else {
            mSpeed = (int) objects[0];
        }
        // mediaInterface can be null before playback has been prepared, in which case only the
        // label is set.
        if (mediaInterface != null) {
            mediaInterface.setSpeed(toSpeed(mSpeed));
        }
        mSpeedText.setText(String.format("%.1fx", toSpeed(mSpeed)));

    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        LogUtils.e("=====>" + TAG, "changeUiToComplete");
        hideSpeedGroup();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        LogUtils.e("=====>" + TAG, "changeUiToError");
        hideSpeedGroup();
        // The error UI also hides the retry layout after the super call.
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        LogUtils.e("=====>" + TAG, "changeUiToNormal");
        hideSpeedGroup();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        LogUtils.e("=====>" + TAG, "changeUiToPlayingShow");
        hideSpeedGroup();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        LogUtils.e("=====>" + TAG, "changeUiToPauseClear");
        hideSpeedGroup();
    }

    /**
     * 非 wifi 网络提示
     */
    @Override
    public void showWifiDialog() {
        // Every call runs the steps below, whether or not the tip shows.
        showNonWifiTip();
        // Playback begins without waiting for any choice, and the static flag set afterwards lets
        // later start, thumb and retry clicks in any player bypass the Wi-Fi gate.
        startVideo();
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    /**
     * Only the first call on an instance shows the toast, while mHasTip is false.
     */
    private void showNonWifiTip() {
        if (!mHasTip) {
            ToastUtils.showShort(R.string.tip_non_wifi_attention);
            mHasTip = true;
        }
    }

    public void release() {
        // Removed before reset() so the listener cannot fire during teardown.
        WordsApp.netChangeReceiver.removeListener(mNetListener);
        // reset runs only after the listener is gone from the shared receiver.
        reset();
    }
}
