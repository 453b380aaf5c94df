/*
 * Answers whether any stored, non-deleted SSH key has a biometric alias by counting such keys in
 * the adapter's list. A second constructor takes a bitmask so a caller may omit the adapter and
 * get one from the RepositoryProvider singleton instead.
 */
package app.assist;

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import app.di.RepositoryProvider;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SshKeyPresenceChecker {
    private final SshKeyDBAdapter sshKeyDBAdapter;

    public SshKeyPresenceChecker(SshKeyDBAdapter sshKeyDBAdapter) {
        Intrinsics.checkNotNullParameter(sshKeyDBAdapter, "sshKeyDBAdapter");
        this.sshKeyDBAdapter = sshKeyDBAdapter;
    }

    /**
     * Bit 1 of mask marks the adapter argument as omitted: with mask 1 the passed value is ignored
     * and RepositoryProvider supplies the adapter, while with mask 0 the given adapter is used.
     */
    public SshKeyPresenceChecker(SshKeyDBAdapter sshKeyDBAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? RepositoryProvider.getInstance().getSshKeyDBAdapter() : sshKeyDBAdapter);
    }

    public final boolean hasBiometricKeys() {
        List<SshKeyDBModel> items = this.sshKeyDBAdapter.getItemListWhichNotDeleted();
        Intrinsics.checkNotNull(items);
        int count;
        // An empty list gives false without iterating; a null list never reaches this test because
        // the check above throws first.
        if (items != null && items.isEmpty()) {
            count = 0;
        } else {
            Iterator<SshKeyDBModel> it = items.iterator();
            count = 0;
            while (it.hasNext()) {
                // Counts keys with a biometric alias, failing on int overflow
                if (it.next().getBiometricAlias() != null && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        // The loop counts every match even though only count > 0 matters, so one key with a
        // non-null alias is enough for true.
        return count > 0;
    }
}
