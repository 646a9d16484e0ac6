// Stand-in for the support annotation android.support.annotation.ColorInt under the name a.b.a.k_2.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface k_2 {}
