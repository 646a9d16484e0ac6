package learning.adapter.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.syritra.jgdc.business.learning.adapter.FeedbackAdapter;
import com.syritra.jgdc.data.http.response.WordFeedbackResponse;

/**
 * Keeps the feedback sheet's free-text item in step with its edit box; getResult and canSubmit
 * read the text from the item's name.
 */
public class FeedbackTextWatcher implements TextWatcher {

    public final FeedbackAdapter adapter;
    public final WordFeedbackResponse.FeedbackBean item;

    public FeedbackTextWatcher(FeedbackAdapter adapter, WordFeedbackResponse.FeedbackBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        item.setName(s.toString());
    }
}
