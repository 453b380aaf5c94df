/*
 * Builds an in-memory Host for the device's own shell. Its address comes from the local URI
 * holder, its properties run /system/bin/sh, and it is tagged with the local-host connection
 * origin.
 */
package app.sessions;

import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import app.helpers.LocalUriHolder;

/**
 * Creates a temporary Host model representing the local terminal.
 */
public final class LocalHostFactory {

    public final Host createLocalHost(String alias) {
        var host = new Host(
            LocalUriHolder.getLocalUri().getHost(),
            alias,
            new LocalProperties("/system/bin/sh")
        );
        host.setConnectionOrigin(Avo.ConnectionOrigin.LOCAL_HOST);
        return host;
    }
}
