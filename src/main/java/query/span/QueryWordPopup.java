/*
 * Shows a word, its phonetic symbol and translation in a full-width popup above or below a tapped
 * word, with an arrow pointing at it. show computes the arrow margin, rebinds the data, then lets
 * adjustArrowsAndGetY pick the side before displaying. The phonetic line carries an animated span
 * that starts playback through the shared AudioPlayer, whose completion callback pauses that
 * animation again.
 */
package query.span;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.QueryWordBean;

import java.io.InputStream;

import app.learning.media.AudioPlayer;
import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.GifDrawable;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class QueryWordPopup extends PopupWindow
{
    public final Context mContext;
    public QueryWordBean data;
    public final AudioPlayer playbackHost;

    /**
     * Rebuilt on each setData call; if the GIF cannot be loaded it keeps its previous value,
     * possibly null.
     */
    public ClickableAnimatedSpan audioPlayer;


    /**
     * Pixel offset used both as the popup's x position and as the left margin of both arrows; 0
     * until show sets it.
     */
    public int arrowLeftMargin;

    public QueryWordPopup(Context context, AudioPlayer playbackHost) {
        this(context, null, playbackHost);
    }

    public QueryWordPopup(Context context, QueryWordBean data, AudioPlayer playbackHost) {
        super(context);
        this.mContext = context;
        this.data = data;
        this.playbackHost = playbackHost;
        init();
    }


    private void bindListeners() {
        // Without a player this early return also skips the tap-to-dismiss listener on the root
        // view.
        if (playbackHost == null) {
            return;
        }
        playbackHost.setListener(new AudioPlayer.CompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                // Stops the GIF once the audio ends; PronunciationClick resumes it on the next
                // tap.
                if (audioPlayer != null)
                    audioPlayer.pause();
            }
        });

        getContentView().findViewById(R.id.cl_root).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QueryWordPopup.this.dismiss();
            }
        });
    }

    private int adjustArrowsAndGetY(Rect bounds) {
        View contentView = getContentView();
        // A spec of 0 is UNSPECIFIED, so this yields the content's natural height before it is
        // placed.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int yOffset;
        // True when the room below the word, above the navigation bar, is less than the popup
        // height: screen 1920, bounds.bottom 1700, nav bar 120 and height 300 give 100 < 300, so
        // the popup sits above with y = bounds.top - 300 and the down arrow shows.
        boolean down = (ScreenUtils.getScreenHeight() - bounds.bottom - BarUtils.getNavBarHeight() < height);
        if (down) {
            yOffset = bounds.top - height;
            try {
                contentView.findViewById(R.id.iv_triangle_up).setVisibility(View.GONE);
                contentView.findViewById(R.id.iv_triangle_down).setVisibility(View.VISIBLE);

                contentView.findViewById(R.id.cl_container).setBackgroundResource(R.drawable.bg_query_down);
            } catch (Exception e) {
                LogUtils.e("查词弹窗UI调整失败");
            }
        } else {
            yOffset = bounds.bottom;
            try {
                contentView.findViewById(R.id.iv_triangle_up).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.iv_triangle_down).setVisibility(View.GONE);

                contentView.findViewById(R.id.cl_container).setBackgroundResource(R.drawable.bg_query_up);
            } catch (Exception e) {
                LogUtils.e("查词弹窗UI调整失败");
            }
        }

        return yOffset;
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.query_pop);
        setBackgroundDrawable(new ColorDrawable(0));

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_query_word, null, false);
        setContentView(rootView);
        // setData and bindListeners both look up views in the content view, so they must run after
        // setContentView.
        setData();
        bindListeners();
    }

    private void setData() {
        TextView tv_word = getContentView().findViewById(R.id.tv_word);
        TextView tv_sound = getContentView().findViewById(R.id.tv_phonetic);
        TextView tv_translation = getContentView().findViewById(R.id.tv_translation);
        ImageView iv_triangle_up = getContentView().findViewById(R.id.iv_triangle_up);
        ImageView iv_triangle_down = getContentView().findViewById(R.id.iv_triangle_down);

        // With no data the views stay unbound, as after the two-argument constructor.
        if (data == null) {
            return;
        }

        tv_word.setText(data.getWord());

        try
        {
            InputStream is = mContext.getAssets().open("gif_audio.gif");
            // The callback redraws the phonetic view whenever the GIF needs a new frame drawn.
            GifDrawable gifDrawable = new GifDrawable(is, () -> tv_sound.postInvalidate());
            audioPlayer = new PronunciationClick(this, gifDrawable, false);
            audioPlayer.attachTo(tv_sound, data.getPhoneticSymbol(), Gravity.START);
        } catch (Exception e)
        {
            // If the GIF fails to load, the symbol is shown as plain text with SpanTouchMovement
            // as its movement method.
            e.printStackTrace();
            tv_sound.setText(data.getPhoneticSymbol());
            tv_sound.setMovementMethod(new SpanTouchMovement());
        }

        // Hidden only when there is neither a phonetic symbol nor a pronunciation URL.
        tv_sound.setVisibility((TextUtils.isEmpty(data.getPhoneticSymbol()) && TextUtils.isEmpty(data.getPronunciationUrl()))? View.GONE : View.VISIBLE);
        tv_translation.setText(data.getTranslation());
        {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) iv_triangle_up.getLayoutParams();
            // Both arrows get the same margin, so whichever one adjustArrowsAndGetY leaves visible
            // points at the word.
            mp.leftMargin = arrowLeftMargin;
            iv_triangle_up.setLayoutParams(mp);
        }

        {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) iv_triangle_down.getLayoutParams();
            mp.leftMargin = arrowLeftMargin;
            iv_triangle_down.setLayoutParams(mp);
        }


    }

    public QueryWordPopup updateData(QueryWordBean data)
    {
        this.data = data;
        setData();
        return this;
    }

    public void show(View view, SpanHit hit, QueryWordBean data) {
        // Centre of the word minus 16dp, halving each edge separately: left 101 and right 201 give
        // 50 + 100 = 150, minus 48px at 3x density = 102.
        arrowLeftMargin = hit.getBounds().left / 2 + hit.getBounds().right / 2 - ConvertUtils.dp2px(16.0F);
        // Clamped so a word near the left edge never gives a negative margin or x.
        arrowLeftMargin = Math.max(arrowLeftMargin, 0);
        // Must follow the margin calculation, because setData copies arrowLeftMargin into the
        // arrow layout params.
        updateData(data);
        showAtLocation(view, Gravity.START | Gravity.TOP, arrowLeftMargin, adjustArrowsAndGetY(hit.getBounds()));
    }

}
