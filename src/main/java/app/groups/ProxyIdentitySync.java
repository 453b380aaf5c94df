/*
 * Saves, updates and deletes proxy records together with the identity linked to each, using the
 * repository provider from getOverrideDb when it is non-null and getDefaultDb otherwise.
 * saveNewProxy saves a new identity first so its id can go on the proxy row before the row is
 * posted. updateProxy compares incoming values with the stored row through setter callbacks that
 * both detect and apply differences, then writes the row once if anything differed. deleteProxy
 * drops a linked identity that is not visible before deleting the proxy. Identity saves and
 * deletes go through IdentityVault's companion, and an identity's visibility decides whether it is
 * edited in place, replaced or removed.
 */
package app.groups;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.Proxy;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;

import app.di.RepositoryProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public abstract class ProxyIdentitySync {

    private static final RepositoryProvider defaultDb = RepositoryProvider.getInstance();
    /**
     * Checked first by each public method and by clearIdentityId; when it is null they fall back
     * to defaultDb.
     */
    private static RepositoryProvider overrideDb;

    public static final RepositoryProvider getDefaultDb() {
        return defaultDb;
    }

    public static final RepositoryProvider getOverrideDb() {
        return overrideDb;
    }

    /**
     * Single instance through which all proxy and identity operations here are reached.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        /**
         * Delegates to the private constructor; the marker argument is ignored, and the field
         * above passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The non-null check on vaultKeyId runs before the proxy null check, so a null key fails
         * even for a null proxy. A proxy with a positive id counts as already stored: for id 7 it
         * returns 7 and writes nothing. Otherwise it returns the id that postItem yields.
         */
        public final Long saveNewProxy(Proxy proxy, VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            RepositoryProvider provider = getOverrideDb();
            if (provider == null) {
                provider = getDefaultDb();
            }

            if (proxy == null) {
                return null;
            }
            if (proxy.getId() > 0) {
                return Long.valueOf(proxy.getId());
            }

            ProxyDBModel proxyDBModel = new ProxyDBModel(
                    proxy.getType().name(),
                    proxy.getHost(),
                    proxy.getPort()
            );
            proxyDBModel.setVaultKeyId(vaultKeyId);

            // The identity has to be resolved to an id before the post, because the proxy row
            // stores only that id.
            Identity identity = proxy.getIdentity();
            if (identity != null) {
                Long identityId;
                if (identity.getId() > 0) {
                    identityId = identity.getId();
                } else {
                    // Stamps the caller's Identity object with the proxy's vault key before saving
                    // it.
                    identity.setVaultKeyId(vaultKeyId);
                    identityId = IdentityVault.companion.saveIdentity(identity);
                }
                proxyDBModel.setIdentityId(identityId);
            }

            return provider.getProxyApiAdapter().postItem(proxyDBModel);
        }

        public final void deleteProxy(long id) {
            RepositoryProvider provider = getOverrideDb();
            if (provider == null) {
                provider = getDefaultDb();
            }

            // The identity cleanup below runs before the proxy row is deleted, while the row's
            // identity id can still be read.
            ProxyDBModel proxyDBModel = provider.getProxyDBAdapter().getItemByLocalId(id);

            // delete related identity (if exist and only non-shared)
            if (proxyDBModel != null
                    && proxyDBModel.getIdentityId() != null
                    && proxyDBModel.getIdentityId() > 0) {
                IdentityDBModel identityDBModel = provider.getIdentityDBAdapter()
                        .getItemByLocalId(proxyDBModel.getIdentityId());
                // A visible identity is kept, since other items may point to it, as explained in
                // mergeIdentity.
                if (identityDBModel != null && !identityDBModel.isVisible()) {
                    IdentityVault.companion.deleteIdentity(proxyDBModel.getIdentityId());
                }
            }

            // delete proxy
            provider.getProxyApiAdapter().deleteItem(proxyDBModel);
        }

        /**
         * A non-positive id is returned unchanged with no writes, so id 0 returns 0; a positive id
         * with no stored row returns null.
         */
        public final Long updateProxy(Proxy proxy, VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(proxy, "proxy");
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            RepositoryProvider provider = getOverrideDb();
            if (provider == null) {
                provider = getDefaultDb();
            }

            long proxyId = proxy.getId();
            if (proxyId <= 0) {
                return Long.valueOf(proxyId);
            }

            ProxyDBModel proxyDBModel = provider.getProxyDBAdapter().getItemByLocalId(proxyId);
            if (proxyDBModel == null) {
                return null;
            }

            boolean changed = hasProxyChanges(proxy, proxyDBModel, vaultKeyId);
            // The non-short-circuit |= makes the identity step run even when the proxy fields
            // already changed; with || a proxy whose host changed would never have its identity
            // link updated.
            changed |= updateProxyIdentity(provider, proxy, proxyDBModel, vaultKeyId);

            // One putItem stores both the field edits and any new identity id applied to
            // proxyDBModel above.
            if (changed) {
                provider.getProxyApiAdapter().putItem(proxyDBModel);
            }
            return Long.valueOf(proxyId);
        }

        /**
         * listOf receives five already-evaluated results, so every differing field is written to
         * proxyDBModel before the loop looks for a true entry. For a stored host "a" and incoming
         * "b" with all else equal, setHost("b") runs, the list is false, true, false, false,
         * false, and the method returns true.
         */
        private final boolean hasProxyChanges(Proxy proxy, ProxyDBModel proxyDBModel, VaultKeyId vaultKeyId) {
            List<Boolean> list = CollectionsKt.listOf(
                    updateIfChanged(proxyDBModel.getType(), proxy.getType().name(),
                            (Function1) (Function1<String, Unit>) (type -> {
                                proxyDBModel.setType(type);
                                return Unit.INSTANCE;
                            })),
                    updateIfChanged(proxyDBModel.getHost(), proxy.getHost(),
                            (Function1) (Function1<String, Unit>) (host -> {
                                proxyDBModel.setHost(host);
                                return Unit.INSTANCE;
                            })),
                    updateIfChanged(proxyDBModel.getPort(), proxy.getPort(),
                            (Function1) (Function1<Integer, Unit>) (port -> {
                                proxyDBModel.setPort(port);
                                return Unit.INSTANCE;
                            })),
                    updateIfChanged(proxyDBModel.isShared(), !VaultUtils.isLocal(vaultKeyId),
                            (Function1) (Function1<Boolean, Unit>) (shared -> {
                                proxyDBModel.setShared(shared);
                                return Unit.INSTANCE;
                            })),
                    updateIfChanged(proxyDBModel.getVaultKeyId(), vaultKeyId,
                            (Function1) (Function1<VaultKeyId, Unit>) (value -> {
                                Intrinsics.checkNotNullParameter(value, "it");
                                proxyDBModel.setVaultKeyId(value);
                                return Unit.INSTANCE;
                            }))
            );
            if (list == null || !list.isEmpty()) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next()) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Username and password go through updateIfDiffers, so a null stored value is always
         * rewritten even when the incoming one is also null. The vault key uses the strict
         * updateIfChanged comparison.
         */
        private final boolean hasIdentityChanges(Identity identity, IdentityDBModel identityDBModel, VaultKeyId vaultKeyId) {
            List<Boolean> list = CollectionsKt.listOf(
                    updateIfDiffers(identityDBModel.getUsername(), identity.getUsername(),
                            (Function1) (Function1<String, Unit>) (username -> {
                                identityDBModel.setUsername(username);
                                return Unit.INSTANCE;
                            })),
                    updateIfDiffers(identityDBModel.getPassword(), identity.getPassword(),
                            (Function1) (Function1<String, Unit>) (password -> {
                                identityDBModel.setPassword(password);
                                return Unit.INSTANCE;
                            })),
                    updateIfChanged(identityDBModel.getVaultKeyId(), vaultKeyId,
                            (Function1) (Function1<VaultKeyId, Unit>) (value -> {
                                Intrinsics.checkNotNullParameter(value, "it");
                                identityDBModel.setVaultKeyId(value);
                                return Unit.INSTANCE;
                            }))
            );
            if (list == null || !list.isEmpty()) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next()) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Returns false only when the old value is non-null and equal to the new one. For old null
         * and new null the setter is called with null and true is returned.
         */
        private final <T> boolean updateIfDiffers(T oldValue, T newValue, Function1<? super T, Unit> setter) {
            if (oldValue != null && Intrinsics.areEqual(oldValue, newValue)) {
                return false;
            }
            setter.invoke(newValue);
            return true;
        }

        /**
         * Intrinsics.areEqual is null-safe, so two nulls count as equal here and nothing is set.
         */
        private final <T> boolean updateIfChanged(T oldValue, T newValue, Function1<? super T, Unit> setter) {
            if (Intrinsics.areEqual(oldValue, newValue)) {
                return false;
            }

            setter.invoke(newValue);
            return true;
        }

        /**
         * Chooses among three cases, checking the stored identity's visibility first and the
         * incoming identity's second. A true result tells updateProxy to rewrite the proxy row.
         */
        private final boolean mergeIdentity(RepositoryProvider provider, IdentityDBModel identityDBModel,
                                            Identity identity, ProxyDBModel proxyDBModel,
                                            VaultKeyId vaultKeyId) {
            // save changes to identity
            if (identityDBModel.isVisible()) {
                // A visible identity is a shared one that other items may point to, so it is not
                // edited in place; an incoming identity that is already stored is linked as it is,
                // a new one is saved, and the proxy is repointed at its id.
                Long newId = identity.getId() > 0 ? Long.valueOf(identity.getId()) : IdentityVault.companion.saveIdentity(identity);
                // The proxy's identity link is repointed here, which is why this case always
                // reports a change.
                proxyDBModel.setIdentityId(newId);
                return true;
            }

            // change identity from local to shared
            if (identity.isVisible()) {
                // remove local-only models
                provider.getIdentityApiAdapter().deleteItem(identityDBModel);
                proxyDBModel.setIdentityId(identity.getId());
                return true;
            }

            // merge shared changes
            boolean changed = hasIdentityChanges(identity, identityDBModel, vaultKeyId);
            if (changed) {
                provider.getIdentityApiAdapter().putItem(identityDBModel);
            }

            return changed;
        }

        /**
         * Returns the merge result when a linked row exists; every other path saves the incoming
         * identity and returns true.
         */
        private final boolean linkIdentity(RepositoryProvider provider, Identity identity,
                                           ProxyDBModel proxyDBModel, VaultKeyId vaultKeyId) {
            Long identityId = proxyDBModel.getIdentityId();
            if (identityId != null) {
                IdentityDBModel identityDBModel = provider.getIdentityDBAdapter().getItemByLocalId(identityId);
                if (identityDBModel != null) {
                    return mergeIdentity(provider, identityDBModel, identity, proxyDBModel, vaultKeyId);
                } else {
                    // The stored id points at a row that no longer exists, so the identity passed
                    // in is saved with the proxy's vault key and linked in its place.
                    identity.setVaultKeyId(vaultKeyId);
                    proxyDBModel.setIdentityId(IdentityVault.companion.saveIdentity(identity));
                    return true;
                }
            } else {
                // Nothing was linked yet, so the incoming identity is saved as new under the
                // proxy's vault key.
                identity.setVaultKeyId(vaultKeyId);
                Long localIdentityId = IdentityVault.companion.saveIdentity(identity);
                proxyDBModel.setIdentityId(localIdentityId);
                return true;
            }
        }

        /**
         * A proxy carrying no identity means the existing link, if any, is removed.
         */
        private final boolean updateProxyIdentity(RepositoryProvider provider, Proxy proxy,
                                                  ProxyDBModel proxyDBModel, VaultKeyId vaultKeyId) {
            Identity identity = proxy.getIdentity();
            if (identity != null) {
                return linkIdentity(provider, identity, proxyDBModel, vaultKeyId);
            } else {
                return clearIdentityId(proxyDBModel);
            }
        }

        /**
         * Returns false when no identity is linked, so a proxy that has no identity before or
         * after adds no write on this account. A visible identity is only unlinked, while a hidden
         * one is also deleted.
         */
        private final boolean clearIdentityId(ProxyDBModel proxyDBModel) {
            RepositoryProvider db = getOverrideDb();
            if (db == null) {
                db = getDefaultDb();
            }

            Long oldIdentityId = proxyDBModel.getIdentityId();
            if (oldIdentityId != null) {
                long identityId = oldIdentityId;
                IdentityDBModel identityDBModel = db.getIdentityDBAdapter().getItemByLocalId(identityId);

                // remove local-only identity
                if (identityDBModel != null && !identityDBModel.isVisible()) {
                    IdentityVault.companion.deleteIdentity(identityId);
                }

                // The link is cleared whether or not the row was found or deleted, so the proxy
                // never keeps an id for a missing identity.
                proxyDBModel.setIdentityId(null);
                return true;
            } else {
                return false;
            }
        }

    }
}
