/*
 * Keeps a paragraph item's current index in step with the tab the user picks and redraws that
 * paragraph's detail, so one listener serves exactly one bound row.
 */
package app.reading.adapter.listener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.business.reading.adapter.ReadingExplanationAdapter;
import com.syritra.jgdc.data.bean.reading.LessonEvaluateBean;

import app.tab.model.TabSelectListener;

public class ExplanationSelectionListener implements TabSelectListener {
    public final ReadingExplanationAdapter adapter;
    public final LessonEvaluateBean.ParagraphBean item;
    public final BaseViewHolder helper;

    public ExplanationSelectionListener(ReadingExplanationAdapter adapter, LessonEvaluateBean.ParagraphBean item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    @Override
    public void onTabSelect(int position) {
        // The index is stored first so updateDetail receives the item already pointing at the
        // picked tab.
        item.setCurrIdx(position);
        ReadingExplanationAdapter.updateDetail(adapter, helper, item);
    }

    // Selecting the same tab again does nothing.
    @Override
    public void onTabReselect(int position) {
    }
}
