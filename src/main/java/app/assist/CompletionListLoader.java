/*
 * Loads every completion entry the database adapter returns and hands the list back to a
 * coroutine-style caller through one adapter call plus a non-null check.
 */
package app.assist;

import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionListLoader {
    private final CompletionDBAdapter completionDBAdapter;

    public CompletionListLoader(CompletionDBAdapter completionDBAdapter) {
        Intrinsics.checkNotNullParameter(completionDBAdapter, "completionDBAdapter");
        this.completionDBAdapter = completionDBAdapter;
    }

    /**
     * Runs the query on the calling thread and returns the list directly as the result instead of
     * suspending, so the continuation is never touched; a null list from the adapter makes the
     * check throw rather than reach the caller.
     */
    public final Object loadCompletions(Continuation<? super List<? extends CompletionDBModel>> continuation) {
        List<CompletionDBModel> itemList = this.completionDBAdapter.getItemList(null);
        Intrinsics.checkNotNullExpressionValue(itemList, "getItemList(...)");
        return itemList;
    }
}
