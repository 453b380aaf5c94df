/*
 * An immutable pair of a tab's SessionType and its index, stored as given.
 */
package sessions;

import sessiontypes.SessionType;

public class TabEntry {
    public final int index;
    public final SessionType tabInfo;

    public TabEntry(SessionType tabInfo, int index) {
        this.index = index;
        this.tabInfo = tabInfo;
    }
}
