/*
 * Draws the selection indicator of a plan card: the selected icon when the checked flag is true
 * and the unselected icon otherwise, each inside its own replace group. invoke unboxes the
 * arguments and hands them to renderPlanToggle.
 */
package app.ui.promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

final class PlanToggleLambda implements Function3 {

    public static final PlanToggleLambda INSTANCE = new PlanToggleLambda();

    public final void renderPlanToggle(boolean isChecked, Composer $composer, int $changed) {
        // Work out whether the checked flag changed when the caller left it undetermined.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(isChecked) ? 4 : 2;
        }
        // Example: a mask of 16 with an unchanged flag becomes 18, masks to 18 and may skip; if
        // the flag changed it becomes 20, masks to 16, and the icon is drawn again.
        if (($changed & 19) == 18) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(447855182, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$PlanVariantCardKt.lambda$447855182.<anonymous> (PlanVariantCard.kt:92)");
        }
        // Each branch has its own group key, so the composer can tell the two icons apart when the
        // flag flips.
        if (isChecked) {
            $composer.startReplaceGroup(1885357110);
            PlanVariantCardKt.showSelectedIcon($composer, 0);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(1885424628);
            PlanVariantCardKt.showUnselectedIcon($composer, 0);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object isChecked, Object composer, Object changed) {
        renderPlanToggle((Boolean) isChecked, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
