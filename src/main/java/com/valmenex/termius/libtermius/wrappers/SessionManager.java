/*
 * Central singleton for SSH session bookkeeping: it hands out numeric session ids from counters
 * kept in shared preferences, registers a connection holder for each new terminal or SFTP id in
 * the shared SshAgentRegistry maps, and passes connect and disconnect requests to per-kind helper
 * objects. Callers allocate an id first, then connect, and later look the session up by that id.
 * It also binds to SessionStorageService, whose presence decides whether SFTP transfers run in the
 * service or in a worker, and whether the foreground notification is shown or stopped. Intent
 * handlers are queued here and dispatched only while a stored lock flag allows it.
 */
package com.valmenex.termius.libtermius.wrappers;

import logging.Logger;

import app.notification.AppNotificationManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;

import app.di.ServiceLocator;
import app.helpers.InstanceHolder;
import app.keyboard.SessionConnectionListener;
import app.launch.IntentRouter;
import app.lock2.LockHashes;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.SshAgentStorage;
import com.valmenex.termius.libtermius.wrappers.arch.ExecCommand;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.utils.analytics.Analytics;

import terminal.TerminalSession;

import parameters.ConnectionParameters;
import keepalive.KeepAliveSettings;

import ssh.ActiveSessionHolder;
import ssh.SelectionIndices;
import ssh.SftpConnectionHolder;
import ssh.SshAgentRegistry;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

import storage.KeyValueStorage;

import logging.SessionLogger;

public final class SessionManager implements ServiceConnection {

    private static final String TAG = "SessionManager";

    public static final String TERMINAL_SESSION_COUNTER_KEY = "terminal_session_counter";
    public static final String EXEC_SESSION_COUNTER_KEY = "exec_session_counter";

    private static SessionManager sInstance;

    /**
     * Id of the worker running SFTP transfers; cleared once the bound service takes over transfers
     * in requestSftpTransferStart.
     */
    public UUID sftpWorkerId = null;

    /**
     * Set in onServiceConnected and cleared on disconnect or by clearSessionStorageServiceBinder;
     * many methods branch on whether it is null.
     */
    public SessionStorageService mSessionStorageService;

    /**
     * True from a successful bindService call until unbindService, even before the connection
     * callback arrives.
     */
    private boolean mServiceBound;

    public TerminalSessionHelper terminalSessionHelper = new TerminalSessionHelper();
    public VaultAnalyticsHelper vaultAnalyticsHelper = new VaultAnalyticsHelper();
    public PortForwardingSessionHelper portForwardingSessionHelper = new PortForwardingSessionHelper();
    public SftpSessionHelper sftpSessionHelper = new SftpSessionHelper();
    public ExecSessionHelper execSessionHelper = new ExecSessionHelper();
    public HostChainSessionHelper hostChainSessionHelper = new HostChainSessionHelper();

    /**
     * Shared with terminalSessionHelper by the constructor, so getRaceLogger returns the same
     * buffer the helper writes to.
     */
    private StringBuilder sessionsRaceLogger = new StringBuilder();

    private StringBuilder mSessionManagerLogger = new StringBuilder();

    /**
     * Handlers wait here until performQueuedIntents is allowed to dispatch them; the queue keeps
     * insertion order.
     */
    private BlockingQueue<IntentRouter.IntentHandler> mIntentHandlerBlockingQueue = new LinkedBlockingQueue<>();
    /**
     * Starts as Unknown and moves at most once, to Service or to Worker, as traced in
     * requestSftpTransferStart.
     */
    private SftpTransferExecutionMode sftpTransferExecutionMode = SftpTransferExecutionMode.Unknown;
    private final AppNotificationManager notificationHelper = new AppNotificationManager(TermiusApplication.getAppContext());

    public SftpTaskManager sftpTaskManager = new SftpTaskManager();

    /**
     * Exec ids come from their own counter, separate from the one terminal and SFTP ids share.
     */
    public int allocateNextExecSessionId() {
        return allocateNextExecSessionId(null);
    }

