package app.snippets;

import app.di.RepositoryProvider;

/**
 * What the snippets list does when a snippet is to be edited ({@link #onSyncResult}), and the
 * full sync it starts once a batch of changes is stored.
 */
abstract class SyncHelper {

    public abstract void onSyncResult(long snippetId);

    public void runFullSync() {
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }
}
