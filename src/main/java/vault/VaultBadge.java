/*
 * Badge kinds for a vault entry, each a stateless singleton: none, pending access, invite members
 * and enable sync. Each implementation exposes its one value through INSTANCE, built in a static
 * initializer behind a private constructor. As a result, reference comparison against INSTANCE and
 * equals give the same answer. Each hashCode is a fixed constant, and toString returns the bare
 * type name, which is what shows inside a containing object's toString.
 */
package vault;

public interface VaultBadge {

    /**
     * No badge displayed for this vault item.
     */
    public static final class None implements VaultBadge {
        /**
         * VaultListItem.VaultItem substitutes this instance when its badge argument is left to the
         * default.
         */
        public static final None INSTANCE;

        private None() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof None)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // A constant hash fits because every None is equal. VaultItem.hashCode folds this
            // value in as its last term.
            return 1553413733;
        }

        @Override
        public String toString() {
            return "None";
        }

        static {
            None instance = new None();
            INSTANCE = instance;
        }
    }

    /**
     * Badge indicating a pending access for this vault.
     */
    public static final class PendingAccessBadge implements VaultBadge {
        public static final PendingAccessBadge INSTANCE;

        private PendingAccessBadge() {
        }

        /**
         * Tests the type rather than identity alone, so equals stays true for any
         * PendingAccessBadge. With a single instance, both tests agree.
         */
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PendingAccessBadge)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 703902453;
        }

        @Override
        public String toString() {
            return "PendingAccessBadge";
        }

        static {
            PendingAccessBadge instance = new PendingAccessBadge();
            INSTANCE = instance;
        }
    }

    /**
     * Badge prompting to invite members.
     */
    public final class InviteMembersBadge implements VaultBadge {
        /**
         * This class and EnableSyncBadge are declared without static. Member classes of an
         * interface are implicitly static, though, so they are used exactly like the other badges.
         */
        public static final InviteMembersBadge INSTANCE;

        private InviteMembersBadge() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InviteMembersBadge)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return -1450779616;
        }

        @Override
        public String toString() {
            return "InviteMembersBadge";
        }

        static {
            InviteMembersBadge instance = new InviteMembersBadge();
            INSTANCE = instance;
        }
    }

    /**
     * Badge prompting to enable sync.
     */
    public final class EnableSyncBadge implements VaultBadge {
        public static final EnableSyncBadge INSTANCE;

        private EnableSyncBadge() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EnableSyncBadge)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return -1217355208;
        }

        @Override
        public String toString() {
            return "EnableSyncBadge";
        }

        static {
            EnableSyncBadge instance = new EnableSyncBadge();
            INSTANCE = instance;
        }
    }
}