    public int allocateNextExecSessionId(Integer sessionId) {
        // Holding the instance lock keeps two threads from reading the same stored counter and
        // handing out one id twice.
        synchronized (SessionManager.this) {
            SharedPreferences sp = TermiusStorage.getInstance().getPreferences();
            // The default of -1 makes the first exec id 0; for example, a stored 4 is saved back
            // as 5 and 5 is returned.
            int lastId = sp.getInt(EXEC_SESSION_COUNTER_KEY, -1);

            // Next id
            int nextId = lastId + 1;

            // Save next counter value
            sp.edit().putInt(EXEC_SESSION_COUNTER_KEY, nextId).apply();

            // The counter still advances when a caller supplies its own id: with a stored 4 and
            // sessionId 2, 5 is saved but 2 is returned.
            if (sessionId != null) {
                nextId = sessionId;
            }

            return nextId;
        }
    }

    public int allocateNextSftpSessionId(Connection connection) {
        return allocateNextSftpSessionId(null, connection);

    }

    /**
     * Registers an SftpConnectionHolder under the new id in the registry's forward-session map,
     * where connectSftpSession reads it back right away.
     */
    public int allocateNextSftpSessionId(Integer sessionId, Connection connection) {
        synchronized (SessionManager.this) {
            SharedPreferences sp = TermiusStorage.getInstance().getPreferences();
            // SFTP and terminal allocation share this counter, so ids never collide between the
            // two kinds; the default 0 makes the first id 1.
            int lastId = sp.getInt(TERMINAL_SESSION_COUNTER_KEY, 0);

            // Next id
            int nextId = lastId + 1;

            // Save next counter value
            sp.edit().putInt(TERMINAL_SESSION_COUNTER_KEY, nextId).apply();

            if (sessionId != null) {
                nextId = sessionId;
            }
            // The registry keeps a copy of the caller's connection, stamped with the new id,
            // rather than the caller's object.
            final ActiveConnection localConnection = new ActiveConnection(connection);
            localConnection.setId(nextId);

            if (localConnection.getUUID() == null) {
                localConnection.setUUID(UUID.randomUUID().toString());
            }

            // Meta host address and port are copied explicitly when the source is already an
            // ActiveConnection.
            if (connection instanceof ActiveConnection) {
                localConnection.setMetaHostAddress(((ActiveConnection) connection).getMetaHostAddress());
                localConnection.setMetaPort(((ActiveConnection) connection).getMetaPort());
            }

            SftpConnectionHolder connectionHolder = new SftpConnectionHolder(null, null);
            connectionHolder.setConnection(localConnection);
            SshAgentRegistry.INSTANCE.getForwardSessions().put(nextId, connectionHolder);
            Timber.d("allocateNextSftpSessionId for %s; return sessionId = %d", connection.getHost(), nextId);

            return nextId;
        }

    }

    public int allocateNextTerminalSessionId(Connection connection) {
        return allocateNextTerminalSessionId(null, connection);
    }

