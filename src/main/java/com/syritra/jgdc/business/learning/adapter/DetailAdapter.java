/*
 * Binds a multi-type word detail list. It has a header row with no binding, category rows that
 * expand or collapse, text rows whose spanned words can be looked up, and video rows that fetch
 * videos for a word id. The constructor registers one layout per type and gives the video
 * controller a DetailPlayerListener bound to this adapter. Category clicks, word-query results and
 * video results are handled by helper classes that also receive this adapter.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;
import com.syritra.jgdc.business.learning.media.ExoPlayerView;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.velterel.route.imageload.ImageLoader;
import app.common2.WordSpanUtils;
import app.learning.media.AudioPlayer;
import app.learning.media.VideoPlayerController;
import learning.adapter.support.CategoryItem;
import learning.adapter.support.DetailExpandClickListener;
import learning.adapter.support.DetailPlayerListener;
import learning.adapter.support.QueryWordCallback;
import learning.adapter.support.SpannableItem;
import learning.adapter.support.VideoListCallback;
import query.span.QueryWordObservable;
import query.span.QueryWordPopup;
import query.span.SpanHit;
import query.span.SpanTouchMovement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

@Deprecated
public class DetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final UserRepo mUserRepo;
    public final Context         mContext;
    public final AudioPlayer     mMediaController;
    /**
     * The caller supplies this controller, and the constructor replaces its listener with one
     * bound to this adapter.
     */
    public final VideoPlayerController   mPlayer;
    public final ExoPlayerView   mPlayerView;
    public final QueryWordPopup  mTextHelper;

    public boolean mAutoPlay;

    public DetailAdapter(Context context, UserRepo userRepo, VideoPlayerController player, AudioPlayer mediaController, List<MultiItemEntity> data, boolean autoPlay) {
        super(data);

        mContext           = context;
        mUserRepo          = userRepo;
        mPlayer = player;
        mMediaController   = mediaController;
        mAutoPlay          = autoPlay;
        // Type -1 maps to the header layout, and types 0, 1 and 2 are the constants declared
        // below. Each type value maps to exactly one layout, so these values must stay distinct.
        addItemType(-1, R.layout.header_word_detials);
        addItemType(WORD_DETAIL, R.layout.item_word_detail_child);
        addItemType(WORD_DETAIL_VIDEO, R.layout.item_word_detail_video);
        addItemType(WORD_CATEGORY, R.layout.item_word_detail_parent);

        initPlayerListener();

        mPlayerView = new ExoPlayerView(mContext);
        mPlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The word popup uses the caller's audio player.
        mTextHelper  = new QueryWordPopup(mContext, mMediaController);
    }

    private void initPlayerListener() {
        mPlayer.setListener(new DetailPlayerListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The switch uses the holder's view type, which the base adapter takes from each item's
        // MultiItemEntity type. Header and unknown types bind nothing.
        switch (helper.getItemViewType()) {
            case -1:
                break;
            case WORD_CATEGORY:
                final CategoryItem category = (CategoryItem) item;
                helper.setText(R.id.tv_category, category.getTitle());
                // The arrow points up while the category is expanded and down while it is
                // collapsed. The click listener receives this holder and item so it can toggle the
                // state.
                helper.setImageResource(R.id.iv_arrow, category.isExpanded() ? R.drawable.ic_arrow_up_main : R.drawable.ic_arrow_down_main);
                helper.itemView.setOnClickListener(new DetailExpandClickListener(this, helper, category));
                break;
            case WORD_DETAIL:
                SpannableItem spannableItem = (SpannableItem) item;
                SpannableStringBuilder spanned = spannableItem.getSpanned();
                final TextView contentView = helper.getView(R.id.tv_content);
                // Words in the text are queried after the debounced span hit. The subscription
                // replaces the row's previous one in the repo's disposables.
                Disposable query =
                    QueryWordObservable.createDebouncedQuery(spanned).subscribe((Consumer<SpanHit>) hit -> mUserRepo.getSingleWordDetailsSimple(hit.getContent(),
                        new QueryWordCallback(this, contentView, hit))
                    );
                WordSpanUtils.keepQuery(contentView, mUserRepo, query);
                // A TextView needs a movement method to route touches to its spans, and
                // SpanTouchMovement is used here instead of the default.
                contentView.setText(spanned);
                contentView.setMovementMethod(new SpanTouchMovement());
                break;
            case WORD_DETAIL_VIDEO:
                final SpannableItem video = (SpannableItem) item;
                // A video row binds only while its item is marked as playing and a repo exists.
                // Otherwise the recycled view is left as it was.
                if (!video.isPlaying()) {
                    break;
                }
                if(mUserRepo == null) {
                    break;
                }
                final CustomJZVideoPlayer playerContainer = helper.getView(R.id.player_view);
                // The placeholder drawable is loaded as the thumbnail before the fetch, so the
                // thumbnail shows it while the videos are requested.
                ImageLoader.getRequestManagerFor(playerContainer)
                        .load(Integer.valueOf(R.drawable.ic_video_holder))
                        .placeholder(R.drawable.ic_video_holder)
                        .into(playerContainer.thumbImageView);
                // The item's content holds the word id as decimal text, so "42" gives id 42.
                // Content that is not a number throws NumberFormatException. The results go to a
                // VideoListCallback along with this player view.
                mUserRepo.getVideoByWordId(Integer.parseInt(video.getContent()), new VideoListCallback(this, playerContainer));
                break;
            default:
                break;
        }
    }

    /**
     * These values are the item types that the data's MultiItemEntity objects must report to get
     * the matching layouts.
     */
    private static final int WORD_DETAIL_VIDEO = 2;
    private static final int WORD_DETAIL       = 0;
    private static final int WORD_CATEGORY     = 1;

    private void applyM3u8Video(JzvdStd playerContainer, List<JGWordVideoBean> videoData) {
        if (videoData == null) {
            playerContainer.setUp("", "", 1);
            return;
        }
        for (JGWordVideoBean videoDatum : videoData) {
            if ("m3u8".equals(videoDatum.getFormat())) {
                ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
                float rate = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(42f)) * 1f / videoDatum.getWidth();
                layoutParams.height = (int) (rate * videoDatum.getHeight());
                playerContainer.setLayoutParams(layoutParams);
                playerContainer.setUp(videoDatum.getPlayURL(), "", 1);
                break;
            }
        }
    }

    private String findMp4Url(List<JGWordVideoBean> videoData) {
        String url = "";
        for (JGWordVideoBean videoDatum : videoData) {
            if ("mp4".equals(videoDatum.getFormat())) {
                url = videoDatum.getPlayURL();
                break;
            }
        }
        return url;
    }

}
