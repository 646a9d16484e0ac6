// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): asked before a permission-needing action.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
