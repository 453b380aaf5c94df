/*
 * Reads the credentials mode string from a host record, from a group record, or from the group
 * that a host model belongs to. Each getter returns null when its argument is null. The host-group
 * lookup passes the host's group to the group getter, so a host without a group also yields null.
 */
package app.helpers;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;

import app.di.RepositoryProvider;

public final class CredentialsModeResolver {
    private final GroupDBAdapter groupDbAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();

    public final String getHostCredentialsMode(HostDBModel host) {
        if (host != null) {
            return host.getCredentialsMode();
        }
        return null;
    }

    public final String getGroupCredentialsMode(GroupDBModel group) {
        if (group != null) {
            return group.getCredentialsMode();
        }
        return null;
    }

    public final String getHostGroupCredentialsMode(Host host) {
        if (host != null) {
            return getGroupCredentialsMode(host.getGroup());
        }
        return null;
    }
}
