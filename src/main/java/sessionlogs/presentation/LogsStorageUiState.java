/*
 * Holds the logs storage screen's state as an immutable value. It covers sync availability, the
 * confirm-disabling-logs dialog state, an optional promotion, the retention-message flag and the
 * per-vault settings list. New states come only from copy or copy$default, which build a fresh
 * object. equals and hashCode cover all five fields, so states with the same contents compare
 * equal.
 */
package sessionlogs.presentation;

import app.vault.settings.Promotion;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogsStorageUiState {
    /**
     * All fields are final and set once in the constructor.
     */
    private final boolean canShowNeedCustomRetentionPoliciesMessage;
    private final VaultSyncState confirmDisablingLogsDialogState;
    private final boolean isSyncAvailable;
    private final Promotion promotion;
    private final List vaultLogsSettingsState;

    /**
     * Only promotion may be null; the dialog state and the list throw on null. The list is stored
     * as passed, so later changes to it by the caller show through this state.
     */
    public LogsStorageUiState(boolean isSyncAvailable, VaultSyncState confirmDisablingLogsDialogState, Promotion promotion, boolean canShowNeedCustomRetentionPoliciesMessage, List vaultLogsSettingsState) {
        Intrinsics.checkNotNullParameter(confirmDisablingLogsDialogState, "confirmDisablingLogsDialogState");
        Intrinsics.checkNotNullParameter(vaultLogsSettingsState, "vaultLogsSettingsState");
        this.isSyncAvailable = isSyncAvailable;
        this.confirmDisablingLogsDialogState = confirmDisablingLogsDialogState;
        this.promotion = promotion;
        this.canShowNeedCustomRetentionPoliciesMessage = canShowNeedCustomRetentionPoliciesMessage;
        this.vaultLogsSettingsState = vaultLogsSettingsState;
    }

    /**
     * A set bit in mask means that argument was omitted, so the original's value is kept: 1 for
     * sync availability, 2 the dialog state, 4 promotion, 8 the message flag, 16 the list.
     * Example: mask 15 keeps the first four fields and takes only the new list.
     */
    public static LogsStorageUiState copy$default(LogsStorageUiState logsStorageUiState, boolean isSyncAvailable, VaultSyncState vaultSyncState, Promotion promotion, boolean canShowMessage, List list, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isSyncAvailable = logsStorageUiState.isSyncAvailable;
        }
        if ((mask & 2) != 0) {
            vaultSyncState = logsStorageUiState.confirmDisablingLogsDialogState;
        }
        if ((mask & 4) != 0) {
            promotion = logsStorageUiState.promotion;
        }
        if ((mask & 8) != 0) {
            canShowMessage = logsStorageUiState.canShowNeedCustomRetentionPoliciesMessage;
        }
        if ((mask & 16) != 0) {
            list = logsStorageUiState.vaultLogsSettingsState;
        }
        return logsStorageUiState.copy(isSyncAvailable, vaultSyncState, promotion, canShowMessage, list);
    }

    /**
     * Re-checks the two non-null arguments and returns a new instance, leaving the receiver
     * unchanged.
     */
    public final LogsStorageUiState copy(boolean isSyncAvailable, VaultSyncState confirmDisablingLogsDialogState, Promotion promotion, boolean canShowNeedCustomRetentionPoliciesMessage, List vaultLogsSettingsState) {
        Intrinsics.checkNotNullParameter(confirmDisablingLogsDialogState, "confirmDisablingLogsDialogState");
        Intrinsics.checkNotNullParameter(vaultLogsSettingsState, "vaultLogsSettingsState");
        return new LogsStorageUiState(isSyncAvailable, confirmDisablingLogsDialogState, promotion, canShowNeedCustomRetentionPoliciesMessage, vaultLogsSettingsState);
    }

    public final boolean getCanShowNeedCustomRetentionPoliciesMessage() {
        return this.canShowNeedCustomRetentionPoliciesMessage;
    }

    public final VaultSyncState getConfirmDisablingLogsDialogState() {
        return this.confirmDisablingLogsDialogState;
    }

    public final Promotion getPromotion() {
        return this.promotion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogsStorageUiState)) {
            return false;
        }
        LogsStorageUiState other = (LogsStorageUiState) obj;
        // Fields are compared in declaration order and the first mismatch returns false. areEqual
        // treats two null promotions as equal, and the list is compared with its own equals.
        if (this.isSyncAvailable != other.isSyncAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmDisablingLogsDialogState, other.confirmDisablingLogsDialogState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotion, other.promotion)) {
            return false;
        }
        if (this.canShowNeedCustomRetentionPoliciesMessage != other.canShowNeedCustomRetentionPoliciesMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vaultLogsSettingsState, other.vaultLogsSettingsState)) {
            return false;
        }
        return true;
    }

    /**
     * The constructor accepts any List, while this getter presents it as
     * List<VaultLogsSettingState>, so callers must fill it with that element type.
     */
    public final List<app.vault.settings.VaultLogsSettingState> getVaultLogsSettingsState() {
        return this.vaultLogsSettingsState;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with the multiply-by-31 scheme. A null
        // promotion contributes 0, so equal states always give equal hashes.
        int iHashCode = ((Boolean.hashCode(this.isSyncAvailable) * 31) + this.confirmDisablingLogsDialogState.hashCode()) * 31;
        Promotion promotion = this.promotion;
        return ((((iHashCode + (promotion == null ? 0 : promotion.hashCode())) * 31) + Boolean.hashCode(this.canShowNeedCustomRetentionPoliciesMessage)) * 31) + this.vaultLogsSettingsState.hashCode();
    }

    public final boolean isSyncAvailable() {
        return this.isSyncAvailable;
    }

    @Override
    public String toString() {
        return "LogsStorageUiState(isSyncAvailable=" + this.isSyncAvailable + ", confirmDisablingLogsDialogState=" + this.confirmDisablingLogsDialogState + ", promotion=" + this.promotion + ", canShowNeedCustomRetentionPoliciesMessage=" + this.canShowNeedCustomRetentionPoliciesMessage + ", vaultLogsSettingsState=" + this.vaultLogsSettingsState + ")";
    }

    /**
     * Each set mask bit replaces its argument with a default: false,
     * VaultSyncState.Invisible.INSTANCE, null, false and an empty list. Example: mask 31 builds a
     * state with sync unavailable, the dialog invisible and no vault settings.
     */
    public LogsStorageUiState(boolean isSyncAvailable, VaultSyncState vaultSyncState, Promotion promotion, boolean canShowMessage, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : isSyncAvailable, (mask & 2) != 0 ? VaultSyncState.Invisible.INSTANCE : vaultSyncState, (mask & 4) != 0 ? null : promotion, (mask & 8) != 0 ? false : canShowMessage, (mask & 16) != 0 ? CollectionsKt.emptyList() : list);
    }
}
