/*
 * Composes a full-size Box on the welcome background whose child is the 2FA sign-in content, given
 * an empty code value, an empty string, false flags and no-op handlers. render emits the Box node
 * the same way ResetInstructionsContent does. It then remembers four callbacks, one text handler
 * and three actions, each in its own replace group so the same objects are passed on every
 * recomposition. This renderer passes false as the content's first argument; SignIn2FaContent
 * differs in passing true and in its trailing flag ints.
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

final class SignIn2FaAltContent implements Function2 {
    public static final SignIn2FaAltContent instance = new SignIn2FaAltContent();

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(399629267, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$399629267.<anonymous> (WelcomeSignIn2FAScreen.kt:330)");
        }
        // Full-size box holding the screen content with an empty code and no-op callbacks
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        // The cached top-start Box policy is reused rather than allocated per pass.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // Only the int hash of the composite key is kept for the node.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // Without an applier no node can be emitted, so invalidApplier raises an error.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Must pair with endNode after the content. It creates the node on first insertion and
        // reuses it afterwards.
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
        // The key hash is applied only for a new node or when the remembered value differs from
        // the current hash.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode)) {
            composer2.updateRememberedValue(hashCode);
            composer2.apply(hashCode, setBlock);
        }
        RuntimeBridges.set(composer2, materializedModifier, companion.getSetModifier());
        BoxScopeInstance columnScope = BoxScopeInstance.INSTANCE;
        // The empty text value is rebuilt on each pass rather than remembered, so each pass hands
        // the content a new object holding the same empty text.
        TextFieldValue textFieldValue = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
        // All four remember blocks use the same group key. Slots are matched by position, so
        // reordering or removing one would hand a callback to the wrong parameter.
        composer.startReplaceGroup(1849434622);
        Object valueChange = composer.rememberedValue();
        Composer.Companion companion2 = Composer.Companion;
        // Empty means the slot was never written, so the text handler is created and stored once.
        if (valueChange == companion2.getEmpty()) {
            // Any edit is dropped, so the code field stays empty.
            valueChange = (Function1) it -> ignoreTextChange((TextFieldValue) it);
            composer.updateRememberedValue(valueChange);
        }
        Function1 function1 = (Function1) valueChange;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object primary = composer.rememberedValue();
        // Same pattern for the first action: created on first composition, then read back
        // unchanged.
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
        // Arguments go by position: two false flags, the empty value, an empty string, false, the
        // text handler, then the three actions. The two trailing ints are flag words forwarded as
        // is.
        WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(false, false, textFieldValue, "", false, function1, callback, callback2, callback3, composer, 115043712, 3);
        // Closes the Box node; the 2FA content composed above becomes its child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * A null value throws; any other value is ignored and Unit is returned.
     */
    private static Unit ignoreTextChange(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * The three action handlers are separate methods, but each only returns Unit.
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
        // Unboxes the arguments for render; a changed value that is not a Number throws
        // ClassCastException.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
