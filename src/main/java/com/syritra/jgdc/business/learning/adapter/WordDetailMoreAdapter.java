/*
 * Binds each CollinsAdapterBean to an item_word_detail_more row: the content text gets word-level
 * click handling from WordSpanUtils, using the adapter's shared UserRepo and a QueryWordPopup
 * built on one AudioPlayer. Head entries get a running number from mPosition, which is written
 * back into the bean so later binds reuse it. Phrase entries show that number in number_tv_arr
 * instead of number_tv, and a non-empty title is shown in content_from.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.CollinsAdapterBean;
import com.syritra.jgdc.data.repository.UserRepo;

import app.learning.media.AudioPlayer;
import query.span.QueryWordPopup;
import app.common2.WordSpanUtils;

import java.util.List;

public class WordDetailMoreAdapter extends BaseQuickAdapter<CollinsAdapterBean, BaseViewHolder> {

    public Context mContext;
    public List<CollinsAdapterBean> mData;

    public UserRepo mUserRepo = new UserRepo();
    public AudioPlayer mPlayer;
    public QueryWordPopup mSpeaker;
    /**
     * Last number handed out to a head entry; it only grows, so numbers follow the order in which
     * head rows are first bound, not their list position.
     */
    public int mPosition = 0;

    public WordDetailMoreAdapter(List<CollinsAdapterBean> data, Context context) {
        super(R.layout.item_word_detail_more, data);
        mData = data;
        mContext = context;

        //单词发音
        mPlayer = new AudioPlayer();
        mSpeaker = new QueryWordPopup(mContext, mPlayer);
        mPlayer.setListener(player -> {

        });

        mSpeaker = new QueryWordPopup(mContext, mPlayer);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(final BaseViewHolder baseViewHolder, CollinsAdapterBean collinsAdapterBean) {
        if (collinsAdapterBean == null) {
            return;
        }
        // Rows are recycled, so both number views are hidden first and only the one chosen below
        // may be shown again.
        baseViewHolder.getView(R.id.number_tv).setVisibility(View.INVISIBLE);
        baseViewHolder.getView(R.id.number_tv_arr).setVisibility(View.INVISIBLE);
        TextView mNumberTv = baseViewHolder.getView(R.id.number_tv);
        if(collinsAdapterBean.isPhrase()){
            mNumberTv = baseViewHolder.getView(R.id.number_tv_arr);
        }

        if (!TextUtils.isEmpty(collinsAdapterBean.getContent())) {
            baseViewHolder.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            if (collinsAdapterBean.isHead()){
                mNumberTv.setVisibility(View.VISIBLE);
                // Zero marks a bean with no number yet; if three head beans are bound in turn they
                // get 1, 2 and 3, and scrolling back to the first shows its stored 1 again.
                if(collinsAdapterBean.getNumber() == 0){
                    mPosition++;
                    collinsAdapterBean.setNumber(mPosition);
                }
                mNumberTv.setText(collinsAdapterBean.getNumber() + ".");
            }
            baseViewHolder.setText(R.id.tv_content, collinsAdapterBean.getContent());
            WordSpanUtils.attachWordClicks(
                    collinsAdapterBean.getContent(),
                    (TextView) baseViewHolder.getView(R.id.tv_content),
                    mUserRepo,
                    mSpeaker);
        } else {
            // Without content the row shows neither text nor number.
            baseViewHolder.getView(R.id.tv_content).setVisibility(View.GONE);
            mNumberTv.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(collinsAdapterBean.getTitle())) {
            baseViewHolder.getView(R.id.content_from).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.content_from, collinsAdapterBean.getTitle());
        } else {
            baseViewHolder.getView(R.id.content_from).setVisibility(View.GONE);
        }
    }
}
