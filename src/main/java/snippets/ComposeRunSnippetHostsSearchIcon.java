package snippets;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

import w0.l_2;

final class ComposeRunSnippetHostsSearchIcon implements Function2 {
    public static final ComposeRunSnippetHostsSearchIcon INSTANCE = new ComposeRunSnippetHostsSearchIcon();

    ComposeRunSnippetHostsSearchIcon() {
    }

    public final void invoke(Composer composer, int i) {
        // Skipped only when the parent reports no change in the low two bits and skipping is
        // allowed.
        if ((i & 3) != 2 || !composer.i()) {
            if (w_2.R()) {
                // The trace key matches the cache key of this lambda in the singletons holder.
                w_2.b0(-1693427392, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-1693427392.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:546)");
            }
            // The search string doubles as the content description for accessibility.
            b5_2.e(l_2.a(u0.a_2.a.a()), z2.h_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (w_2.R()) {
                w_2.a0();
                return;
            }
            return;
        }
        // Skipping leaves the earlier icon in place.
        composer.M();
    }

    @Override // ru.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
