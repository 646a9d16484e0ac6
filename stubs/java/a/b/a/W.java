// Stand-in for the support annotation android.support.annotation.VisibleForTesting under the name a.b.a.W.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface W {}
