/*
 * State type for the selected vault, with three implementations. Default carries the group,
 * edit-permission and search-query values. Invisible and NoAccessToTeamVault are field-less
 * singletons. Default compares by value over all three fields, while each singleton is reached
 * through INSTANCE and has a fixed hash. Callers can test the concrete type or compare against
 * INSTANCE.
 */
package vault;

import kotlin.jvm.internal.Intrinsics;

/**
 * Access state of the selected vault
 */
public interface VaultAccessState {
    /**
     * Default state of the vault with access information
     */
    final class Default implements VaultAccessState {
        private final boolean isInsideGroup;
        private final boolean hasEditPermissions;
        private final String searchQuery;

        public Default(boolean isInsideGroup, boolean hasEditPermissions, String searchQuery) {
            // searchQuery must be non-null. hashCode relies on this to call searchQuery.hashCode()
            // without a null check.
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            this.isInsideGroup = isInsideGroup;
            this.hasEditPermissions = hasEditPermissions;
            this.searchQuery = searchQuery;
        }

        public final boolean getHasEditPermissions() {
            return this.hasEditPermissions;
        }

        public final String getSearchQuery() {
            return this.searchQuery;
        }

        public final boolean isInsideGroup() {
            return this.isInsideGroup;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Default)) {
                return false;
            } else {
                final Default state = (Default) other;
                if (this.isInsideGroup != state.isInsideGroup) {
                    return false;
                } else if (this.hasEditPermissions != state.hasEditPermissions) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.searchQuery, state.searchQuery);
                }
            }
        }

        public int hashCode() {
            // Uses the same fields as equals, so equal Default states always hash equally.
            return (Boolean.hashCode(this.isInsideGroup) * 31 + Boolean.hashCode(this.hasEditPermissions)) * 31 + this.searchQuery.hashCode();
        }

        @Override
        public String toString() {
            return "Default(isInsideGroup=" + this.isInsideGroup + ", hasEditPermissions=" + this.hasEditPermissions + ", searchQuery=" + this.searchQuery + ")";
        }
    }

    /**
     * State when the vault is not shown
     */
    final class Invisible implements VaultAccessState {
        /**
         * Set once in the static initializer below. The private constructor blocks any other
         * instance, which makes identity and equals agree.
         */
        public static final Invisible INSTANCE;

        private Invisible() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Invisible)) {
                return false;
            } else {
                // Reaching this branch means other is an Invisible. With the constructor private,
                // that can only be INSTANCE itself.
                return true;
            }
        }

        public int hashCode() {
            // A fixed constant, consistent with every Invisible value being equal.
            return 1795045305;
        }

        @Override
        public String toString() {
            return "Invisible";
        }

        static {
            Invisible instance = new Invisible();
            INSTANCE = instance;
        }
    }

    /**
     * State when user doesn't have access to team vault at all
     */
    final class NoAccessToTeamVault implements VaultAccessState {
        /**
         * Follows the same singleton pattern as Invisible: one instance, a type-based equals and a
         * constant hash.
         */
        public static final NoAccessToTeamVault INSTANCE;

        private NoAccessToTeamVault() {
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NoAccessToTeamVault)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return 703934177;
        }

        @Override
        public String toString() {
            return "NoAccessToTeamVault";
        }

        static {
            NoAccessToTeamVault instance = new NoAccessToTeamVault();
            INSTANCE = instance;
        }
    }
}
