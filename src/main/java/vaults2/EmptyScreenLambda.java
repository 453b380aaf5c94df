/*
 * Composes the empty screen inside a full-size Box painted with the theme background, and passes
 * NoAccessToTeamVaultEmptyScreen a button callback that does nothing. invoke unpacks the composer
 * and change flags and calls renderScreen. renderScreen either skips or emits the Box node, sets
 * its policy, locals, key hash and modifier, then composes the screen inside the Box before
 * closing the node.
 */
package vaults2;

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

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/* compiled from: NoAccessToTeamVaultEmptyScreen.kt */
final class EmptyScreenLambda implements Function2 {
    /**
     * Stateless, so one shared instance serves as the lambda body that ComposableSingletons wraps.
     */
    public static final EmptyScreenLambda INSTANCE = new EmptyScreenLambda();

    EmptyScreenLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderScreen((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderScreen(Composer composer, int i) {
        // Skips only when the low two bits equal 2 and the composer allows skipping; for example i
        // = 2 while skipping jumps to the group end, while i = 3 or a composer that is not
        // skipping renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(781708796, i, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.ComposableSingletons$NoAccessToTeamVaultEmptyScreenKt.lambda$781708796.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:129)");
            }
            Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(bridges.FoundationBridges.background$default(Modifier.Companion, AppTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null), 0.0f, 1, null);
            MeasurePolicy rememberBox = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            Function0 factory = constructors.getConstructor();
            // Without an applier there is no node tree to attach to, so invalidApplier stops
            // composition before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a fresh layout node comes from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composer2 = composer;
            bridges.RuntimeBridges.set(composer2, rememberBox, constructors.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(composer2, currentCompositionLocalMap, constructors.getSetResolvedCompositionLocals());
            Function2 block = constructors.getSetCompositeKeyHash();
            // The key hash is written to the node only on first insertion or when it differs from
            // the remembered value, which avoids redundant applier calls.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                composer2.updateRememberedValue(keyHash);
                composer2.apply(keyHash, block);
            }
            bridges.RuntimeBridges.set(composer2, materialized, constructors.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.startReplaceGroup(1849434622);

            // Remembering the no-op callback in this replace group passes the same instance on
            // every recomposition, so the screen sees an unchanged lambda.
            Object cached = composer.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                cached = (Function0) () -> noOp();
                composer.updateRememberedValue(cached);
            }
            Function0 callback = (Function0) cached;
            composer.endReplaceGroup();
            // changed 6 with defaults 2 gives the callee a dirty value of 0x36; its 0x13 bits read
            // 18, so the screen can skip while the composer is skipping, and the modifier falls
            // back to its default.
            NoAccessToTeamVaultEmptyScreenKt.NoAccessToTeamVaultEmptyScreen(callback, null, composer, 6, 2);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    private static final Unit noOp() {
        return Unit.INSTANCE;
    }
}
