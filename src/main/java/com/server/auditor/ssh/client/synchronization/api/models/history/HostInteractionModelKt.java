/*
 * Copies a HostInteractionModel's host id and last-interaction value into a new
 * HostInteractionDbModel, after rejecting a null receiver.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history;

import kotlin.jvm.internal.Intrinsics;

import db.models.HostInteractionDbModel;

public final class HostInteractionModelKt {
    public static final HostInteractionDbModel toDbModel(HostInteractionModel hostInteractionModel) {
        Intrinsics.checkNotNullParameter(hostInteractionModel, "<this>");
        return new HostInteractionDbModel(hostInteractionModel.getHostId(), hostInteractionModel.getLastInteractedAt());
    }
}
