/*
 * Renders the enter-email sign-up layout with empty input: a full-screen Box on the welcome
 * background that hosts WelcomeSignUpEnterEmailContent with true as its first argument. The
 * content also receives an empty TextFieldValue and two callbacks that do nothing. Each callback
 * is created once, stored in the slot table and read back on later compositions, so the content
 * receives the same instances each time. The Box node is created or reused, configured, filled and
 * closed in that order. EnterEmailLayoutWithoutLambda builds the same layout but passes false.
 */
package app.welcome.vault;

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

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class EnterEmailLayoutWithLambda implements Function2 {
    public static final EnterEmailLayoutWithLambda INSTANCE = new EnterEmailLayoutWithLambda();

    /**
     * Body of the no-argument callback; it returns Unit and changes no state.
     */
    private static final Unit noOpAction$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the text-change callback: it ignores the new value but still rejects a null one
     * through checkNotNullParameter.
     */
    private static final Unit noOpTextChange$lambda$1(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void renderLayout(Composer $composer, int $changed) {
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // The key -2031097137 is the one this lambda is wrapped under in
                // WelcomeSignUpEnterEmailLambdas.
                ComposerKt.traceEventStart(-2031097137, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$-2031097137.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:364)");
            }

            // Full-size Box on the welcome background that hosts the content
            androidx.compose.ui.Modifier boxModifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0F, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Long.hashCode XORs the two halves of the key, so 0x500000001 becomes 5 ^ 1 = 4.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Everything emitted up to endNode belongs to this Box. On insertion a fresh node is
            // created; otherwise the current one is reused.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer updater = $composer;
            RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // Stores the hash and pushes it to the node only when inserting or when the hash has
            // changed since the last composition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // The empty field value is rebuilt on every run of this body; it is not remembered.
            TextFieldValue textFieldValue = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
            // The no-op callbacks are remembered so they keep their identity across recompositions
            $composer.startReplaceGroup(1849434622);
            // On the first composition the slot holds Composer.Empty, so a new Function0 is built
            // and stored. Later compositions read back that same object and skip the allocation.
            Object noOpActionValue = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (noOpActionValue == composerCompanion.getEmpty()) {
                noOpActionValue = new Function0() {
                    public final Object invoke() {
                        return noOpAction$lambda$0();
                    }
                };
                $composer.updateRememberedValue(noOpActionValue);
            }
            Function0 noOpAction = (Function0)noOpActionValue;
            // Closes the group opened by startReplaceGroup(); every startReplaceGroup() needs a matching endReplaceGroup() on every path.
            $composer.endReplaceGroup();
            // Uses the same key as the group just closed. The two groups always follow each other
            // in this order, so each reads back its own slot.
            $composer.startReplaceGroup(1849434622);
            Object noOpTextChangeValue = $composer.rememberedValue();
            // Composer.Empty again marks the first composition, so the Function1 wrapper is
            // created and stored only once.
            if (noOpTextChangeValue == composerCompanion.getEmpty()) {
                noOpTextChangeValue = new Function1() {
                    public final Object invoke(Object value) {
                        return noOpTextChange$lambda$1((TextFieldValue)value);
                    }
                };
                $composer.updateRememberedValue(noOpTextChangeValue);
            }
            // The cast relies on this slot only ever receiving the Function1 stored just above.
            Function1 noOpTextChange = (Function1)noOpTextChangeValue;
            $composer.endReplaceGroup();
            // True is passed first. The remembered action and text-change callbacks come last
            // before the composer, followed by fixed integer masks that go with this exact
            // argument list.
            WelcomeSignUpEnterEmailScreenKt.WelcomeSignUpEnterEmailContent(true, false, textFieldValue, false, null, null, null, noOpAction, noOpTextChange, $composer, 113246646, 120);
            // Closes the Box node opened by startReusableNode().
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // When skipped, the Box and its content from the previous composition remain as they
            // were.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderLayout((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
