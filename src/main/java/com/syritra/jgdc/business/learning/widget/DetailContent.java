/*
 * Shows a word's details as a video area above tabbed pages of text. setWord hides the page area,
 * starts fetching the word's video, and builds one styled TextView per detail entry with
 * tap-to-query lookups. It then hands the sorted titles to the pager adapter and page listener.
 * The video result comes back through bindVideoPlayer, which shows the video area and sizes and
 * loads the first m3u8 entry.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.syritra.jgdc.R;
import learning.adapter.support.SpannableItem;
import app.learning.media.AudioPlayer;
import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;
import query.span.QueryWordObservable;
import query.span.QueryWordPopup;
import query.span.SpanTouchMovement;
import app.learning.callback2.DetailContentVideoCallback;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.repository.UserRepo;
import app.velterel.route.imageload.ImageLoader;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多格式展示单词详情页
 */

public class DetailContent extends LinearLayout {
    public LinearLayout videoContainer; //包含视频播放
    public LinearLayout detailContainer; //包含tabLayout以及viewpager
    public WrapViewPager viewPager;
    public TabLayout tabLayout;

    public CustomJZVideoPlayer mPlayerView;

    /**
     * Keyed by the part of each detail key after "#split#"; entries are added or overwritten in
     * setWord and never removed here, so titles from an earlier word stay until replaced.
     */
    public Map<String, View> viewsByTitle = new HashMap<>();
    public WordDetail wordDetail;
    public QueryWordPopup audioHelper;

    public DetailContent(Context context) {
        this(context, null);
    }

    public DetailContent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_detail_content, this, true);
        videoContainer = (LinearLayout) findViewById(R.id.ll_video);
        mPlayerView = (CustomJZVideoPlayer) findViewById(R.id.player_view);
        detailContainer = (LinearLayout) findViewById(R.id.ll_detail);
        tabLayout = (TabLayout) findViewById(R.id.tab_detail);
        viewPager = (WrapViewPager) findViewById(R.id.vp_container_detail);
        // Keeps up to six pages on each side of the current one alive, so built detail pages are
        // not torn down while swiping.
        viewPager.setOffscreenPageLimit(6);
        audioHelper = new QueryWordPopup(getContext(), new AudioPlayer());
    }

    private void reset() {
        // Runs at the start of each setWord; the area is shown again only if the new word has
        // details.
        detailContainer.setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public ViewPager.SimpleOnPageChangeListener mOnPageChangeListener;

    public void setWord(UserRepo userRepo, WordDetail wordDetail) {
        // The view is shown and the word stored before reset hides the detail area and the video
        // load starts.
        show();
        this.wordDetail = wordDetail;
        reset();
        initPlayerAndVideo(userRepo, wordDetail);
        Map<String, String> detailsWithTitle = wordDetail.getDetailsWithTitle();
        List<String> titles = new ArrayList<>(detailsWithTitle.keySet());
        // Compares only the first character of the full keys; Collections.sort is stable, so keys
        // sharing it keep the map's iteration order. These full keys, marker included, go to the
        // pager adapter and listener.
        Collections.sort(titles, (t1, t2) -> t1.charAt(0) - t2.charAt(0));
        if (detailsWithTitle.size() > 0) {
            detailContainer.setVisibility(VISIBLE);
            for (Map.Entry<String, String> entry : detailsWithTitle.entrySet()) {
                // Inflated without a parent, so the view carries no layout params until the pager
                // adds it.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_word_detail_child, null, false);
                // Each key must contain "#split#" with text after it; otherwise index 1 does not
                // exist and this throws.
                String title = entry.getKey().split("#split#")[1];
                SpannableStringBuilder spanned;
                // Two specific titles pick the mixed-text or image-text builder; every other title
                // gets plain built text.
                if ("\u771f\u9898\u4f8b\u53e5".equals(title)) {
                    spanned = SpannableItem.buildMixedText(entry.getValue());
                } else if ("\u5355\u8bcd\u52a9\u8bb0".equals(title)) {
                    spanned = SpannableItem.buildImageText(textView, entry.getValue());
                } else {
                    spanned = SpannableItem.buildText(entry.getValue());
                }
                textView.setText(spanned);
                // The subscription is registered with the repo; on a hit it looks up that word and
                // passes the result, with this view and the text view, to DetailWordCallback.
                userRepo.addDisposable(QueryWordObservable.createDebouncedQuery(spanned).subscribe(
                        hit -> userRepo.getSingleWordDetailsSimple(hit.getContent(), new DetailWordCallback(DetailContent.this, textView, hit))));
                textView.setMovementMethod(new SpanTouchMovement());
                viewsByTitle.put(title, textView);
            }

            // Linked before the adapter is set; setupWithViewPager also listens for adapter
            // changes, so the tabs are rebuilt from the new adapter.
            tabLayout.setupWithViewPager(viewPager);

            viewPager.setAdapter(new DetailPagerAdapter(this, titles));
            // Removes the listener from the previous setWord so repeated calls do not stack
            // listeners; on the first call the field is still null.
            viewPager.removeOnPageChangeListener(mOnPageChangeListener);
            mOnPageChangeListener = new DetailPageSelectListener(this, titles);
            viewPager.addOnPageChangeListener(mOnPageChangeListener);
        } else {
            detailContainer.setVisibility(GONE);
        }
    }

    private void initPlayerAndVideo(UserRepo userRepo, WordDetail word) {
        ImageLoader.getRequestManagerFor(mPlayerView)
                .load(Integer.valueOf(R.drawable.ic_video_holder))
                .error(R.drawable.ic_video_holder)
                .into(mPlayerView.thumbImageView);
        // The result arrives later through DetailContentVideoCallback, which gets this view and
        // the word.
        userRepo.getVideoByWordId(word.getId(), new DetailContentVideoCallback(this, word));
    }

    public void show() {
        setVisibility(VISIBLE);
    }


    public static void bindVideoPlayer(DetailContent content, JzvdStd playerView, List<JGWordVideoBean> videos) {
        content.setupM3u8Player(playerView, videos);
    }

    private void setupM3u8Player(JzvdStd playerView, List<JGWordVideoBean> videos) {
        // The video area is shown even when the list holds no m3u8 entry.
        if (videoContainer != null) {
            videoContainer.setVisibility(VISIBLE);
        }
        for (JGWordVideoBean jgWordVideoBean : videos) {
            if (!"m3u8".equals(jgWordVideoBean.getFormat())) {
                continue;
            }

            ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
            // Width is ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(64), scaled by the video's ratio. For example, 1080 -
            // 168 = 912 with a 1280x720 video gives 513.
            layoutParams.height = (int) (((1f * ScreenUtils.getScreenWidth()) - ConvertUtils.dp2px(64))
                    / jgWordVideoBean.getWidth() * jgWordVideoBean.getHeight());
            playerView.setLayoutParams(layoutParams);
            // Passes 0 as the third setUp argument, where the adapter's list player passes 1.
            playerView.setUp(jgWordVideoBean.getPlayURL(), "", 0);
            break;
        }
    }

}
