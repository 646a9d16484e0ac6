// Stand-in for EnvironmentSwitcher (com.zenbetec.environmentswitcher library, not served): one environment (name, url, alias) of a module.
package com.zenbetec.environmentswitcher.bean;

import java.io.Serializable;

public class EnvironmentBean implements Serializable {
    private String name, url, alias;
    private transient ModuleBean module;
    private boolean checked;

    public EnvironmentBean(String name, String url, String alias, ModuleBean module) {
        this(name, url, alias, module, false);
    }

    public EnvironmentBean(String name, String url, String alias, ModuleBean module, boolean checked) {
        this.name = name;
        this.url = url;
        this.alias = alias;
        this.module = module;
        this.checked = checked;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public ModuleBean getModule() { return module; }
    public void setModule(ModuleBean module) { this.module = module; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    @Override
    public String toString() { return "EnvironmentBean{name=" + name + ", url=" + url + ", alias=" + alias + "}"; }
}
