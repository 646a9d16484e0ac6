// Stand-in for the support annotation android.support.annotation.CheckResult under the name a.b.a.j_2.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface j_2 {}
