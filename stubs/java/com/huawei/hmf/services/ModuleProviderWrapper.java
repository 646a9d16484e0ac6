// Stand-in for Huawei HMF module framework (not served): installs a provider's module in a repository.
package com.huawei.hmf.services;

import com.huawei.hmf.repository.Repository;

public class ModuleProviderWrapper {
    private final ModuleProvider provider;

    public ModuleProviderWrapper(ModuleProvider provider) { this.provider = provider; }

    public void bootstrap(Repository repository, String name, ApiSet apiSet) {
        ApiSet own = provider.register();
        repository.register(name, provider, own != null ? own : apiSet);
        provider.initialize();
    }
}
