/*
 * Keeps SSH terminal, SFTP and port-forwarding sessions running in an Android service: it holds a
 * partial wake lock, watches network changes, reports active sessions to analytics once a minute,
 * and keeps a foreground notification in step with the session counts. Clients bind to get the
 * instance through the binder. When the last client unbinds and no sessions exist, a stopSelf is
 * scheduled 10 seconds later, and a new bind cancels it. onCreate registers the network callback
 * and starts the periodic runnable. onDestroy undoes both, fails in-flight SFTP transfers and
 * disconnects every session type. The static isForegroundServiceStarted flag records whether the
 * service has been promoted to foreground, so updateNotification can choose between notify and
 * startForeground.
 */
package com.valmenex.termius.libtermius.wrappers;

import an.NotificationHelper;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferServiceRunner;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import logging.Logger;

import app.di.ServiceLocator;

import sessiontypes.SessionType;

import ssh.SshAgentRegistry;

import timber.log.Timber;

public class SessionStorageService extends Service {

    /**
     * Intent actions handled by onStartCommand. The connection id travels in
     * EXTRA_CONNECTION_ID_CLOSE as a long, and -1 means it is absent.
     */
    public static final String ACTION_CLOSE_CHOSEN_CONNECTION = "action_close_chosen_connection";
    public static final String ACTION_CLOSE_PF_RULE = "action_close_port_forwarding_rule";
    public static final String EXTRA_CONNECTION_ID_CLOSE = "connection_close_item";
    /**
     * Period in milliseconds between runs of logsRunnable, which is 60000 ms or one minute.
     */
    private static final long LOGS_RUNNABLE_DELAY = 60000;


    /**
     * Returned from onBind so that a bound client in the same process can call this service's
     * methods directly.
     */
    public class SessionStorageServiceBinder extends Binder {
        public SessionStorageService getService() {
            return SessionStorageService.this;
        }
    }

    /**
     * Timeout passed to WakeLock.acquire, so the lock frees itself even if it is never released.
     * 1000000000 ms is about 11.6 days.
     */
    private static final long WAKE_ACQUIRE = 1000000000L; //ms unit. Sets timeout to wake lock after

    public static final String TAG_WAKE_LOCK = "Termius:wake_lock";

    /**
     * Static, so the value outlives a single service instance. onCreate resets it to false, and
     * updateNotification sets it true only after startForeground succeeds.
     */
    static boolean isForegroundServiceStarted = true;

    private final SessionStorageServiceBinder mBinder = new SessionStorageServiceBinder();

    private Handler mHandler;
    /**
     * The delayed stopSelf posted by onUnbind. It is null when no stop is scheduled.
     */
    private Runnable pendingStop = null;
    private PowerManager.WakeLock mWakeLock = null;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private ConnectivityManager mConnectivityManager;
    /**
     * String form of the most recently available network. It is set to empty only when that same
     * network is lost.
     */
    private String availableNetwork = "";
    private final SessionLogAnalyticsInteractor sessionLogAnalyticsInteractor =
            ServiceLocator.instance.getSessionLogAnalytics();

    /**
     * Checked by logsRunnable so it stops re-posting itself once onDestroy has run.
     */
    private boolean isServiceDestroyed = false;

    private Runnable logsRunnable;

    /**
     * Sends the id to the helper for its session type. A type without a case here is ignored.
     */
    private void disconnectSession(SessionType sessionType, int id){
        switch (sessionType) {
            case Terminal:
                SessionManager.getInstance().terminalSessionHelper.disconnectTerminalSession(id);
                break;
            case FileSystem:
                SessionManager.getInstance().sftpSessionHelper.disconnectSftpSession(id, true);
                break;
            case Background:
                SessionManager.getInstance().portForwardingSessionHelper.disconnectPortForwardingSession(id);
        }
    }

    /**
     * Hands the lost network's string form to all three helpers, covering terminal, SFTP and
     * port-forwarding sessions.
     */
    private void onLostNetwork(String network) {
        SessionManager.getInstance().terminalSessionHelper.closeAllRemoteTerminalSessions(network);
        SessionManager.getInstance().sftpSessionHelper.disconnectAllSftpSessions(network);
        SessionManager.getInstance().portForwardingSessionHelper.disconnectAllPFRules(network);
    }

