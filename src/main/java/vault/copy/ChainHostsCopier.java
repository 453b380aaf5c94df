/*
 * Copies a host chain into another vault by copying every host it references and saving a new
 * chain that lists the copied host ids. Each id is looked up through DatabaseRepository and copied
 * with a fresh HostCopier using the same sharing mode. Ids that resolve to no host, or whose copy
 * carries no id, are dropped. The new chain keeps the original's ssh config id.
 */
package vault.copy;

import android.text.TextUtils;

import app.database.repository.DatabaseRepository;
import app.helpers.HostIdsCodec;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import storage.EntitySaver;

public final class ChainHostsCopier extends EntityCopier {
    /**
     * Used to load each referenced host by id and handed on to every HostCopier.
     */
    private final DatabaseRepository entityGraphHelper;
    private final String sharingMode;

    public ChainHostsCopier(DatabaseRepository entityGraphHelper, String targetSharingMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
        this.entityGraphHelper = entityGraphHelper;
        this.sharingMode = targetSharingMode;
    }

    @Override
    public ChainHostsDBModel copyEntity(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        // Non-chain entities are not copied and yield null.
        if (!(originalEntity instanceof ChainHostsDBModel)) {
            return null;
        }
        ChainHostsDBModel chainHostsDBModel = (ChainHostsDBModel) originalEntity;
        // The chain stores host ids comma-separated ("3,7"), which is decoded here into individual
        // ids.
        Iterable hostIds = HostIdsCodec.parseIdList(chainHostsDBModel.getChainigHosts().replace(',', ' '));
        Intrinsics.checkNotNull(hostIds);
        ArrayList<Long> copiedHostIds = new ArrayList<>();
        // Copied ids are appended in the order the chain listed the originals.
        for (Long l : (Iterable<Long>) hostIds) {
            DatabaseRepository databaseRepository = this.entityGraphHelper;
            Intrinsics.checkNotNull(l);
            SyncableModel itemCopy = null;
            HostDBModel host = databaseRepository.getHost(l);
            if (host != null) {
                itemCopy = new HostCopier(this.entityGraphHelper, this.sharingMode).copyEntity(host, targetVaultKeyId);
            }
            Long l2 = itemCopy != null ? itemCopy.getIdInDatabase() : null;
            if (l2 != null) {
                copiedHostIds.add(l2);
            }
        }
        // If no host could be copied, nothing is saved, so an empty chain is never created.
        if (copiedHostIds.isEmpty()) {
            return null;
        }
        // Example: if host 3 copies to id 12 and host 7 is missing, the new chain stores "12".
        String strJoinLongIds = TextUtils.join(",", copiedHostIds);
        ChainHostsDBModel chainHostsDBModel2 = new ChainHostsDBModel(chainHostsDBModel.getSshConfigId(), strJoinLongIds);
        // The copy is put in the target vault before it is saved, so the stored row is there too.
        chainHostsDBModel2.setVaultKeyId(targetVaultKeyId);
        chainHostsDBModel2.setIdInDatabase(EntitySaver.INSTANCE.save(chainHostsDBModel2));
        return chainHostsDBModel2;
    }
}
