/*
 * An empty abstract base class with no state or behavior of its own.
 */
package com.server.auditor.ssh.client.navigation;

public abstract class NavigationItem {
    public NavigationItem() {
    }
}
