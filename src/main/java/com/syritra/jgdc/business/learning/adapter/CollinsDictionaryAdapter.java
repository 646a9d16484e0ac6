/*
 * Renders the rows of a Collins dictionary entry, each row chosen by its state and title. A row
 * can be a locked panel that starts a payment on tap, a multi-entity introduction, a divider, a
 * headword with phonetics, audio and frequency stars, a definition or phrase group showing its
 * first item, or a plain titled section. All rows share one AudioPlayer and one QueryWordPopup, so
 * words in content text can be looked up and pronunciation spans can be paused together. mLocked
 * is shared state: once any locked row is bound, later divider rows show nothing and introduction
 * taps are ignored.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.bean.CollinsWordDetail;
import com.syritra.jgdc.data.repository.UserRepo;

import app.common.StringUtils;
import app.common2.FlashingNavigator;
import app.common2.WordSpanUtils;
import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.GifDrawable;
import app.learning.media.AudioPlayer;
import app.belrotix.BelroTixHelper;
import learning.adapter.support.CollinsAudioClickListener;
import query.span.QueryWordPopup;

import java.util.ArrayList;
import java.util.List;

public class CollinsDictionaryAdapter extends BaseQuickAdapter<CollinsAdapterBean, BaseViewHolder> {

    /**
     * This context opens the audio GIF asset and builds the word popup.
     */
    public Context mContext;
    public UserRepo   mUserRepo;
    public AudioPlayer    mMediaController;
    public QueryWordPopup mTextHelper;

    public String mWord;
    /**
     * The audio player is created before the popup because the popup is built with that same
     * player.
     */
    public CollinsDictionaryAdapter(List<CollinsAdapterBean> data, String word, UserRepo userRepo, Context context) {
        super(R.layout.item_collins_word_detail_dictionary_content, data);
        mWord = word;
        this.mUserRepo = userRepo;
        mContext = context;
        mMediaController = new AudioPlayer();
        mTextHelper = new QueryWordPopup(mContext, mMediaController);

        // Each time the player invokes this listener, the spans recorded in mPlayers are paused in
        // order; the loop stops at the first null entry.
        mMediaController.setListener( player -> {
            if (mPlayers == null) return;
            for (ClickableAnimatedSpan each : mPlayers) {
                if (each == null) break;
                each.pause();
            }
        });
    }

    /**
     * Holds the pronunciation spans attached to headword views. When a view gets a new span, its
     * old span is removed, so rebinding a view keeps one entry for it.
     */
    public List<ClickableAnimatedSpan> mPlayers = new ArrayList<>();
    public OnIntroduceClickListener mListener;
    /**
     * Becomes true when a locked row is bound. Nothing in this class sets it back to false.
     */
    public boolean mLocked = false;
    @Override
    public void convert(BaseViewHolder helper, CollinsAdapterBean item) {
        if (item == null) return;
        // Rows are recycled, so every section is hidden first and each branch then reveals only
        // its own views. Otherwise a row would keep sections from the item bound before it.
        helper.getView(R.id.collins_more_ll).setVisibility(View.GONE);
        helper.getView(R.id.title_tv).setVisibility(View.GONE);
        helper.getView(R.id.head_word_ll).setVisibility(View.GONE);
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        helper.getView(R.id.introduce_ll).setVisibility(View.GONE);
        helper.getView(R.id.line_v).setVisibility(View.GONE);
        helper.getView(R.id.lock_state_rl).setVisibility(View.GONE);
        helper.getView(R.id.unlock_state_ll).setVisibility(View.GONE);
        helper.getView(R.id.top_line_v).setVisibility(View.GONE);
        helper.getView(R.id.bottom_empty_v).setVisibility(View.GONE);

        //0--解锁，其他--锁定
        if (item.getState() == 0) {
            // The multi-entity introduction row (title 多实体简介) shows its text and, on tap, reports
            // the item's index to the listener. It returns early, so it never shows the bottom
            // spacer.
            if ("多实体简介".equals(item.getTitle())) {
                helper.setText(R.id.introduce_tv, item.getContent());
                helper.getView(R.id.introduce_ll).setOnClickListener(v -> {
                    if (mLocked) {
                        return;
                    }
                    if (getListener() != null) {
                        getListener().onIntroduceClick(item.getIndex());
                    }
                });
                helper.getView(R.id.introduce_ll).setVisibility(View.VISIBLE);
                return;
            } else {
                helper.getView(R.id.unlock_state_ll).setVisibility(View.VISIBLE);
                // A divider row (分割线) shows its line only while no locked row has been bound yet;
                // after that the row stays blank.
                if ("分割线".equals(item.getTitle()) && !mLocked) {
                    helper.getView(R.id.line_v).setVisibility(View.VISIBLE);
                } else if ("头词".equals(item.getTitle()) && !TextUtils.isEmpty(item.getWord())) {
                    helper.getView(R.id.title_tv).setVisibility(View.GONE);
                    helper.getView(R.id.head_word_ll).setVisibility(View.VISIBLE);
                    helper.setText(R.id.word_tv, item.getWord());
                    TextView eg_tv = helper.getView(R.id.phonetic_symbol_eg_tv);
                    eg_tv.setVisibility(View.GONE);
                    TextView us_tv   = helper.getView(R.id.phonetic_symbol_us_tv);
                    us_tv.setVisibility(View.GONE);
                    CollinsWordDetail.PhoneticSymbolsBean symbolsBean = null;
                    if (item.getPhoneticSymbols() != null && item.getPhoneticSymbols().size() >= 1 && item.getPhoneticSymbols().get(0) != null) {
                        symbolsBean = item.getPhoneticSymbols().get(0);
                    }
                    if (symbolsBean != null && symbolsBean.getAudios() != null && symbolsBean.getAudios().size() >= 1) {
                        // keeps the previous target view for an audio of another language
                        TextView  tv    = null;
                        for (CollinsWordDetail.AudioBean each : symbolsBean.getAudios()) {
                            if (each == null) continue;
                            String    isEng = "";
                            // Example: an en-gb audio with phonetic symbol "abc" and no key point
                            // gives "英 / abc / " in the British view. With key point "n." it gives
                            // "英 / abc n. / ".
                            if (each.getLang().equals("en-gb")) {
                                isEng = "英";
                                tv = eg_tv;
                            } else if (each.getLang().equals("en-us")) {
                                isEng = "美";
                                tv = us_tv;
                            };
                            if (tv == null) continue;
                            String keyPoint = "";
                            if (symbolsBean.getKeyPoint() != null) {
                                keyPoint = " " + symbolsBean.getKeyPoint()+ "";
                            }
                            String content = isEng + " / " + symbolsBean.getPhoneticSymbol() + keyPoint + " / ";
                            tv.setVisibility(View.VISIBLE);
                            try {
                                // The GIF callback invalidates the view for this audio's language,
                                // so each frame of the animation is redrawn.
                                ClickableAnimatedSpan span = new CollinsAudioClickListener(this, new GifDrawable(mContext.getAssets().open("gif_audio.gif"),() -> {
                                    if (each.getLang().equals("en-gb")) {
                                        eg_tv.postInvalidate();
                                    } else if (each.getLang().equals("en-us")) {
                                        us_tv.postInvalidate();
                                    }
                                }), false, each);
                                span.attachTo(tv, content);
                                // Spans are kept so the audio-player listener can pause them all
                                // later; the span previously bound to this view is dropped.
                                Object oldSpan = tv.getTag(R.id.phonetic_symbol_us_tv);
                                if (oldSpan != null) mPlayers.remove(oldSpan);
                                // Both phonetic views use the same id as their tag key, but each
                                // view holds its own tag, so each view keeps at most one span in
                                // mPlayers.
                                tv.setTag(R.id.phonetic_symbol_us_tv, span);
                                mPlayers.add(span);
                            } catch (Exception e) {
                                e.printStackTrace();
                                tv.setText(content);
                            }
                        }
                    }

                    RatingBar ratingBar = helper.getView(R.id.word_frequency_rb);
                    // The level is parsed as a number. "3" shows three stars, while any value that
                    // parses to 0 or less hides the bar but keeps its space.
                    if (StringUtils.parseInt(item.getLevel()) <= 0) {
                        ratingBar.setVisibility(View.INVISIBLE);
                    } else {
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingBar.setRating(StringUtils.parseInt(item.getLevel()));
                    }

                    // Words in the content become clickable, and a tap looks the word up through
                    // the user repo and the shared popup.
                    if (!TextUtils.isEmpty(item.getContent())) {
                        helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content, item.getContent());
                        WordSpanUtils.attachWordClicks(item.getContent(), (TextView) helper.getView(R.id.tv_content),
                                mUserRepo, mTextHelper);
                    }
                } else if ("释义".equals(item.getTitle())
                        && item.getInterpretation() != null
                        && item.getInterpretation().size() > 0) {
                    // A definition row (释义) needs a non-empty interpretation list, and only the
                    // content of its first item is shown here.
                    helper.setText(R.id.title_tv, item.getTitle());
                    helper.getView(R.id.title_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.head_word_ll).setVisibility(View.GONE);
                    List<CollinsAdapterBean> datas = item.getInterpretation();
                    CollinsAdapterBean data = datas.get(0);
                    if (data != null && (!TextUtils.isEmpty(data.getContent()))) {
                        helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content, data.getContent());
                        WordSpanUtils.attachWordClicks(data.getContent(), (TextView) helper.getView(R.id.tv_content),
                                mUserRepo, mTextHelper);
                    }
                    // When there is more than one interpretation, a "more" link hands the whole
                    // row item to FlashingNavigator.openWordDetail.
                    if (datas.size() > 1) {
                        helper.getView(R.id.collins_more_ll).setVisibility(View.VISIBLE);
                        helper.getView(R.id.collins_more_ll).setOnClickListener(v -> {
                            if (v == null) return;
                            FlashingNavigator.openWordDetail(v.getContext(), item);
                        });
                    }
                } else if ("词组".equals(item.getTitle())
                        && item.getInterpretation() != null
                        && item.getInterpretation().size() > 0) {
                    // A phrase row (词组) follows the same rules as a definition row: it shows the
                    // first item, plus a "more" link when there are several.
                    helper.setText(R.id.title_tv, item.getTitle());
                    helper.getView(R.id.title_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.head_word_ll).setVisibility(View.GONE);
                    List<CollinsAdapterBean> datas = item.getInterpretation();
                    CollinsAdapterBean data = datas.get(0);
                    if (data != null && (!TextUtils.isEmpty(data.getContent()))) {
                        helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content, data.getContent());
                        WordSpanUtils.attachWordClicks(data.getContent(), (TextView) helper.getView(R.id.tv_content),
                                mUserRepo, mTextHelper);
                    }
                    if (datas.size() > 1) {
                        helper.getView(R.id.collins_more_ll).setVisibility(View.VISIBLE);
                        helper.getView(R.id.collins_more_ll).setOnClickListener(v -> {
                            if (v == null) return;
                            FlashingNavigator.openWordDetail(v.getContext(), item);
                        });
                    }
                } else if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getContent())) {
                    // Any other row with both a title and content is shown as a plain titled
                    // section with clickable words.
                    helper.setText(R.id.title_tv, item.getTitle());
                    helper.getView(R.id.title_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.head_word_ll).setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getContent())) {
                        helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_content, item.getContent());
                        WordSpanUtils.attachWordClicks(item.getContent(), (TextView) helper.getView(R.id.tv_content),
                                mUserRepo, mTextHelper);
                    }
                }
            }
            // Only unlocked rows that are not introductions can show the bottom spacer, and only
            // when the item is flagged as the end position.
            if (item.isEndPosition()) {
                helper.getView(R.id.bottom_empty_v).setVisibility(View.VISIBLE);
            }
        } else {
            // Any non-zero state locks the row. The lock panel shows the item's title and content.
            mLocked = true;
            helper.getView(R.id.lock_state_rl).setVisibility(View.VISIBLE);
            helper.setText(R.id.lock_title_tv, item.getTitle());
            helper.setText(R.id.lock_state_tv, item.getContent());
            helper.getView(R.id.lock_state_rl).setOnClickListener(v -> {
                Context context = v.getContext();
                if (context instanceof Activity) {
                    // The payment starts only when the view's context is an Activity, because
                    // payById takes one. With any other context the tap does nothing.
                    BelroTixHelper.payById((Activity) context, 7777777);
                }
            });
        }
    }

    public OnIntroduceClickListener getListener() {
        return mListener;
    }

    public void setListener(OnIntroduceClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the index stored in the tapped introduction item, not the adapter position.
     */
    public interface OnIntroduceClickListener {
        void onIntroduceClick(int position);
    }
}
