/*
 * Returns sorted copies of SSH key lists for four sort types, using comparators built once in a
 * static block and kept in a read-only map keyed by TermiusSortType. Name sorts compare labels
 * case-insensitively with null labels treated as empty, and date sorts order by database id rather
 * than any timestamp. The caller's list is never modified.
 */
package app.obleza.ui;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import app.keygen.SshKeyVaultItem;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts SSH keys by name or by date.
 */
public final class SshKeySorter {
    public static final Companion Companion = new Companion();
    /**
     * Holds exactly four entries; a sort type absent from it leaves the copy in input order.
     */
    private static final Map sortComparators;

    static {
        Pair[] pairs = new Pair[4];
        TermiusSortType sortType = TermiusSortType.ByNameAscending;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Case-insensitive, so "alpha" and "Alpha" compare equal and keep their input order,
        // because sortWith is stable.
        Comparator ascendingComparator = StringsKt.getCASE_INSENSITIVE_ORDER(stringCompanion);
        pairs[0] = TuplesKt.to(sortType, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                Comparator comparator = ascendingComparator;
                String label = ((SshKeyVaultItem) a).getLabel();
                // A null label sorts as the empty string, so unlabeled keys come first in
                // ascending order and last in descending.
                if (label == null) {
                    label = "";
                }
                String labelB = ((SshKeyVaultItem) b).getLabel();
                if (labelB == null) {
                    labelB = "";
                }
                return comparator.compare(label, labelB);
            }
        });
        TermiusSortType sortType2 = TermiusSortType.ByNameDescending;
        Comparator descendingComparator = StringsKt.getCASE_INSENSITIVE_ORDER(stringCompanion);
        pairs[1] = TuplesKt.to(sortType2, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                Comparator comparator = descendingComparator;
                // Descending order comes from swapping the arguments: b's label is compared
                // against a's.
                String label = ((SshKeyVaultItem) b).getLabel();
                if (label == null) {
                    label = "";
                }
                String labelA = ((SshKeyVaultItem) a).getLabel();
                if (labelA == null) {
                    labelA = "";
                }
                return comparator.compare(label, labelA);
            }
        });
        pairs[2] = TuplesKt.to(TermiusSortType.ByDateAscending, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                // The database id stands in for creation order; compareValues puts a null id
                // before any non-null one.
                return ComparisonsKt.compareValues(((SshKeyVaultItem) a).getIdInDatabase(), ((SshKeyVaultItem) b).getIdInDatabase());
            }
        });
        pairs[3] = TuplesKt.to(TermiusSortType.ByDateDescending, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                // Swapped arguments put the highest id first, e.g. ids 3, 7, 5 become 7, 5, 3.
                return ComparisonsKt.compareValues(((SshKeyVaultItem) b).getIdInDatabase(), ((SshKeyVaultItem) a).getIdInDatabase());
            }
        });
        sortComparators = MapsKt.mapOf(pairs);
    }

    /**
     * Returns a copy of [sshKeysList] sorted for the requested [sortType].
     * If the sort type has no comparator the copy is returned unsorted.
     */
    public List sortKeys(
            final List sshKeysList,
            final TermiusSortType sortType) {
        Intrinsics.checkNotNullParameter(sshKeysList, "sshKeysList");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Copies first so the caller's list keeps its order.
        List sortedList = CollectionsKt.toMutableList(sshKeysList);
        Comparator comparator = (Comparator) sortComparators.get(sortType);
        if (comparator != null) {
            CollectionsKt.sortWith(sortedList, comparator);
        }
        return sortedList;
    }

    /**
     * Empty holder with no members.
     */
    public static final class Companion {
        private Companion() {}
    }
}
