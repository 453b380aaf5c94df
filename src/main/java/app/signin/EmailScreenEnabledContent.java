/*
 * Draws a second fixed sample state of the enter-email content. It is built like
 * EmailScreenDisabledContent except that WelcomeSignInEnterEmailContent receives true as its first
 * argument, along with different trailing integer flags. A full-size Box with the sign-in
 * background is emitted by hand, and two remembered callbacks that do nothing are fed to the
 * content. The generic invoke unboxes its arguments and forwards them, and
 * EnterEmailScreenSingletons wraps the shared INSTANCE.
 */
package app.signin;

import bridges.FoundationBridges;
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

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

final class EmailScreenEnabledContent implements kotlin.jvm.functions.Function2 {
    public static final EmailScreenEnabledContent INSTANCE = new EmailScreenEnabledContent();

    /**
     * Body of the content's action callback; it does nothing.
     */
    private static final Unit invoke$lambda$2$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the text-change callback: a null value fails the Intrinsics check, and any other
     * value is ignored.
     */
    private static final Unit invoke$lambda$4$lambda$3(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // With $changed = 2 the test 2 & 3 = 2 holds, so a skipping composer keeps the previous
        // output and nothing below runs. With $changed = 1 the result is 1 and the body runs.
        // Returning here, before traceEventStart, keeps the trace calls paired.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1062361103, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1062361103.<anonymous> (WelcomeSignInEnterEmailScreen.kt:369)");
        }
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // Long.hashCode folds the 64-bit key hash into an int by XORing its upper and lower 32
        // bits.
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Inline Box: emit the layout node and apply its measure policy, locals, key hash and modifier
        $composer.startReusableNode();
        // When inserting, this position has no node yet, so one is created; otherwise the node
        // from the last pass is taken over. endNode further down closes it on both branches.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer $this$Updater$iv = $composer;
        RuntimeBridges.set($this$Updater$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        RuntimeBridges.set($this$Updater$iv, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 block$iv = nodeCompanion.getSetCompositeKeyHash();
        // Remembering the hash lets a recomposition with the same hash skip setCompositeKeyHash. A
        // first pass or a new hash both stores the hash and applies it.
        if ($this$Updater$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            $this$Updater$iv.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            $this$Updater$iv.apply(Integer.valueOf(compositeKeyHash), block$iv);
        }
        RuntimeBridges.set($this$Updater$iv, materialized, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Remembered no-op callbacks
        $composer.startReplaceGroup(1849434622);
        Object rememberedAction = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // Identity check against the empty sentinel: the callback object is allocated once and
        // reused on every later pass, so it stays stable for the callee.
        if (rememberedAction == composerCompanion.getEmpty()) {
            rememberedAction = (kotlin.jvm.functions.Function0) () -> invoke$lambda$2$lambda$0();
            $composer.updateRememberedValue(rememberedAction);
        }
        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) rememberedAction;
        $composer.endReplaceGroup();
        // Slots are read in order, so swapping this group with the one above would make a cast
        // meet the wrong lambda type on recomposition.
        $composer.startReplaceGroup(1849434622);
        Object rememberedValueChange = $composer.rememberedValue();
        if (rememberedValueChange == composerCompanion.getEmpty()) {
            rememberedValueChange = (Function1) value -> invoke$lambda$4$lambda$3((TextFieldValue) value);
            $composer.updateRememberedValue(rememberedValueChange);
        }
        Function1 it = (Function1) rememberedValueChange;
        $composer.endReplaceGroup();
        WelcomeSignInEnterEmailScreenKt.WelcomeSignInEnterEmailContent(true, false, null, false, null, null, onAction, it, $composer, 14155782, 62);
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A ClassCastException results if the arguments are not a Composer and a Number.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
