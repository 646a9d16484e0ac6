// Stand-in for the support annotation android.support.annotation.AnyRes (any resource id) under the name annotations.ResourceId.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ResourceId {}
