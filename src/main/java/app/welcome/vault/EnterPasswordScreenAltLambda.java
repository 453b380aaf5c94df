/*
 * Renders the sign-up password screen with fixed inputs: a full-size node with the welcome
 * background, holding the password content fed an empty password, a preset strength state and
 * callbacks that do nothing. invoke2 first emits the layout node by hand, then remembers three
 * callbacks, each in its own replace group, then calls the content and closes the node. The three
 * static helpers are the callback bodies. EnterPasswordScreenLambda builds the same tree; the only
 * differences are the first boolean and the trailing integers passed to the content.
 */
package app.welcome.vault;

import bridges.FoundationBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class EnterPasswordScreenAltLambda implements Function2 {
    public static final EnterPasswordScreenAltLambda INSTANCE = new EnterPasswordScreenAltLambda();

    EnterPasswordScreenAltLambda() {
    }

    /**
     * Body of the first remembered callback; it does nothing and returns Unit.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the password handler: it throws on a null array and otherwise ignores the bytes.
     */
    private static final Unit invoke$lambda$3$lambda$2(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$5$lambda$4() {
        return Unit.INSTANCE;
    }

    public final void invoke2(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(471794476, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$471794476.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:376)");
            }
            // The size is filled first and the background is drawn over that filled area, because
            // modifiers take effect in the order they are chained.
            androidx.compose.ui.Modifier theme = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Long.hashCode folds the 64-bit composite key into the int that the node's key-hash
            // setter takes.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Turns any composed modifier factories into a plain chain against this composer
            // before the chain is stored on the node.
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, theme);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = companion.getConstructor();
            // A node can only be emitted when an applier is present; without one, invalidApplier
            // throws and composition stops.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // The node opened here stays open until endNode after the content call, so everything
            // the content emits becomes its children.
            composer.startReusableNode();
            // A new node is built only on first insertion; recomposition reuses the node already
            // in the slot table.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Composer updater = composer;
            // Properties are written in a fixed order: measure policy, composition locals, key
            // hash and, last, the modifier.
            bridges.RuntimeBridges.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written on insertion, or when the remembered value differs: a
            // remembered 5 against a current 7 stores 7 and applies it to the node.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, companion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The content receives a zero-length password.
            byte[] password = new byte[0];
            // Preset strength state: the value 3, three hint strings and four flags, the last of
            // them false.
            PasswordStrengthState passwordStrengthState = new PasswordStrengthState(3, "Repeats like \"abcabcabc\" are only slightly harder to guess than \"abc\". ", "Try to use a mix of letters, numbers, and symbols.", "Use at least 12 characters.", true, true, true, false);
            // Each remembered callback lives in its own replace group with the same key; slots are
            // read by position, so reordering these groups would hand a cached value to the wrong
            // callback.
            composer.startReplaceGroup(1849434622);
            Object rememberedCallback = composer.rememberedValue();
            // rememberedValue returns the Empty sentinel only on first composition; a new no-op is
            // stored then, and later passes reuse that same instance.
            if (rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        EnterPasswordScreenAltLambda.invoke$lambda$1$lambda$0();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(rememberedCallback);
            }
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) rememberedCallback;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedPasswordHandler = composer.rememberedValue();
            if (rememberedPasswordHandler == Composer.Companion.getEmpty()) {
                // The handler casts its argument to byte[]; any other type throws
                // ClassCastException before the helper runs.
                rememberedPasswordHandler = new Function1() {
                    @Override
                    public final Unit invoke(Object bytes) {
                        return EnterPasswordScreenAltLambda.invoke$lambda$3$lambda$2((byte[]) bytes);
                    }
                };
                composer.updateRememberedValue(rememberedPasswordHandler);
            }
            Function1 passwordHandler = (Function1) rememberedPasswordHandler;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedSecondCallback = composer.rememberedValue();
            if (rememberedSecondCallback == Composer.Companion.getEmpty()) {
                rememberedSecondCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        EnterPasswordScreenAltLambda.invoke$lambda$5$lambda$4();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(rememberedSecondCallback);
            }
            composer.endReplaceGroup();
            // Arguments go in this order: false, false, the password, the strength state, false,
            // the first callback, the handler, two nulls, then the second callback.
            WelcomeSignUpEnterPasswordScreenKt.WelcomeSignUpEnterPasswordContent(false, false, password, passwordStrengthState, false, callback, passwordHandler, null, null, (kotlin.jvm.functions.Function0) rememberedSecondCallback, composer, 807075840, 403);
            // Closes the node opened by startReusableNode; it has to come after the content so the
            // content's output nests inside.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer and unboxes the Number flags before delegating to invoke2; the result
        // is always Unit.
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
