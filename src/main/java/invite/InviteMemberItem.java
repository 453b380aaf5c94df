/*
 * Value object for one invite row, holding an id, a progress code, an email and a message. The id
 * and email are fixed at construction, while progressType and message can be changed in place
 * through setters. Equality and hashing cover all four fields, so a setter call changes the hash.
 * An instance must not be mutated while it is stored as a key or element in a hash-based
 * collection.
 */
package invite;

import kotlin.jvm.internal.Intrinsics;

public final class InviteMemberItem {
    private long itemId;
    private int progressType;
    private String email;
    private String message;

    /**
     * Email and message must be non-null, and Intrinsics throws on null. Because of this, hashCode
     * can call their hashCode without a null check.
     */
    public InviteMemberItem(long itemId, int progressType, String email, String message) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(message, "message");
        this.itemId = itemId;
        this.progressType = progressType;
        this.email = email;
        this.message = message;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteMemberItem)) {
            return false;
        }
        InviteMemberItem inviteMemberItem = (InviteMemberItem) obj;
        if (this.itemId != inviteMemberItem.itemId) {
            return false;
        }
        if (this.progressType != inviteMemberItem.progressType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, inviteMemberItem.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, inviteMemberItem.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds id, progress, email and message with multiplier 31, over the same fields and in
        // the same order that equals compares.
        return (((((Long.hashCode(this.itemId) * 31) + Integer.hashCode(this.progressType)) * 31) + this.email.hashCode()) * 31) + this.message.hashCode();
    }

    public String toString() {
        return "InviteMemberItem(itemId=" + this.itemId + ", progressType=" + this.progressType + ", email=" + this.email + ", message=" + this.message + ')';
    }
}
