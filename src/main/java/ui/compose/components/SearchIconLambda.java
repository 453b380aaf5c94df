package ui.compose.components;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

import w0.l_2;

final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    /**
     * Draws the search icon with a localized description; it has no parameters, so only the force
     * bit and the skip state matter.
     */
    public final void renderContent(Composer composer, int i) {
        // Bits 0 and 1 equal to 2 mean no change, so the body is skipped when skipping is
        // permitted.
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
        } else {
            // Trace begin and end stay inside the same checks so they always pair.
            if (w_2.R()) {
                w_2.b0(-1541328970, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$CommonListPaneScreenBaseModeTopAppBarKt.lambda$-1541328970.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:129)");
            }
            // Defaulted modifier and tint are marked by the final 12.
            b5_2.e(l_2.a(u0.a_2.a.a()), z2.h_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
            if (w_2.R()) {
                w_2.a0();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
