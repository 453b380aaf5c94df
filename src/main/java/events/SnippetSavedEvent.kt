package events

import com.server.auditor.ssh.client.models.SnippetItem

/** Posted on the app's event bus once the snippet editor has stored a snippet. */
class SnippetSavedEvent(val snippet: SnippetItem)
