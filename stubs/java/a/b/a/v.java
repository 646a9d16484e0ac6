// Stand-in for the support annotation android.support.annotation.IdRes under the name a.b.a.v.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface v {}
