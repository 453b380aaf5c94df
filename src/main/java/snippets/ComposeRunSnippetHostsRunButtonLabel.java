package snippets;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function3;

import su.Intrinsics;

import theme.AppTheme;

import z.y0_2;

final class ComposeRunSnippetHostsRunButtonLabel implements Function3 {
    public static final ComposeRunSnippetHostsRunButtonLabel INSTANCE = new ComposeRunSnippetHostsRunButtonLabel();

    ComposeRunSnippetHostsRunButtonLabel() {
    }

    /**
     * The row scope is required by the caller and is checked for null.
     */
    public final void render(y0_2 rowScope, Composer composer, int i) {
        Intrinsics.f(rowScope, "$this$AccentTermiusButton");
        // Mask 17 covers the force bit and the composer slot; 16 means the scope slot is unchanged
        // and skipping is allowed.
        if ((i & 17) != 16 || !composer.i()) {
            if (w_2.R()) {
                // The trace key must match the key used when caching this lambda.
                w_2.b0(-54267215, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-54267215.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:399)");
            }
            // Uses a different typography entry than the screen titles; mask 131070 defaults the
            // remaining parameters.
            we_2.j(z2.h_2.b(R.string.run_snippet, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).e(), composer, 0, 0, 131070);
            if (w_2.R()) {
                w_2.a0();
                return;
            }
            return;
        }
        // Skipping keeps the existing label.
        composer.M();
    }

    @Override // ru.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((y0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
