package an;

/** Ids of the app's notifications. */
public final class NotificationHelper {
    /** The ongoing notification of the session service (open terminals, SFTP, forwardings). */
    public static final int NOTIFICATION_ID = 1;

    private NotificationHelper() {
    }
}
