/*
 * Lays out the notifications body. render pads a top-start box layout node by the given inner
 * paddings and hosts NotificationsFragment inside it through AndroidFragment. The node steps run
 * in a fixed order: start, create or reuse, set measure policy, composition locals, key hash and
 * modifier, emit the child, then end. Each start call must meet its end call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.NotificationsFragment;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.PaddingValues;

final class NotificationsContentLambda implements kotlin.jvm.functions.Function3 {
    public static final NotificationsContentLambda INSTANCE = new NotificationsContentLambda();

    public final void render(PaddingValues innerPaddings, Composer composer, int i) {
        // A null innerPaddings throws here, before any composition work starts.
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // If the caller left this parameter's bits (mask 6) unset, i records 4 when innerPaddings
        // changed since the last composition and 2 when it did not.
        if ((i & 6) == 0) {
            i |= composer.changed(innerPaddings) ? 4 : 2;
        }
        // Skipping needs 18 in the bits of mask 19. For i = 0 with unchanged paddings, i becomes
        // 2, and 2 & 19 = 2, so the body runs. Only a caller passing the 16 bit with the lowest
        // bit clear, plus a skipping composer, keeps the old output.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1479176990, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$1479176990.<anonymous> (NotificationsScreen.kt:120)");
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier paddedModifier = PaddingKt.padding(companion, innerPaddings);
        // The alignment is TopStart, and false means child minimum constraints are not propagated.
        MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier nodes = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = companion3.getConstructor();
        // A null applier means there is no UI node tree to compose into, and invalidApplier
        // throws.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a new node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor = composer;
        kotlin.jvm.functions.Function2 function2SetMeasurePolicy = companion3.getSetMeasurePolicy();
        RuntimeBridges.set(composerConstructor, measurePolicyRememberBoxMeasurePolicy, function2SetMeasurePolicy);
        kotlin.jvm.functions.Function2 function2SetCompositionLocalMap = companion3.getSetResolvedCompositionLocals();
        RuntimeBridges.set(composerConstructor, currentCompositionLocalMap, function2SetCompositionLocalMap);
        kotlin.jvm.functions.Function2 function2SetCompositeKeyHash = companion3.getSetCompositeKeyHash();
        // The hash is written on insertion or when the remembered value differs. For example, the
        // first composition always writes it, while a recomposition at the same position with an
        // unchanged hash skips the write.
        if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(hashCode))) {
            composerConstructor.updateRememberedValue(Integer.valueOf(hashCode));
            composerConstructor.apply(Integer.valueOf(hashCode), function2SetCompositeKeyHash);
        }
        kotlin.jvm.functions.Function2 function2SetModifier = companion3.getSetModifier();
        RuntimeBridges.set(composerConstructor, nodes, function2SetModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Calls padding$default with 15, 0.0f, 15, 15 and mask 2; by Kotlin's default-argument
        // convention, the 2 bit marks the second value as defaulted.
        androidx.compose.ui.Modifier modifierPadding = FoundationLayoutBridges.padding$default(FoundationLayoutBridges.fillMaxSize$default(companion, 0.0f, 1, null), 15, 0.0f, 15, 15, 2, null);
        composer.startReplaceableGroup(1765406104);
        // rememberFragmentState keeps the fragment's state across recompositions. Bundle.EMPTY
        // gives the fragment no arguments, and the update callback passed here does nothing.
        androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(NotificationsFragment.class, modifierPadding, androidx.fragment.compose.FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, NotificationsFragmentNoOpLambda.INSTANCE, composer, 48, 0);
        composer.endReplaceableGroup();
        // Closes the node opened by startReusableNode, making the fragment emitted above its
        // child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
