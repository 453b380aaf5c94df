/*
 * Composes a full-size Box on the welcome background whose only child is the
 * reset-instructions-sent content, called with a fixed sample address and a no-op action. render
 * emits the Box layout node by hand. It builds the measure policy, key hash, locals and modifier,
 * then creates or reuses the node and writes each value into it before composing the child. The
 * no-op action is remembered, so every recomposition passes the same callback object.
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

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class ResetInstructionsContent implements Function2 {
    public static final ResetInstructionsContent instance = new ResetInstructionsContent();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(682592851, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$682592851.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:177)");
        }
        // Full-size box holding the screen content with a sample address and a no-op callback
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        // Top-start alignment without propagating min constraints picks the cached Box policy
        // rather than building a new one.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The composite key hash identifies this position in the composition, and only its int
        // hash is stored on the node.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        // Materializing resolves composed modifier elements against this composer before they are
        // set on the node.
        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // A node cannot be emitted without an applier, so invalidApplier raises an error here.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // startReusableNode must pair with endNode further down. On first insertion a node is
        // created from the constructor; on later passes the existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composer2 = composer;
        // Node properties are written in a fixed order: measure policy, resolved locals, key hash,
        // then modifier.
        RuntimeBridges.set(composer2, measurePolicy, companion.getSetMeasurePolicy());
        RuntimeBridges.set(composer2, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setBlock = companion.getSetCompositeKeyHash();
        // The hash is written only for a new node or when the remembered hash differs. A node
        // composed at a new position gets its new hash, while an unchanged one skips the apply.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
            composer2.updateRememberedValue(hashCode);
            composer2.apply(hashCode, setBlock);
        }
        RuntimeBridges.set(composer2, materializedModifier, companion.getSetModifier());
        BoxScopeInstance columnScope = BoxScopeInstance.INSTANCE;
        // The replace group keeps the remembered slot at a fixed position inside the Box's
        // content.
        composer.startReplaceGroup(1849434622);
        Object action = composer.rememberedValue();
        // On first composition the slot holds the Empty sentinel, so the lambda is created and
        // stored once. Later passes read back the same object.
        if (action == Composer.Companion.getEmpty()) {
            action = (Function0) () -> onNoopAction();
            composer.updateRememberedValue(action);
        }
        Function0 callback = (Function0) action;
        composer.endReplaceGroup();
        // The child receives false, a fixed address and the remembered action; the two trailing
        // ints are flag arguments forwarded as is.
        WelcomeSignInResetInstructions.resetInstructionsSentContent(false, "user@account.example", callback, composer, 432, 1);
        // Closes the node opened by startReusableNode, so the content composed above becomes its
        // child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Action handed to the content; it does nothing and returns Unit.
     */
    private static final Unit onNoopAction() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
