/*
 * An immutable tag entry holding an id, a non-null name and a selection flag, with equality,
 * hashing and text form computed from all three fields.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.jvm.internal.Intrinsics;

public final class TagItemModel {
    private final long id;
    private final String name;
    private final boolean isSelected;

    public TagItemModel(long id, String name, boolean isSelected) {
        // A null name is rejected with NullPointerException before any field is assigned.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public final long getItemId() {
        return this.id;
    }

    public final String getItemName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagItemModel)) {
            return false;
        }
        if (this.id != ((TagItemModel)other).id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((TagItemModel)other).name)) {
            return false;
        }
        return this.isSelected == ((TagItemModel)other).isSelected;
    }

    @Override
    public int hashCode() {
        // Example: id 1, name "a" and unselected give (1*31 + 97)*31 + 1237 = 5205.
        return (Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.isSelected);
    }

    @Override
    public String toString() {
        return "TagItemModel(id=" + this.id + ", name=" + this.name + ", isSelected=" + this.isSelected + ")";
    }
}
