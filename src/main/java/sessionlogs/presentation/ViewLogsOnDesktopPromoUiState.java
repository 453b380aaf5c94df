/*
 * Immutable value holder for the view-logs-on-desktop promo, pairing an authorization flag with a
 * non-null link string. Instances are compared by value through equals and hashCode over both
 * fields. copy builds a new instance, and copy$default fills each argument whose mask bit is set
 * from the source object.
 */
package sessionlogs.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class ViewLogsOnDesktopPromoUiState {
    private final boolean isAuthorized;
    private final String logLinkUrl;

    /**
     * Mask bit 1 keeps the source's flag and bit 2 keeps its link. For example, mask 2 with a new
     * flag of true yields a state that is authorized and keeps the old link. The marker argument
     * is ignored.
     */
    public static ViewLogsOnDesktopPromoUiState copy$default(ViewLogsOnDesktopPromoUiState viewLogsOnDesktopPromoUiState, boolean isAuthorized, String logLinkUrl, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isAuthorized = viewLogsOnDesktopPromoUiState.isAuthorized;
        }
        if ((mask & 2) != 0) {
            logLinkUrl = viewLogsOnDesktopPromoUiState.logLinkUrl;
        }
        return viewLogsOnDesktopPromoUiState.copy(isAuthorized, logLinkUrl);
    }

    public final ViewLogsOnDesktopPromoUiState copy(boolean isAuthorized, String logLinkUrl) {
        // A null link is rejected with an exception both here and in the constructor, so every
        // instance holds a non-null link.
        Intrinsics.checkNotNullParameter(logLinkUrl, "logLinkUrl");
        return new ViewLogsOnDesktopPromoUiState(isAuthorized, logLinkUrl);
    }

    public ViewLogsOnDesktopPromoUiState(boolean isAuthorized, String logLinkUrl) {
        Intrinsics.checkNotNullParameter(logLinkUrl, "logLinkUrl");
        this.isAuthorized = isAuthorized;
        this.logLinkUrl = logLinkUrl;
    }

    public final String getLogLinkUrl() {
        return logLinkUrl;
    }

    public final boolean isAuthorized() {
        return isAuthorized;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewLogsOnDesktopPromoUiState)) {
            return false;
        }
        ViewLogsOnDesktopPromoUiState viewLogsOnDesktopPromoUiState = (ViewLogsOnDesktopPromoUiState) other;
        // The flag is compared first, and the link string is compared only when the flags match.
        if (this.isAuthorized != viewLogsOnDesktopPromoUiState.isAuthorized) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logLinkUrl, viewLogsOnDesktopPromoUiState.logLinkUrl)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The flag hash is multiplied by 31 before the link's hash is added. For example, true
        // hashes to 1231 in Boolean.hashCode, and 1231 × 31 = 38161 plus the link's hash.
        return (Boolean.hashCode(this.isAuthorized) * 31) + this.logLinkUrl.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ViewLogsOnDesktopPromoUiState(isAuthorized=" + this.isAuthorized + ", logLinkUrl=" + this.logLinkUrl + ")";
    }
}
