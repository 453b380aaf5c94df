package app.ui.promo;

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

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class WelcomeBodyLambda implements Function2 {

    public final static WelcomeBodyLambda INSTANCE = new WelcomeBodyLambda();

    private static final Unit returnUnit() {
        return Unit.a;
    }

    public final void renderBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2) {
            if ($composer.i()) {
                $composer.M();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1060522718, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$1060522718.<anonymous> (WelcomeCongratulationScreen.kt:241)");
        }
        Modifier modifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(Modifier.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.a.o(), false);
        // The composite key hash ties saved state to this call position.
        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.s();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
        ComposeUiNode.Companion node = ComposeUiNode.i;
        Function0 factory = node.a();
        // Fails fast when the applier is missing, before any node is emitted.
        if ($composer.j() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.J();
        // On first insertion the node is created through the factory; otherwise the existing node
        // is reused.
        if ($composer.e()) {
            $composer.q(factory);
        } else {
            $composer.t();
        }
        Composer updater = $composer;
        Updater.e(updater, measurePolicy, node.c());
        Updater.e(updater, localMap, node.e());
        Function2 setKeyHash = node.b();
        // The key hash is rewritten only on insertion or when it differs, which avoids a redundant
        // node update.
        if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(keyHash))) {
            updater.v(Integer.valueOf(keyHash));
            updater.u(Integer.valueOf(keyHash), setKeyHash);
        }
        // The modifier is set after the policy and locals, in the order the node setters expect.
        Updater.e(updater, materializedModifier, node.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        $composer.W(1849434622);
        Object cached = $composer.E();
        if (cached == Composer.a.a()) {
            Function0 callback = (Function0) () -> returnUnit();
            $composer.v(callback);
            cached = callback;
        }
        final Function0 onOkClick = (Function0) cached;
        $composer.Q();
        // Passing false selects the body layout; the footer passes true with other packed flags.
        WelcomeCongratulationScreenKt.welcomeCongratulationContent(false, 0, onOkClick, $composer, 432, 1);
        // Closes the node opened by J(); it must stay paired or the slot table goes out of
        // balance.
        $composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderBody((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
