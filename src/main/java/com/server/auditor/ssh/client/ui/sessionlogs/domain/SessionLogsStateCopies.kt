/*
 * Each function takes the current field values as its defaults and passes every field, in order,
 * to the class's positional copy or constructor. Only the named arguments change. The argument
 * order must match the Java side's parameter order: swapping two fields of the same type would
 * compile and silently exchange their values.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain

import app.vault.settings.AccountDataState
import app.vault.settings.LogsSettingAvailability
import app.vault.settings.Promotion
import app.vault.settings.SessionLogHeader
import app.vault.settings.SessionLogItem
import app.vault.settings.SessionLogsTableData
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import sessionlogs.presentation.SessionLogsUiState

// Copies of the session logs screen's state classes (written in Java) with one or more fields
// changed, called the way Kotlin copies data classes.

internal fun SessionLogsUiState.copy(
    isRefreshing: Boolean = this.isRefreshing,
    canPullToRefresh: Boolean = this.canPullToRefresh,
    sessionLogsTableData: SessionLogsTableData = this.sessionLogsTableData,
    promotion: Promotion? = this.promotion,
    emptyState: LogsSettingAvailability = this.emptyState,
): SessionLogsUiState = copy(isRefreshing, canPullToRefresh, sessionLogsTableData, promotion, emptyState)

/**
 * Replaces the columns, the rows grouped by header, or both.
 */
internal fun SessionLogsTableData.copy(
    columns: List<SessionLogsColumn> = this.columns,
    data: Map<SessionLogHeader, List<SessionLogItem>> = this.data,
): SessionLogsTableData = copy(columns, data)

/**
 * Only the account shown for a row can change; the host, session, device and location fields are
 * carried over as they are.
 */
internal fun SessionLogItem.copy(user: AccountDataState = this.user): SessionLogItem =
    copy(user, hostIcon, hostname, hostTags, connectionStatus, sessionCreatedTime, sessionDuration, userDeviceType, userDeviceName, userLocation, userIpAddress)

/**
 * Builds a new AccountData through its constructor, with only the avatar URI replaced, for example
 * once a downloaded avatar arrives.
 */
internal fun AccountDataState.AccountData.copy(avatarUri: android.net.Uri? = this.avatarUri): AccountDataState.AccountData =
    AccountDataState.AccountData(userId, avatarUri, avatarPlaceholderResId, userEmail, userFullName, userInitials)
