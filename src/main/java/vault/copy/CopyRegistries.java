/*
 * Hands out the CopyRegistry for a target vault. The personal vault always gets the shared
 * CopyRegistry.instance. Every other vault id gets a registry created on first request and kept in
 * a static map, so repeated requests for the same vault return the same registry and the copies it
 * has recorded.
 */
package vault.copy;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CopyRegistries {
    public static final CopyRegistriesLookup companion = new CopyRegistriesLookup(null);
    /**
     * Lookups rely on VaultKeyId's equals and hashCode.
     */
    private static final HashMap<VaultKeyId, CopyRegistry> registries = new HashMap<>();
    private static final CopyRegistry defaultRegistry = CopyRegistry.instance;

    public static final class CopyRegistriesLookup {
        public CopyRegistriesLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CopyRegistriesLookup() {
        }

        /**
         * Caches a new registry for the vault, so each vault has its own map.
         */
        private final CopyRegistry createRegistry(VaultKeyId targetVaultKeyId) {
            CopyRegistry registry = new CopyRegistry();
            CopyRegistries.getRegistries().put(targetVaultKeyId, registry);
            return registry;
        }

        public final CopyRegistry registryFor(VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            // The personal check comes first, so a personal vault id is never looked up or stored
            // in the map.
            if (VaultUtils.isPersonalVault(targetVaultKeyId)) {
                return CopyRegistries.getDefaultRegistry();
            }
            CopyRegistry registry = CopyRegistries.getRegistries().get(targetVaultKeyId);
            return registry == null ? createRegistry(targetVaultKeyId) : registry;
        }
    }

    public static final CopyRegistry getDefaultRegistry() {
        return defaultRegistry;
    }

    public static final HashMap<VaultKeyId, CopyRegistry> getRegistries() {
        return registries;
    }
}
