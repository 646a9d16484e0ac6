/*
 * Registers a module named BuoyCore with the hmf module framework and exposes BuoyCircleManager as
 * its single API; initialize does nothing, so registration is all the setup this provider
 * performs.
 */
package buoy.core;

import com.huawei.hmf.annotation.ModuleDefine;
import com.huawei.hmf.services.ApiSet;
import com.huawei.hmf.services.ModuleProvider;

import app.buoy.autohide.BuoyCircleManager;

@ModuleDefine("BuoyCore")
public class BuoyCoreProvider extends ModuleProvider {
    @Override
    public ApiSet register() {
        return ApiSet.builder().add(BuoyCircleManager.class).build();
    }

    @Override
    public void initialize() {
    }
}
