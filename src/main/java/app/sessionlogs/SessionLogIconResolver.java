/*
 * Picks the icon for a session log row from its last connection. Quick-connect, local and serial
 * connections get fixed icons, and every other connection type goes to the host icon use case.
 */
package app.sessionlogs;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import app.ui.hosticon.HostIcon;
import db.models.ConnectionDbModel;
import usecases.GetHostIconUseCase;

public final class SessionLogIconResolver {
    private final GetHostIconUseCase hostIconUseCase;

    public SessionLogIconResolver(GetHostIconUseCase getHostIconUseCase) {
        this.hostIconUseCase = getHostIconUseCase;
    }

    public final HostIcon resolveIcon(ConnectionDbModel lastConnection) {
        ConnectionType connectionType = lastConnection.getType();
        // Quick-connect is checked first, so it overrides the connection type.
        if (lastConnection.isQuickConnect()) {
            return HostIcon.QuickConnectIcon.INSTANCE;
        }
        if (connectionType == ConnectionType.local) {
            HostIconUtil.OsModelType osModelType = lastConnection.getOsModelType();
            // A local connection gets the Android icon only when its OS model type is android;
            // every other model gets the generic local icon.
            switch (osModelType) {
                case android:
                    return HostIcon.AndroidIcon.INSTANCE;
                default:
                    return HostIcon.LocalConnectionIcon.INSTANCE;
            }
        }
        if (connectionType == ConnectionType.serial) {
            return HostIcon.SerialConnectionIcon.INSTANCE;
        }
        // Other types, such as SSH or Telnet, get an icon chosen from the OS model type.
        return hostIconUseCase.getHostIcon(lastConnection.getOsModelType());
    }
}
