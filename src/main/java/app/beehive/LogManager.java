/*
 * Sends tracking and login events to a remote log service through its Android client. onTrack and
 * onLogin turn the content into a string map, dropping null values, and pass it through
 * dispatchLog to sendRequest. sendRequest wraps it in one Log inside a LogGroup tagged with the
 * topic and the source from TrackUtils.getSource, then posts it asynchronously with a
 * TrackResultCallback that only logs the outcome. init or setClient must run before any event,
 * because sendRequest uses client without a null check.
 */
package app.beehive;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LogManager implements Tracker {

	/**
	 * Debug mode selects the "-test" store names; both names are fixed when the class loads.
	 */
	public static final String USER_LOG_NAME = Config.isDebugMode() ?
					"user-log-test" : "user-log";

	public static final String EVENT_LOG_NAME = Config.isDebugMode() ?
					"event-log-test" : "event-log";

	public final Context mContext;

	public com.aliyun.sls.android.sdk.LOGClient client;

	public LogManager(Context context) {
		this.mContext = context;
	}

	private void sendRequest(String logTopic, String project, String logstore,
				Map<String, String> content,
				com.aliyun.sls.android.sdk.core.callback.CompletedCallback<com.aliyun.sls.android.sdk.request.PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult> callback) {
		com.aliyun.sls.android.sdk.model.LogGroup request = createRequest(logTopic);
		com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();
		for (String key: content.keySet()) {
			log.PutContent(key, content.get(key));
		}
		request.PutLog(log);
		try {
			com.aliyun.sls.android.sdk.request.PostLogRequest putRequest = new com.aliyun.sls.android.sdk.request.PostLogRequest(
							project, logstore, request);
			client.asyncPostLog(putRequest, callback);
		} catch (com.aliyun.sls.android.sdk.LogException exception) {
			exception.printStackTrace();
		}
	}

	private void logUserEvent(String project, String logStore, Map<String, String> content) {
		dispatchLog("", project, logStore, content);
	}

	/**
	 * Each call returns a new instance with client unset, so the caller must still call init or
	 * setClient.
	 */
	public static LogManager get(Context context) {
		return new LogManager(context);
	}

	/**
	 * 使用默认Topic
	 * @return 原生的Log组
	 */
	private com.aliyun.sls.android.sdk.model.LogGroup createDefaultRequest() {
		return createRequest("");
	}

	private com.aliyun.sls.android.sdk.model.LogGroup createRequest(String logTopic) {
		return new com.aliyun.sls.android.sdk.model.LogGroup(logTopic, TrackUtils.getSource(mContext));
	}

	/**
	 * A null map gives an empty map; for example {a=1, b=null} becomes {a="1"}.
	 */
	private Map<String, String> toStringMap(Map<String, Object> content) {
		Map<String, String> requestContent = new HashMap<>();
		if (content != null) {
			for (Map.Entry<String, Object> entry : content.entrySet()) {
				if (entry.getValue() == null) {
					continue;
				}
				requestContent.put(entry.getKey(), entry.getValue().toString());
			}
		}
		return requestContent;
	}

	public com.aliyun.sls.android.sdk.LOGClient getClient() {
		return client;
	}

	@Override
	public void onTrack(String event, Map<String, Object> content) {
		// The configured project goes in as the log topic and the fixed "bee-hive" as the project,
		// following dispatchLog's parameter order.
		dispatchLog(Config.getProject(), "bee-hive", EVENT_LOG_NAME, toStringMap(content));
	}

	public void setClient(com.aliyun.sls.android.sdk.LOGClient logClient) {
		this.client = logClient;
	}

	@Override
	public void init(Context context) {
		com.aliyun.sls.android.sdk.SLSDatabaseManager.getInstance().setupDB(context);
		com.aliyun.sls.android.sdk.ClientConfiguration conf = new com.aliyun.sls.android.sdk.ClientConfiguration();
		// 15 s connection and socket timeouts, at most 5 concurrent requests and 2 retries on
		// error; caching is on and the connect type is Wi-Fi only.
		conf.setConnectionTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConcurrentRequest(5);
		conf.setMaxErrorRetry(2);
		conf.setCachable(true);
		conf.setConnectType(com.aliyun.sls.android.sdk.ClientConfiguration.NetworkPolicy.WIFI_ONLY);
		com.aliyun.sls.android.sdk.SLSLog.enableLog();
		client = new com.aliyun.sls.android.sdk.LOGClient(context.getApplicationContext(),
				"cn-beijing.log.aliyuncs.com",
				new com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", ""),
				conf);
	}

	private void dispatchLog(String logTopic, String project, String logStore,
				Map<String, String> content) {
		// The callback keeps the string content, so the result log shows what was sent.
		sendRequest(logTopic, project, logStore, content,
			new TrackResultCallback(this, content));
	}

	private Map<String, String> mergeParams(Map<String, Object> originalParams,
		Map<String, Object> newParams) {
		Map resultParam = TrackUtils.merge(originalParams, newParams);
		return toStringMap(resultParam);
	}

	@Override
	public void onLogin(String event, Map<String, Object> content) {
		// Same path as onTrack, but into the user log store.
		dispatchLog(Config.getProject(), "bee-hive", USER_LOG_NAME, toStringMap(content));
	}
}
