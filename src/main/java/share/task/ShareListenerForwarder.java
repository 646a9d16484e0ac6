/*
 * Turns share SDK results into calls on the owning ShareTask's listener: cancel, error and result
 * become onCancel, onFailure and onSuccess. onStart keeps the empty default. The listener is read
 * at callback time, so a later setListener still takes effect.
 */
package share.task;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareListenerForwarder extends ShareTask.EmptyShareListener {
  public final ShareTask task;

  public ShareListenerForwarder(ShareTask task) {
    this.task = task;
  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {
    if (task.getListener() != null) task.getListener().onCancel();
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    if (task.getListener() != null) task.getListener().onFailure();
  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
    if (task.getListener() != null) task.getListener().onSuccess();
  }
}
