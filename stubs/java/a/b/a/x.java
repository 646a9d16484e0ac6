// Stand-in for the support annotation android.support.annotation.IntRange under the name a.b.a.x.
package a.b.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface x {
    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}
