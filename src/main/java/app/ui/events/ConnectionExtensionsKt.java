/*
 * Two predicates over a Connection. One says whether its SSH properties turn on mosh. The other
 * says whether it is an SSH or Telnet connection with no host id.
 */
package app.ui.events;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.SshProperties;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionExtensionsKt {
    public static final boolean isUsingMosh(Connection $this$isUsingMosh) {
        Intrinsics.checkNotNullParameter($this$isUsingMosh, "<this>");
        SshProperties sshConfig = $this$isUsingMosh.getSshProperties();
        // A connection with no SSH properties counts as not using mosh.
        return sshConfig != null && sshConfig.isUseMosh();
    }

    public static final boolean isSshOrTelnetWithoutHost(Connection $this$isSshOrTelnetWithoutHost) {
        Intrinsics.checkNotNullParameter($this$isSshOrTelnetWithoutHost, "<this>");
        ConnectionType connectionType = $this$isSshOrTelnetWithoutHost.getType();
        Long hostId = $this$isSshOrTelnetWithoutHost.getHostId();
        // A null host id and an id of 0 both count as no host. Types other than ssh and telnet
        // always give false.
        return (connectionType == ConnectionType.ssh || connectionType == ConnectionType.telnet)
                && (hostId == null || hostId.longValue() == 0L);
    }
}
