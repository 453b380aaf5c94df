/*
 * Lays out a single tag row labelled "Test Tag" inside a box painted with the theme background.
 * Like TagListLambda, it emits the Box node directly. It prepares the modifier, measure policy,
 * key hash and composition locals, then creates or reuses and configures the node. It then builds
 * three remembered no-argument callbacks and calls TagSelectScreenKt.TestTag with them and a
 * full-width modifier. Finally endNode closes the box. Each callback returns Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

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

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class TestTagLambda implements Function2 {
    public static final TestTagLambda INSTANCE = new TestTagLambda();

    TestTagLambda() {
    }

    private static final Unit renderTestTag$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit renderTestTag$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit renderTestTag$lambda$2() {
        return Unit.INSTANCE;
    }

    public final void renderTestTag(Composer composer, int changed) {
        // Skips only for a skipping composer when changed & 3 is 2. For example, changed 10 gives
        // 2 and may skip, while changed 1 gives 1 and renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-728366759, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-728366759.<anonymous> (TagSelectScreen.kt:533)");
            }

            Modifier modifier = Modifier.Companion;
            // Adds the theme background colour to the plain Modifier before the modifier is
            // materialized.
            modifier = bridges.FoundationBridges.background$default(modifier, AppTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Long.hashCode XORs the two 32-bit halves. For example, a key hash of 0x5_00000001
            // becomes 4, and that int is what the node stores.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Composed modifier elements are resolved here, before the modifier setter runs below.
            modifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // Without an applier the node cannot be created, so composition fails before
            // startReusableNode is reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // Inserting builds a new node from the constructor factory; otherwise the existing
            // node is adopted with useNode.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            composer = composer;
            Function2 setter = node.getSetMeasurePolicy();
            bridges.RuntimeBridges.set(composer, measurePolicy, setter);
            setter = node.getSetResolvedCompositionLocals();
            bridges.RuntimeBridges.set(composer, localMap, setter);
            setter = node.getSetCompositeKeyHash();
            // The hash setter runs only on insertion or when the remembered hash changed. An
            // unchanged value skips both the slot update and the setter call.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(compositeKeyHash, setter);
            }

            setter = node.getSetModifier();
            bridges.RuntimeBridges.set(composer, modifier, setter);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each action sits in its own replace group with a stored lambda. The first
            // composition fills each Empty slot, and later passes return the same instances.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Function0 secondAction;
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0)() -> renderTestTag$lambda$0();
                composer.updateRememberedValue(remembered);
            }

            Function0 firstAction = (Function0)remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0)() -> renderTestTag$lambda$1();
                composer.updateRememberedValue(remembered);
            }

            secondAction = (Function0)remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            Function0 thirdAction;
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0)() -> renderTestTag$lambda$2();
                composer.updateRememberedValue(remembered);
            }

            thirdAction = (Function0)remembered;
            composer.endReplaceGroup();
            // Arguments in order: the label, a true flag, the first and second actions, a false
            // flag, the third action, then a modifier that fills the width.
            TagSelectScreenKt.TestTag("Test Tag", true, firstAction, secondAction, false, thirdAction, bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), composer, 1797558, 0);
            // Closes the box node after TestTag has composed into it, pairing with
            // startReusableNode above.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderTestTag((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
