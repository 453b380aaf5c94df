/*
 * Holds the id, username and full name for an in-app message as an immutable value that is
 * compared and hashed by all three fields.
 */
package com.server.auditor.ssh.client.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class InAppMessageAttributes {
    private final int id;
    private final String username;
    private final String userFullName;

    public InAppMessageAttributes(int id, String username, String userFullName) {
        // Both strings must be non-null; the id may be any int.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userFullName, "userFullName");
        this.id = id;
        this.username = username;
        this.userFullName = userFullName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getUserFullName() {
        return this.userFullName;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InAppMessageAttributes)) {
            return false;
        }
        InAppMessageAttributes other2 = (InAppMessageAttributes) other;
        // The id is compared first, so pairs with different ids return before any string
        // comparison.
        if (this.id != other2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other2.username)) {
            return false;
        }
        return Intrinsics.areEqual(this.userFullName, other2.userFullName);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        // Uses the usual 31-multiplier combination: id 1, username "a" (hash 97) and full name "b"
        // (hash 98) give (1*31+97)*31+98 = 4066.
        return ((result * 31 + this.username.hashCode()) * 31) + this.userFullName.hashCode();
    }

    @Override
    public String toString() {
        return "InAppMessageAttributes(id=" + this.id + ", username=" + this.username + ", userFullName=" + this.userFullName + ")";
    }
}
