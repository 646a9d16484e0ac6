package share.base;

/**
 * What became of a share. The calls carry no platform, so one callback can serve every item.
 */
public interface ShareCallback {

    void onStart();

    void onSuccess();

    void onFailure();

    void onCancel();

    void onError();
}
