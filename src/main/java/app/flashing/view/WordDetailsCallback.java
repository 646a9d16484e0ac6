/*
 * Receives the word list requested for one video in a FlashingAdapter row. It stores the list on
 * the FlashingVideoBean, then binds the video's word list to that row's holder through
 * FlashingAdapter.bindWordsFor.
 */
package app.flashing.view;

import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.WordBean;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class WordDetailsCallback extends SimpleCallback<List<WordBean>> {
    private final FlashingAdapter adapter;
    private final FlashingVideoBean flashingVideo;
    private final FlashingAdapter.FlashingHolder holder;

    public WordDetailsCallback(FlashingAdapter adapter, FlashingVideoBean flashingVideo,
                               FlashingAdapter.FlashingHolder holder) {
        super();
        this.adapter = adapter;
        this.flashingVideo = flashingVideo;
        this.holder = holder;
    }

    @Override
    public void onSuccess(List<WordBean> wordBeans) {
        flashingVideo.addWordDetails(wordBeans);
        // Binding reads the list back from the bean after the add, not from the raw reply.
        FlashingAdapter.bindWordsFor(adapter, holder, flashingVideo.getWordDetailList());
    }

    @Override
    public void onFailure(ApiException exception) {
        // On failure the row is still bound, with null as its word list, and the error itself is
        // only logged.
        FlashingAdapter.bindWordsFor(adapter, holder, null);
        LogUtils.e("=====>加载单词失败");
    }
}
