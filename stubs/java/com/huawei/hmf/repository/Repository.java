// Stand-in for Huawei HMF module framework (not served): the registry of installed modules by name.
package com.huawei.hmf.repository;

import com.huawei.hmf.services.ApiSet;
import com.huawei.hmf.services.ModuleProvider;
import java.util.HashMap;
import java.util.Map;

public class Repository {
    private final Map<String, ModuleProvider> modules = new HashMap<>();
    private final Map<String, ApiSet> apis = new HashMap<>();

    public void register(String name, ModuleProvider provider, ApiSet apiSet) {
        modules.put(name, provider);
        apis.put(name, apiSet);
    }

    public ModuleProvider lookup(String name) { return modules.get(name); }

    public ApiSet getApis(String name) { return apis.get(name); }
}
