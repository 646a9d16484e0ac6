// Stand-in for the support annotation android.support.annotation.CallSuper under the name a.b.a.i_2.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface i_2 {}
