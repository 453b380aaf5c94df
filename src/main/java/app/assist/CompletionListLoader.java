package app.assist;

import com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter;
import com.server.auditor.ssh.client.database.models.CompletionDBModel;

import java.util.List;

import iu.Continuation;
import su.Intrinsics;

public final class CompletionListLoader {
    private final CompletionDBAdapter completionDBAdapter;

    public CompletionListLoader(CompletionDBAdapter completionDBAdapter) {
        Intrinsics.f(completionDBAdapter, "completionDBAdapter");
        this.completionDBAdapter = completionDBAdapter;
    }

    /**
     * The continuation is never used; the query runs synchronously on the calling thread and gives
     * back the full list with no filter.
     */
    public final Object loadCompletions(Continuation<? super List<? extends CompletionDBModel>> continuation) {
        List<CompletionDBModel> itemList = this.completionDBAdapter.getItemList(null);
        // A null result from the adapter fails here instead of reaching callers.
        Intrinsics.e(itemList, "getItemList(...)");
        return itemList;
    }
}
