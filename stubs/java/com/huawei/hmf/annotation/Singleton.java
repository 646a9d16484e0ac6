// Stand-in for Huawei HMF module framework (not served): marks an API implementation as a singleton.
package com.huawei.hmf.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Singleton {}
