// Stand-in for the support annotation android.support.annotation.LayoutRes under the name a.b.a.A.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface A {}
