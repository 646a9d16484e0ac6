/*
 * Shows learned words in an expandable list. Group headers are either familiarity levels (type 1)
 * or word themes (type 2), and they sit above word rows (type 0), each of which wraps a WordBean
 * in an IntegralWord. In normal mode a tap on a word row reports its adapter position to the
 * ItemClickListener. In checkable mode a checkbox appears and taps toggle it, with the checked
 * flag stored on each IntegralWord. Checked words can then be read, or removed both from the flat
 * list and from every group that holds them. The audio button hands the word's pronunciation URL
 * to the shared AudioPlayer, whose listener is bound to this adapter at construction.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordThemeBean;

import learning.adapter.support.LearnedWordPlayerListener;
import app.learning.media.AudioPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearnedWordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * When true, word rows show their checkbox and taps toggle it instead of reaching mListener.
     */
    public boolean checkable = false;
    public ItemClickListener mListener;
    public final AudioPlayer audioPlayer;

    public LearnedWordAdapter(Context context, AudioPlayer player, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        audioPlayer = player;
        // Both group header types reuse one layout and differ only in which bean supplies the name
        // and the word count.
        addItemType(1, R.layout.item_vocabulary_game);
        addItemType(2, R.layout.item_vocabulary_game);
        addItemType(0, R.layout.item_word_learned);
        // The player is given a listener tied to this adapter as soon as the adapter exists.
        audioPlayer.setListener(new LearnedWordPlayerListener(this));
    }

    public boolean isCheckable() {
        return checkable;
    }

    /**
     * Does nothing when the mode is unchanged. Entering checkable mode first clears earlier checks
     * so a new selection starts empty, and either change redraws every row to show or hide the
     * checkboxes.
     */
    public void setCheckable(boolean checkable) {
        if (this.checkable == checkable) {
            return;
        }
        this.checkable = checkable;
        if (checkable) {
            uncheckAll();
        }
        notifyDataSetChanged();
    }

    public void uncheckAll() {
        for (MultiItemEntity item : getData()) {
            if (item instanceof IntegralWord) {
                IntegralWord word = (IntegralWord) item;
                if (word.isChecked()) {
                    word.setChecked(false);
                }
            }
        }
    }

    /**
     * Collects checked words in list order; group header entries are skipped because only
     * IntegralWord carries a check.
     */
    public List<IntegralWord> getCheckedWords() {
        List<IntegralWord> words = new ArrayList<>();
        for (MultiItemEntity item :
                getData()) {
            if (item instanceof IntegralWord) {
                IntegralWord word = (IntegralWord) item;
                if (word.isChecked()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    /**
     * Returns the WordBean inside each unchecked IntegralWord, not the wrapper itself.
     */
    public ArrayList<WordBean> getUncheckedWords() {
        ArrayList<WordBean> words = new ArrayList<>();
        for (MultiItemEntity item :
                getData()) {
            if (item instanceof IntegralWord) {
                IntegralWord word = (IntegralWord) item;
                if (!word.isChecked()) {
                    words.add(word.getWord());
                }
            }
        }
        return words;
    }

    public void setItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Each checked word is removed from the flat data and from the sub-item list of every
     * expandable group, so a header's count, taken from its sub-items on bind, drops it. The
     * redraw comes from setCheckable(false), which returns early unless checkable mode was on.
     */
    public void deleteCheckedWords() {
        for (IntegralWord word :
                getCheckedWords()) {
            getData().remove(word);
            for (MultiItemEntity item : getData()) {
                if (item instanceof IExpandable) {
                    List<?> subItems = ((IExpandable<?>) item).getSubItems();
                    if (subItems != null) {
                        subItems.remove(word);
                    }
                }
            }
        }
        setCheckable(false);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                IntegralWord word = (IntegralWord) item;
                CheckBox checkBox = helper.getView(R.id.cb_check);
                checkBox.setChecked(word.isChecked());
                checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
                helper.setText(R.id.tv_word, word.getWord().getWord())
                        .setText(R.id.tv_phonetic, word.getWord().getPhoneticSymbol())
                        .getView(R.id.btn_audio)
                        .setOnClickListener(view -> audioPlayer.setAudioSource(word.getWord().getPronunciationURL()));
                helper.itemView.setOnClickListener(view -> {
                    if (checkable) {
                        checkBox.toggle();
                    } else if (mListener != null) {
                        mListener.onItemClick(helper.getAdapterPosition());
                    }
                });
                // The listener looks up the item at the holder's current adapter position rather
                // than a captured reference, so the check lands on whichever word the row shows
                // when it is toggled.
                checkBox.setOnCheckedChangeListener((compoundButton, checked) -> ((IntegralWord) getData().get(helper.getAdapterPosition())).setChecked(checked));
                break;
            case 2:
                WordThemeBean bean = (WordThemeBean) item;
                helper.setText(R.id.tv_name_game, bean.getName())
                        .setText(R.id.tv_count_game, String.format(helper.itemView.getContext().getString(R.string.word_count), bean.getSubItems().size()));
                break;
            case 1:
                FamiliarityItem familiarity = (FamiliarityItem) item;
                helper.setText(R.id.tv_name_game, familiarity.getTitle())
                        .setText(R.id.tv_count_game, String.format(helper.itemView.getContext().getString(R.string.word_count), familiarity.getSubItems().size()));
                break;
            default:
                break;
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Group header for one familiarity level; the level number indexes titles, and the words at
     * that level are its sub-items.
     */
    public static class FamiliarityItem extends AbstractExpandableItem<IntegralWord> implements MultiItemEntity {
        public String title;
        /**
         * Shared label table; the index of a label is the familiarity level it stands for.
         */
        public static String[] titles = {"陌生", "了解", "熟悉", "理解", "掌握", "收藏"};

        /**
         * A level outside 0 to 5, negative values included, gives an empty title instead of
         * throwing.
         */
        public FamiliarityItem(int familiarity) {
            try {
                title = titles[familiarity];
            } catch (ArrayIndexOutOfBoundsException e) {
                title = "";
            }
        }

        /**
         * Same lookup as the constructor without creating an item; out-of-range ids give "".
         */
        public static String getTitleAt(int id) {
            try {
                return titles[id];
            } catch (ArrayIndexOutOfBoundsException e) {
                return "";
            }
        }

        /**
         * Recovers the level from the title: FamiliarityItem(2).getId() returns 2, while an item
         * whose title is "" returns -1.
         */
        public int getId() {
            return Arrays.asList(titles).indexOf(title);
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        @Override
        public int getItemType() {
            // Matches the type 1 layout registered in LearnedWordAdapter's constructor.
            return 1;
        }

        @Override
        public int getLevel() {
            return 1;
        }

    }


}
