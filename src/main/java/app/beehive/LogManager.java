package app.beehive;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LogManager implements Tracker {

	/**
	 * Debug builds write to separate "-test" stores, keeping test data out of the release stores.
	 */
	public static final String USER_LOG_NAME = Config.isDebugMode() ?
					"user-log-test" : "user-log";

	public static final String EVENT_LOG_NAME = Config.isDebugMode() ?
					"event-log-test" : "event-log";

	public final Context mContext;

	public e.a.b.a.a.k_2 client;

	public LogManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Each map entry becomes one field of a single record. If building or sending throws, the
	 * trace is printed and the record is dropped.
	 */
	private void sendRequest(String logTopic, String project, String logstore,
				Map<String, String> content,
				e.a.b.a.a.a.b.a_2<e.a.b.a.a.c.b_2, e.a.b.a.a.d.b_2> callback) {
		e.a.b.a.a.b.b_2 request = createRequest(logTopic);
		e.a.b.a.a.b.a_2 log = new e.a.b.a.a.b.a_2();
		for (String key: content.keySet()) {
			log.t(key, content.get(key));
		}
		request.a(log);
		try {
			e.a.b.a.a.c.b_2 putRequest = new e.a.b.a.a.c.b_2(
							project, logstore, request);
			// client must be set by init or setClient first; while it is null this throws
			// NullPointerException.
			client.a(putRequest, callback);
		} catch (e.a.b.a.a.m_2 exception) {
			exception.printStackTrace();
		}
	}

	private void logUserEvent(String project, String logStore, Map<String, String> content) {
		dispatchLog("", project, logStore, content);
	}

	/**
	 * Returns a new instance on every call, so each one needs init before it can send.
	 */
	public static LogManager get(Context context) {
		return new LogManager(context);
	}

	/**
	 * 使用默认Topic
	 * @return 原生的Log组
	 */
	private e.a.b.a.a.b.b_2 createDefaultRequest() {
		return createRequest("");
	}

	private e.a.b.a.a.b.b_2 createRequest(String logTopic) {
		return new e.a.b.a.a.b.b_2(logTopic, TrackUtils.getSource(mContext));
	}

	/**
	 * A null map gives an empty map. Null values are skipped, and all other values are stored as
	 * toString().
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

	public e.a.b.a.a.k_2 getClient() {
		return client;
	}

	@Override
	public void onTrack(String event, Map<String, Object> content) {
		// The event name is not sent; only the content goes to the event store.
		dispatchLog(Config.getProject(), "bee-hive", EVENT_LOG_NAME, toStringMap(content));
	}

	public void setClient(e.a.b.a.a.k_2 logClient) {
		this.client = logClient;
	}

	@Override
	public void init(Context context) {
		e.a.b.a.a.o.getInstance().ia(context);
		e.a.b.a.a.d_2 conf = new e.a.b.a.a.d_2();
		// Timeouts are 15 s each, with at most 5 concurrent requests and 2 retries on error.
		conf.setConnectionTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConcurrentRequest(5);
		conf.setMaxErrorRetry(2);
		conf.k(true);
		conf.a(e.a.b.a.a.d_2.a_2.WIFI_ONLY);
		e.a.b.a.a.p.enableLog();
		client = new e.a.b.a.a.k_2(context.getApplicationContext(),
				"cn-beijing.log.aliyuncs.com",
				new e.a.b.a.a.a.a.e_2("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", ""),
				conf);
	}

	private void dispatchLog(String logTopic, String project, String logStore,
				Map<String, String> content) {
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
		dispatchLog(Config.getProject(), "bee-hive", USER_LOG_NAME, toStringMap(content));
	}
}
