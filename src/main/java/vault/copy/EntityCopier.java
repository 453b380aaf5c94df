/*
 * Base copier whose copyEntity only null-checks its arguments and returns null; subclasses
 * override it, and null means no copy was made.
 */
package vault.copy;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.jvm.internal.Intrinsics;

public class EntityCopier {
    public SyncableModel copyEntity(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        return null;
    }
}
