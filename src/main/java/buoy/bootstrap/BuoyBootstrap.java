/*
 * Registers a BuoyCoreProvider in the given repository under the module name, first building an
 * ApiSet so that the provider exposes BuoyCoreApi.
 */
package buoy.bootstrap;

import com.huawei.hmf.repository.Repository;
import com.huawei.hmf.services.ApiSet;
import com.huawei.hmf.services.ModuleProviderWrapper;

import buoy.core.BuoyCoreProvider;
import app.sdk.widget.buoy.core.module.api.BuoyCoreApi;

public final class BuoyBootstrap {

    public static final void bootstrap(Repository repository) {
        // 服务
        ApiSet.Builder builder = ApiSet.builder();
        builder.add(BuoyCoreApi.class);
        ApiSet set = builder.build();
        BuoyCoreProvider provider = new BuoyCoreProvider();
        new ModuleProviderWrapper(provider).bootstrap(repository, name(), set);
    }

    public static final String name() {
        // Same value as BuoyConstants.name, kept as a separate literal.
        return "BuoyCore";
    }
}
