/*
 * Supplies a fixed list of six blank FileSystemEntryWithMeta values, built once when the class
 * loads: every entry has empty strings, zero numbers, false for both wrapper flags and the
 * NoFilter state, and the first differs from the other five only in its fourth FileSystemEntry
 * argument, true instead of false.
 */
package app.ui.options;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta;

import kotlin.collections.CollectionsKt;

import java.util.List;

import filesystem.FileSystemEntry;

public abstract class PlaceholderEntriesKt {
    private static final List<FileSystemEntryWithMeta> placeholderEntries = CollectionsKt.listOf(new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, true, 0), false, false, com.valmenex.termius.libtermius.wrappers.sftp.FilterState.NoFilter.INSTANCE), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, com.valmenex.termius.libtermius.wrappers.sftp.FilterState.NoFilter.INSTANCE), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, com.valmenex.termius.libtermius.wrappers.sftp.FilterState.NoFilter.INSTANCE), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, com.valmenex.termius.libtermius.wrappers.sftp.FilterState.NoFilter.INSTANCE), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, com.valmenex.termius.libtermius.wrappers.sftp.FilterState.NoFilter.INSTANCE), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, com.valmenex.termius.libtermius.wrappers.sftp.FilterState.NoFilter.INSTANCE));

    /**
     * Returns the shared list itself, so every caller gets the same six objects.
     */
    public static final List<FileSystemEntryWithMeta> getPlaceholderEntries() {
        return placeholderEntries;
    }
}