    /**
     * Same counter steps as the SFTP path, but the copy goes into an ActiveSessionHolder in the
     * registry's sessions-by-id map, which the terminal lookups below read.
     */
    public int allocateNextTerminalSessionId(Integer sessionId, Connection connection) {

        synchronized (SessionManager.this) {
            final SshAgentRegistry sshAgentRegistry = SshAgentRegistry.INSTANCE;
            // Create the agent storage lazily; the native library may be unavailable
            if (sshAgentRegistry.getStorage() == null) {
                // If the native library fails to load, the error is only logged and the id is
                // still allocated, with the registry left without agent storage.
                try {
                    final SshAgentStorage sshAgentStorage = new SshAgentStorage(TermiusApplication.getContext());
                    sshAgentRegistry.setStorage(sshAgentStorage);
                } catch (UnsatisfiedLinkError e) {
                    Logger.INSTANCE.logException(e);
                }
            }

            SharedPreferences sp = TermiusStorage.getInstance().getPreferences();
            int lastId = sp.getInt(TERMINAL_SESSION_COUNTER_KEY, 0);

            // Next id
            int nextId = lastId + 1;

            // Save next counter value
            sp.edit().putInt(TERMINAL_SESSION_COUNTER_KEY, nextId).apply();

            if (sessionId != null) {
                nextId = sessionId;
            }

            final ActiveConnection localConnection = new ActiveConnection(connection);
            localConnection.setId(nextId);
            if (localConnection.getUUID() == null) {
                localConnection.setUUID(UUID.randomUUID().toString());
            }

            if (connection instanceof ActiveConnection) {
                localConnection.setMetaHostAddress(((ActiveConnection) connection).getMetaHostAddress());
                localConnection.setMetaPort(((ActiveConnection) connection).getMetaPort());
            }

            ActiveSessionHolder currentConnection = new ActiveSessionHolder();
            currentConnection.setActiveConnection(localConnection);
            sshAgentRegistry.getSessionsById().put(nextId, currentConnection);
            Timber.d("allocateNextTerminalSessionId for %s; return sessionId = %d", connection.getHost(), nextId);

            return nextId;

        }
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static SessionManager getInstance() {
        if (sInstance == null) {
            sInstance = new SessionManager();
        }
        return sInstance;
    }

    private SessionManager() {
        terminalSessionHelper.setSessionsRaceLogger(sessionsRaceLogger);
    }

    /**
     * The service is started explicitly only while no service reference is held, because
     * bindService with flags 0 does not create the service itself. An IllegalStateException, for
     * instance when the platform refuses to start a service, makes this return false and leaves
     * mServiceBound unchanged.
     */
    public boolean bindService(Context context) {
        try {
            if (mSessionStorageService == null) {
                context.startService(new Intent(context, SessionStorageService.class));
                context.bindService(new Intent(context, SessionStorageService.class), this, 0);
            } else {
                context.bindService(new Intent(context, SessionStorageService.class), this, 0);
            }
            mServiceBound = true;
            return true;
        } catch (IllegalStateException e) {
            Logger.INSTANCE.logException(e);
            return false;
        }
    }

    public boolean isSessionStorageServiceNull() {
        return mSessionStorageService == null;
    }

    public void unbindService(Context context) {
        // Unbinds only when a binding is held, as set by bindService.
        if (mServiceBound) {
            mServiceBound = false;
            SessionLogger.log(mSessionManagerLogger, TAG, "unbindService");
            context.unbindService(this);
        }
    }

    public StringBuilder getSessionManagerLogger() {
        return mSessionManagerLogger;
    }

    /**
     * Gives a readable string for logging even when no service is bound.
     */
    public String getSessionStorageServiceString() {
        return mSessionStorageService != null ? mSessionStorageService.toString() : "SessionStorageService is null";
    }

    public StringBuilder getRaceLogger() {
        return sessionsRaceLogger;
    }

    /**
     * Analytics are reported after the helper call returns, whatever the connection outcome.
     */
    public void connectTerminalSession(Connection connection, ConnectionParameters connectionParameters, int sessionId, SessionConnectionListener sessionConnectionListener,boolean isFromElements) {
        terminalSessionHelper.createTerminalSession(connection, connectionParameters, sessionId, sessionConnectionListener, isFromElements);
        Analytics.getInstance().reportTerminalConnect(connection, isFromElements);
    }

    /**
     * Replaces the caller's connection UUID with a fresh one before the exec session starts, so
     * each exec run gets its own UUID.
     */
    public int connectExecSession(Connection connection, ExecCommand execCommand, SessionConnectionListener sessionConnectionListener,KeepAliveSettings keepAliveSettings) {
        final int sessionId = getInstance().allocateNextExecSessionId();
        connection.setUUID(UUID.randomUUID().toString());
        execSessionHelper.createExecSession(connection, execCommand, sessionId, sessionConnectionListener,keepAliveSettings);
        return sessionId;
    }

    public void connectSftpSession(Connection connection, SessionConnectionListener sessionConnectionListener) {
        Timber.d("--- start connect sftp session");
        SessionLogger.log(mSessionManagerLogger, TAG, "connectSftpSession");
        // Allocation registers the holder, so the lookup on the next line finds it and yields the
        // registry's copy of the connection.
        int sessionId = getInstance().allocateNextSftpSessionId(connection);
        final Connection sftpConnection = getInstance().getLibTermiusSftpSession(sessionId).getConnection();
        if (sftpConnection == null) return;
        // The actual SFTP session is created inside the callback that NewConnectionFlowQueue runs
        // for this session and host id; returning null satisfies its return type.
        NewConnectionFlowQueue.INSTANCE.startSftpSession(sessionId, sftpConnection.getHostId(), () -> {
            sftpSessionHelper.createSftpSession(sftpConnection, sessionId, sessionConnectionListener);
            return null;
        });
    }

    public void connectHostChainSession(List<Host> hostList, InfoActivityRequest vaultInfoActivityRequest) {
        hostChainSessionHelper.createHostChainSession(hostList, vaultInfoActivityRequest);
    }

    public void connectPFSession(Connection connection, IPFRule ipfRule, long FPId) {
        portForwardingSessionHelper.createPortForwardingSession(connection, ipfRule, FPId);
    }

    /**
     * Once transfers run in the service, a later fallback request is ignored.
     */
    public void useSftpWorkerFallbackMode() {
        if (sftpTransferExecutionMode == SftpTransferExecutionMode.Service) return;
        sftpTransferExecutionMode = SftpTransferExecutionMode.Worker;
    }

    /**
     * Transitions: Unknown with a bound service becomes Service and returns true; Unknown without
     * a service returns false and stays Unknown; Worker always returns false, so neither Service
     * nor Worker is ever left again.
     */
    public boolean requestSftpTransferStart() {
        if (sftpTransferExecutionMode == SftpTransferExecutionMode.Worker) return false;

        if (mSessionStorageService != null) {
            mSessionStorageService.startSftpFileTransfer();
            sftpWorkerId = null;
            sftpTransferExecutionMode = SftpTransferExecutionMode.Service;
            return true;
        }

        return false;
    }

    public SftpTransferExecutionMode getSftpTransferExecutionMode() {
        return sftpTransferExecutionMode;
    }

    //------ terminal session ------//

    public void disconnectTerminalSession(Connection mConnection) {
        terminalSessionHelper.disconnectTerminalSession(mConnection);

    }

    public void disconnectTerminalSession(int terminalId) {
        terminalSessionHelper.disconnectTerminalSession(terminalId);
    }

    public void disconnectAllTerminalSessions() {
        SessionLogger.log(mSessionManagerLogger, TAG, "disconnectAllTerminalSessions");
        terminalSessionHelper.disconnectAllTerminalSessions();
    }

    public void disconnectAllSftpSessions() {
        sftpSessionHelper.disconnectAllSftpSessions("");
    }

    public void disconnectSftpSession(long sessionId, boolean reportToCore) {
        sftpSessionHelper.disconnectSftpSession(sessionId, reportToCore);
    }

    /**
     * Ends terminal sessions first, then SFTP sessions, then port forwarding rules.
     */
    public void disconnectAllSessions() {
        SessionLogger.log(mSessionManagerLogger, TAG, "disconnectAllSessions");
        terminalSessionHelper.disconnectAllTerminalSessions();
        sftpSessionHelper.disconnectAllSftpSessions("");
        portForwardingSessionHelper.disconnectAllPFRules("");
    }

    public void disconnectPFSession(long portFRwardingId) {
        portForwardingSessionHelper.disconnectPortForwardingSession(portFRwardingId);
    }

    //------ host chain session ------//
    public void closeHostChainSession(int requestCode) {
        hostChainSessionHelper.closeHostChainSession(requestCode);
    }

    //------ disconnect method ------//
    public void disconnectHostSftpSession(long hostId) {
        sftpSessionHelper.disconnectHostSftpSession(hostId);
    }

    //------ enqueue intent ------//
    public void enqueueIntentHandler(IntentRouter.IntentHandler intentHandler) {
        // The queue is unbounded so put() does not block the caller, and an
        // interrupt drops the handler without queuing it.
        if (mIntentHandlerBlockingQueue == null) {
            mIntentHandlerBlockingQueue = new LinkedBlockingQueue<>();
        }

        try {
            mIntentHandlerBlockingQueue.put(intentHandler);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Dispatching under the instance lock keeps two callers from draining the queue at the
        // same time.
        synchronized (this) {
            performQueuedIntents();
        }
    }

    /**
     * Handlers left in the queue when the flag blocks dispatch stay queued until the next enqueue
     * or until the service connects.
     */
    public void performQueuedIntents() {
        TermiusStorage storage = TermiusStorage.getInstance();
        KeyValueStorage tempStorage = storage.getKeyValueStorage();
        // The key bytes are built once per call and reused for each check of the loop condition.
        byte[] onEncryptedKey = LockHashes.buildSaltedKey(true, "6170705F6C6F636B6564").getBytes(kotlin.text.Charsets.UTF_8);
        // Dispatch queued handlers as long as the stored value does not match the key
        while (!mIntentHandlerBlockingQueue.isEmpty()
                && !LockHashes.parseSaltedFlag(new String(tempStorage.getBytes("6170705F6C6F636B6564",
                onEncryptedKey), kotlin.text.Charsets.UTF_8), "6170705F6C6F636B6564", true)) {
            // poll can still return null if another caller emptied the queue after the isEmpty
            // check, hence the null test.
            IntentRouter.IntentHandler intentHandler = mIntentHandlerBlockingQueue.poll();
            if (intentHandler != null) {
                intentHandler.dispatchIntent();
            }
        }
    }

    //----- helpers ----//
    public TerminalSession getTerminalSession(final int sessionId) {
        // Returns null both when no holder is registered for the id and when the holder has no
        // terminal session yet.
        final ActiveSessionHolder libTermius = SshAgentRegistry.INSTANCE.getSessionsById().get(sessionId);
        if (libTermius != null && libTermius.getSessionState() != null) {
            return libTermius.getSessionState();
        }
        return null;
    }

    public ActiveSessionHolder getTerminalConnectionHolder(int sessionId) {
        return SshAgentRegistry.INSTANCE.getSessionsById().get(sessionId, null);
    }

    /**
     * Synchronized on the same instance lock as id allocation, so the list is not read while an
     * allocation is in progress.
     */
    public synchronized List<ActiveConnection> getActiveTerminalConnection() {
        return terminalSessionHelper.getActiveTerminalConnection();

    }

    public List<Integer> getTerminalSessionIds() {
        return terminalSessionHelper.getTerminalSessionIds();
    }

    public List<Integer> getSFTPSessionIds() {
        return sftpSessionHelper.getSftpSessionIds();
    }

    public List<Integer> getPFSessionsIds() {
        return portForwardingSessionHelper.getPFRulesIds();
    }

    /**
     * True when any of the terminal, forward or key session maps holds an entry; snippet results
     * stored in the agent map are not counted.
     */
    public boolean isSessionsExisted() {
        final SshAgentRegistry sshAgentRegistry = SshAgentRegistry.INSTANCE;
        return sshAgentRegistry.getSessionsById().size() != 0 || sshAgentRegistry.getForwardSessions().size() != 0 || sshAgentRegistry.getKeySessions().size() != 0;
    }

    /**
     * Before returning, it refreshes the connection's session log size from the live terminal
     * session, so callers see the current size.
     */
    public ActiveConnection getActiveConnection(int sessionId) {
        final ActiveSessionHolder activeSessionHolderSSH = SshAgentRegistry.INSTANCE.getSessionsById().get(sessionId, null);
        if (activeSessionHolderSSH == null) {
            return null;
        }

        ActiveConnection activeConnection;
        activeConnection = activeSessionHolderSSH.getActiveConnection();
        final TerminalSession libTermiusSessionState = activeSessionHolderSSH.getSessionState();
        if (libTermiusSessionState != null && activeConnection != null) {
            activeConnection.setSessionLogSize(libTermiusSessionState.getSessionLogSize());
        }

        return activeConnection;
    }

    public PortForwardingSession getPFSessionById(long pfId) {
        // The long id is cast to int to match the map's keys, so ids outside the int range wrap to
        // other keys.
        return SshAgentRegistry.INSTANCE.getKeySessions().get((int) pfId);
    }

    /**
     * The running port forwarding rule pfId as its connection tab shows it, with the host it
     * forwards through; null when the rule is not running or no longer stored.
     */
    public com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem getPFRuleViewItem(int pfId) {
        if (getPFSessionById(pfId) == null) {
            return null;
        }
        // The running check above comes first, so the database is read only for rules that are
        // active.
        com.server.auditor.ssh.client.database.models.RuleDBModel rule =
                app.di.RepositoryProvider.getInstance().getPFRulesDBAdapter().getItemByLocalId(pfId);
        if (rule == null) {
            return null;
        }
        Host host = app.di.RepositoryProvider.getInstance().getSessionManager().getHostDetails(rule.getHostId());
        return new com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem(rule, true, host);
    }

    /**
     * Does nothing for an unknown id, so it cannot add new sessions; the holder is put back under
     * the same id after its connection is replaced.
     */
    public void updateActiveConnection(int sessionId, ActiveConnection activeConnection) {
        final SshAgentRegistry sshAgentRegistry = SshAgentRegistry.INSTANCE;
        ActiveSessionHolder currentConnection = sshAgentRegistry.getSessionsById().get(sessionId);
        if (currentConnection == null) {
            return;
        }
        currentConnection.setActiveConnection(activeConnection);
        sshAgentRegistry.getSessionsById().put(sessionId, currentConnection);
    }


    public SftpConnectionHolder getLibTermiusSftpSession(int sessionId) {
        return SshAgentRegistry.INSTANCE.getForwardSessions().get(sessionId);
    }

    //----- snippet ----//
    public void putSnippetExecutionResult(int sessionId, SelectionIndices indices) {
        // One result is kept per session id; a new result replaces the previous one.
        SshAgentRegistry.INSTANCE.getAgentSessions().put(sessionId, indices);
    }

    public SelectionIndices getSnippetExecutionResult(int sessionId) {
        return SshAgentRegistry.INSTANCE.getAgentSessions().get(sessionId, null);
    }

    //----- notification ----//
    public void updateSessionLogSizeValuesForActiveConnections() {
        final SessionLogAnalyticsInteractor sessionLogAnalyticsInteractor = ServiceLocator.INSTANCE.getSessionLogAnalytics();
        final SshAgentRegistry sshAgentRegistry = SshAgentRegistry.INSTANCE;
        // The analytics interactor is only called when at least one terminal session is
        // registered.
        if (sshAgentRegistry.getSessionsById().size() != 0) {
            sessionLogAnalyticsInteractor.handleActiveSessions(sshAgentRegistry.getSessionsById());
        }
    }

    /**
     * With a bound service and no sessions left, the foreground service is stopped. Otherwise the
     * notification for sessionId is shown, but only if that id still has an active connection, so
     * an unbound service with no sessions leads to no action at all.
     */
    public void updateNotification(int sessionId) {

        if (mSessionStorageService != null && !isSessionsExisted()) {
            mSessionStorageService.stopForegroundService();
        } else {
            final BaseConnection connection = getInstance().getActiveConnection(sessionId);
            if (connection != null) {
                getNotificationHelper().showConnectionNotification(connection, sessionId, connection.getOsModelType());
            }
        }

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        SessionLogger.log(mSessionManagerLogger, TAG, "onServiceConnected");
        // The binder is expected to be the service's own binder type; any other binder would fail
        // this cast.
        mSessionStorageService = ((SessionStorageService.SessionStorageServiceBinder) service).getService();
        // Any stop the service had scheduled is cancelled now that it is bound again.
        mSessionStorageService.cancelPendingStop();
        InstanceHolder.getInstance().post(new OnSessionStorageServiceConnectedEvent());
        // Handlers queued before the binding completed are dispatched here.
        performQueuedIntents();
    }

    /**
     * Drops the reference without unbinding and leaves mServiceBound as it is, so the next
     * bindService call starts the service again.
     */
    public void clearSessionStorageServiceBinder() {
        Timber.d("clearSessionStorageServiceBinder");
        mSessionStorageService = null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        SessionLogger.log(mSessionManagerLogger, TAG, "onServiceDisconnected");
        // mServiceBound stays true here, so a later unbindService still releases the binding.
        mSessionStorageService = null;
    }

    public AppNotificationManager getNotificationHelper() {
        return notificationHelper;
    }

    /**
     * Posted through InstanceHolder each time the service connects, so listeners learn the service
     * reference is now set.
     */
    public class OnSessionStorageServiceConnectedEvent {
    }


    /**
     * Unknown means no choice has been made yet; Service and Worker are final once reached.
     */
    public enum SftpTransferExecutionMode {
        Unknown,
        Service,
        Worker
    }

}
