// Stand-in for the support annotation android.support.annotation.CallSuper under the name a.b.a.CallSuper.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CallSuper {}
