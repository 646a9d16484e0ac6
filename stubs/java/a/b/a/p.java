// Stand-in for the support annotation android.support.annotation.DrawableRes under the name a.b.a.p.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface p {}
