// Stand-in for EnvironmentSwitcher (com.zenbetec.environmentswitcher library, not served): one environment (name, url, alias) of a module.
package com.zenbetec.environmentswitcher.bean;

import java.io.Serializable;

public class EnvironmentBean implements Serializable {
    private final String name, url, alias;
    private final transient ModuleBean module;

    public EnvironmentBean(String name, String url, String alias, ModuleBean module) {
        this.name = name;
        this.url = url;
        this.alias = alias;
        this.module = module;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getAlias() { return alias; }
    public ModuleBean getModule() { return module; }

    @Override
    public String toString() { return "EnvironmentBean{name=" + name + ", url=" + url + ", alias=" + alias + "}"; }
}
