/*
 * Edits the stored connection settings of one host at a time. Each public method loads the host by
 * id through the loader, changes its SSH or Telnet properties in place, writes them back onto the
 * host and hands the host to the host manager to save. A missing host makes every instance method
 * return without doing anything. Only the identity update is gated, by a check on team membership
 * and the saved credential toggle in the shared storage. The static methods and the second
 * constructor take a bit mask that replaces chosen arguments with null or with the storage
 * singleton before delegating.
 */
package app.host.connection;

import app.assist.HostLoader;
import app.groups.HostManager;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the stored connection settings (identity, ports, mosh) of a host.
 */
public final class HostConnectionEditor {

    private final HostLoader hostRepository;
    private final HostManager hostManager;
    private final TermiusStorage termiusStorage;

    public HostConnectionEditor(
        HostLoader hostDBRepository,
        HostManager hostManager,
        TermiusStorage termiusStorage
    ) {
        Intrinsics.checkNotNullParameter(hostDBRepository, "hostDBRepository");
        Intrinsics.checkNotNullParameter(hostManager, "hostManager");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");

        this.hostRepository = hostDBRepository;
        this.hostManager = hostManager;
        this.termiusStorage = termiusStorage;
    }

    /**
     * Team members pass only when the storage allows saving credentials or the host's credentials
     * mode is exactly "no_credentials_sharing". A null host gives a null mode, so it fails that
     * second test. Everyone else follows the saved toggle preference, which is true when it was
     * never written. The preference is read first even though team members ignore it.
     */
    private boolean isCredentialsSharingAllowed(Host host) {
        boolean savedToggleState =
            termiusStorage.getPreferences().getBoolean("connection_flow_save_toggle_state", true);

        if (termiusStorage.isTeamMember()) {
            return termiusStorage.canSaveCredentials() ||
                Intrinsics.areEqual(host != null ? host.getCredentialsMode() : null, "no_credentials_sharing");
        }
        return savedToggleState;
    }

    /**
     * Stores the given identity on the host's SSH settings. Without a stored id the fields that
     * are set are merged into the host's existing identity.
     */
    public final void updateIdentity(long hostId, Identity identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        Host hostDetails = hostRepository.getHostDetails(hostId);
        // The check runs before the null test because it accepts a null host.
        boolean isCredentialsSharingAllowed = isCredentialsSharingAllowed(hostDetails);

        if (hostDetails == null || !isCredentialsSharingAllowed) {
            return;
        }

        SshProperties safeSshProperties = hostDetails.getSafeSshProperties();
        Intrinsics.checkNotNullExpressionValue(safeSshProperties, "getSafeSshProperties(...)");

        // Any id of zero or more counts as a stored identity; a negative id such as -1 means the
        // fields are merged instead.
        boolean hasId = identity.getId() >= 0;

        // Merge example: the host holds username "a" and password "x", and an incoming identity
        // with id -1, a null username and password "p" leaves username "a" and sets password "p".
        // Null fields never clear a stored value. With a stored id, or when the host has no
        // identity yet, the incoming object replaces the old one whole.
        if (safeSshProperties.getIdentity() != null && !hasId) {
            Identity currentIdentity = safeSshProperties.getIdentity();
            if (identity.getUsername() != null) {
                currentIdentity.setUsername(identity.getUsername());
            }
            if (identity.getPassword() != null) {
                currentIdentity.setPassword(identity.getPassword());
            }
            if (identity.getSshKey() != null) {
                currentIdentity.setSshKey(identity.getSshKey());
            }
        } else {
            safeSshProperties.setIdentity(identity);
        }

        // Writing the properties back keeps the edit whether or not the object returned by
        // getSafeSshProperties is the one the host already holds.
        hostDetails.setSshProperties(safeSshProperties);
        hostManager.updateHost(hostDetails);
    }

