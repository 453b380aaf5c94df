/*
 * Renders the personal vault setup content with its first flag set to false and the Idle progress
 * status, wrapped in a full-size node with the welcome background. invoke2 emits the node
 * manually, caches two no-op callbacks with remember, each in its own replace group, passes them
 * to the content and closes the node. The static helpers are those callback bodies. It matches
 * PersonalVaultStatusAltLambda apart from the first flag and the trailing integers.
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

final class PersonalVaultStatusLambda implements Function2 {
    public static final PersonalVaultStatusLambda INSTANCE = new PersonalVaultStatusLambda();

    PersonalVaultStatusLambda() {
    }

    /**
     * First callback body; no effect beyond returning Unit.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Second callback body; it does nothing as well.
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
            // Begins a trace only while tracing is active; the matching end uses the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-768892402, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-768892402.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:323)");
            }
            // fillMaxSize precedes background, so the background colour fills the whole size.
            androidx.compose.ui.Modifier theme = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Reduces the long composite key to an int with Long.hashCode for the key-hash setter.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Composed modifier factories are resolved now, so the node gets a plain chain.
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, theme);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = companion.getConstructor();
            // invalidApplier throws when no applier is present, because nodes cannot be emitted
            // without one.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the node that the content fills; endNode after the content closes it.
            composer.startReusableNode();
            // Inserting builds a new node; recomposition reuses the existing one.
            if (composer.getInserting()) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            Composer updater = composer;
            // Node properties are set in this order: policy, locals, key hash, modifier.
            bridges.RuntimeBridges.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // Only a new or changed key hash is written and applied; an equal remembered value
            // skips both steps.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, companion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Idle is the only status this lambda shows.
            SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;
            // Two replace groups share one key, and each holds a single remembered callback; since
            // slots are read by position, the order must stay as it is.
            composer.startReplaceGroup(1849434622);
            Object rememberedCallback = composer.rememberedValue();
            // The Empty sentinel shows up only on the first composition, when a no-op is built and
            // stored for reuse.
            if (rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        PersonalVaultStatusLambda.invoke$lambda$1$lambda$0();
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
                        PersonalVaultStatusLambda.invoke$lambda$3$lambda$2();
                        return Unit.INSTANCE;
                    }
                };
                composer.updateRememberedValue(rememberedSecondCallback);
            }
            composer.endReplaceGroup();
            // The first flag is false here; the status and the two callbacks follow.
            WelcomeSignUpInitPersonalVaultScreenKt.WelcomeSignUpInitPersonalVaultContent(false, idle, callback, (kotlin.jvm.functions.Function0) rememberedSecondCallback, composer, 3504, 1);
            // Ends the node after the content, so the content's output stays nested inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer, unboxes the flags and returns Unit after invoke2 runs.
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
