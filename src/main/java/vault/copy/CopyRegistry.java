/*
 * Records which entity was copied to which, keyed by database id plus runtime class. It answers
 * whether an original already has a copy that still exists locally. registerCopy keeps the first
 * copy recorded for an original. findCopyId maps the original to its copy and then confirms
 * through the matching database adapter that the row is still there, so deleted copies are not
 * returned. CopyRegistries hands out one registry per non-personal vault and this shared instance
 * for the personal vault.
 */
package vault.copy;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;

import app.di.RepositoryProvider;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CopyRegistry {
    /**
     * The registry CopyRegistries returns for the personal vault.
     */
    public static final CopyRegistry instance = new CopyRegistry();
    /**
     * Each registry keeps its own entries, so a vault's copies are not found for another vault.
     */
    private final HashMap<EntityKey, EntityKey> copies = new HashMap<>();
    public static final int DEFAULT_SIZE = 8;

    CopyRegistry() {
    }

    /**
     * Returns the adapter used to check a copy's existence and to read it. HostWithTagsModel shares
     * the host adapter. Other classes return null, so their copies are never found.
     */
    final DbAdapterAbstract adapterFor(Class entityClass) {
        if (Intrinsics.areEqual(entityClass, IdentityDBModel.class)) {
            return RepositoryProvider.getInstance().getIdentityDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, SshKeyDBModel.class)) {
            return RepositoryProvider.getInstance().getSshKeyDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, SnippetDBModel.class)) {
            return RepositoryProvider.getInstance().getSnippetDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, ProxyDBModel.class)) {
            return RepositoryProvider.getInstance().getProxyDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, HostDBModel.class)) {
            return RepositoryProvider.getInstance().getHostsDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, HostWithTagsModel.class)) {
            return RepositoryProvider.getInstance().getHostsDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, SshRemoteConfigDBModel.class)) {
            return RepositoryProvider.getInstance().getSshConfigDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, TelnetRemoteConfigDBModel.class)) {
            return RepositoryProvider.getInstance().getTelnetConfigDBAdapter();
        }
        return null;
    }

    /**
     * True only when an adapter exists for the class and it returns a row for the id.
     */
    private final boolean hasLocalItem(long id, Class entityClass) {
        Object itemByLocalId;
        DbAdapterAbstract adapter = adapterFor(entityClass);
        if (adapter == null || (itemByLocalId = adapter.getItemByLocalId(id)) == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns false and keeps the earlier mapping when the original is already registered, so the
     * first copy wins. Both ids are read at this call, so the copy must already carry its saved
     * database id.
     */
    public final boolean registerCopy(SyncableModel originalEntity, SyncableModel copiedEntity) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(copiedEntity, "copiedEntity");
        // Keys use getClass(), so findCopyId must be given the same runtime class; a registered
        // HostDBModel copy is found with HostDBModel.class.
        EntityKey originalKey = new EntityKey(originalEntity.getIdInDatabase(), originalEntity.getClass());
        EntityKey copyKey = new EntityKey(copiedEntity.getIdInDatabase(), copiedEntity.getClass());
        HashMap hashMap = copies;
        if (hashMap.containsKey(originalKey)) {
            return false;
        }
        hashMap.put(originalKey, copyKey);
        return true;
    }

    /**
     * Forgets every mapping; the copied rows stay in the database.
     */
    public final void clear() {
        copies.clear();
    }

    /**
     * Example: after host 5 is registered with copy 42, findCopyId(5, HostDBModel.class) returns
     * 42 while the hosts adapter still finds row 42. It returns null once that row is gone or when
     * the class has no adapter.
     */
    public final Long findCopyId(long localId, Class entityClass) {
        Intrinsics.checkNotNullParameter(entityClass, "entityClass");
        EntityKey originalKey = new EntityKey(localId, entityClass);
        EntityKey copyKey = copies.get(originalKey);
        Long copyId = copyKey != null ? copyKey.getId() : null;
        if (copyId == null || !hasLocalItem(copyId.longValue(), entityClass)) {
            return null;
        }
        return copyId;
    }
}
