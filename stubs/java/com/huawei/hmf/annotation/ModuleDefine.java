// Stand-in for Huawei HMF module framework (not served): names a module provider.
package com.huawei.hmf.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleDefine {
    String value();
}
