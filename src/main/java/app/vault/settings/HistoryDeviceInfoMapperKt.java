/*
 * Converts a HistoryDeviceInfo into a TeamDeviceDbModel, matching device types across the two
 * enums by constant name.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo;

import java.util.Iterator;

import db.models.TeamDeviceDbModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryDeviceInfoMapperKt {

    /**
     * Keeps the id and scans UserDeviceType entries in order for a constant whose name equals the
     * history device type's name. It stops at the first hit and falls back to
     * UserDeviceType.UNKNOWN when none matches. A null device name becomes an empty string, so the
     * model always gets a non-null name.
     */
    public static final TeamDeviceDbModel toDeviceInfoModel(HistoryDeviceInfo historyDeviceInfo) {
        UserDeviceType userDeviceType;
        String str;
        Intrinsics.checkNotNullParameter(historyDeviceInfo, "<this>");
        long j5 = historyDeviceInfo.getId();
        // Look up the user device type with the same name as the history device type
        Iterator it = UserDeviceType.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((UserDeviceType) next).name(), historyDeviceInfo.getDeviceType().name())) {
                    userDeviceType = (UserDeviceType) next;
                    break;
                }
            } else {
                userDeviceType = null;
                break;
            }
        }
        Long l8 = Long.valueOf(j5);
        if(userDeviceType == null) {
            userDeviceType = UserDeviceType.UNKNOWN;
        }
        if(historyDeviceInfo.getName() == null) {
            str = "";
        }
        else {
            str = historyDeviceInfo.getName();
        }
        return new TeamDeviceDbModel(l8.longValue(), userDeviceType, str);
    }
}
