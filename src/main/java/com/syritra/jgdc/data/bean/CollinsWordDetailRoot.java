/*
 * Holds the list of Collins word entries and flattens it into one adapter row list.
 * getCollinsAdapterBeanList asks each entry for its rows and ends each block with a divider row.
 * It also gathers a numbered intro row for every entry that has a label. When the list has more
 * than one entry, a top placeholder and those intro rows are placed in front.
 */
package com.syritra.jgdc.data.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CollinsWordDetailRoot {

    public List<CollinsWordDetail> word;

    public List<CollinsWordDetail> getCollinsWordDetailList() {
        return word;
    }

    public void setCollinsWordDetailList(List<CollinsWordDetail> wordBeans) {
        this.word = wordBeans;
    }

    /**
     * 构建多实体的 bean 集合
     */
    public ArrayList<CollinsAdapterBean> getCollinsAdapterBeanList(String groupTag) {
        ArrayList<CollinsAdapterBean> adapterBeans = new ArrayList<>();
        ArrayList<CollinsAdapterBean> onlyEntityBeans = new ArrayList<>();
        // Null or empty input gives a new empty list, never null.
        if (word == null || word.size() <= 0) {
            return adapterBeans;
        } else {
            // 获取单词总数
            int indexWord = word.size();
            // 获取编号
            int index = 1;
            // 构建每个词的内容
            for (CollinsWordDetail collinsWordDetail : word) {
                // Null entries are skipped and advance neither the number nor the count.
                if (collinsWordDetail == null) {
                    continue;
                }
                ArrayList<CollinsAdapterBean> collinsAdapterBeans = collinsWordDetail.getCollinsAdapterBeanList(groupTag);
                // 增加多实体的简介
                if (!TextUtils.isEmpty(collinsWordDetail.getWordLabel())) {
                    CollinsAdapterBean label = new CollinsAdapterBean();
                    label.setTitle("多实体简介");
                    label.setTag("多实体简介");
                    // indexWord starts at the entry count and grows by each block's size, divider
                    // included. With two entries whose first block has 3 rows plus a divider, the
                    // first label gets index 2 and the second gets 6.
                    label.setContent(index + ". " + collinsWordDetail.getWordLabel());
                    // 增加实体的数量
                    label.setIndex(indexWord);
                    // The number only advances for labelled entries, so intro rows read 1., 2.,
                    // ... without gaps.
                    index++;
                    onlyEntityBeans.add(label);
                }
                // 增加分割线
                CollinsAdapterBean tager = new CollinsAdapterBean();
                tager.setTitle("分割线");
                tager.setTag("分割线");
                collinsAdapterBeans.add(tager);
                // 增加不区分词组的单词的数量
                indexWord = indexWord + collinsAdapterBeans.size();
                // 检测队列中是否已有状态不为 0 的项，如果有，则不再追加当前实体的释义列表
                boolean isExitState = false;
                // The whole collected list is rescanned for each entry. Once a nonzero state
                // appears, later blocks are dropped, but their intro rows and the count still
                // grow.
                for (CollinsAdapterBean collinsAdapterBean : adapterBeans) {
                    if (collinsAdapterBean.getState() != 0) {
                        isExitState = true;
                        break;
                    }
                }
                if (!isExitState) {
                    adapterBeans.addAll(collinsAdapterBeans);
                }
            }
            // 移除多余的 尾部 '分割类型'
            if (!adapterBeans.isEmpty()) {
                // Every added block ends with its divider, so this drops the divider after the
                // last block that was added.
                adapterBeans.remove(adapterBeans.size() - 1);
            }
            // 构建返回数据
            if (word.size() > 1) {
                // 在头部加上占位空白布局
                CollinsAdapterBean empty = new CollinsAdapterBean();
                empty.setTitle("顶部占位");
                empty.setTag("顶部占位");
                onlyEntityBeans.add(0, empty);
                // Final order is the placeholder, then the intro rows, then the entry blocks.
                adapterBeans.addAll(0, onlyEntityBeans);
            }
            return adapterBeans;
        }
    }
}
