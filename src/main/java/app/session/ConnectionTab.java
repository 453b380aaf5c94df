/*
 * Models the tabs shown for open sessions as three value classes under one abstract base: terminal
 * and SFTP tabs wrap a ConnectionStyle, while port-forwarding tabs carry their own session id,
 * title, subtitle and forwarding type. Each subclass keeps its own selected flag and builds its
 * label in title() from a session id. equals and hashCode cover every field, including selected,
 * so the same connection shown selected and unselected gives two unequal tabs.
 */
package app.session;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import enums.PFType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * UI info about a session or connection tab.
 */
public abstract class ConnectionTab {
    public static final Companion Companion = new Companion(null);
    /**
     * Each subclass here reaches this through the mask constructor with bit 1 set, so this base
     * flag is false for all of them; the selection they report lives in their own fields.
     */
    private final boolean selected;

    public /* synthetic */ ConnectionTab(boolean selected, DefaultConstructorMarker defaultConstructorMarker) {
        this(selected);
    }

    private ConnectionTab(boolean selected) {
        this.selected = selected;
    }

    public /* synthetic */ ConnectionTab(boolean selected, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of the mask is set, the passed selected value is ignored and false is used.
        this((i & 1) != 0 ? false : selected, (DefaultConstructorMarker) null);
    }

    /**
     * Label derived from the tab's session id; each subclass picks its own prefix.
     */
    public abstract String title();

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class TerminalTab extends ConnectionTab {
        private final ConnectionStyle connectionStyle;
        private final boolean selected;

        public TerminalTab(ConnectionStyle connectionStyle, boolean selected) {
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
            this.connectionStyle = connectionStyle;
            this.selected = selected;
        }

        public final ConnectionStyle getConnectionStyle() {
            return this.connectionStyle;
        }

        public boolean isSelected() {
            return this.selected;
        }

        @Override
        public String title() {
            // Joins the connection type's name() and the session id with '#'; a type named X with
            // session id 7 gives "X#7".
            return this.connectionStyle.getTypedSessionId().getConnectionType().name() + '#' + this.connectionStyle.getTypedSessionId().getSessionId();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TerminalTab)) {
                return false;
            }
            TerminalTab terminalTab = (TerminalTab) obj;
            // Both fields must match; ConnectionStyle is compared through its own equals via
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.connectionStyle, terminalTab.connectionStyle) || this.selected != terminalTab.selected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares with the usual 31 multiplier, so
            // equal tabs hash alike.
            return (this.connectionStyle.hashCode() * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            ConnectionStyle style = this.connectionStyle;
            boolean isSelected = this.selected;
            // Labels the value TerminalConnection rather than with the class name.
            return "TerminalConnection(connectionStyle=" + style + ", isSelected=" + isSelected + ")";
        }
    }

    public static final class SftpTab extends ConnectionTab {
        private final ConnectionStyle connectionStyle;
        private final boolean selected;

        public SftpTab(ConnectionStyle connectionStyle, boolean selected) {
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(connectionStyle, "connectionStyle");
            this.connectionStyle = connectionStyle;
            this.selected = selected;
        }

        public final ConnectionStyle getConnectionStyle() {
            return this.connectionStyle;
        }

        public boolean isSelected() {
            return this.selected;
        }

        @Override
        public String title() {
            // Fixed "SFTP#" prefix, unlike TerminalTab, which takes its prefix from the connection
            // type.
            return "SFTP#" + this.connectionStyle.getTypedSessionId().getSessionId();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SftpTab)) {
                return false;
            }
            SftpTab sftpTab = (SftpTab) obj;
            if (!Intrinsics.areEqual(this.connectionStyle, sftpTab.connectionStyle) || this.selected != sftpTab.selected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.connectionStyle.hashCode() * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            ConnectionStyle style = this.connectionStyle;
            boolean isSelected = this.selected;
            // Labels the value SftpConnection rather than with the class name.
            return "SftpConnection(connectionStyle=" + style + ", isSelected=" + isSelected + ")";
        }
    }

    public static final class PortForwardingTab extends ConnectionTab {
        private final PFType portForwardingType;
        private final TypedSessionId.PortForwarding sessionId;
        private final boolean selected;
        private final String subtitle;
        private final String title;

        public PortForwardingTab(TypedSessionId.PortForwarding sessionId, String title, String subtitle, PFType portForwardingType, boolean selected) {
            super(false, 1, null);
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(portForwardingType, "portForwardingType");
            this.sessionId = sessionId;
            this.title = title;
            this.subtitle = subtitle;
            this.portForwardingType = portForwardingType;
            this.selected = selected;
        }

        public final TypedSessionId.PortForwarding getSessionId() {
            return this.sessionId;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean isSelected() {
            return this.selected;
        }

        @Override
        public String title() {
            // Built from sessionId's toString, not from the title field, so title() and getTitle
            // return different strings.
            return "Port forwarding#" + this.sessionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PortForwardingTab)) {
                return false;
            }
            PortForwardingTab portForwardingTab = (PortForwardingTab) obj;
            // All five fields must match; portForwardingType is compared by reference with !=, the
            // others through areEqual.
            if (!Intrinsics.areEqual(this.sessionId, portForwardingTab.sessionId) || !Intrinsics.areEqual(this.title, portForwardingTab.title) || !Intrinsics.areEqual(this.subtitle, portForwardingTab.subtitle) || this.portForwardingType != portForwardingTab.portForwardingType || this.selected != portForwardingTab.selected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the five fields in the order equals checks them, multiplying by 31 before each
            // addition.
            return (((((((this.sessionId.hashCode() * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.portForwardingType.hashCode()) * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            TypedSessionId.PortForwarding portForwarding = this.sessionId;
            String tabTitle = this.title;
            String tabSubtitle = this.subtitle;
            PFType type = this.portForwardingType;
            boolean isSelected = this.selected;
            // Labels the value PortForwardingConnection rather than with the class name.
            return "PortForwardingConnection(sessionId=" + portForwarding + ", title=" + tabTitle + ", subtitle=" + tabSubtitle + ", portForwardingType=" + type + ", isSelected=" + isSelected + ")";
        }
    }
}
