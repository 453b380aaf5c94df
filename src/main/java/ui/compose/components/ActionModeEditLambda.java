package ui.compose.components;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

/**
 * Icon content for the edit action; it draws only an icon with the localized "edit" description.
 */
final class ActionModeEditLambda implements Function2 {
    public static final ActionModeEditLambda INSTANCE = new ActionModeEditLambda();

    public final void renderContent(Composer composer, int i) {
        // With a low-bits value of 2 nothing relevant changed, so the group is skipped when the
        // composer allows skipping.
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
        } else {
            // Trace start and end are paired under the same check; leaving out one would unbalance
            // the trace.
            if (w_2.R()) {
                w_2.b0(122896173, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$ActionModeTopAppBarKt.lambda$122896173.<anonymous> (ActionModeTopAppBar.kt:78)");
            }
            b5_2.e(w0.h_2.a(u0.a_2.a.a()), z2.h_2.b(R.string.edit, composer, 6), null, 0L, composer, 0, 12);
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
