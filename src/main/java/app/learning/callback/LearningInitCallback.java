/*
 * Records a successful init by writing initState true to the fragment's user prefs; the String
 * body is not used, and a failure writes nothing, leaving any earlier value.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearningFragment;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class LearningInitCallback extends SimpleCallback<String> {
    public final LearningFragment fragment;

    public LearningInitCallback(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        LearningFragment.getUserPrefs(fragment).put("initState", true);
    }

    @Override
    public void onFailure(ApiException e) {
    }
}
