// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the default UI controller (nothing to control here).
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
