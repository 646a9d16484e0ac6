/*
 * Pager adapter for the InfinitePagerAdapter library that shows one WordBean per page as a styled
 * TextView obtained from FlashingAdapter. The item count is read from the list given at
 * construction on each call, so later changes to that list change the count.
 */
package app.flashing.view;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.github.demono.adapter.InfinitePagerAdapter;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.WordBean;

import java.util.List;

public class WordsInfiniteAdapter extends InfinitePagerAdapter {
    private final FlashingAdapter flashingAdapter;
    private final List<WordBean> data;

    public WordsInfiniteAdapter(FlashingAdapter flashingAdapter, List<WordBean> data) {
        super();
        this.flashingAdapter = flashingAdapter;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public View a(int position, View view, ViewGroup container) {
        // A fresh TextView is requested for every page; the view argument passed in is not reused.
        TextView contentView = FlashingAdapter.createContentViewFor(flashingAdapter, flashingAdapter.mContext);

        // Each page has three lines: the word at font size 24 (the true flag makes the size dp),
        // then the phonetic symbol, then the definition.
        Spannable content = new SpanUtils()
                .append(data.get(position).getWord())
                .setFontSize(24, true)
                .appendLine()
                .append(data.get(position).getPhoneticSymbol())
                .appendLine()
                .append(data.get(position).getDefinition())
                .create();

        contentView.setText(content);
        return contentView;
    }
}
