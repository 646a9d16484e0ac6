// Stand-in for Huawei HMF module framework (not served): a module's provider.
package com.huawei.hmf.services;

public abstract class ModuleProvider {
    public ApiSet register() { return null; }

    public void initialize() {}
}
