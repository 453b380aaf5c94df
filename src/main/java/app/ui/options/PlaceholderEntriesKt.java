package app.ui.options;

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemEntryWithMeta;

import eu.CollectionsKt;

import java.util.List;

import sftp.FileSystemEntry;

/**
 * Fixed list of six blank file entries shown while a listing loads.
 */
public abstract class PlaceholderEntriesKt {
    /**
     * The first entry is flagged as a directory and the other five as files; all share empty names
     * and zero sizes, and one list instance is reused.
     */
    private static final List<FileSystemEntryWithMeta> placeholderEntries = CollectionsKt.q(new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, true, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, null, 14, null), new FileSystemEntryWithMeta(new FileSystemEntry("", "", 0L, false, 0), false, false, null, 14, null));

    public static final List<FileSystemEntryWithMeta> getPlaceholderEntries() {
        return placeholderEntries;
    }
}
