/*
 * Shows a bottom sheet with one text field, opens the soft keyboard on it, and reports the typed
 * text to a CommentListener. The hint and the starting text come from the constructor. Submit
 * hides the keyboard, closes the sheet and passes the text and hint to onCommentSubmitted. Any
 * close, submit included, reaches onDismiss, which passes the same pair to onCommentDismissed.
 */
package com.syritra.jgdc.business.flashing.dialog;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.common.ActivityFeedback;

import com.syritra.jgdc.R;

@SuppressLint("ValidFragment")
public class SendCommentDialog extends BottomSheetDialogFragment {
    public CommentListener onClickListener;
    public EditText commentInput;
    public String hintText = null;

    public String mText = null;

    /**
     * The framework uses this no-argument form when it re-creates the fragment. The listener, hint
     * and text then stay null, so no callbacks fire and the field starts blank.
     */
    public SendCommentDialog() {
    }

    @SuppressLint("ValidFragment")
    public SendCommentDialog(CommentListener onClickListener) {
        this(onClickListener, null);
    }

    @SuppressLint("ValidFragment")
    public SendCommentDialog(CommentListener onClickListener, String hintText) {
        this(onClickListener, null, hintText);
    }

    /**
     * Every shorter constructor ends here. content pre-fills the field, and hintText is both the
     * field's hint and the second argument of each callback.
     */
    @SuppressLint("ValidFragment")
    public SendCommentDialog(CommentListener onClickListener, String content, String hintText) {
        this.onClickListener = onClickListener;
        this.hintText = hintText;
        this.mText = content;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_send_comment, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        commentInput = view.findViewById(R.id.et_comment);
        if (hintText != null) {
            commentInput.setHint(hintText);
        }
        if (mText != null) {
            commentInput.setText(mText);
        }
        // The keyboard call is posted with a 30 ms delay because this view is still being built
        // here and is not yet on screen.
        commentInput.postDelayed(() -> ActivityFeedback.showSoftInput(commentInput), 30);
        view.findViewById(R.id.submit).setOnClickListener(view1 -> {
            ActivityFeedback.hideSoftInput(commentInput);
            dismiss();
            if (onClickListener != null) {
                onClickListener.onCommentSubmitted(commentInput.getText().toString(), hintText);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // commentInput is still null if the sheet closes before its view was built, and the check
        // skips the callback in that case.
        if (onClickListener != null && commentInput != null) {
            onClickListener.onCommentDismissed(commentInput.getText().toString(), hintText);
        }
        super.onDismiss(dialog);
    }

    public interface CommentListener {
        void onCommentSubmitted(String comment, String hintText);

        /**
         * @param content  用户输入的评论内容
         * @param hintText 输入框的提示文字
         */
        void onCommentDismissed(String content, String hintText);
    }
}
