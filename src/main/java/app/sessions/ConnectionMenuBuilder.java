/*
 * Turns a selection of open sessions into the list of context-menu actions shown for them. A
 * single selected session gets a menu shaped by its kind. Its Connection is looked up through the
 * SessionManager: a terminal through its active connection, an SFTP session through its SFTP
 * session. Host and connect actions are added for remote sessions that are not port forwarding,
 * and rename for terminal and SFTP sessions. Close always comes last. Any other selection size,
 * including zero, gets only the close action. Labels come from the application context's string
 * resources.
 */
package app.sessions;

import android.content.Context;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction.ContextActionItem;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Builds context menu actions for open sessions.
 */
public final class ConnectionMenuBuilder {

    public static final Companion Companion = new Companion(null);

    /** The rename action's id: a terminal or SFTP session takes a new title (its tab's Rename). */
    public static final int RENAME_ACTION_ID = 1455306186;
    private final SessionManager sessionManager;

    public ConnectionMenuBuilder(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Only a size of exactly one picks the single-session menu. An empty list falls to the
     * multiple-session branch, so it yields a close-only menu instead of reaching first(), which
     * would fail on an empty list.
     */
    public final @NotNull List<ContextActionItem> buildMenuItems(@NotNull List<? extends TypedSessionId> connectionIds) {
        var context = TermiusApplication.getAppContext();

        return (connectionIds.size() == 1)
            ? buildSingleConnectionActions(CollectionsKt.first(connectionIds), context)
            : buildMultipleConnectionActions(context);
    }

    // region Single-connection menu

    private List<ContextActionItem> buildSingleConnectionActions(
        TypedSessionId connectionId,
        @NotNull Context context
    ) {
        boolean isPortForwarding = connectionId instanceof TypedSessionId.PortForwarding;
        boolean isTerminal = connectionId instanceof TypedSessionId.Terminal;

        // Only terminal and SFTP ids look up a connection; for any other kind it stays null. A
        // null connection counts as having no saved host below.
        Connection connection = null;
        if (isTerminal) {
            connection = sessionManager.getActiveConnection(connectionId.getSessionId());
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            connection = sessionManager.getLibTermiusSftpSession(connectionId.getSessionId()).getConnection();
        }

        List<ContextActionItem> actions = CollectionsKt.createListBuilder();
        var connectionType = connectionId.getConnectionType();

        // Serial, local and port-forwarding sessions get neither the host nor the connect action.
        // Example: an SSH terminal whose connection has no host id gets add-host, then connect,
        // then rename, then close.
        if (connectionType != ConnectionType.serial
            && connectionType != ConnectionType.local
            && !isPortForwarding) {

            // A missing connection and a connection without a host id are treated alike: both
            // offer adding the session as a host.
            var hostId = connection != null ? connection.getHostId() : null;
            if (hostId == null) {
                String ds = context.getString(R.string.add_host);
                Intrinsics.checkNotNullExpressionValue(ds, "getString(...)");
                Integer iconRes = R.drawable.ic_add_to_hosts;
                actions.add(new ContextActionItem(1822129158, ds, iconRes));
            }

            String dsConnect = context.getString(R.string.connect);
            Intrinsics.checkNotNullExpressionValue(dsConnect, "getString(...)");
            Integer iconConnect = R.drawable.ic_clone_connection;
            actions.add(new ContextActionItem(1194479747, dsConnect, iconConnect));
        }

        if (isTerminal || connectionId instanceof TypedSessionId.Sftp) {
            actions.add(new ContextActionItem(RENAME_ACTION_ID, context.getString(R.string.change_page_title_menu_item), R.drawable.ic_edit_sftp));
        }

        String dsClose = context.getString(R.string.close_connection);
        Intrinsics.checkNotNullExpressionValue(dsClose, "getString(...)");
        Integer iconClose = R.drawable.ic_disconnect;
        // The close action is appended unconditionally and always last, so every single-session
        // menu has at least this one item.
        actions.add(new ContextActionItem(-1414504400, dsClose, iconClose));

        // build turns the Kotlin list builder into a read-only list; the builder must not be added
        // to after this.
        return CollectionsKt.build(actions);
    }

    // endregion

    // region Multiple-connection menu

    private List<ContextActionItem> buildMultipleConnectionActions(@NotNull Context context) {
        List<ContextActionItem> actions = CollectionsKt.createListBuilder();

        String dsClose = context.getString(R.string.close_connection);
        Intrinsics.checkNotNullExpressionValue(dsClose, "getString(...)");
        Integer iconClose = R.drawable.ic_disconnect;
        // Same id, label and icon as the close action in the single-session menu, so a close
        // chosen from either menu arrives identical.
        actions.add(new ContextActionItem(-1414504400, dsClose, iconClose));

        return CollectionsKt.build(actions);
    }

    // endregion

    public static final class Companion {
        /**
         * The marker is unused; this only forwards to the private constructor, and the companion
         * holds no members.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
