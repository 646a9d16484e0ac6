// Stand-in for EnvironmentSwitcher (com.zenbetec.environmentswitcher library, not served): a module and its environments, as the generated EnvironmentSwitcher uses it.
package com.zenbetec.environmentswitcher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleBean implements Serializable {
    private final String name, alias;
    private final List<EnvironmentBean> environments = new ArrayList<>();

    public ModuleBean(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    public String getName() { return name; }
    public String getAlias() { return alias; }
    public List<EnvironmentBean> getEnvironments() { return environments; }

    @Override
    public String toString() { return "ModuleBean{name=" + name + ", alias=" + alias + "}"; }
}
