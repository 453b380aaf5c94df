/*
 * Full-screen preview like WelcomeIntroPreviewA, but it passes true as WelcomeIntroContent's first
 * argument and uses different changed and default arguments. render opens one box node and sets
 * its measure policy, composition locals, key hash and modifier. It composes the Final-stage
 * content inside the node and then closes it. invoke turns the boxed generic arguments into a
 * render call.
 */
package app.welcome;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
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
import app.welcome.WelcomeIntroScreenKt;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * WelcomeIntroComposables wraps INSTANCE under key 1799832769, matching the trace key in render.
 */
final class WelcomeIntroPreviewB implements kotlin.jvm.functions.Function2 {
    public static final WelcomeIntroPreviewB INSTANCE = new WelcomeIntroPreviewB();

    WelcomeIntroPreviewB() {
    }

    public final void render(Composer composer, int changed) {
        // For example, changed 2 with a skipping composer jumps straight to skipToGroupEnd; any
        // other value in the low two bits renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1799832769, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$1799832769.<anonymous> (WelcomeIntroScreen.kt:475)");
            }
            // The background sits on a fillMaxSize modifier, so the color covers the whole
            // available area.
            Modifier modifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeIntroScreenKt.getBackgroundColor(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Computed before the node opens so it can be stored on the node below.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // createNode runs only while inserting; otherwise useNode binds the node already
                // in the tree.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // Skips the write when the remembered hash already equals the current one, as on a
            // recomposition at the same place.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Composed between startReusableNode and endNode, so the content is laid out inside
            // this box.
            WelcomeIntroScreenKt.WelcomeIntroContent(true, 0.0f, WelcomeIntroStages.Final.INSTANCE, null, null, null, null, composer, WelcomeIntroStages.Final.$stable << 6 | 6, 122);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // The composer keeps this group's previous output.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is the boxed changed flags, narrowed to int.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
