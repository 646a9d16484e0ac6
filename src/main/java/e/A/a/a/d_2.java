package e.A.a.a;

import share.base.ShareCallback;

/**
 * The share module's empty ShareCallback, so a listener overrides only the results it needs.
 */
public class d_2 implements ShareCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError() {
    }
}
