/*
 * Callbacks that receive a request and its response on success or failure.
 */
package app.net.request;

public interface RequestListener {

    void onSuccess(ApiRequest request, BaseResponse response);

    void onFailure(ApiRequest request, BaseResponse response);
}
