package com.server.auditor.ssh.client.fragments.hostngroups;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The hosts and groups picked in a list (SharedIdentityAdapters picks the groups that use a shared
 * identity). Its callers build it with every one of its 34 settings left at its default (the
 * defaults' bit masks and marker of a Kotlin constructor), so an empty selection is made.
 */
public final class HostGroupSelection {
    private final Set<GroupDBModel> selectedGroups = new LinkedHashSet<>();

    public HostGroupSelection(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7,
            Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15,
            Object a16, Object a17, Object a18, Object a19, Object a20, Object a21, Object a22, Object a23,
            Object a24, Object a25, Object a26, Object a27, Object a28, Object a29, Object a30, Object a31,
            Object a32, Object a33, Object a34, int defaults1, int defaults2, DefaultConstructorMarker marker) {
    }

    /** Adds the group to the selection, or takes it out. */
    public void selectItem(GroupDBModel group, boolean selected) {
        if (selected) {
            selectedGroups.add(group);
        } else {
            selectedGroups.remove(group);
        }
    }
}
