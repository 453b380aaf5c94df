package com.server.auditor.ssh.client.fragments.hostngroups;

import android.graphics.Point;

/** What a selectable grid row reports to its screen: a click, a long press, a keyboard select. */
public interface ContainerPickerListener {

    void onItemClick(int position, ContainerItem holder);

    /** A long press at clickPoint (null when it came without a touch); true when handled. */
    boolean onItemLongClick(int position, Point clickPoint, ContainerItem holder);

    /** Selection from a keyboard or accessibility source; true when handled. */
    boolean onItemSelect(int position, ContainerItem holder);

    /** The list of containers changed; nothing to do unless the screen shows something about it. */
    default void onDataChanged() {
    }
}
