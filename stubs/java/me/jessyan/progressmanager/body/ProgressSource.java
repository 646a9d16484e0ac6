// Stand-in for JessYan ProgressManager 1.5 (me.jessyan.progressmanager, not served): wraps a body so that reading it reports progress (on the main thread, at most every 150 ms, and at the end).
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import java.util.List;
import me.jessyan.progressmanager.ProgressListener;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final long REFRESH_MS = 150;
    private final ProgressListener[] listeners;
    private final ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
    private long lastRefresh, bytesSinceRefresh;

    private ProgressSource(List<ProgressListener> listeners, long contentLength) {
        this.listeners = listeners.toArray(new ProgressListener[0]);
        info.contentLength = contentLength;
    }

    private void count(long read, boolean done) {
        if (read > 0) {
            info.currentBytes += read;
            bytesSinceRefresh += read;
        }
        long now = SystemClock.elapsedRealtime();
        if (done || now - lastRefresh >= REFRESH_MS) {
            ProgressInfo snapshot = new ProgressInfo(info.getId());
            snapshot.currentBytes = info.currentBytes;
            snapshot.contentLength = info.contentLength;
            snapshot.eachBytes = bytesSinceRefresh;
            snapshot.intervalTime = now - lastRefresh;
            snapshot.finish = done;
            lastRefresh = now;
            bytesSinceRefresh = 0;
            MAIN.post(() -> { for (ProgressListener l : listeners) l.onProgress(snapshot); });
        }
    }

    private void fail(Exception e) {
        MAIN.post(() -> { for (ProgressListener l : listeners) l.onError(info.getId(), e); });
    }

    public static ResponseBody wrap(ResponseBody body, List<ProgressListener> listeners) {
        ProgressSource p = new ProgressSource(listeners, body.contentLength());
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n;
                try {
                    n = super.read(sink, byteCount);
                } catch (IOException e) {
                    p.fail(e);
                    throw e;
                }
                p.count(n, n == -1 || (p.info.contentLength > 0 && p.info.currentBytes + n >= p.info.contentLength));
                return n;
            }
        });
        return ResponseBody.create(body.contentType(), body.contentLength(), source);
    }
}
