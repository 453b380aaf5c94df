/*
 * An immutable snapshot of the session logs screen: two refresh flags, the table data, an optional
 * promotion and an availability value held in emptyState. Changes are made by copying. Equality
 * and hashing cover all five fields, so states built from equal parts compare equal. The synthetic
 * constructor and copy$default fill omitted parameters according to mask bits.
 */
package sessionlogs.presentation;

import app.vault.settings.LogsSettingAvailability;
import app.vault.settings.Promotion;
import app.vault.settings.SessionLogsTableData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionLogsUiState {
    private final boolean canPullToRefresh;
    /**
     * Never null, because the constructor and copy both reject null.
     */
    private final LogsSettingAvailability emptyState;
    private final boolean isRefreshing;
    /**
     * The only nullable field. Null means no promotion and hashes as 0.
     */
    private final Promotion promotion;
    private final SessionLogsTableData sessionLogsTableData;

    /**
     * Each mask bit keeps the current value of one parameter: 1 isRefreshing, 2 canPullToRefresh,
     * 4 table data, 8 promotion, 16 emptyState. For example, mask 30 with isRefreshing true
     * returns a copy that changes only isRefreshing, even if nulls are passed for the other
     * parameters. With bit 8 clear, a null promotion removes the promotion.
     */
    public static SessionLogsUiState copy$default(SessionLogsUiState sessionLogsUiState, boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, Promotion promotion, LogsSettingAvailability logsSettingAvailability, int mask, Object obj) {
        if ((mask & 1) != 0) {
            isRefreshing = sessionLogsUiState.isRefreshing;
        }
        if ((mask & 2) != 0) {
            canPullToRefresh = sessionLogsUiState.canPullToRefresh;
        }
        if ((mask & 4) != 0) {
            sessionLogsTableData = sessionLogsUiState.sessionLogsTableData;
        }
        if ((mask & 8) != 0) {
            promotion = sessionLogsUiState.promotion;
        }
        if ((mask & 16) != 0) {
            logsSettingAvailability = sessionLogsUiState.emptyState;
        }
        return sessionLogsUiState.copy(isRefreshing, canPullToRefresh, sessionLogsTableData, promotion, logsSettingAvailability);
    }

    /**
     * Throws before building anything if the table data or emptyState is null; promotion may be
     * null.
     */
    public final SessionLogsUiState copy(boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, Promotion promotion, LogsSettingAvailability emptyState) {
        Intrinsics.checkNotNullParameter(sessionLogsTableData, "sessionLogsTableData");
        Intrinsics.checkNotNullParameter(emptyState, "emptyState");
        return new SessionLogsUiState(isRefreshing, canPullToRefresh, sessionLogsTableData, promotion, emptyState);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionLogsUiState)) {
            return false;
        }
        SessionLogsUiState sessionLogsUiState = (SessionLogsUiState) obj;
        // The booleans compare by value. The three references compare through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this.isRefreshing != sessionLogsUiState.isRefreshing || this.canPullToRefresh != sessionLogsUiState.canPullToRefresh || !Intrinsics.areEqual(this.sessionLogsTableData, sessionLogsUiState.sessionLogsTableData) || !Intrinsics.areEqual(this.promotion, sessionLogsUiState.promotion) || !Intrinsics.areEqual(this.emptyState, sessionLogsUiState.emptyState)) {
            return false;
        }
        return true;
    }

    public final boolean getCanPullToRefresh() {
        return this.canPullToRefresh;
    }

    public final LogsSettingAvailability getEmptyState() {
        return this.emptyState;
    }

    public final Promotion getPromotion() {
        return this.promotion;
    }

    public final SessionLogsTableData getSessionLogsTableData() {
        return this.sessionLogsTableData;
    }

    public int hashCode() {
        // A 31-multiplier fold over the fields in the order isRefreshing, canPullToRefresh, table
        // data, promotion, emptyState, consistent with equals.
        int result = ((((Boolean.hashCode(this.isRefreshing) * 31) + Boolean.hashCode(this.canPullToRefresh)) * 31) + this.sessionLogsTableData.hashCode()) * 31;
        Promotion promotion = this.promotion;
        return ((result + (promotion == null ? 0 : promotion.hashCode())) * 31) + this.emptyState.hashCode();
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    public String toString() {
        boolean refreshing = this.isRefreshing;
        boolean pullToRefresh = this.canPullToRefresh;
        SessionLogsTableData sessionLogsTableData = this.sessionLogsTableData;
        Promotion promotion = this.promotion;
        LogsSettingAvailability logsSettingAvailability = this.emptyState;
        return "SessionLogsUiState(isRefreshing=" + refreshing + ", canPullToRefresh=" + pullToRefresh + ", sessionLogsTableData=" + sessionLogsTableData + ", promotion=" + promotion + ", emptyState=" + logsSettingAvailability + ")";
    }

    public SessionLogsUiState(boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, Promotion promotion, LogsSettingAvailability emptyState) {
        Intrinsics.checkNotNullParameter(sessionLogsTableData, "sessionLogsTableData");
        Intrinsics.checkNotNullParameter(emptyState, "emptyState");
        this.isRefreshing = isRefreshing;
        this.canPullToRefresh = canPullToRefresh;
        this.sessionLogsTableData = sessionLogsTableData;
        this.promotion = promotion;
        this.emptyState = emptyState;
    }

    public SessionLogsUiState(boolean isRefreshing, boolean canPullToRefresh, SessionLogsTableData sessionLogsTableData, Promotion promotion, LogsSettingAvailability logsSettingAvailability, int mask, DefaultConstructorMarker marker) {
        // Omitted parameters default to false, false, a new SessionLogsTableData built from its
        // own defaults, no promotion, and LogsSettingAvailability.Common. For example, mask 31
        // yields a state that is not refreshing and cannot be pulled to refresh.
        this((mask & 1) != 0 ? false : isRefreshing, (mask & 2) != 0 ? false : canPullToRefresh, (mask & 4) != 0 ? new SessionLogsTableData(null, null, 3, null) : sessionLogsTableData, (mask & 8) != 0 ? null : promotion, (mask & 16) != 0 ? LogsSettingAvailability.Common.INSTANCE : logsSettingAvailability);
    }
}
