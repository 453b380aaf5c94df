/*
 * Produces the date header for a session log entry from its last connection. The session log date
 * is preferred, and the connection's creation time is the fallback. The result is formatted in UTC
 * as an abbreviated month, a two-digit day and a four-digit year.
 */
package app.sessionlogs;

import app.helpers.DateUtils;
import app.vault.settings.SessionLogHeader;
import db.models.ConnectionDbModel;
import db.models.SessionLogAndLastConnection;

import java.util.Date;

public final class SessionLogDateFormatter {

    public static final SessionLogDateFormatterCompanion Companion = new SessionLogDateFormatterCompanion();

    public static final class SessionLogDateFormatterCompanion {

        private SessionLogDateFormatterCompanion() {
        }
    }

    public final SessionLogHeader toSessionLogDate(SessionLogAndLastConnection sessionLogAndLastConnection) {
        ConnectionDbModel lastConnection = sessionLogAndLastConnection.getLastConnection();
        String sessionLogDate = lastConnection.getSessionLogDate();
        Date lastConnectedDate = DateUtils.parseDbDateTime(sessionLogDate == null ? lastConnection.getCreatedAt() : sessionLogDate);
        // If parsing returns null, the current time is used, so the header is never built from a
        // missing date.
        Date date = lastConnectedDate == null ? new Date() : lastConnectedDate;
        String formattedDate = DateUtils.createUtcFormat("MMM dd, yyyy").format(date);
        return new SessionLogHeader(formattedDate);
    }
}
