package app.welcome;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeIntroScreenKt;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class WelcomeIntroPreviewA implements kotlin.jvm.functions.Function2 {
    public static final WelcomeIntroPreviewA INSTANCE = new WelcomeIntroPreviewA();

    WelcomeIntroPreviewA() {
    }

    /**
     * Preview of the final intro stage with the first flag false, inside a full-size box on the
     * screen background.
     */
    public final void render(Composer composer, int changed) {
        // Skips only when nothing changed and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.i()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1623250049, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$-1623250049.<anonymous> (WelcomeIntroScreen.kt:457)");
            }
            // Fills the whole size before the background is applied, so the color covers the
            // preview.
            Modifier modifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(Modifier.a_5, 0.0f, 1, null), WelcomeIntroScreenKt.getBackgroundColor(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.a.o(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.s();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.i;
            kotlin.jvm.functions.Function0 nodeFactory = uiNode.a();
            // Layout nodes need an applier; without one this reports an error instead of emitting.
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.J();
            // Inserts a new node while inserting, otherwise reuses the existing one.
            if (composer.e()) {
                composer.q(nodeFactory);
            } else {
                composer.t();
            }
            Composer updater = composer;
            Updater.e(updater, measurePolicy, uiNode.c());
            Updater.e(updater, localMap, uiNode.e());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = uiNode.b();
            // The key hash is rewritten only on insertion or when it changed, to avoid needless
            // node updates.
            if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.v(Integer.valueOf(currentCompositeKeyHash));
                updater.u(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.e(updater, materializedModifier, uiNode.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // 123 is the default mask for the omitted arguments; the stage's stability flag is
            // shifted to its argument slot.
            WelcomeIntroScreenKt.WelcomeIntroContent(false, 0.0f, WelcomeIntroStages.Final.INSTANCE, null, null, null, null, composer, WelcomeIntroStages.Final.$stable << 6, 123);
            // Closes the node opened above; must pair with the earlier start.
            composer.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skipped path: the previous output is reused.
        composer.M();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
