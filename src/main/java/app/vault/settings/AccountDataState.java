/*
 * Represents account data as one of two states: a stateless singleton for when there is no account
 * data, or an immutable value holding a user id, an optional avatar URI, a placeholder resource
 * id, an email, a full name and initials. Both variants define value equality, so a holder can
 * compare two states to detect a change. AccountData derives equals, hashCode and toString from
 * all six fields, and changed states are built with the constructor or copy instead of mutation.
 */
package app.vault.settings;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public interface AccountDataState {

    /**
     * The private constructor makes INSTANCE the only object created here, yet equals still
     * accepts any instance of the class; hashCode returns a fixed constant, so equal objects
     * always hash alike.
     */
    public static final class NoAccountData implements AccountDataState {
        public static final AccountDataState.NoAccountData INSTANCE;

        static {
            INSTANCE = new AccountDataState.NoAccountData();
        }

        private NoAccountData() {
        }

        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            return obj instanceof AccountDataState.NoAccountData ? true : false;
        }

        public int hashCode() {
            return -2077462332;
        }

        public String toString() {
            return "NoAccountData";
        }
    }


    public static final class AccountData implements AccountDataState {
        /**
         * The only nullable field: the constructor does not check it, equals compares it
         * null-safely, and hashCode counts null as 0.
         */
        private final Uri avatarUri;
        private final int avatarPlaceholderResId;
        private final String userEmail;
        private final String userFullName;
        private final String userInitials;
        private final long userId;
        public static final int $stable = 8;

        /**
         * Throws on a null email, full name or initials before any field is set. userId and the
         * placeholder id are primitives and avatarUri may be null, so those are stored unchecked;
         * empty strings are accepted.
         */
        public AccountData(long userId, Uri avatarUri, int avatarPlaceholderResId, String userEmail, String userFullName, String userInitials) {
            Intrinsics.checkNotNullParameter(userEmail, "userEmail");
            Intrinsics.checkNotNullParameter(userFullName, "userFullName");
            Intrinsics.checkNotNullParameter(userInitials, "userInitials");
            this.userId = userId;
            this.avatarUri = avatarUri;
            this.avatarPlaceholderResId = avatarPlaceholderResId;
            this.userEmail = userEmail;
            this.userFullName = userFullName;
            this.userInitials = userInitials;
        }

        /**
         * For each bit set in the mask i11, the matching argument is replaced by this instance's
         * value before copy is called. The bits follow parameter order: 1 userId, 2 avatarUri, 4
         * avatarPlaceholderResId, 8 userEmail, 16 userFullName, 32 userInitials. For example, i11
         * = 6 keeps the receiver's avatarUri and placeholder id and takes the other four values
         * from the arguments; obj is not read.
         */
        public static AccountDataState.AccountData copy$default(AccountDataState.AccountData accountData, long j5, Uri uri, int i10, String str, String str2, String str3, int i11, Object obj) {
            if ((i11 & 1) != 0) {
                j5 = accountData.userId;
            }
            if ((i11 & 2) != 0) {
                uri = accountData.avatarUri;
            }
            if ((i11 & 4) != 0) {
                i10 = accountData.avatarPlaceholderResId;
            }
            if ((i11 & 8) != 0) {
                str = accountData.userEmail;
            }
            if ((i11 & 16) != 0) {
                str2 = accountData.userFullName;
            }
            if ((i11 & 32) != 0) {
                str3 = accountData.userInitials;
            }
            return accountData.copy(j5, uri, i10, str, str2, str3);
        }

        /**
         * Returns a new instance and leaves the receiver unchanged, repeating the constructor's
         * null checks on the three strings.
         */
        public final AccountDataState.AccountData copy(long userId, Uri avatarUri, int avatarPlaceholderResId, String userEmail, String userFullName, String userInitials) {
            Intrinsics.checkNotNullParameter(userEmail, "userEmail");
            Intrinsics.checkNotNullParameter(userFullName, "userFullName");
            Intrinsics.checkNotNullParameter(userInitials, "userInitials");
            return new AccountDataState.AccountData(userId, avatarUri, avatarPlaceholderResId, userEmail, userFullName, userInitials);
        }

        public final int getAvatarPlaceholderResId() {
            return this.avatarPlaceholderResId;
        }

        public final Uri getAvatarUri() {
            return this.avatarUri;
        }

        public final String getUserEmail() {
            return this.userEmail;
        }

        /**
         * Compares all six fields and returns false at the first difference; avatarUri uses a
         * null-safe check, so two states that both lack an avatar can still be equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountDataState.AccountData)) {
                return false;
            }
            AccountDataState.AccountData other = (AccountDataState.AccountData) obj;
            if (this.userId != other.userId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.avatarUri, other.avatarUri)) {
                return false;
            }
            if (this.avatarPlaceholderResId != other.avatarPlaceholderResId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userEmail, other.userEmail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userFullName, other.userFullName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userInitials, other.userInitials)) {
                return false;
            }
            return true;
        }

        public final String getUserFullName() {
            return this.userFullName;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final String getUserInitials() {
            return this.userInitials;
        }

        /**
         * Folds the fields in equals order, multiplying the running value by 31 before each
         * field's hash is added; a null avatarUri adds 0. For example, userId 1 gives a starting
         * value of Long.hashCode(1) * 31 = 31.
         */
        public int hashCode() {
            int v1 = 0;
            int v = Long.hashCode(this.userId) * 0x1F;
            if(this.avatarUri != null) {
                v1 = this.avatarUri.hashCode();
            }
            return ((((v + v1) * 0x1F + Integer.hashCode(this.avatarPlaceholderResId)) * 0x1F + this.userEmail.hashCode()) * 0x1F + this.userFullName.hashCode()) * 0x1F + this.userInitials.hashCode();
        }

        /**
         * Prints the fields in constructor order as name=value; a missing avatar appears as
         * avatarUri=null.
         */
        public String toString() {
            long userId = this.userId;
            Uri avatarUri = this.avatarUri;
            int avatarPlaceholderResId = this.avatarPlaceholderResId;
            String userEmail = this.userEmail;
            String userFullName = this.userFullName;
            String userInitials = this.userInitials;
            StringBuilder sb2 = new StringBuilder("AccountData(userId=");
            sb2.append(userId);
            sb2.append(", avatarUri=");
            sb2.append(avatarUri);
            sb2.append(", avatarPlaceholderResId=");
            sb2.append(avatarPlaceholderResId);
            sb2.append(", userEmail=");
            sb2.append(userEmail);
            sb2.append(", userFullName=");
            sb2.append(userFullName);
            sb2.append(", userInitials=");
            sb2.append(userInitials);
            sb2.append(")");
            return sb2.toString();
        }
    }

}
