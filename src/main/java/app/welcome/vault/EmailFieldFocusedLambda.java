/*
 * Renders a full-screen Box filled with the sign-in background colour and places
 * WelcomeSignUpCheckEmailContent inside it with fixed sample inputs: an empty email field value, a
 * fixed address string and callbacks that do nothing. The singleton is wrapped as a composable
 * lambda by WelcomeSignUpCheckEmailComposables. Compose calls invoke with a Composer and the
 * changed flags, and invoke forwards to render. render emits the Box node, remembers the callbacks
 * and then emits the content as the Box's only child. It differs from EmailFieldLambda only in
 * passing true as the first content argument, together with its own flag values.
 */
package app.welcome.vault;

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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class EmailFieldFocusedLambda implements Function2 {
    /**
     * Single shared instance; the class holds no state, so every composition can use the same
     * object.
     */
    public static final EmailFieldFocusedLambda instance = new EmailFieldFocusedLambda();

    /**
     * Email change handler for the sample content; it ignores the new value and returns Unit.
     */
    private static final Unit onEmailChanged(TextFieldValue value) {
        return Unit.INSTANCE;
    }

    /**
     * This method and the next three are empty actions handed to the content as its four Function0
     * callbacks, so invoking any of them has no effect.
     */
    private static final Unit noOpAction1() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpAction2() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpAction3() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpAction4() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // When the low two bits of the flags equal 2 and the composer permits skipping, nothing
        // this group depends on has changed. The previous output is kept, and no node or child is
        // emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start here is emitted only while a trace is running, and it is paired with the
        // trace end at the bottom of render.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1852615471, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1852615471.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:438)");
        }
        // Modifier chain: fill all available size, then paint
        // WelcomeSignInStyles.backgroundColor() behind it.
        androidx.compose.ui.Modifier background = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
        // Box measure policy that aligns children to the top start corner without propagating
        // minimum constraints.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The 64-bit composite key hash is folded to an int with Long.hashCode so it can be stored
        // on the node and compared with the remembered copy below.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = node.getConstructor();
        // Guard before emitting a node: a composer without an applier cannot create UI nodes, so
        // the invalid-applier handler is called first.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Emits the Box layout node that hosts the preview content
        composer.startReusableNode();
        // On first composition a new layout node is built from the ComposeUiNode constructor; on
        // recomposition the existing node at this position is reused and only updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        // Measure policy and composition locals are pushed to the node through the ComposeUiNode
        // setters before the key hash and modifier.
        RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
        RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written when the node is new or when the remembered hash differs; for
        // example, a remembered 42 against a current 43 re-applies 43, while an unchanged hash
        // skips the write.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(hashCode))) {
            updater.updateRememberedValue(Integer.valueOf(hashCode));
            updater.apply(Integer.valueOf(hashCode), setKeyHash);
        }
        // The materialized modifier is set last; materializeModifier resolves composed modifier
        // elements against this composer.
        RuntimeBridges.set(updater, materialized, node.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Sample field value with empty text, built anew on every render rather than remembered.
        TextFieldValue emailValue = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
        // Callbacks are remembered so they keep their identity across recompositions
        composer.startReplaceGroup(1849434622);
        Object cachedEmailChange = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // Composer.Companion.getEmpty() is the sentinel for a slot never written, so the lambda is
        // created and stored only on first composition and read back afterwards.
        if (cachedEmailChange == composerCompanion.getEmpty()) {
            cachedEmailChange = (Function1) value -> onEmailChanged((TextFieldValue) value);
            composer.updateRememberedValue(cachedEmailChange);
        }
        Function1 emailChange = (Function1) cachedEmailChange;
        composer.endReplaceGroup();
        // Each callback gets its own replace group with the same key; the groups sit one after
        // another, so each keeps its own remembered slot.
        composer.startReplaceGroup(1849434622);
        Object cachedAction1 = composer.rememberedValue();
        if (cachedAction1 == composerCompanion.getEmpty()) {
            cachedAction1 = (kotlin.jvm.functions.Function0) () -> noOpAction1();
            composer.updateRememberedValue(cachedAction1);
        }
        kotlin.jvm.functions.Function0 action1 = (kotlin.jvm.functions.Function0) cachedAction1;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedAction2 = composer.rememberedValue();
        if (cachedAction2 == composerCompanion.getEmpty()) {
            cachedAction2 = (kotlin.jvm.functions.Function0) () -> noOpAction2();
            composer.updateRememberedValue(cachedAction2);
        }
        kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) cachedAction2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedAction3 = composer.rememberedValue();
        if (cachedAction3 == composerCompanion.getEmpty()) {
            cachedAction3 = (kotlin.jvm.functions.Function0) () -> noOpAction3();
            composer.updateRememberedValue(cachedAction3);
        }
        kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) cachedAction3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedAction4 = composer.rememberedValue();
        if (cachedAction4 == composerCompanion.getEmpty()) {
            cachedAction4 = (kotlin.jvm.functions.Function0) () -> noOpAction4();
            composer.updateRememberedValue(cachedAction4);
        }
        kotlin.jvm.functions.Function0 action4 = (kotlin.jvm.functions.Function0) cachedAction4;
        composer.endReplaceGroup();
        // Hands the sample state and the remembered callbacks to the content composable with this
        // Box's composer. The first argument is true here and false in EmailFieldLambda, and the
        // trailing integers are the changed and default flags for those parameters.
        WelcomeSignUpCheckEmailKt.WelcomeSignUpCheckEmailContent(true, false, "name@example.com", emailValue, "", null, false, emailChange, action1, action2, action3, action4, composer, 920153478, 54, 34);
        // Closes the Box node opened by startReusableNode; the content emitted above becomes its
        // child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
