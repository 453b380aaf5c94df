/*
 * Lists the three floating action button states for the snippets screen; getEntries returns a
 * single entries list built once when the enum class initializes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SnippetsScreenFABVisibility {
    HIDDEN,
    VISIBLE_ADD,
    VISIBLE_RUN;

    private static final EnumEntries<SnippetsScreenFABVisibility> $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<SnippetsScreenFABVisibility> getEntries() {
        return $ENTRIES;
    }
}
