package conflicts;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecificationKt;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import java.util.List;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import vaultflow.EntryType;
import vaultflow.HostSelectorItem;

/** Builds the arguments of the vault selector and of the conflicts screens from a move's data. */
public final class ArgsMapper {

    public static final Converter Companion = new Converter();

    public static final class Converter {

        private Converter() {
        }

        /** The vault selector opens with the given vault chosen (none when not specified). */
        public HostSelectorItem createVaultSelectorArgs(VaultKeyIdSpecification specification, String action) {
            return new HostSelectorItem(VaultKeyIdSpecificationKt.keyIdOf(specification), action);
        }

        /** The move into [vaultKeyId] offered first, before a sharing mode is chosen. */
        public EntryType createMoveEntry(VaultKeyId vaultKeyId, String action) {
            return new EntryType(vaultKeyId, action, "no_credentials_sharing");
        }

        /** One argument per conflict found. */
        public ConflictsArgData[] toConflictsArgs(ConflictsResult conflicts) {
            ConflictsArgData[] args = new ConflictsArgData[conflicts.getConflicts().size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = new ConflictsArgData();
            }
            return args;
        }

        /** One argument per entity that was to be moved. */
        public SourceEntitiesArgData[] toSourceEntitiesArgs(List<? extends SyncableModel> items) {
            SourceEntitiesArgData[] args = new SourceEntitiesArgData[items.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = new SourceEntitiesArgData();
            }
            return args;
        }
    }
}
