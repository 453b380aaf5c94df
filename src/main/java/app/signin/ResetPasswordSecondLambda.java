/*
 * Composes a full-size Box filled with the welcome background brush and places
 * WelcomeSignInResetPasswordContent inside it. The content gets a fixed text value, an empty
 * string, false flags and two callbacks that do nothing. The Box node is emitted by hand through
 * the composer: create or reuse the node, set its measure policy, locals, key hash and modifier,
 * then close it with endNode. The two callbacks are remembered in replace groups, so
 * recompositions hand the content the same instances.
 */
package app.signin;

import bridges.FoundationBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class ResetPasswordSecondLambda implements Function2 {
    public static final ResetPasswordSecondLambda instance = new ResetPasswordSecondLambda();

    private static final Unit ignoreFirstAction() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreSecondAction() {
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // The body is skipped only when recomposition is not forced (bit 0 clear), bit 1 is set
        // and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1601170381, changed, -1,
                    "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1601170381.<anonymous> (WelcomeSignInResetPasswordScreen.kt:277)");
        }
        // The Box fills all available space and is painted with the shared background brush before
        // any content is placed.
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null),
                WelcomeSignInStyles.getBackgroundBrush(), null, 0.0F, 6, null);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The current composite key hash is read at this position and later stored on the node.
        // Moving this call changes the value it reads.
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
        // A composer without an applier cannot emit layout nodes, so invalidApplier aborts the
        // emission here.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion createNode builds the node from ComposeUiNode's constructor.
        // Otherwise useNode reuses the existing node, so the setters below update it rather than
        // rebuild it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = composer;
        bridges.RuntimeBridges.set(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setBlock = nodeCompanion.getSetCompositeKeyHash();
        // The key-hash setter runs only for a new node or when the hash remembered in this slot
        // differs. Steady recompositions therefore skip it.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
            nodeComposer.updateRememberedValue(compositeKeyHash);
            nodeComposer.apply(compositeKeyHash, setBlock);
        }
        bridges.RuntimeBridges.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // Sample content shown with no-op callbacks
        TextFieldValue emailValue = bridges.UiTextInputBridges.TextFieldValue("user@mail.example", 0L, null, 6, null);
        // The no-op lambda is created only when the slot is still empty, on first composition.
        // Afterwards the same object is returned, so the content never sees a new callback
        // instance.
        composer.startReplaceGroup(1849434622);
        Object value = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (value == composerCompanion.getEmpty()) {
            value = (kotlin.jvm.functions.Function0) () -> ignoreFirstAction();
            composer.updateRememberedValue(value);
        }
        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) value;
        composer.endReplaceGroup();
        // Same key as the previous group. The two groups are siblings and are told apart by their
        // position.
        composer.startReplaceGroup(1849434622);
        Object value2 = composer.rememberedValue();
        if (value2 == composerCompanion.getEmpty()) {
            value2 = (kotlin.jvm.functions.Function0) () -> ignoreSecondAction();
            composer.updateRememberedValue(value2);
        }
        kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) value2;
        composer.endReplaceGroup();
        // Both callbacks point at functions that only return Unit, so taps in this content have no
        // effect.
        WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordContent(false, emailValue, "", false,
                firstAction, secondAction, composer, 224688, 1);
        // Closes the Box node opened by startReusableNode. It must pair with that call.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
