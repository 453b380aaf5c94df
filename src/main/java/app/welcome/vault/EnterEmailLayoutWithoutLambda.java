/*
 * Renders the enter-email sign-up layout with false as the first argument to
 * WelcomeSignUpEnterEmailContent, where EnterEmailLayoutWithLambda passes true. A full-screen Box
 * on the welcome background is created or reused and configured before the content is emitted into
 * it. The content receives an empty TextFieldValue and two do-nothing callbacks. Each callback is
 * stored in the slot table on the first composition and reused afterwards, so the callbacks keep
 * their identity. The singleton is wrapped under key 1104631701 in WelcomeSignUpEnterEmailLambdas.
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

final class EnterEmailLayoutWithoutLambda implements Function2 {
    public static final EnterEmailLayoutWithoutLambda INSTANCE = new EnterEmailLayoutWithoutLambda();

    /**
     * Returns Unit and does nothing; it serves as the action callback.
     */
    private static final Unit noOpAction$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the value, but a null argument throws through checkNotNullParameter.
     */
    private static final Unit noOpTextChange$lambda$1(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void renderLayout(Composer $composer, int $changed) {
        // For a mask such as 2, with a skipping composer, the else branch runs and nothing below
        // is recomposed.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key 1104631701 equals the registration key used in
                // WelcomeSignUpEnterEmailLambdas.
                ComposerKt.traceEventStart(1104631701, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterEmailScreenKt.lambda$1104631701.<anonymous> (WelcomeSignUpEnterEmailScreen.kt:341)");
            }

            // Full-size Box on the welcome background that hosts the content
            androidx.compose.ui.Modifier boxModifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0F, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key is a long; Long.hashCode reduces it to an int via high XOR low,
            // for example 0x300000003 gives 3 ^ 3 = 0.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            // Resolves the background and fill-size modifier for this composer before it is set on
            // the node.
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A node is created only while inserting; otherwise the node from the previous pass is
            // reused, and the setters that follow update it.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer updater = $composer;
            RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // Skips the remember and apply steps when the hash is unchanged on a recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // Starts with empty text each time the body runs; nothing here keeps typed input.
            TextFieldValue textFieldValue = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
            // The no-op callbacks are remembered so they keep their identity across recompositions
            $composer.startReplaceGroup(1849434622);
            Object noOpActionValue = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Composer.Empty means nothing has been stored yet, so the Function0 is built once and
            // saved. Every later composition gets the saved instance.
            if (noOpActionValue == composerCompanion.getEmpty()) {
                noOpActionValue = new Function0() {
                    public final Object invoke() {
                        return noOpAction$lambda$0();
                    }
                };
                $composer.updateRememberedValue(noOpActionValue);
            }
            Function0 noOpAction = (Function0)noOpActionValue;
            // Balances startReplaceGroup(); the second callback is remembered in its own group below.
            $composer.endReplaceGroup();
            // Shares its key with the previous group. The fixed order of the two groups keeps
            // their slots apart.
            $composer.startReplaceGroup(1849434622);
            Object noOpTextChangeValue = $composer.rememberedValue();
            // The Function1 wrapper is allocated only on the first composition and stored for
            // reuse.
            if (noOpTextChangeValue == composerCompanion.getEmpty()) {
                noOpTextChangeValue = new Function1() {
                    public final Object invoke(Object value) {
                        return noOpTextChange$lambda$1((TextFieldValue)value);
                    }
                };
                $composer.updateRememberedValue(noOpTextChangeValue);
            }
            // The cast depends on this slot holding only the Function1 stored above.
            Function1 noOpTextChange = (Function1)noOpTextChangeValue;
            $composer.endReplaceGroup();
            // False goes first; the callbacks follow the null slots. The trailing integer masks
            // differ from those in the true variant and belong to this argument list.
            WelcomeSignUpEnterEmailScreenKt.WelcomeSignUpEnterEmailContent(false, false, textFieldValue, false, null, null, null, noOpAction, noOpTextChange, $composer, 113246592, 123);
            // Ends the Box node; it must pair with startReusableNode().
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Leaves the previously composed Box and content untouched.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderLayout((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
