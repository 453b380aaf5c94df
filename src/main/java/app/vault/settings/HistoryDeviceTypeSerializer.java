/*
 * Provides one shared EnumStringSerializer for HistoryDeviceType, built from all of its constants
 * together with UNKNOWN.
 */
package app.vault.settings;

import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;

import app.helpers.EnumStringSerializer;

public final class HistoryDeviceTypeSerializer extends EnumStringSerializer {

    public static final HistoryDeviceTypeSerializer INSTANCE;

    static {
        INSTANCE = new HistoryDeviceTypeSerializer();
    }

    private HistoryDeviceTypeSerializer() {
        // The entries list is turned into an array, in declaration order, because the base
        // constructor takes an Enum array.
        super(((Enum[])HistoryDeviceType.getEntries().toArray(new HistoryDeviceType[0])), HistoryDeviceType.UNKNOWN);
    }

    public static final int $stable = 8;
}
