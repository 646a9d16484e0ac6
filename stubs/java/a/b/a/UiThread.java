// Stand-in for the support annotation android.support.annotation.UiThread under the name a.b.a.UiThread.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UiThread {}
