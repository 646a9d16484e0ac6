/*
 * Binds each explanation paragraph with its title, word-clickable content, an audio toggle and a
 * segmented tab bar. The selected tab chooses which detail text is shown below. The tab index and
 * the play state live on the paragraph beans, so rebinding restores both. A locked adapter shows a
 * subscribe prompt in place of the details. Play-state changes are redrawn through a payload bind
 * that touches only the audio icon.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.learning.media.AudioPlayer;
import query.span.QueryWordPopup;
import app.common2.WordSpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class ReadingExplanationAdapter
        extends BaseQuickAdapter<LessonEvaluateBean.ParagraphBean, BaseViewHolder> {
    /**
     * The repository and the popup controller are handed to WordSpanUtils each time word clicks
     * are attached, to the content and to the detail text.
     */
    public UserRepo userRepo = new UserRepo();

    public PlayToggleListener mListener;
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public final int firstTopPadding;
    public final int normalTopPadding;
    public final boolean isLocked;
    public QueryWordPopup audioController;

    public ReadingExplanationAdapter(Context context,
                                     @Nullable List<LessonEvaluateBean.ParagraphBean> data,
                                     boolean isLocked) {
        super(R.layout.item_reading_explanation_paragraph, data);
        // The context is assigned here so that the icon lookups below work during construction.
        mContext = context;
        this.isLocked = isLocked;
        playIcon = mContext.getResources().getDrawable(R.drawable.ic_reading_explanation_play);
        pauseIcon = mContext.getResources().getDrawable(R.drawable.ic_reading_explanation_pause);
        // The first paragraph gets 24dp of top padding and every later one gets 52dp.
        firstTopPadding = ConvertUtils.dp2px(24);
        normalTopPadding = ConvertUtils.dp2px(52);
        audioController = new QueryWordPopup(context,new AudioPlayer());
    }

    private void bindDetail(BaseViewHolder helper,
                            LessonEvaluateBean.ParagraphBean item) {
        // When locked, the unsubscribed text and subscribe button are shown and both detail views
        // are hidden.
        helper.setGone(R.id.tv_unsubscribed, isLocked)
                .setGone(R.id.btn_go_subscribe, isLocked);

        if (isLocked) {
            helper.setGone(R.id.tv_detail_empty, false)
                    .setGone(R.id.tv_content_detail, false);
            return;
        }

        // The details array is indexed by tab, so currIdx must stay within both the details and
        // titles arrays.
        final Spanned spanned = item.getDetails()[item.getCurrIdx()];
        if (TextUtils.isEmpty(spanned)) {
            // An empty detail shows a message built from the paragraph title and the current tab
            // title.
            helper.setText(R.id.tv_detail_empty
                    , String.format(mContext.getString(R.string.reading_explanation_no_content)
                            , item.getParaTitle()
                            , item.getTitles()[item.getCurrIdx()]))
                    .setGone(R.id.tv_detail_empty, true)
                    .setGone(R.id.tv_content_detail, false);
        } else {
            helper.setText(R.id.tv_content_detail, spanned)
                    .setGone(R.id.tv_detail_empty, false)
                    .setGone(R.id.tv_content_detail, true);
            // Word clicks are attached only when the text is a SpannableStringBuilder.
            if(spanned instanceof SpannableStringBuilder){
                WordSpanUtils.attachWordClicks((SpannableStringBuilder)spanned,
                        helper.getView(R.id.tv_content_detail),
                        userRepo,audioController);
            }
        }
    }

    private void bindAudio(BaseViewHolder helper,
                           LessonEvaluateBean.ParagraphBean item) {
        TextView view = helper.getView(R.id.btn_audio);
        updatePlayIcon(item, view);
        // A click toggles this paragraph's audio and stops every other one, so at most one is left
        // playing.
        view.setOnClickListener(v -> {
            for (LessonEvaluateBean.ParagraphBean bean : getData()) {
                if (item == bean) {
                    bean.getParaAudio().togglePlaying();
                } else {
                    bean.getParaAudio().setPlaying(false);
                }

            }
            if (mListener != null) {
                // The position is reported as a data index, with header rows subtracted. The flag
                // is the play state after the toggle.
                mListener.onAudioToggled(
                        helper.getAdapterPosition() - getHeaderLayoutCount(),
                        item.getParaAudio().isPlaying());
            }
        });
    }

    private void bindTabs(BaseViewHolder helper,
                          LessonEvaluateBean.ParagraphBean item) {
        SegmentTabLayout tab = helper.getView(R.id.tab);
        tab.setTabData(item.getTitles());
        tab.setCurrentTab(item.getCurrIdx());
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The chosen tab is stored on the bean so rebinding keeps it. Reselecting a tab
                // does nothing.
                item.setCurrIdx(position);
                bindDetail(helper, item);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The details are bound once here for the current tab, before any selection happens.
        bindDetail(helper, item);
    }

    /**
     * Update play icons of all items when toggle play.
     */
    public void notifyPlayStateChanged() {
        // The non-null payload routes these rows to convertPayloads, which only refreshes the
        // icon. The range covers adapter positions 1 through the data size, which are the data
        // rows when a single header sits at position 0.
        notifyItemRangeChanged(1, getData().size(), "payload");
    }

    public void setListener(PlayToggleListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper,
                        LessonEvaluateBean.ParagraphBean item) {
        final Spanned content = item.getParaContent();
        helper.setText(R.id.tv_title, item.getParaTitle())
                .setText(R.id.tv_content, content)
                .addOnClickListener(R.id.btn_audio, R.id.btn_go_subscribe);
        if(content instanceof SpannableStringBuilder){
            WordSpanUtils.attachWordClicks((SpannableStringBuilder)content,
                    helper.getView(R.id.tv_content),
                    userRepo,audioController);
        }

        // Subtracting the header count makes this true only for data index 0.
        boolean isFirst = helper.getAdapterPosition() - getHeaderLayoutCount() == 0;
        helper.itemView.setPadding(0,isFirst ? firstTopPadding : normalTopPadding, 0, 0);

        bindAudio(helper, item);
        bindTabs(helper, item);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper,
                                LessonEvaluateBean.ParagraphBean item,
                                @NonNull List<Object> payloads) {
        // With no payload the row is fully rebound. Any payload refreshes only the play or pause
        // icon.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            TextView view = helper.getView(R.id.btn_audio);
            updatePlayIcon(item, view);
        }
    }

    private void updatePlayIcon(LessonEvaluateBean.ParagraphBean bean, TextView view) {
        // The pause icon is shown while the audio plays and the play icon otherwise, in the
        // end-side drawable slot.
        if (bean.getParaAudio().isPlaying()) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, pauseIcon, null);
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, playIcon, null);
        }
    }

    public static class ExplanationItemDecoration extends RecyclerView.ItemDecoration {
        public final int edgeSpacing = ConvertUtils.dp2px(18);
        public final int bottomSpacing = ConvertUtils.dp2px(110);

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The first row gets an 18dp top offset. Every row gets 18dp sides.
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) {
                outRect.set(edgeSpacing, edgeSpacing, edgeSpacing, 0);
            } else {
                outRect.set(edgeSpacing, 0, edgeSpacing, 0);
            }

            if (parent.getAdapter() == null) {
                return;
            }

            // The last row gets 110dp at the bottom and no top offset. With a single row this
            // replaces the first-row top offset, so that row ends up with (18, 0, 18, 110).
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.set(edgeSpacing, 0, edgeSpacing, bottomSpacing);
            }
        }
    }

    public interface PlayToggleListener {
        /**
         * Callback when audio played or stopped.
         *
         * @param position The index of current element in list.
         * @param isPlay   State of whether audio should start playing.
         */
        void onAudioToggled(int position, boolean isPlay);
    }
}
