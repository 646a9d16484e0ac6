// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): CompletedCallback: a(request, result) = onSuccess, a(request, exception) = onFailure.
package e.a.b.a.a.a.b;

import e.a.b.a.a.m_2;

public interface a_2<T1, T2> {
    void a(T1 request, T2 result);

    void a(T1 request, m_2 exception);
}
