package com.server.auditor.ssh.client.models.snippet

/** Where a snippet was run from: the snippets screen or the terminal's snippets panel. */
enum class SnippetSourceOrigin {
    SNIPPETS_SCREEN,
    SNIPPETS_PANEL,
}
