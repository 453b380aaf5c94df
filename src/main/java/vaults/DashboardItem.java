/*
 * Immutable value for one dashboard entry: a title, an icon value, an optional count and the
 * action to run on a tap. Equality, hashing and the string form all cover the four fields.
 */
package vaults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DashboardItem {
    private final String title;
    private final int icon;
    private final Integer count;
    private final Function0 onClick;

    /**
     * title and onClick must be non-null, while count may be null and is stored as given.
     */
    public DashboardItem(String title, int icon, Integer count, Function0 onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.icon = icon;
        this.count = count;
        this.onClick = onClick;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Function0 getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object p1) {
        if (this == p1) return true;
        if (p1 instanceof DashboardItem) {
            DashboardItem other = (DashboardItem) p1;
            if (Intrinsics.areEqual(this.title, other.title)) {
                if (this.icon != other.icon) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.count, other.count)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31: ((title hash · 31 + icon) · 31 +
        // count hash) · 31 + onClick hash. A null count contributes 0, which keeps the hash
        // consistent with equals.
        int result = (this.title.hashCode() * 31 + Integer.hashCode(this.icon)) * 31;
        Integer count = this.count;
        int countHash;
        if (count == null) {
            countHash = 0;
        } else {
            countHash = count.hashCode();
        }

        return (result + countHash) * 31 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        String title = this.title;
        int icon = this.icon;
        Integer count = this.count;
        Function0 onClick = this.onClick;
        return "DashboardItem(title=" + title + ", icon=" + icon + ", count=" + count + ", onClick=" + onClick + ")";
    }
}
