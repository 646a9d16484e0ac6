/*
 * Shows a pair of buttons whose clicks go to an ActionListener, and holds the adapter that renders
 * a word's detail list. Construction inflates the layout, binds the two buttons through
 * DetailButtons_ViewBinding, and reads a stored user status into notVip once. setListener must
 * supply the UserRepo before rows are bound, because the adapter reads it through its owning
 * DetailButtons for word lookups and video fetches. Video callbacks reach back into the adapter
 * through its static helpers, and bindVideoPlayer sizes the player and loads the first m3u8 entry.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import learning.adapter.support.CategoryItem;
import learning.adapter.support.SpannableItem;
import app.learning.media.AudioPlayer;
import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;
import query.span.QueryWordObservable;
import query.span.QueryWordPopup;
import query.span.SpanTouchMovement;
import app.learning.callback2.ExpandableItemClickListener;
import app.learning.callback2.QueryWordCallback;
import app.learning.callback2.VideoPlayerCallback;
import com.syritra.jgdc.data.bean.JGWordVideoBean;
import com.syritra.jgdc.data.repository.UserRepo;
import app.velterel.route.imageload.ImageLoader;
import app.common2.WordSpanUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 详情页的视图
 */

public class DetailButtons extends ConstraintLayout {
    /**
     * True unless the stored "userStatus" in the "userInfo" preferences equals 3; read only at
     * construction, so later changes to the stored value are not seen.
     */
    public boolean notVip;
    @BindView(R.id.btn_again)
    public Button mBtnAgain;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;

    public ActionListener mListener;
    public UserRepo userRepo;

    public DetailButtons(Context context) {
        this(context, null);
    }

