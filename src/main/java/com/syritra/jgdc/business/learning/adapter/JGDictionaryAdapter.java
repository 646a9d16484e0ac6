/*
 * Binds dictionary entries into a single row layout: an optional title, a rounded image, and body
 * text where the looked-up word is highlighted and words are made clickable through WordSpanUtils,
 * using the shared user repository and popup helper. An entry can also carry interpretations. The
 * first interpretation replaces the body text and adds a source line, the second fills a second
 * text and source pair, and a third or later one reveals a "more" control that opens the word
 * detail screen for the whole entry. Every optional view is shown or hidden on each bind because
 * row views are recycled.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.repository.UserRepo;

import app.learning.media.AudioPlayer;
import query.span.QueryWordPopup;
import app.common2.ImageLoader;
import app.common2.WordSpanUtils;
import app.common2.FlashingNavigator;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class JGDictionaryAdapter extends BaseQuickAdapter<CollinsAdapterBean, BaseViewHolder> {
    /**
     * The headword that is highlighted in every text this adapter builds.
     */
    public String word;
    /**
     * Created once per adapter with its own AudioPlayer and passed to every span-building call.
     */
    public QueryWordPopup htmlHelper;
    public UserRepo userRepo;

    /**
     * The context is used only to build the popup helper; the UserRepo arrives in the parameter
     * named bean.
     */
    public JGDictionaryAdapter(List<CollinsAdapterBean> data, String word, UserRepo bean, Context context) {
        super(R.layout.item_word_detail_dictionary_content, data);
        this.word = word;
        this.userRepo = bean;
        htmlHelper = new QueryWordPopup(context, new AudioPlayer());
    }

    @Override
    public void convert(BaseViewHolder helper, CollinsAdapterBean item) {
        if (item == null) {
            return;
        }
        // Only the entry flagged as the end position shows the bottom spacer view.
        if (item.isEndPosition()) {
            helper.getView(R.id.bottom_empty_v).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bottom_empty_v).setVisibility(View.GONE);
        }

        // Resetting these views first means a recycled row never keeps the second text, the source
        // lines or the more control of the entry it showed before. The branches below only switch
        // them back on.
        helper.getView(R.id.content_from).setVisibility(View.GONE);
        helper.getView(R.id.tv_content_two).setVisibility(View.GONE);
        helper.getView(R.id.content_from_two).setVisibility(View.GONE);
        helper.getView(R.id.more_ll).setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.getView(R.id.title_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.title_tv, item.getTitle());
        } else {
            helper.getView(R.id.title_tv).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getImage())) {
            helper.getView(R.id.image_iv).setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage((ImageView) helper.getView(R.id.image_iv),
                    item.getImage(),
                    R.drawable.ic_placeholder,
                    R.drawable.ic_placeholder,
                    ConvertUtils.dp2px(10));
        } else {
            helper.getView(R.id.image_iv).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, item.getContent());
            WordSpanUtils.createHighlightedClickableSpans(item.getContent().toString(),
                    word,
                    helper.<TextView>getView(R.id.tv_content),
                    userRepo, htmlHelper);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }

        // A non-empty interpretation list makes the first interpretation overwrite tv_content, or
        // hide it if that interpretation's content is empty. The entry's own content therefore
        // stays visible only when this list is null or empty.
        if (item.getInterpretation() != null) {
            List<CollinsAdapterBean> interpretation = item.getInterpretation();
            int size = interpretation.size();
            if (size >= 1) {
                CollinsAdapterBean interpretationItem = interpretation.get(0);
                if (!TextUtils.isEmpty(interpretationItem.getContent())) {
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_content, interpretationItem.getContent());
                    WordSpanUtils.createHighlightedClickableSpans(interpretationItem.getContent().toString(),
                            word,
                            helper.<TextView>getView(R.id.tv_content),
                            userRepo, htmlHelper);
                } else {
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(interpretationItem.getTitle())) {
                    helper.getView(R.id.content_from).setVisibility(View.VISIBLE);
                    helper.setText(R.id.content_from, interpretationItem.getTitle());
                } else {
                    helper.getView(R.id.content_from).setVisibility(View.GONE);
                }
            }
            // The second pair has no else branch; when its content or title is empty, that view
            // stays hidden through the reset above.
            if (size >= 2) {
                CollinsAdapterBean interpretationItemtwo = interpretation.get(1);
                if (!TextUtils.isEmpty(interpretationItemtwo.getContent())) {
                    helper.getView(R.id.tv_content_two).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_content_two, interpretationItemtwo.getContent());
                    WordSpanUtils.createHighlightedClickableSpans(interpretationItemtwo.getContent().toString(),
                            word,
                            helper.<TextView>getView(R.id.tv_content_two),
                            userRepo, htmlHelper);
                }
                if (!TextUtils.isEmpty(interpretationItemtwo.getTitle())) {
                    helper.getView(R.id.content_from_two).setVisibility(View.VISIBLE);
                    helper.setText(R.id.content_from_two, interpretationItemtwo.getTitle());
                }
            }
            // Three interpretations show the first two inline and reveal the more control; with
            // exactly two the control stays hidden.
            if (size > 2) {
                helper.getView(R.id.more_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.more_ll).setOnClickListener(v -> {
                    if (v != null) {
                        // The whole entry, not just the third interpretation, is handed to the
                        // detail screen.
                        FlashingNavigator.openWordDetail(v.getContext(), item);
                    }
                });
            }
        }
    }
}
