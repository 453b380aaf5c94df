/*
 * Caches the last result of a background loader and replays it when loading starts again, loading
 * anew only when nothing is cached or content was flagged as changed.
 */
package app.ui.snippets;

import android.content.Context;

import java.util.List;

abstract class SnippetLoaderBase extends loader.AsyncLoader {

    private List items;

    SnippetLoaderBase(Context context) {
        super(context);
    }

    public void setItems(List data) {
        // After a reset results are dropped; while stopped they are cached but not delivered until
        // the next start.
        if (this.isReset()) {
            return;
        }
        this.items = data;
        if (this.isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public void deliverResult(Object object) {
        this.setItems((List)object);
    }

    @Override
    protected void onReset() {
        this.onStopLoading();
        if (this.items != null) {
            this.items = null;
        }
    }

    @Override
    protected void onStartLoading() {
        List cur = this.items;
        if (cur != null) {
            this.setItems(cur);
        }
        if (this.takeContentChanged() || this.items == null) {
            this.forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        this.cancelLoad();
    }
}
