// Stand-in for the support annotation android.support.annotation.StringRes under the name annotations.StringRes.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface StringRes {}
