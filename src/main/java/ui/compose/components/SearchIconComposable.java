package ui.compose.components;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import ru.p_2;

import w0.e_2;

/**
 * The leading search icon lambda, drawn with the default tint and no content description.
 */
final class SearchIconComposable implements p_2 {
    public static final SearchIconComposable INSTANCE = new SearchIconComposable();

    public final void compose(Composer composer, int changed) {
        // The icon is not redrawn when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-252834125, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-252834125.<anonymous> (TermiusSearchField.kt:80)");
        }
        b5_2.e(e_2.a(u0.a_2.a.a()), null, null, 0L, composer, 48, 12);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        compose((Composer) composer, ((Number) changed).intValue());
        return du.m0_2.a;
    }
}
