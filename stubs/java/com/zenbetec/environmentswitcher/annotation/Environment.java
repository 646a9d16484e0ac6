// Stand-in for EnvironmentSwitcher (com.zenbetec.environmentswitcher library, not served): marks a field as one environment of its module.
package com.zenbetec.environmentswitcher.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    String url();

    boolean isRelease() default false;

    String alias() default "";
}
