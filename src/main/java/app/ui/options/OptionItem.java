/*
 * Describes the rows of an option list as three nested final implementations of one interface: a
 * Divider with a single shared instance, an entry with id, name and icon, and a selectable entry
 * that adds an optional second icon. Each kind has value equality, so two entries of the same kind
 * with equal fields are equal and hash alike, and toString prints every field.
 */
package app.ui.options;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

public interface OptionItem {

    /**
     * The constructor is private, so INSTANCE is the only Divider built here; equals still matches
     * any Divider by type, not by identity.
     */
    final class Divider implements OptionItem {
        public static final OptionItem.Divider INSTANCE = new OptionItem.Divider();

        private Divider() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptionItem.Divider)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, since every Divider equals
            // every other.
            return 1887966161;
        }

        @Override
        public String toString() {
            return "Divider";
        }
    }

    final class OptionItemData implements OptionItem {
        private final String id;
        private final String name;
        private final ImageVector icon;

        public OptionItemData(String id, String name, ImageVector icon) {
            // id, name and icon are all required; a null argument fails here before any field is
            // set.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        public final ImageVector getIcon() {
            return icon;
        }

        public final String getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptionItem.OptionItemData)) {
                return false;
            }
            OptionItem.OptionItemData that = (OptionItem.OptionItemData) other;
            // Intrinsics.areEqual is a null-safe equals, so fields are compared by value and the
            // first mismatch returns false.
            if (!Intrinsics.areEqual(id, that.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(icon, that.icon)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the three field hashes with multiplier 31, wrapping on int overflow; e.g.
            // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
            return (id.hashCode() * 31 + name.hashCode()) * 31 + icon.hashCode();
        }

        @Override
        public String toString() {
            return "OptionItemData(id=" + id + ", name=" + name + ", icon=" + icon + ")";
        }
    }

    final class SelectableOptionItemData implements OptionItem {
        private final String id;
        private final String name;
        private final ImageVector icon;
        private final ImageVector additionalIcon;

        /**
         * Only additionalIcon may be null: it is the one argument not checked.
         */
        public SelectableOptionItemData(String id, String name, ImageVector icon, ImageVector additionalIcon) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.additionalIcon = additionalIcon;
        }

        public final ImageVector getAdditionalIcon() {
            return additionalIcon;
        }

        public final ImageVector getIcon() {
            return icon;
        }

        public final String getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OptionItem.SelectableOptionItemData)) {
                return false;
            }
            OptionItem.SelectableOptionItemData that = (OptionItem.SelectableOptionItemData) other;
            if (!Intrinsics.areEqual(id, that.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(name, that.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(icon, that.icon)) {
                return false;
            }
            // Two null additional icons count as equal; null against non-null does not.
            if (!Intrinsics.areEqual(additionalIcon, that.additionalIcon)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fold as the plain entry, then one more factor of 31 to make room for the fourth
            // field.
            int result = ((id.hashCode() * 31 + name.hashCode()) * 31 + icon.hashCode()) * 31;
            ImageVector extra = additionalIcon;
            // A null additionalIcon adds 0, so hashes 1, 2, 3 and null give 1026*31 = 31806.
            return result + (extra == null ? 0 : extra.hashCode());
        }

        @Override
        public String toString() {
            // String concatenation prints a missing additional icon as "null".
            return "SelectableOptionItemData(id=" + id + ", name=" + name + ", icon=" + icon + ", additionalIcon="
                    + additionalIcon + ")";
        }
    }
}
