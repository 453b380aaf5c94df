/*
 * Draws one fixed sample state of the enter-email content inside a full-size Box painted with the
 * sign-in background. The typed invoke runs the skip check and emits the Box layout node directly
 * through the composer. It then remembers two callbacks that do nothing and passes them, with
 * constant arguments, to WelcomeSignInEnterEmailContent; the first of those arguments is false
 * here. The generic invoke unboxes its arguments and forwards them to the typed one, and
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

final class EmailScreenDisabledContent implements kotlin.jvm.functions.Function2 {
    public static final EmailScreenDisabledContent INSTANCE = new EmailScreenDisabledContent();

    /**
     * Body of the action callback: it does nothing, so triggering the action in this state has no
     * effect.
     */
    private static final Unit invoke$lambda$2$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the text-change callback: a null value fails the Intrinsics check, and any other
     * value is discarded.
     */
    private static final Unit invoke$lambda$4$lambda$3(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the body when the low two bits of $changed equal 2 and the composer allows
        // skipping. For example, $changed = 2 gives 2 & 3 = 2 and keeps the previous output, while
        // $changed = 0 gives 0 and runs the body. This return comes before traceEventStart, so no
        // trace end is left unmatched.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1523133129, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1523133129.<anonymous> (WelcomeSignInEnterEmailScreen.kt:347)");
        }
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
        // A node can only be emitted through an applier, so a missing applier is reported before
        // the node is started.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Inline Box: emit the layout node and apply its measure policy, locals, key hash and modifier
        $composer.startReusableNode();
        // First composition builds a new node from the factory, and later passes reuse the
        // existing one. In both cases the node stays open until endNode below.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer $this$Updater$iv = $composer;
        RuntimeBridges.set($this$Updater$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        RuntimeBridges.set($this$Updater$iv, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 block$iv = nodeCompanion.getSetCompositeKeyHash();
        // The key hash reaches the node only on insertion or when it differs from the hash
        // remembered on the last pass. An unchanged hash triggers no node update.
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
        // The empty sentinel marks a slot that has never been written. The lambda is created and
        // stored only then, and every later pass gets the same instance back.
        if (rememberedAction == composerCompanion.getEmpty()) {
            rememberedAction = (kotlin.jvm.functions.Function0) () -> invoke$lambda$2$lambda$0();
            $composer.updateRememberedValue(rememberedAction);
        }
        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) rememberedAction;
        $composer.endReplaceGroup();
        // Each replace group reads the next remembered slot. The groups must keep this order so
        // that each cast meets the lambda type stored in its slot.
        $composer.startReplaceGroup(1849434622);
        Object rememberedValueChange = $composer.rememberedValue();
        if (rememberedValueChange == composerCompanion.getEmpty()) {
            rememberedValueChange = (Function1) value -> invoke$lambda$4$lambda$3((TextFieldValue) value);
            $composer.updateRememberedValue(rememberedValueChange);
        }
        Function1 it = (Function1) rememberedValueChange;
        $composer.endReplaceGroup();
        WelcomeSignInEnterEmailScreenKt.WelcomeSignInEnterEmailContent(false, false, null, false, null, null, onAction, it, $composer, 14155776, 63);
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer and unboxes the Number flag; a second argument that is not a Number
        // fails with ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
