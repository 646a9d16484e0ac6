// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): PostLogRequest(project, logStore, group).
package e.a.b.a.a.c;

public class b_2 {
    public final String project, logStore;
    public final e.a.b.a.a.b.b_2 group;

    public b_2(String project, String logStore, e.a.b.a.a.b.b_2 group) {
        this.project = project;
        this.logStore = logStore;
        this.group = group;
    }
}
