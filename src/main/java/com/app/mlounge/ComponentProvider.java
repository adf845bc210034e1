package com.app.mlounge;

/**
 * The activity component's injector for MainActivity. MainActivity has no injected fields, so it
 * declares no members; ContextAvailableListener only checks that the component is one.
 */
public interface ComponentProvider {
}
