package snippets;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

final class ComposeRunSnippetHostsBackIcon implements Function2 {
    public static final ComposeRunSnippetHostsBackIcon INSTANCE = new ComposeRunSnippetHostsBackIcon();

    ComposeRunSnippetHostsBackIcon() {
    }

    public final void invoke(Composer composer, int i) {
        // Skipped only when the low two bits equal 2 and the composer allows skipping.
        if ((i & 3) != 2 || !composer.i()) {
            if (w_2.R()) {
                // The trace key must match the cache key of this lambda.
                w_2.b0(1599912247, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$1599912247.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:604)");
            }
            // The back description is resolved through the composer so it follows locale changes.
            b5_2.e(v0.a_2.a(u0.a_2.a_3.a_4.a), z2.h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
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
