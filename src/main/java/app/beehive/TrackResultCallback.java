/*
 * Receives the outcome of each asynchronous log post made by LogManager.dispatchLog and writes one
 * log line either way, with the string content that was sent; no retry or other handling happens
 * here.
 */
package app.beehive;

import app.beehive.log.Logger2;

import java.util.Map;

public class TrackResultCallback implements com.aliyun.sls.android.sdk.core.callback.CompletedCallback<com.aliyun.sls.android.sdk.request.PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult> {

	public final LogManager logManager;

	public final Map content;


	public TrackResultCallback(LogManager logManager, Map content) {
		this.logManager = logManager;
		this.content = content;
	}

	@Override
	public void onSuccess(com.aliyun.sls.android.sdk.request.PostLogRequest request, com.aliyun.sls.android.sdk.result.PostLogResult result) {
		Logger2.log("track result success", TrackUtils.toLogString(content));
	}

	@Override
	public void onFailure(com.aliyun.sls.android.sdk.request.PostLogRequest request, com.aliyun.sls.android.sdk.LogException exception) {
		Logger2.log("track result failed", TrackUtils.toLogString(content));
	}
}
