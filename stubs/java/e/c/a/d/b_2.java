// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, obfuscated e.c.a, not served): OnDownloadListener; r(progress, max) = downloading, g(file) = done, f(e) = error.
package e.c.a.d;

import java.io.File;

public interface b_2 {
    void start();

    /** downloading */
    void r(int progress, int max);

    /** done */
    void g(File apk);

    void cancel();

    /** error */
    void f(Exception e);
}
