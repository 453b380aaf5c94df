/*
 * Hands out one EventBusImpl, created when the class loads, to every caller.
 */
package app.helpers;

import app.events.EventBusImpl;

public abstract class InstanceHolder {
    private static EventBusImpl instance = new EventBusImpl();

    public static EventBusImpl getInstance() {
        return instance;
    }
}
