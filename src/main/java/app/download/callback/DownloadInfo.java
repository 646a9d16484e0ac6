/*
 * Carries one download's metadata; the defaults are non-null but fail isValid, so a default-built
 * instance is never accepted.
 */
package app.download.callback;

public class DownloadInfo {

    public int revision = 0;
    public String mPackageName = "";
    public String mUri = "";
    public int mSize = 0;
    public String checksum = "";

    /**
     * Only revision, size and URI are checked; for example, revision 3 with size 0 fails.
     */
    public boolean isValid() {
        if (revision <= 0 || mSize <= 0)
            return false;
        if (mUri == null || mUri.isEmpty())
            return false;
        return true;
    }

    public DownloadInfo() {

    }

    public DownloadInfo(String mPackageName, int revision, String url, int size, String checksum) {
        this.mPackageName = mPackageName;
        this.revision = revision;
        this.mUri = url;
        this.mSize = size;
        this.checksum = checksum;
    }

}
