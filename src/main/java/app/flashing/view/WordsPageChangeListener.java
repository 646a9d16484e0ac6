/*
 * Keeps the radio group of page indicators in a FlashingAdapter row in step with the word pager.
 * When a page is selected, the indicator child at the index that infiniteAdapter.Sc returns for
 * that position is checked.
 */
package app.flashing.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.demono.adapter.InfinitePagerAdapter;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.WordBean;

import java.util.List;

/** 单词内容的页面切换监听器 */
public class WordsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final FlashingAdapter adapter;
    private final FlashingAdapter.FlashingHolder holder;
    private final InfinitePagerAdapter infiniteAdapter;
    private final List<WordBean> data;

    public WordsPageChangeListener(FlashingAdapter adapter, FlashingAdapter.FlashingHolder holder,
                                   InfinitePagerAdapter infiniteAdapter, List<WordBean> data) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.infiniteAdapter = infiniteAdapter;
        this.data = data;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        View child = holder.mRgIndicators.getChildAt(infiniteAdapter.Sc(position));
        // getChildAt returns null for an index outside the group, so a missing indicator is
        // skipped instead of causing a crash.
        if (child != null) {
            // With one word, no indicator is ever checked, even when a matching child exists.
            if (data.size() > 1 /*单词数量大于一时才设置为选中*/) {
                holder.mRgIndicators.check(child.getId());
            }
        }
    }
}
