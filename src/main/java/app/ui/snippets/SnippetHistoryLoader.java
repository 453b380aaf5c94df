/*
 * Turns the view model's raw command strings into SnippetItem entries, skipping repeats and using
 * each command's first word as its title.
 */
package app.ui.snippets;

import android.content.Context;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

class SnippetHistoryLoader extends SnippetLoaderBase {

    private final TerminalHistoryFragment.CommandSource provider;

    SnippetHistoryLoader(Context context, TerminalHistoryFragment.CommandSource source) {
        super(context);
        this.provider = source;
    }

    @Override
    public List buildItems() {
        List snippets = new ArrayList();
        List allItems = this.provider.getCommands2();
        if (allItems == null || allItems.isEmpty()) {
            return snippets;
        }
        Collection<String> existing = new HashSet<String>();
        for (int i = 0; i < allItems.size(); ++i) {
            if (existing.contains(allItems.get(i))) continue;
            existing.add((String)allItems.get(i));
            // A whitespace-only command yields no tokens, so the whole string becomes its title.
            String[] split = ((String)allItems.get(i)).split("\\s+");
            String publicCommand = split.length > 0 ? split[0] : (String)allItems.get(i);
            // Ids count down from the list size, so every kept entry gets a distinct id; e.g. "ls
            // -la", "git status", "ls -la" yields ids 3 and 2, and the second "ls -la" is skipped.
            snippets.add(new SnippetItem(publicCommand, (String)allItems.get(i), allItems.size() - i));
        }
        return snippets;
    }
}
