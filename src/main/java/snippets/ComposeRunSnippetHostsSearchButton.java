package snippets;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

import w0.l_2;

final class ComposeRunSnippetHostsSearchButton implements Function2 {
    public static final ComposeRunSnippetHostsSearchButton INSTANCE = new ComposeRunSnippetHostsSearchButton();

    ComposeRunSnippetHostsSearchButton() {
    }

    public final void invoke(Composer composer, int i) {
        // Skipped only when the low two bits equal 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.i()) {
            if (w_2.R()) {
                // The trace key must match the cache key of this lambda.
                w_2.b0(2002942386, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$2002942386.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:460)");
            }
            // Draws the same search icon and description as the search icon lambda, under a
            // separate key.
            b5_2.e(l_2.a(u0.a_2.a.a()), z2.h_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (w_2.R()) {
                w_2.a0();
                return;
            }
            return;
        }
        // Skipping leaves the existing icon untouched.
        composer.M();
    }

    @Override // ru.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
