/*
 * Builds the app's notifications and posts them through the platform NotificationManager. On API
 * 26 and later the constructor registers three channels: main for the status notification that
 * buildMainNotification returns unposted, terminals for per-tab connection and per-rule
 * port-forwarding notifications, and logout for the fixed-id summary. Per-item ids are hash codes
 * of a type string plus a tab or rule id. The cancel methods recompute those hashes, so a cancel
 * call must get the same connection type and tab, or the same rule, that was shown. Each posted
 * per-item notification has a Close action that sends a request to SessionStorageService.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.helpers.BitmapUtils;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.SessionStorageService;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import java.util.ArrayList;
import java.util.List;

import compat.NotificationChannelFactory;

public class AppNotificationManager {
    /**
     * The id is fixed, so each showSummaryNotification call replaces the summary already shown
     * instead of adding another.
     */
    public static final int SUMMARY_NOTIFICATION_ID = 241075387;
    private final Context context;

    public AppNotificationManager(Context context) {
        this.context = context;
        // Channels are registered before any builder can use them, because on API 26 and later a
        // notification posted to a channel that does not exist is not shown.
        createNotificationChannels();
    }

    private String getDisplayName(Connection connection) {
        // An empty or null alias falls back to the host.
        return TextUtils.isEmpty(connection.getAlias()) ?
                connection.getHost() :
                connection.getAlias();
    }

    /**
     * Only showSummaryNotification uses this builder.
     */
    private NotificationCompat.Builder createLogoutBuilder() {
        return new NotificationCompat.Builder(context, "logout_channel")
                .setSmallIcon(R.drawable.ic_statusbar);
    }

    /**
     * Only buildMainNotification uses this builder, and it also sets the channel id again.
     */
    private NotificationCompat.Builder createMainBuilder() {
        return new NotificationCompat.Builder(context, "main_channel")
                .setSmallIcon(R.drawable.ic_statusbar);
    }

    /**
     * The same type and id always give the same key, so cancelPortForwarding finds what
     * showPortForwardingNotification posted. For example, type Local Rule with id 7 hashes the
     * string "Local Rule7".
     */
    private int getPortForwardingId(IPFRule portForwardingRule) {
        return (portForwardingRule.getType() + portForwardingRule.getId()).hashCode();
    }

    /**
     * Pinned to terminals_channel with PRIORITY_MIN. Both callers call setPriority() again with
     * PRIORITY_LOW.
     */
    private NotificationCompat.Builder createTerminalNotificationBuilder() {
        return createTerminalsBuilder()
                .setAutoCancel(false)
                .setChannelId("terminals_channel")
                .setPriority(Notification.PRIORITY_MIN)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    }

    /**
     * An ssh connection on tab 5 hashes the string "ssh5". cancelConnection widens its int tab to
     * long, which builds the same string and therefore the same id.
     */
    private int getConnectionId(Connection connection, long tabId) {
        return (connection.getType().name() + tabId).hashCode();
    }

    /**
     * This is the base for createTerminalNotificationBuilder, which sets the same channel id
     * again.
     */
    private NotificationCompat.Builder createTerminalsBuilder() {
        return new NotificationCompat.Builder(context, "terminals_channel")
                .setSmallIcon(R.drawable.ic_statusbar);
    }

    private void createNotificationChannels() {
        // Channels exist only from API 26 (O). Older versions skip registration, and
        // NotificationCompat ignores channel ids there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                List<NotificationChannel> list = new ArrayList<>();

                String channelId = "main_channel";
                CharSequence channelName = "Shellport main channel";
                // The channel is created with IMPORTANCE_NONE and raised to IMPORTANCE_LOW below
                // before registration, so LOW is the value that gets registered.
                NotificationChannel mainChannel = NotificationChannelFactory.create(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
                mainChannel.setDescription("Shellport main channel");
                mainChannel.enableLights(false);
                mainChannel.enableVibration(false);
                mainChannel.setShowBadge(false);
                mainChannel.setImportance(NotificationManager.IMPORTANCE_LOW);

                channelId = "terminals_channel";
                channelName = "Shellport terminals channel";
                NotificationChannel tabsChannel = NotificationChannelFactory.create(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
                tabsChannel.setDescription("Shellport terminals channel");
                tabsChannel.enableLights(false);
                tabsChannel.enableVibration(false);
                // Unlike the main channel, this channel lets terminal notifications show a
                // launcher badge.
                tabsChannel.setShowBadge(true);
                tabsChannel.setImportance(NotificationManager.IMPORTANCE_LOW);

                channelId = "logout_channel";
                channelName = "Shellport logout channel";
                NotificationChannel logoutChannel = NotificationChannelFactory.create(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                logoutChannel.setDescription("Shellport logout channel");
                logoutChannel.enableLights(false);
                logoutChannel.enableVibration(false);
                logoutChannel.setShowBadge(true);
                logoutChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

                list.add(mainChannel);
                list.add(tabsChannel);
                list.add(logoutChannel);
                // All three channels are registered in one call, and registering an id that
                // already exists does not create a second channel.
                notificationManager.createNotificationChannels(list);
            }
        }
    }

    /**
     * Does nothing when the system service is unavailable. A notification already posted under the
     * same id is replaced.
     */
    private void postNotification(int id, NotificationCompat.Builder builder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(id, builder.build());
        }
    }

    /**
     * Clears every notification this app has posted, the summary included.
     */
    public void cancelAll() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancelConnection(ActiveConnection item, int tabId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Recomputes the id that showConnectionNotification used, so the ActiveConnection must
        // report the same type as the Connection that was shown.
        int id = getConnectionId(item, tabId);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public void cancelPortForwarding(IPFRule portForwardingRule) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(getPortForwardingId(portForwardingRule));
        }
    }

    /**
     * Builds the status notification without posting it. With 2 connections, fileSystemSessions 1
     * and sftpSessions 0, it gives two inbox lines, content text joining both with a newline, and
     * the action VIEW_CONNECTIONS. With all three at zero it gives no lines, empty text and the
     * action VIEW_SFTP.
     */
    public Notification buildMainNotification(NotificationType type,
                                              int connectionCount,
                                              int sftpSessions,
                                              int fileSystemSessions) {
        Intent intent = new Intent(context, MainActivity.class);

        NotificationCompat.Builder builder = createMainBuilder();
        String bigText = "";
        String infoText;

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);
        inboxStyle.setBigContentTitle(context.getString(R.string.app_name));
        if (connectionCount != 0) {
            infoText = String
                    .format(context.getString(R.string.current_connections_1d), connectionCount);
            inboxStyle.addLine(infoText);
            // bigText is still empty at this point, so the first line needs no separator.
            bigText = bigText + infoText;
            intent.setAction("VIEW_CONNECTIONS");
        } else {
            // no terminal connections: open the port forwarding or sftp screen
            if (fileSystemSessions > 0) {
                intent.setAction("VIEW_PORT_FORWARDING");
            } else {
                intent.setAction("VIEW_SFTP");
            }
        }
        if (fileSystemSessions != 0) {
            // The fileSystemSessions count fills the port-forwarding string.
            infoText = String.format(context.getString(R.string.current_port_forwardings_1d),
                    fileSystemSessions);
            inboxStyle.addLine(infoText);
            // A newline is added only when a line came before, so the text never starts with one.
            if (!TextUtils.isEmpty(bigText)) {
                bigText = bigText + "\n";
            }
            bigText = bigText + infoText;
        }
        if (sftpSessions != 0) {
            infoText = String
                    .format(context.getString(R.string.current_sftp_session_1d), sftpSessions);
            inboxStyle.addLine(infoText);
            if (!TextUtils.isEmpty(bigText)) {
                bigText = bigText + "\n";
            }
            bigText = bigText + infoText;
        }

        // From API 31 (S) every PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // passed there in place of FLAG_CANCEL_CURRENT.
        int currentFlag = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            currentFlag = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, 0, intent, currentFlag);

        // NOTIFICATION_NONE shows no ticker, and any other type shows its own ticker string.
        if (!type.equals(NotificationType.NOTIFICATION_NONE)) {
            builder.setTicker(context.getString(type.getTickerTextId()));
        }

        // With auto-cancel set, tapping the notification dismisses it as it opens MainActivity.
        builder.setContentIntent(pendingIntent)
                .setChannelId("main_channel")
                .setStyle(inboxStyle)
                .setPriority(Notification.PRIORITY_LOW)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131232038))
                .setAutoCancel(true)
                .setContentText(bigText)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(false);

        return builder.build();
    }

    public void showSummaryNotification(String summaryText) {
        NotificationCompat.Builder builder = createLogoutBuilder();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder.setContentText(summaryText)
                .setContentTitle(context.getString(R.string.app_name));
        if (notificationManager != null) {
            notificationManager.notify(SUMMARY_NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * Nothing is posted when no icon drawable is found or the drawable cannot be turned into a
     * bitmap.
     */
    public void showConnectionNotification(Connection item,
                                           long tabId,
                                           HostIconUtil.OsModelType osModelType) {
        Intent intent = new Intent(context, TerminalActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        // This extra is set on the intent created above, before the stack's first intent is
        // fetched for editing.
        intent.putExtra("parameter_history", (int) tabId);

        // The action and the tab extra go on whichever intent editIntentAt(0) returns from the
        // built stack.
        intent = stackBuilder.editIntentAt(0);
        intent.setAction("VIEW_CHOSEN_CONNECTIONS");
        intent.putExtra("active_connection_item", tabId);

        // Below API 31 the content intent updates the extras of a matching one, and the close
        // intent can be used once. From API 31 both intents are only immutable.
        int contentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        int closeFlags = PendingIntent.FLAG_ONE_SHOT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            contentFlags = PendingIntent.FLAG_IMMUTABLE;
            closeFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the connection id plus 1, so it differs from the close action's
        // code. Codes are set per tab because extras are ignored when intents are matched, and
        // without them tabs could end up sharing one PendingIntent.
        PendingIntent pendingIntent = stackBuilder
                .getPendingIntent(getConnectionId(item, tabId) + 1, contentFlags);

        Intent closeConnectionIntent = new Intent(context, SessionStorageService.class);
        closeConnectionIntent.setAction("action_close_chosen_connection");
        closeConnectionIntent.putExtra("connection_close_item", tabId);

        // The type name is used by default, and an ssh connection with properties shows its user
        // instead.
        String description = item.getType().name();
        if (item.getType() == ConnectionType.ssh && item.getSshProperties() != null) {
            description = item.getSshProperties().getUser();
        }

        Drawable iconDrawable = HostIconUtil.DefaultIcon.getDrawable(context);
        // The OS-specific drawable replaces the default only when it is a different object from
        // the default drawable.
        if (HostIconUtil.getIcon(osModelType).getDrawable(context) != iconDrawable) {
            iconDrawable = HostIconUtil.getIcon(osModelType).getDrawable(context);
        }

        NotificationCompat.Builder builder = createTerminalNotificationBuilder();
        if (iconDrawable != null) {
            Bitmap icon = BitmapUtils.toBitmap(iconDrawable);

            if (icon != null) {
                builder.setContentIntent(pendingIntent)
                        .setContentTitle(getDisplayName(item))
                        .setContentText(description)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setLargeIcon(icon)
                        .addAction(2131231380, context
                                        .getString(R.string.close),
                                PendingIntent.getService(context, getConnectionId(item, tabId),
                                        closeConnectionIntent, closeFlags));

                // The notification is posted under the same id that cancelConnection computes.
                postNotification(getConnectionId(item, tabId), builder);
            }
        }
    }


    /**
     * Always posts a notification. For any type other than Local Rule or Remote Rule, the icon
     * falls back to the dynamic-rule drawable.
     */
    public void showPortForwardingNotification(IPFRule ipfRule, Connection connection) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("VIEW_PORT_FORWARDING");

        // Below API 31 the content intent gets no extra flags.
        int contentFlags = 0;
        int closeFlags = PendingIntent.FLAG_ONE_SHOT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            contentFlags = PendingIntent.FLAG_IMMUTABLE;
            closeFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        // Using the rule's id plus 1 keeps this request code apart from the close action's code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, getPortForwardingId(
                ipfRule) + 1, intent, contentFlags);

        Intent closeConnectionIntent = new Intent(context, SessionStorageService.class);
        closeConnectionIntent.setAction("action_close_port_forwarding_rule");
        // The close request carries the rule id under the same extra key that the connection Close
        // action uses.
        closeConnectionIntent.putExtra("connection_close_item",
                ipfRule.getId());

        // This makes the same alias-or-host choice as getDisplayName.
        String description = connection.getAlias();
        if (TextUtils.isEmpty(description)) {
            description = connection.getHost();
        }
        int iconId = R.drawable.ic_pf_dynamic_rrect_active;
        if (ipfRule.getType().equals("Local Rule")) {
            iconId = R.drawable.ic_pf_local_rrect_active;
        } else if (ipfRule.getType().equals("Remote Rule")) {
            iconId = R.drawable.ic_pf_remote_rrect_active;
        }

        String notificationText = PFRulesDBAdapter
                .makeDescriptionString(ipfRule.getType(), ipfRule.getBoundAddress(),
                        ipfRule.getLocalPort(), ipfRule.getHost(), ipfRule.getRemotePort());

        NotificationCompat.Builder builder = createTerminalNotificationBuilder();
        // The title is the localized prefix followed directly by the alias or host, with nothing
        // put between them.
        builder.setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.pf_rule_notification_title) + description)
                .setContentText(notificationText)
                .setPriority(Notification.PRIORITY_LOW)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId))
                .addAction(2131231380, context.getString(R.string.close),
                        PendingIntent.getService(context, getPortForwardingId(ipfRule),
                                closeConnectionIntent, closeFlags));

        // The id matches what cancelPortForwarding computes, so calling this again for the same
        // rule replaces its notification.
        postNotification(getPortForwardingId(ipfRule), builder);
    }
}
