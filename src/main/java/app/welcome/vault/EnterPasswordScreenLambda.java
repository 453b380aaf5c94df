/*
 * Renders the sign-up password screen with its first boolean set to true, inside a full-size node
 * painted with the welcome background colour. invoke2 emits the node manually, remembers two no-op
 * callbacks and a byte-array handler in separate replace groups, passes them with an empty
 * password and a preset strength state to the content, and closes the node. The static helpers
 * hold the callback bodies. Apart from that first argument and the trailing integers, it matches
 * EnterPasswordScreenAltLambda step for step.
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

final class EnterPasswordScreenLambda implements Function2 {
    public static final EnterPasswordScreenLambda INSTANCE = new EnterPasswordScreenLambda();

    EnterPasswordScreenLambda() {
    }

    /**
     * First callback body; returns Unit with no side effect.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Password handler body: a null array throws, and any other array is ignored.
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
            // Both trace calls sit behind the same check, so they stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1577397198, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$-1577397198.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:407)");
            }
            // fillMaxSize comes before background in the chain, so the colour covers the full
            // size.
            androidx.compose.ui.Modifier theme = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key is a long; Long.hashCode reduces it to the int that the key-hash
            // setter expects.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved here, so the node is given a ready modifier chain.
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, theme);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = companion.getConstructor();
            // Emitting a node needs an applier; if none is present, invalidApplier throws.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Must be closed by the endNode after the content; the content's nodes are added as
            // this node's children.
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing one is picked
            // up with useNode.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Composer updater = composer;
            // Writes happen in a set order: policy, locals, key hash, then the modifier.
            bridges.RuntimeBridges.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // Writes and applies the key hash only on insertion or after it changes, so an
            // unchanged key costs one comparison and no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, companion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // A zero-length byte array is passed as the password.
            byte[] password = new byte[0];
            // Preset strength state: the number 3, three hint texts and four booleans, the last of
            // them false.
            PasswordStrengthState passwordStrengthState = new PasswordStrengthState(3, "Repeats like \"abcabcabc\" are only slightly harder to guess than \"abc\". ", "Try to use a mix of letters, numbers, and symbols.", "Use at least 12 characters.", true, true, true, false);
            // Three replace groups share one key and each holds one remembered value; because
            // slots are positional, their order must stay fixed.
            composer.startReplaceGroup(1849434622);
            Object rememberedCallback = composer.rememberedValue();
            // The Empty sentinel appears only on the first pass, when the no-op is created and
            // stored; recompositions return that stored instance.
            if (rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        EnterPasswordScreenLambda.invoke$lambda$1$lambda$0();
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
                // Its argument is cast to byte[], so a value of another type throws before the
                // helper is reached.
                rememberedPasswordHandler = new Function1() {
                    @Override
                    public final Unit invoke(Object bytes) {
                        return EnterPasswordScreenLambda.invoke$lambda$3$lambda$2((byte[]) bytes);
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
                        EnterPasswordScreenLambda.invoke$lambda$5$lambda$4();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(rememberedSecondCallback);
            }
            composer.endReplaceGroup();
            // Here the first argument is true; the callbacks follow in the order first no-op,
            // handler, two nulls, second no-op.
            WelcomeSignUpEnterPasswordScreenKt.WelcomeSignUpEnterPasswordContent(true, false, password, passwordStrengthState, false, callback, passwordHandler, null, null, (kotlin.jvm.functions.Function0) rememberedSecondCallback, composer, 807075846, 402);
            // Ends the node begun by startReusableNode, after the content has been emitted into
            // it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts and unboxes the arguments for invoke2, then returns Unit.
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
