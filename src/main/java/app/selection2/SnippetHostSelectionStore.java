/*
 * Saves the set of host ids chosen for a snippet into shared preferences, one string-set entry per
 * snippet id, through the editor of the key-value repository given at construction.
 */
package app.selection2;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SnippetHostSelectionStore {

    private final KeyValueRepository repository;

    public SnippetHostSelectionStore(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    // Bit 0 of the mask falls back to a null snippet id, bit 1 to an empty host id set.
    public static void saveHostIds$default(SnippetHostSelectionStore snippetHostSelectionStore, Long l, Set set, int i, Object obj) {
        if ((i & 1) != 0) {
            l = null;
        }
        if ((i & 2) != 0) {
            set = SetsKt.emptySet();
        }
        snippetHostSelectionStore.saveHostIds(l, set);
    }

    public final void saveHostIds(Long snippetId, Set<Long> hostIds) {
        Intrinsics.checkNotNullParameter(hostIds, "hostIds");
        // A null snippet id becomes the text null in the key, so every save without an id shares
        // one entry.
        String key = "snippet_previously_selected_host_ids_" + snippetId;
        SharedPreferences.Editor editor = repository.edit();

        Iterable ids = hostIds;
        // Ids are stored as decimal strings, for example 42L becomes "42", because the preferences
        // API holds string sets rather than longs.
        Collection idStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));

        for (Object item : ids) {
            long id = ((Number) item).longValue();
            idStrings.add(String.valueOf(id));
        }
        editor.putStringSet(key, CollectionsKt.toSet(idStrings));
        // apply() commits in memory at once and writes to disk asynchronously, so a read right
        // after the save already sees the new set.
        editor.apply();
    }
}
