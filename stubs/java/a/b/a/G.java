// Stand-in for the support annotation android.support.annotation.Nullable under the name a.b.a.G.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface G {}
