/*
 * Bottom sheet dialog that lets the user pick feedback tags for a word and submit them through
 * UserRepo. Both loading the tag options and submitting go through userRepo, so newInstance (or
 * setRepo) must run before the sheet is shown. initView fills the tag list either from mData or by
 * requesting options with a callback that is handed this sheet. The confirm button checks the
 * adapter's selection and sends it together with the key passed to show. Dismissing the sheet also
 * clears the adapter's selection, so the next show starts empty.
 */
package com.syritra.jgdc.business.learning.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;
import com.syritra.jgdc.business.learning.adapter.FeedbackAdapter;
import com.syritra.jgdc.data.http.response.WordFeedbackResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ToastUtils;

public class FeedbackSheet extends BaseDialogFragment {

    private UserRepo userRepo;
    FeedbackAdapter mAdapter;
    WordFeedbackResponse mData;
    @BindView(R.id.rv_tags)
    RecyclerView mRvTags;

    /**
     * Key given to show; it is sent with every submission and is also appended to the fragment
     * tag.
     */
    private String feedbackKey;

    {
        // Runs at construction, so the dialog's gravity, layout and size are set before it is ever
        // shown.
        setBottomGravity(true);
        setLayoutRes(R.layout.dialog_learning_feedback);
        setSize(false, false);
    }

    @Override
    public void initView() {
        // The adapter starts with no data; loadData fills it either at once or when the request
        // returns.
        mAdapter = new FeedbackAdapter(null);
        mRvTags.setAdapter(mAdapter);
        mRvTags.addItemDecoration(new FeedbackAdapter.FeedbackItemDecoration());
        loadData();
    }

    private void loadData() {
        // Reuses mData when it is already set, and only asks the repository otherwise.
        if (mData != null) {
            mAdapter.setNewData(mData.getData());
        } else {
            userRepo.getWordFeedbackOptions(new FeedbackLoadCallback(this));
        }
    }


    @OnClick({R.id.btn_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Two checks run in order: an empty selection shows one toast, and a selection
                // that canSubmit rejects shows another (asking for a suggestion). Either one
                // returns without submitting.
                if (mAdapter.getSelectedCount() <= 0) {
                    ToastUtils.showShort("请至少选择一项~");
                    return;
                }
                if (!mAdapter.canSubmit()) {
                    ToastUtils.showShort("请说说你的建议~");
                    return;
                }
                // The first result element is always sent, and a missing second element becomes an
                // empty string, so a one-element result still submits.
                String[] result = mAdapter.getResult();
                userRepo.submitWordFeedback(
                        feedbackKey,
                        result[0],
                        result.length > 1 ? result[1] : "",
                        new FeedbackSubmitCallback(this));
                break;
        }
    }

    public void setRepo(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    /**
     * Sets the repository directly on the new instance and attaches an empty argument bundle.
     */
    public static FeedbackSheet newInstance(UserRepo userRepo) {
        FeedbackSheet sheet = new FeedbackSheet();
        sheet.setRepo(userRepo);
        Bundle bundle = new Bundle();
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public void show(FragmentManager fragmentManager, String feedbackKey) {
        // The tag includes the key; for example, key "42" gives "wordFeedbackSheet42".
        showDialog(fragmentManager, "wordFeedbackSheet" + feedbackKey);
        this.feedbackKey = feedbackKey;
    }

    private void reset() {
        if (mAdapter != null) {
            mAdapter.reset();
        }
    }

    @Override
    public void dismiss() {
        // The selection is cleared after the dialog closes; reset skips the adapter if initView
        // has not run yet.
        super.dismiss();
        reset();
    }
}
