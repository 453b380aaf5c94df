/*
 * Converts a stored team device into the HistoryDeviceInfo used for session history. It keeps the
 * device's id and name and translates its device type by enum constant name.
 */
package db.models;

import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryDeviceMapper {
    public static final HistoryDeviceInfo toHistoryDeviceInfo(TeamDeviceDbModel teamDeviceDbModel) {
        Intrinsics.checkNotNullParameter(teamDeviceDbModel, "<this>");
        long id = teamDeviceDbModel.getId();
        // Searches HistoryDeviceType entries in order and stops at the first one whose name equals
        // the stored device type's name. No ordinal or lookup table is involved, so the two enums
        // only have to share constant names.
        Iterator it = HistoryDeviceType.getEntries().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((HistoryDeviceType) obj).name(), teamDeviceDbModel.getDeviceType().name())) {
                break;
            }
        }
        HistoryDeviceType historyDeviceType = (HistoryDeviceType) obj;
        // A device type with no same-named HistoryDeviceType falls back to UNKNOWN instead of
        // failing, so obj stays null only until this point.
        if (historyDeviceType == null) {
            historyDeviceType = HistoryDeviceType.UNKNOWN;
        }
        return new HistoryDeviceInfo(id, historyDeviceType, teamDeviceDbModel.getName());
    }
}
