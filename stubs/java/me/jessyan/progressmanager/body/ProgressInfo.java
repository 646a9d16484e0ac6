// Stand-in for JessYan ProgressManager 1.5 (me.jessyan.progressmanager, not served): one progress report.
package me.jessyan.progressmanager.body;

/**
 * Has no getPercent, unlike the library's; compute it from getCurrentbytes and getContentLength.
 */
public class ProgressInfo {
    private final long id;
    long currentBytes, contentLength, eachBytes, intervalTime;
    boolean finish;

    public ProgressInfo(long id) { this.id = id; }

    public long getId() { return id; }
    public long getCurrentbytes() { return currentBytes; }
    public long getContentLength() { return contentLength; }
    public long getIntervalTime() { return intervalTime; }
    public boolean isFinish() { return finish; }

    public long getSpeed() { return intervalTime > 0 ? eachBytes * 1000 / intervalTime : 0; }

    @Override
    public String toString() { return "ProgressInfo{id=" + id + ", " + currentBytes + "/" + contentLength + ", finish=" + finish + "}"; }
}