    /**
     * Enables mosh for the host, optionally updating the port, and sets a server command if none is stored.
     */
    public final void updateMoshSettings(long hostId, Integer port, String moshServerCommand) {
        Host host = hostRepository.getHostDetails(hostId);

        if (host != null) {
            SshProperties safeSshProperties = host.getSafeSshProperties();
            Intrinsics.checkNotNullExpressionValue(safeSshProperties, "getSafeSshProperties(...)");

            // A null port leaves the stored port unchanged.
            if (port != null) {
                safeSshProperties.setPort(port.intValue());
            }

            if (!safeSshProperties.isUseMosh()) {
                safeSshProperties.setUseMosh(true);
            }

            // A server command that is already stored wins over the argument. The argument, or the
            // built-in default when the argument is null, is used only when none is stored.
            if (safeSshProperties.getMoshServerCommand() == null) {
                if (moshServerCommand == null) {
                    moshServerCommand = "mosh-server new -s -l LANG=en_US.UTF-8";
                }
                safeSshProperties.setMoshServerCommand(moshServerCommand);
            }

            host.setSshProperties(safeSshProperties);
            hostManager.updateHost(host);
        }
    }

    public final void updateSshPort(long hostId, Integer port) {
        Host host = hostRepository.getHostDetails(hostId);
        if (host != null) {
            SshProperties safeSshProperties = host.getSafeSshProperties();
            Intrinsics.checkNotNullExpressionValue(safeSshProperties, "getSafeSshProperties(...)");
            if (port != null) {
                int intValue = port.intValue();
                safeSshProperties.setPort(intValue);
            }

            host.setSshProperties(safeSshProperties);
            hostManager.updateHost(host);
        }
    }

    public final void updateTelnetPort(long hostId, Integer port) {
        Host hostDetails = hostRepository.getHostDetails(hostId);
        if (hostDetails != null) {
            TelnetProperties safeTelnetProperties = hostDetails.getSafeTelnetProperties();
            Intrinsics.checkNotNullExpressionValue(safeTelnetProperties, "getSafeTelnetProperties(...)");
            if (port != null) {
                int intValue = port.intValue();
                safeTelnetProperties.setPort(intValue);
            }

            hostDetails.setTelnetProperties(safeTelnetProperties);
            hostManager.updateHost(hostDetails);
        }
    }

    // Default-argument variant: bits of mask mark the arguments to replace with null.
    public static void updateMoshSettings(HostConnectionEditor hostConnectionEditor, long hostId, Integer port, String moshServerCommand, int mask, Object marker) {
        // Example: mask 6 sets bits 2 and 4, so both port and command become null. The call then
        // only switches mosh on and fills in a missing command. The marker is ignored.
        if ((mask & 2) != 0) {
            port = null;
        }
        if ((mask & 4) != 0) {
            moshServerCommand = null;
        }
        hostConnectionEditor.updateMoshSettings(hostId, port, moshServerCommand);
    }

    public static void updateSshPort(HostConnectionEditor hostConnectionEditor, long hostId, Integer port, int mask, Object marker) {
        // With bit 2 set the call just saves the host's SSH properties again, unchanged.
        if ((mask & 2) != 0) {
            port = null;
        }
        hostConnectionEditor.updateSshPort(hostId, port);
    }

    public static void updateTelnetPort(HostConnectionEditor hostConnectionEditor, long hostId, Integer port, int mask, Object marker) {
        if ((mask & 2) != 0) {
            port = null;
        }
        hostConnectionEditor.updateTelnetPort(hostId, port);
    }

    public HostConnectionEditor(HostLoader hostDBRepository, HostManager hostManager, TermiusStorage termiusStorage, int mask, DefaultConstructorMarker marker) {
        // Bit 4 makes the constructor use the storage singleton in place of the passed storage.
        // The other two arguments are always taken as given.
        this(hostDBRepository, hostManager, (mask & 4) != 0 ? TermiusStorage.getInstance() : termiusStorage);
    }
}
