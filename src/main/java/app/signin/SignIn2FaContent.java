/*
 * Composes a full-size Box on the welcome background containing the 2FA sign-in content with true
 * as its first argument, an empty code value and no-op handlers. The Box node is created or reused
 * and filled in by hand. Then the text handler and three actions are remembered in separate
 * replace groups so their identities stay fixed across recompositions. Apart from that first
 * argument and the trailing flag ints, it matches SignIn2FaAltContent.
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

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class SignIn2FaContent implements Function2 {
    public static final SignIn2FaContent instance = new SignIn2FaContent();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2104061593, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$2104061593.<anonymous> (WelcomeSignIn2FAScreen.kt:354)");
        }
        // Full-size box holding the screen content with an empty code and no-op callbacks
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        // Top-start alignment with min constraints not propagated selects the cached Box measure
        // policy.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        // Composed modifier elements are resolved against this composer before the node receives
        // the modifier.
        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // Emitting a node needs an applier; invalidApplier raises an error when there is none.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Opens the node that endNode closes after the content. The node is created when inserting
        // and reused otherwise.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composer2 = composer;
        RuntimeBridges.set(composer2, measurePolicy, companion.getSetMeasurePolicy());
        RuntimeBridges.set(composer2, localMap, companion.getSetResolvedCompositionLocals());
        Function2 setBlock = companion.getSetCompositeKeyHash();
        // The key hash is rewritten only on insertion or when it differs from the remembered hash,
        // which saves an apply call on unchanged passes.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
            composer2.updateRememberedValue(hashCode);
            composer2.apply(hashCode, setBlock);
        }
        RuntimeBridges.set(composer2, materializedModifier, companion.getSetModifier());
        BoxScopeInstance columnScope = BoxScopeInstance.INSTANCE;
        // The empty code value is built on every pass and is not remembered.
        TextFieldValue textFieldValue = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
        // Each remembered callback gets its own replace group with the same key. Their order
        // decides which slot each reads, so the order must be kept.
        composer.startReplaceGroup(1849434622);
        Object valueChange = composer.rememberedValue();
        Composer.Companion companion2 = Composer.Companion;
        // The Empty sentinel marks a first composition; the handler is created and stored then,
        // and reused afterwards.
        if (valueChange == companion2.getEmpty()) {
            valueChange = (Function1) it -> ignoreTextChange((TextFieldValue) it);
            composer.updateRememberedValue(valueChange);
        }
        Function1 function1 = (Function1) valueChange;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object primary = composer.rememberedValue();
        // Same remember pattern for the first action, keeping one object per composition position.
        if (primary == companion2.getEmpty()) {
            primary = (Function0) () -> onNoopPrimary();
            composer.updateRememberedValue(primary);
        }
        Function0 callback = (Function0) primary;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object secondary = composer.rememberedValue();
        if (secondary == companion2.getEmpty()) {
            secondary = (Function0) () -> onNoopSecondary();
            composer.updateRememberedValue(secondary);
        }
        Function0 callback2 = (Function0) secondary;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object tertiary = composer.rememberedValue();
        if (tertiary == companion2.getEmpty()) {
            tertiary = (Function0) () -> onNoopTertiary();
            composer.updateRememberedValue(tertiary);
        }
        Function0 callback3 = (Function0) tertiary;
        composer.endReplaceGroup();
        // Unlike the alternate renderer, the first argument here is true; the other content
        // arguments are the same, and the two trailing ints are forwarded flag words.
        WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(true, false, textFieldValue, "", false, function1, callback, callback2, callback3, composer, 115043718, 2);
        // Ends the Box node opened by startReusableNode.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Rejects null and otherwise discards the edit, so the field stays empty.
     */
    private static Unit ignoreTextChange(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Each of the three action handlers only returns Unit.
     */
    private static final Unit onNoopPrimary() {
        return Unit.INSTANCE;
    }

    private static final Unit onNoopSecondary() {
        return Unit.INSTANCE;
    }

    private static final Unit onNoopTertiary() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer, unboxes the flags and delegates to render.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