    public DetailButtons(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view, so ButterKnife binds the fields of
        // this DetailButtons.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_view_detail_buttons, this, true);
        ButterKnife.bind(rootView);
        SPUtils sp = SPUtils.getInstance("userInfo");
        int userStatus = sp.getInt("userStatus");
        notVip = (userStatus != 3);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_again})
    public void onViewClicked(View view) {
        // Both buttons are routed here by id; a click while no listener is set does nothing.
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                break;
            case R.id.btn_again:
                if (mListener != null) {
                    mListener.onAgainClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier values; userRepo must be non-null before the adapter binds text rows,
     * which use it without a check.
     */
    public void setListener(UserRepo userRepo, ActionListener listener) {
        this.userRepo = userRepo;
        mListener = listener;
    }

    public void hide() {

    }

    /**
     * Detail rows are open to every user but those whose game has ended (userStatus 3).
     */
    public static boolean isNotVip(DetailButtons buttons) {
        return buttons.notVip;
    }

    public interface ActionListener {
        void onConfirmClick();

        void onAgainClick();
    }

    /**
     * Static, with the owning view passed in; it uses that view's context and userRepo.
     */
    public static class DetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        /**
         * Owning view; the context and the userRepo are read through it at bind time, not copied
         * at construction.
         */
        public final DetailButtons buttons;
        public QueryWordPopup audioHelper;

        public DetailAdapter(DetailButtons buttons, List<MultiItemEntity> data) {
            super(data);
            this.buttons = buttons;
            // View types: -1 header, 0 text child, 1 expandable category, 2 video; convert
            // switches on these same numbers.
            addItemType(-1, R.layout.header_word_detials);
            addItemType(0, R.layout.item_word_detail_child);
            addItemType(2, R.layout.item_word_detail_video);
            addItemType(1, R.layout.item_word_detail_parent);

            // One popup with its own AudioPlayer serves every row and is reached through
            // getAudioHelper.
            audioHelper = new QueryWordPopup(buttons.getContext(), new AudioPlayer());
        }

        @Override
        public void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                // Header rows are shown with their layout as inflated.
                case -1:
                    break;
                case 0:
                    SpannableItem itemChild = (SpannableItem) item;
                    SpannableStringBuilder spanned = itemChild.getSpanned();

                    TextView textView = helper.getView(R.id.tv_content);
                    // Each bind replaces the row's debounced query subscription. A tapped word is
                    // then looked up and shown through the callback.
                    Disposable queryDisposable = QueryWordObservable.createDebouncedQuery(spanned).subscribe(
                            hit -> buttons.userRepo.getSingleWordDetailsSimple(hit.getContent(), new QueryWordCallback(DetailAdapter.this, textView, hit)));
                    WordSpanUtils.keepQuery(textView, buttons.userRepo, queryDisposable);
                    textView.setText(spanned);
                    // Set after the new text so touches on its spans go through SpanTouchMovement.
                    textView.setMovementMethod(new SpanTouchMovement());
                    break;
                case 1:
                    CategoryItem categoryItem = (CategoryItem) item;

                    helper.setText(R.id.tv_category, categoryItem.getTitle())
                            .setImageResource(R.id.iv_arrow, categoryItem.isExpanded() ?
                                    R.drawable.ic_arrow_up_main : R.drawable.ic_arrow_down_main);
                    helper.itemView.setOnClickListener(new ExpandableItemClickListener(this, helper, categoryItem));
                    break;
                case 2:
                    SpannableItem abilityItem = (SpannableItem) item;
                    // Video rows load only while the item reports playing and a repo is set;
                    // otherwise the recycled player keeps whatever it showed before.
                    if (abilityItem.isPlaying() && buttons.userRepo != null) {
                        CustomJZVideoPlayer playerView = helper.getView(R.id.player_view);

                        // Loads the local placeholder, with the same drawable as the error
                        // fallback, into the thumbnail while the video list is fetched.
                        ImageLoader.getRequestManagerFor(playerView)
                                .load(Integer.valueOf(R.drawable.ic_video_holder))
                                .error(R.drawable.ic_video_holder)
                                .into(playerView.thumbImageView);

                        // The item's content must be a decimal word id, or Integer.parseInt throws
                        // NumberFormatException.
                        buttons.userRepo.getVideoByWordId(Integer.parseInt(abilityItem.getContent()), new VideoPlayerCallback(this, playerView));
                    }
                    break;
            }
        }

        private void setupM3u8Player(JzvdStd playerView, List<JGWordVideoBean> videos) {
            // Only the first entry with format "m3u8" is used; if none matches, the player is left
            // untouched.
            for (JGWordVideoBean jgWordVideoBean : videos) {
                if (!"m3u8".equals(jgWordVideoBean.getFormat())) {
                    continue;
                }

                ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
                // Height keeps the video's aspect ratio against ScreenUtils.getScreenWidth(). For example, 1080 with a
                // 1920x1080 video gives 607.
                layoutParams.height = (int) ((1f * ScreenUtils.getScreenWidth()) / jgWordVideoBean.getWidth() * jgWordVideoBean.getHeight());
                playerView.setLayoutParams(layoutParams);
                // Passes 1 as the third setUp argument, where DetailContent passes 0.
                playerView.setUp(jgWordVideoBean.getPlayURL(), "", 1);
                break;
            }
        }

        /**
         * These static accessors let callback classes outside the adapter reach the owning view's
         * context, the shared popup and the private player setup.
         */
        public static Context getAdapterContext(DetailAdapter adapter) {
            return adapter.buttons.getContext();
        }

        public static QueryWordPopup getAudioHelper(DetailAdapter adapter) {
            return adapter.audioHelper;
        }

        public static void bindVideoPlayer(DetailAdapter adapter, JzvdStd playerView, List<JGWordVideoBean> videos) {
            adapter.setupM3u8Player(playerView, videos);
        }

        /**
         * Returns the URL of the first "mp4" entry, or "" when the list has none.
         */
        private String getPlayUrl(List<JGWordVideoBean> videos) {
            for (JGWordVideoBean jgWordVideoBean : videos) {
                if ("mp4".equals(jgWordVideoBean.getFormat())) {
                    return jgWordVideoBean.getPlayURL();
                }
            }
            return "";
        }
    }

}