    void cancelPendingStop() {
        if (pendingStop != null) {
            mHandler.removeCallbacks(pendingStop);
            pendingStop = null;
            Timber.d("SessionManager: SessionStorageService cancelPendingStop");
        }
    }

    public String getAvailableNetwork() {
        return availableNetwork;
    }

    /**
     * Returns -1 when the intent has no EXTRA_CONNECTION_ID_CLOSE. Callers treat -1 as "nothing to
     * close".
     */
    protected long getExtraId(Intent intent){
        return intent.getLongExtra(EXTRA_CONNECTION_ID_CLOSE, -1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Same work as cancelPendingStop: a client that rebinds within the 10-second window keeps
        // the service alive.
        if (pendingStop != null) {
            mHandler.removeCallbacks(pendingStop);
            pendingStop=null;
            Timber.d("SessionManager: SessionStorageService onBind cancel stop");
        }
        Timber.d("SessionManager: SessionStorageService onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // On a fresh instance pendingStop is null, so the null mHandler is never touched here.
        cancelPendingStop();
        isServiceDestroyed = false;
        isForegroundServiceStarted = false;
        // The no-argument Handler uses the calling thread's looper, which is the main thread for
        // onCreate, so all delayed runnables run there.
        mHandler = new Handler();
        mConnectivityManager = (ConnectivityManager) TermiusApplication.getTermiusAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                Timber.d("---NetworkCallback onAvailable network %s", network);
                availableNetwork = network.toString();
                super.onAvailable(network);
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                Timber.d("---NetworkCallback onLosing network %s; maxMsToLive %d", network, maxMsToLive);
                super.onLosing(network, maxMsToLive);
            }

            @Override
            public void onLost(Network network) {
                Timber.d("---NetworkCallback onLost network %s", network);
                // Sessions are disconnected for any lost network, but the recorded network is
                // cleared only when it matches. For example, if A became available and then B,
                // availableNetwork is B, and losing A leaves it as B.
                if (availableNetwork.equals(network.toString())) {
                    availableNetwork = "";
                }
                onLostNetwork(network.toString());
                super.onLost(network);
            }

        };

        mConnectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), mNetworkCallback);

        Timber.d("SessionManager: SessionStorageService onCreate()");

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // mWakeLock stays null if the PowerManager is unavailable. Later code checks for null
        // before use.
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG_WAKE_LOCK);
        }
        if (mWakeLock != null) {
            mWakeLock.acquire(WAKE_ACQUIRE);
        }

        logsRunnable = new Runnable() {
            @Override
            public void run() {
                SshAgentRegistry sshAgentRegistry = SshAgentRegistry.INSTANCE;
                // The analytics call is skipped when no sessions are registered.
                if(sshAgentRegistry.getSessionsById().size() != 0) {
                    sessionLogAnalyticsInteractor.handleActiveSessions(sshAgentRegistry.getSessionsById());
                }
                // Re-posts itself every 60 s until isServiceDestroyed is set. onDestroy also
                // removes any queued run.
                if (!isServiceDestroyed) {
                    mHandler.postDelayed(this, LOGS_RUNNABLE_DELAY);
                }
            }
        };

        // The first report runs on the next loop pass, not after a minute.
        mHandler.post(logsRunnable);

    }

    @Override
    public void onDestroy() {
        // Set first so a run already in progress will not schedule another one.
        isServiceDestroyed = true;
        mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        super.onDestroy();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // Runs before the sessions below are disconnected, so the session check inside still sees
        // any open sessions.
        updateNotification(NotificationType.NOTIFICATION_DESTROY_SERVICE);

        SftpFileTransferServiceRunner.cancel();

        SessionManager sessionManager = SessionManager.getInstance();
        // Transfers still running are marked failed with a user-facing message before their
        // sessions are torn down.
        sessionManager.sftpTaskManager.failInFlightTasks(
                getString(R.string.sftp_transfer_notification_service_terminated)
        );

        sessionManager.terminalSessionHelper.disconnectAllTerminalSessions();
        sessionManager.sftpSessionHelper.disconnectAllSftpSessions("");
        sessionManager.portForwardingSessionHelper.disconnectAllPFRules("");
        sessionManager.clearSessionStorageServiceBinder();
        isForegroundServiceStarted = false;
        mHandler.removeCallbacks(logsRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Intents that are null or have no action only log and return.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {

            if (ACTION_CLOSE_CHOSEN_CONNECTION.equals(intent.getAction())){

                long id = getExtraId(intent);
                if (id != -1) {
                    // The long id is narrowed to int for the helpers.
                    disconnectSession(SessionType.Terminal, (int) id);
                }

            } else if (ACTION_CLOSE_PF_RULE.equals(intent.getAction())) {

                long id = getExtraId(intent);
                if (id != -1) {
                    disconnectSession(SessionType.Background, (int) id);
                }
            }
        }

        Timber.d("SessionManager: SessionStorageService onStartCommand");
        // After the process is killed, the system does not recreate the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A stop is scheduled only when no sessions exist. Any earlier scheduled stop is replaced,
        // so exactly one stop is pending at a time.
        if (!SessionManager.getInstance().isSessionsExisted()) {
            Timber.d("SessionManager: SessionStorageService onUnbind pending stop");
            if (pendingStop != null) {
                mHandler.removeCallbacks(pendingStop);
            }
            pendingStop = () -> {
                Timber.d("SessionManager: SessionStorageService onUnbind stopSelf");
                stopSelf();
            };
            // The 10000 ms grace period lets a client rebind, which cancels the stop in onBind.
            mHandler.postDelayed(pendingStop, 10000);
        }
        return super.onUnbind(intent);
    }

    public void startSftpFileTransfer() {
        SftpFileTransferServiceRunner.start(this);
    }

    public void stopForegroundService(){
        isForegroundServiceStarted = false;
        // Passing true also removes the foreground notification, and cancelAll clears the helper's
        // other notifications.
        stopForeground(true);
        SessionManager.getInstance().getNotificationHelper().cancelAll();
    }

    public void updateNotification(NotificationType notificationType) {
        // With no sessions the service leaves foreground. Errors from stopForeground are logged
        // and do not stop the notifications from being cleared.
        if (!SessionManager.getInstance().isSessionsExisted()) {
            try {
                isForegroundServiceStarted = false;
                stopForeground(true);
            } catch (Exception e) {
                Logger.INSTANCE.i(e);
            }
            SessionManager.getInstance().getNotificationHelper().cancelAll();
            return;
        }

        SshAgentRegistry sshAgentRegistry = SshAgentRegistry.INSTANCE;
        Notification foreground = SessionManager.getInstance().getNotificationHelper().buildMainNotification(
                notificationType,
                sshAgentRegistry.getSessionsById().size(),
                sshAgentRegistry.getForwardSessions().size(),
                sshAgentRegistry.getKeySessions().size()
        );
        // Already in foreground, so reposting with the same NOTIFICATION_ID replaces the existing
        // notification in place.
        if (isForegroundServiceStarted) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.notify(NotificationHelper.NOTIFICATION_ID, foreground);
        } else {
            // From Android 12 on, startForeground can throw
            // ForegroundServiceStartNotAllowedException when the app is in the background. The
            // flag stays false, so the next call tries again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    startForeground(NotificationHelper.NOTIFICATION_ID, foreground);
                    isForegroundServiceStarted = true;
                } catch (ForegroundServiceStartNotAllowedException e) {
                    isForegroundServiceStarted = false;
                }
            } else {
                // On older versions any exception from startForeground is caught, and the flag is
                // left false.
                try {
                    startForeground(NotificationHelper.NOTIFICATION_ID, foreground);
                    isForegroundServiceStarted = true;
                } catch (Exception e) {
                    isForegroundServiceStarted = false;
                }
            }

        }
    }
}
