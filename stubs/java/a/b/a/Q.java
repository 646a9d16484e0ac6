// Stand-in for the support annotation android.support.annotation.StringRes under the name a.b.a.Q.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Q {}
