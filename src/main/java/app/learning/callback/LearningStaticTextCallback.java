package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.bean.StaticTextBean;

import e.d.a.http.SimpleCallback;

/**
 * The static texts (study-time threshold, trial plan, make-up text) are cached by the request
 * itself; the home panels are then drawn again with them. A failure keeps the built-in defaults.
 */
public class LearningStaticTextCallback extends SimpleCallback<StaticTextBean> {
    public final LearningFragment fragment;

    public LearningStaticTextCallback(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(StaticTextBean data) {
        fragment.updateGameStatus(false);
    }
}
