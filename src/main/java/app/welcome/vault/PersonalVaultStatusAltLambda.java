/*
 * Renders the personal vault setup content with its first flag set to true and the Idle progress
 * status, inside a full-size node with the welcome background colour. invoke2 emits that node by
 * hand, remembers two no-op callbacks in separate replace groups, hands them to the content and
 * closes the node. The static helpers are the callback bodies. PersonalVaultStatusLambda is the
 * same except for the first flag and the trailing integers.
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

import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

final class PersonalVaultStatusAltLambda implements Function2 {
    public static final PersonalVaultStatusAltLambda INSTANCE = new PersonalVaultStatusAltLambda();

    PersonalVaultStatusAltLambda() {
    }

    /**
     * Body of the first remembered callback; it only returns Unit.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the second remembered callback; it likewise does nothing.
     */
    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    public final void invoke2(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Trace start and end are gated by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(881798996, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$881798996.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:343)");
            }
            // The size is filled before the background is added, so the colour spans the full
            // area.
            androidx.compose.ui.Modifier theme = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Long.hashCode turns the 64-bit composite key into the int the node setter needs.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves composed modifiers with this composer so the node stores a final chain.
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, theme);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = companion.getConstructor();
            // Without an applier no node can be emitted; invalidApplier throws in that case.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Paired with the endNode after the content call; the content's nodes become this
            // node's children.
            composer.startReusableNode();
            // Creates the node only while inserting; later passes reuse it with useNode.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Composer updater = composer;
            // The order of writes is fixed: measure policy, composition locals, key hash, then the
            // modifier.
            bridges.RuntimeBridges.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is stored and applied on insertion or when it differs from the
            // remembered value, and is left alone otherwise.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, companion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The content is always shown in the Idle status.
            SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;
            // Both remembered callbacks sit in replace groups with the same key; the slots are
            // positional, so the two groups must keep this order.
            composer.startReplaceGroup(1849434622);
            Object rememberedCallback = composer.rememberedValue();
            // rememberedValue is Empty only on first composition, when the no-op is created and
            // stored; later passes return it unchanged.
            if (rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        PersonalVaultStatusAltLambda.invoke$lambda$1$lambda$0();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(rememberedCallback);
            }
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) rememberedCallback;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedSecondCallback = composer.rememberedValue();
            if (rememberedSecondCallback == Composer.Companion.getEmpty()) {
                rememberedSecondCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        PersonalVaultStatusAltLambda.invoke$lambda$3$lambda$2();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(rememberedSecondCallback);
            }
            composer.endReplaceGroup();
            // The first flag is true here, followed by the Idle status and the two remembered
            // callbacks in order.
            WelcomeSignUpInitPersonalVaultScreenKt.WelcomeSignUpInitPersonalVaultContent(true, idle, callback, (kotlin.jvm.functions.Function0) rememberedSecondCallback, composer, 3510, 0);
            // Closes the node opened before the content, so the content nests inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the arguments for invoke2; a flag that is not a Number throws
        // ClassCastException.
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
