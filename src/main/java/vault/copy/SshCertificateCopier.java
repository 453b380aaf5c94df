/*
 * Copies an SSH certificate by building a new record from the original's material, key id and
 * shared flag, saving it through EntitySaver and storing the returned database id on the copy.
 */
package vault.copy;

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.jvm.internal.Intrinsics;

import storage.EntitySaver;

public final class SshCertificateCopier extends EntityCopier {
    @Override
    public SshCertificateDBModel copyEntity(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        // Non-certificates yield null.
        if (!(originalEntity instanceof SshCertificateDBModel)) {
            return null;
        }
        SshCertificateDBModel sshCertificateDBModel = (SshCertificateDBModel) originalEntity;
        SshCertificateDBModel sshCertificateDBModel2 = new SshCertificateDBModel(sshCertificateDBModel.getMaterial(), sshCertificateDBModel.getKeyId(), sshCertificateDBModel.isShared());
        // The vault key id is taken from the original entity; targetVaultKeyId is only
        // null-checked.
        sshCertificateDBModel2.setVaultKeyId(originalEntity.getVaultKeyId());
        sshCertificateDBModel2.setIdInDatabase(EntitySaver.INSTANCE.save(sshCertificateDBModel2));
        return sshCertificateDBModel2;
    }
}
