/*
 * Two navigation states. BaseMode is a stateless singleton, and ActionMode carries a list of
 * options plus a selected int. Both compare by value, so two ActionMode objects built from equal
 * option lists and the same selection are equal and hash alike.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface NavigationMode {

    /**
     * Holds no state, so every instance is interchangeable and equals accepts any BaseMode, not
     * only INSTANCE.
     */
    public static final class BaseMode implements NavigationMode {
        public static final BaseMode INSTANCE = new BaseMode();

        private BaseMode() {
        }

        public boolean equals(Object other) {
            return this == other || (other instanceof BaseMode);
        }

        public int hashCode() {
            // A fixed hash stays consistent with equals, because all BaseMode values are equal to
            // each other.
            return 703645989;
        }

        public String toString() {
            return "BaseMode";
        }
    }

    public static final class ActionMode implements NavigationMode {
        /**
         * Stored as given, with no copy made, and compared through the list's own equals in equals
         * below.
         */
        private final List options;
        private final int selected;

        public ActionMode(List options, int selected) {
            Intrinsics.checkNotNullParameter(options, "options");
            this.options = options;
            this.selected = selected;
        }

        public final List getOptions() {
            return this.options;
        }

        public final int getSelected() {
            return this.selected;
        }

        public boolean equals(Object obj) {
            if (obj instanceof ActionMode) {
                ActionMode p0 = (ActionMode) obj;
                return Intrinsics.areEqual(this.options, p0.options) && this.selected == p0.selected;
            }
            return false;
        }

        public int hashCode() {
            // Combines the two fields with the usual 31 multiplier so that ActionMode objects
            // equal under equals also share a hash.
            return (this.options.hashCode() * 31) + Integer.hashCode(this.selected);
        }

        public String toString() {
            return "ActionMode(options=" + this.options + ", selected=" + this.selected + ")";
        }
    }
}
