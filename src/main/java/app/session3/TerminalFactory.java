/*
 * Builds terminal sessions for one connection id from settings gathered before creation. The
 * caller sets the name, scrollback, emulation type and notify flag, and createImpl then reads
 * them. Setters called after creation do not change a session that already exists. createImpl
 * opens a transport, builds and themes the session, and stores it in the ActiveSessionHolder for
 * its id in the shared SshAgentRegistry map. It then logs the placement, may update the connection
 * notification, and announces the change through the SessionManager singleton.
 */
package app.session3;

import android.util.SparseArray;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import app.ui.connection.ConnectionFactory;
import app.ui.connection.TransportFactory;

import emulation.EmulationType;

import logging.SessionLogger;

import ssh.ActiveSessionHolder;
import ssh.SshAgentRegistry;

import terminal.TerminalSession;

import theme.ColorScheme;

import timber.log.Timber;

public final class TerminalFactory extends ConnectionFactory {
    private final int columns;
    private final ColorScheme listener;
    /**
     * Defaults to false, so no start-connection notification is sent unless it is set.
     */
    private boolean notifyOnConnect;
    private final int pixelHeight;
    private final int pixelWidth;
    private final int rows;
    /**
     * Passed to the transport as it stands, which is null if setTerminalSessionType was never
     * called.
     */
    private EmulationType terminalSessionType;
    private String sessionName = null;
    private int initialScrollback = 0;
    private String charset = "UTF-8";
    private int inputSettings = 0;
    private boolean interactive = true;

    /**
     * Note the parameter order: pixel width comes before pixel height.
     */
    public TerminalFactory(long connectionId, int columns, int rows, int pixelWidth, int pixelHeight, ColorScheme listener, TransportFactory transport) {
        super(connectionId, transport);
        this.columns = columns;
        this.rows = rows;
        this.pixelHeight = pixelHeight;
        this.pixelWidth = pixelWidth;
        this.listener = listener;
    }

    /** For the session helpers, which number sessions with ints. */
    public TerminalFactory(int connectionId, int columns, int rows, int pixelWidth, int pixelHeight, ColorScheme listener, TransportFactory transport) {
        // Widens the int id to long. A holder key cast back from that long gives the same int.
        this((long) connectionId, columns, rows, pixelWidth, pixelHeight, listener, transport);
    }

    @Override
    protected TerminalSession createImpl(long connectionId, TransportFactory transportFactory) {
        BaseTransport transport = (BaseTransport) transportFactory.create();
        transport.setTerminalSessionType(this.terminalSessionType);
        TerminalSession session = new TerminalSession(this.columns, this.rows, this.pixelWidth, this.pixelHeight, transport, this.sessionName);
        int scrollback = this.initialScrollback;
        // Only a positive value is applied. A value of zero or below leaves the session's own
        // scrollback default.
        if (scrollback > 0) {
            session.setInitialScrollback(scrollback);
        }
        session.getRenderer().setColorScheme(this.listener);
        // Sessions are grouped per connection id; the holder is created on first use
        SshAgentRegistry registry = SshAgentRegistry.INSTANCE;
        SparseArray sessionsById = registry.getSessionsById();
        // The long id is narrowed to int for the SparseArray key, keeping only its low 32 bits.
        // Two ids that differ only above bit 31 would share one holder.
        int sessionKey = (int) connectionId;
        ActiveSessionHolder holder = (ActiveSessionHolder) sessionsById.get(sessionKey);
        // The first session created for an id makes its holder. Later sessions with the same key
        // reuse that holder and replace its session state.
        if (holder == null) {
            holder = new ActiveSessionHolder();
            registry.getSessionsById().put(sessionKey, holder);
        }
        // When SessionManager has no storage service, the network is recorded as the empty string.
        String availableNetwork = SessionManager.getInstance().mSessionStorageService != null ? SessionManager.getInstance().mSessionStorageService.getAvailableNetwork() : "";
        Timber.d("---NetworkCallback saveTerminalSession availableNetwork %s", availableNetwork);
        session.network = availableNetwork;
        holder.setSessionState(session);
        SessionLogger.log(SessionManager.getInstance().getRaceLogger(), "SessionStorageService", String.format("put session id %d in %s", Long.valueOf(connectionId), SessionManager.getInstance().getSessionStorageServiceString()));
        // Both conditions are needed: the flag asks for the notification, and the service must
        // exist to post it.
        if (this.notifyOnConnect && SessionManager.getInstance().mSessionStorageService != null) {
            SessionManager.getInstance().mSessionStorageService.updateNotification(NotificationType.NOTIFICATION_START_CONNECTION);
        }
        // Runs on every creation, whether or not a notification was sent.
        SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
        return session;
    }

    public void setSessionName(String name) {
        this.sessionName = name;
    }

    public void setInitialScrollback(int initialScrollback) {
        this.initialScrollback = initialScrollback;
    }

    public void setNotifyOnConnect(boolean notifyOnConnect) {
        this.notifyOnConnect = notifyOnConnect;
    }

    /** The character set the session's bytes are read in; empty or null means UTF-8. */
    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getCharset() {
        return charset;
    }

    /** The keyboard input type the terminal view asks the input method for. */
    public void setInputSettings(int inputSettings) {
        this.inputSettings = inputSettings;
    }

    public int getInputSettings() {
        return inputSettings;
    }

    /** Whether the session takes typed input (false for a read-only session). */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setTerminalSessionType(EmulationType terminalSessionType) {
        this.terminalSessionType = terminalSessionType;
    }
}
