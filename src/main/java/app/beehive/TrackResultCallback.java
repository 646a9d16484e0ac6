package app.beehive;

import app.beehive.log.Logger2;

import java.util.Map;

/**
 * Both outcomes only write the sent content to the log. Nothing is resent or changed.
 */
public class TrackResultCallback implements e.a.b.a.a.a.b.a_2<e.a.b.a.a.c.b_2, e.a.b.a.a.d.b_2> {

	public final LogManager logManager;

	public final Map content;


	public TrackResultCallback(LogManager logManager, Map content) {
		this.logManager = logManager;
		this.content = content;
	}

	@Override
	public void a(e.a.b.a.a.c.b_2 request, e.a.b.a.a.d.b_2 result) {
		Logger2.log("track result success", TrackUtils.toLogString(content));
	}

	@Override
	public void a(e.a.b.a.a.c.b_2 request, e.a.b.a.a.m_2 exception) {
		Logger2.log("track result failed", TrackUtils.toLogString(content));
	}
}
