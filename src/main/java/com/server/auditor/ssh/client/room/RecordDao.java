package com.server.auditor.ssh.client.room;

import db.models.SessionLogAnalyticsDbModel;

import kotlin.coroutines.Continuation;

/**
 * The session log analytics records: one per connection whose log size is still to be reported.
 */
public interface RecordDao {
    Object insert(SessionLogAnalyticsDbModel sessionLogAnalyticsDbModel, Continuation continuation);

    Object deleteByConnectionUuid(String connectionUuid, Continuation continuation);
}
