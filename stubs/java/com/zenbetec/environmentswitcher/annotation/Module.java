// Stand-in for EnvironmentSwitcher (com.zenbetec.environmentswitcher library, not served): marks a config class as a module (read by its annotation processor, which does not run here).
package com.zenbetec.environmentswitcher.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Module {
    String alias() default "";
}
