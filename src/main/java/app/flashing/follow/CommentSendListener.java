/*
 * Relays text submitted in the send-comment dialog to the comment fragment, together with the
 * comment item given at construction; dismissing the dialog does nothing.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.dialog.SendCommentDialog;
import com.syritra.jgdc.business.flashing.fragment.CommentFragment;
import com.syritra.jgdc.data.bean.CommentItemBean;

public class CommentSendListener implements SendCommentDialog.CommentListener {
    public final CommentFragment fragment;
    public final CommentItemBean comment;

    public CommentSendListener(CommentFragment fragment, CommentItemBean item) {
        this.fragment = fragment;
        this.comment = item;
    }

    @Override
    public void onCommentSubmitted(String content, String data) {
        // Only the typed content and the stored item reach sendComment, so the reply is always
        // tied to the item this listener was built for.
        fragment.sendComment(comment, content);
    }

    @Override
    public void onCommentDismissed(String d1, String d2) {

    }
}
