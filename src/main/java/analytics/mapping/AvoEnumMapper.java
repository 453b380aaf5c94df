/*
 * Converts app values (vault ids, booleans, fixed strings and synced database models) into Avo
 * analytics enum constants. All mapping logic sits in the nested Companion, and the outer class's
 * static methods forward three of the mappings to its single instance. The mappers keep no state,
 * so they can be called in any order. When nothing matches, each string mapper falls back to a
 * default constant, except toChangeVaultAction, which returns null; models outside the eight
 * handled classes also map to null.
 */
package analytics.mapping;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AvoEnumMapper {
    /**
     * The one shared instance, built through the marker constructor, which ignores its argument
     * and delegates to the private no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);

    /** The Kotlin callers' form of the companion's mappings. */
    public static Avo.ChangeVaultAction toChangeVaultAction(String actionType) {
        return Companion.toChangeVaultAction(actionType);
    }

    public static Avo.ChangeToVault toChangeToVault(boolean isPersonal) {
        return Companion.toChangeToVault(isPersonal);
    }

    /**
     * Passing null throws from the companion's parameter check before VaultUtils is consulted.
     */
    public static Avo.CurrentVault toCurrentVault(VaultKeyId vaultKeyId) {
        return Companion.toCurrentVault(vaultKeyId);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The checks run in the order listed, so the first type that matches decides the result. A
         * null model fails every instanceof test and gives null, as does any other SyncableModel
         * subtype.
         */
        private final Avo.Entity toAvoEntity(SyncableModel syncableModel) {
            if (syncableModel instanceof HostDBModel) {
                return Avo.Entity.HOST;
            }
            if (syncableModel instanceof GroupDBModel) {
                return Avo.Entity.GROUP;
            }
            if (syncableModel instanceof SnippetDBModel) {
                return Avo.Entity.SNIPPET;
            }
            if (syncableModel instanceof SnippetPackageDBModel) {
                return Avo.Entity.SNIPPET_PACKAGE;
            }
            if (syncableModel instanceof KnownHostsDBModel) {
                return Avo.Entity.KNOWN_HOST;
            }
            if (syncableModel instanceof RuleDBModel) {
                return Avo.Entity.PORT_FORWARDING_RULE;
            }
            if (syncableModel instanceof IdentityDBModel) {
                return Avo.Entity.IDENTITY;
            }
            if (syncableModel instanceof SshKeyDBModel) {
                return Avo.Entity.PRIVATE_KEY;
            }
            return null;
        }

        /**
         * Only the VaultUtils personal test picks PERSONAL; every other vault id, whatever its
         * kind, is reported as NOT_MINUSPERSONAL.
         */
        public final Avo.CurrentVault toCurrentVault(VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            if (VaultUtils.isPersonalVault(vaultKeyId)) {
                return Avo.CurrentVault.PERSONAL;
            }
            return Avo.CurrentVault.NOT_MINUSPERSONAL;
        }

        public final Avo.ChangeToVault toChangeToVault(boolean isPersonal) {
            if (isPersonal) {
                return Avo.ChangeToVault.PERSONAL;
            }
            return Avo.ChangeToVault.NOT_MINUSPERSONAL;
        }

        /**
         * Matching is exact and case-sensitive on four labels. Any other text, for example "move"
         * in lower case or an empty string, returns null rather than a default, so callers must
         * handle a null action.
         */
        public final Avo.ChangeVaultAction toChangeVaultAction(String actionType) {
            Intrinsics.checkNotNullParameter(actionType, "actionType");
            switch (actionType) {
                case "Import":
                    return Avo.ChangeVaultAction.IMPORT;
                case "Copy":
                    return Avo.ChangeVaultAction.COPY;
                case "Move":
                    return Avo.ChangeVaultAction.MOVE;
                case "Create":
                    return Avo.ChangeVaultAction.CREATE;
                default:
                    break;
            }
            return null;
        }

        /**
         * Only the exact string "editor_screen" maps to EDIT_FORM. Every other value, including an
         * empty string, is reported as CONTEXT_MENU.
         */
        public final Avo.ChangeVaultSource toChangeVaultSource(String wayToMove) {
            Intrinsics.checkNotNullParameter(wayToMove, "wayToMove");
            if (Intrinsics.areEqual(wayToMove, "editor_screen")) {
                return Avo.ChangeVaultSource.EDIT_FORM;
            }
            return Avo.ChangeVaultSource.CONTEXT_MENU;
        }

        /**
         * "credentials_sharing" gives CREDENTIALS and "multikey" gives MULTI_KEY; any other mode
         * falls through to NO_CREDENTIALS.
         */
        public final Avo.CredentialsSharingMode toCredentialsSharingMode(String credentialsMode) {
            Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
            if (Intrinsics.areEqual(credentialsMode, "credentials_sharing")) {
                return Avo.CredentialsSharingMode.CREDENTIALS;
            }
            if (Intrinsics.areEqual(credentialsMode, "multikey")) {
                return Avo.CredentialsSharingMode.MULTI_KEY;
            }
            return Avo.CredentialsSharingMode.NO_CREDENTIALS;
        }

        /**
         * Unrecognised strings are treated as a cancellation rather than rejected.
         */
        public final Avo.DependencyResolution toDependencyResolution(String resolutionAsString) {
            Intrinsics.checkNotNullParameter(resolutionAsString, "resolutionAsString");
            if (Intrinsics.areEqual(resolutionAsString, "Copy")) {
                return Avo.DependencyResolution.COPY;
            }
            if (Intrinsics.areEqual(resolutionAsString, "Move")) {
                return Avo.DependencyResolution.MOVE;
            }
            return Avo.DependencyResolution.CANCEL;
        }

        // Maps the list to an entity only when every model has the same class as the first one.
        public final Avo.Entity toEntityFromModels(List modelsList) {
            Intrinsics.checkNotNullParameter(modelsList, "modelsList");
            // An empty list gives null here and so returns null at the end; a null first element
            // does the same.
            SyncableModel firstModel = (SyncableModel) CollectionsKt.firstOrNull(modelsList);
            if (firstModel != null) {
                if (!modelsList.isEmpty()) {
                    // The loop also visits the first element and compares exact runtime classes,
                    // so an instance of a subclass counts as a mismatch. For example, [host, host,
                    // group] stops at the group and returns null. A null element after the first
                    // throws when getClass is called on it.
                    Iterator iterator = modelsList.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only when every element has the first element's class; the
                            // entity comes from that first model.
                            return toAvoEntity(firstModel);
                        }
                    } while (Intrinsics.areEqual(((SyncableModel) iterator.next()).getClass(), firstModel.getClass()));
                    return null;
                }
                return toAvoEntity(firstModel);
            }
            return null;
        }

        /**
         * Only "Move" and "Remove" are recognised; anything else is treated as CANCEL.
         */
        public final Avo.PortForwardingLinkResolution toPortForwardingLinkResolution(String resolutionAsString) {
            Intrinsics.checkNotNullParameter(resolutionAsString, "resolutionAsString");
            if (Intrinsics.areEqual(resolutionAsString, "Move")) {
                return Avo.PortForwardingLinkResolution.MOVE;
            }
            if (Intrinsics.areEqual(resolutionAsString, "Remove")) {
                return Avo.PortForwardingLinkResolution.REMOVE;
            }
            return Avo.PortForwardingLinkResolution.CANCEL;
        }

        private Companion() {
        }
    }
}
