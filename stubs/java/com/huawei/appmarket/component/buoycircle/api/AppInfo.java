// Stand-in for Huawei HMS game buoy SDK (not served): the app identity the buoy is shown for.
package com.huawei.appmarket.component.buoycircle.api;

public class AppInfo {
    private final String appId, cpId, packageName;

    public AppInfo(String appId, String cpId, String packageName) {
        this.appId = appId;
        this.cpId = cpId;
        this.packageName = packageName;
    }

    public String getAppId() { return appId; }

    /** getCpId */
    public String AJ() { return cpId; }

    public String getPackageName() { return packageName; }
}
