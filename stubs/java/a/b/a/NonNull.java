// Stand-in for the support annotation android.support.annotation.NonNull under the name a.b.a.NonNull.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NonNull {}
