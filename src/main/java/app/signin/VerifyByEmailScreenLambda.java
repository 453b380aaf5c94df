/*
 * Draws the verify-by-email content over the welcome background with a fixed sample address,
 * passing false as its first flag and three callbacks that do nothing. The typed invoke either
 * skips, when the caller reports no change and skipping is allowed, or emits a single box node
 * that holds the content. Each no-op callback is stored in the composition on first use, so
 * recompositions pass back the same objects.
 */
package app.signin;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import bridges.FoundationBridges;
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

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/* compiled from: WelcomeSignInVerifyByEmailScreen.kt */
final class VerifyByEmailScreenLambda implements Function2 {
    /**
     * Shared instance, wrapped once by the singleton holder.
     */
    public static final VerifyByEmailScreenLambda INSTANCE = new VerifyByEmailScreenLambda();

    /**
     * Placeholder callback body that only returns Unit; the next two are the same.
     */
    private static final Unit firstNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit secondNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdNoOp() {
        return Unit.INSTANCE;
    }

    VerifyByEmailScreenLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip check on the low two bits: a value of 2 while the composer is skipping leaves the
        // old output in place, and any other value, such as 0, 1 or 3, renders again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1342807693, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1342807693.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:304)");
            }
            // The full-size modifier comes first and the background colour second, so the colour
            // fills the whole area.
            Modifier fullSizeModifier = FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            Modifier contentModifier = FoundationBridges.background$default(fullSizeModifier, WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment contentAlignment = Alignment.Companion.getTopStart();
            // Box measure policy with top-start alignment for its child.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
            // A missing applier is reported through the runtime before a node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a node is built from the UI node constructor; afterwards the
            // existing node is taken over with useNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            final Composer layoutComposer = composer;
            RuntimeBridges.set(layoutComposer, boxMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(layoutComposer, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is only pushed to the node when inserting or when the remembered value
            // no longer matches, avoiding a needless update on each pass.
            if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.rememberedValue(), compoundKeyHash)) {
                layoutComposer.updateRememberedValue(compoundKeyHash);
                layoutComposer.apply(compoundKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(layoutComposer, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Three separate replace groups each remember one callback. A slot holding the empty
            // marker gets a new lambda that is stored, and later passes read the same lambda back.
            composer.startReplaceGroup(1849434622);
            Object firstCached = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstCached == composerCompanion.getEmpty()) {
                kotlin.jvm.functions.Function0 firstAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        return VerifyByEmailScreenLambda.firstNoOp();
                    }
                };
                firstCached = firstAction;
                composer.updateRememberedValue(firstAction);
            }
            kotlin.jvm.functions.Function0 emptyActionOne = (kotlin.jvm.functions.Function0) firstCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object secondCached = composer.rememberedValue();
            if (secondCached == composerCompanion.getEmpty()) {
                kotlin.jvm.functions.Function0 secondAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        return VerifyByEmailScreenLambda.secondNoOp();
                    }
                };
                secondCached = secondAction;
                composer.updateRememberedValue(secondAction);
            }
            kotlin.jvm.functions.Function0 emptyActionTwo = (kotlin.jvm.functions.Function0) secondCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object thirdCached = composer.rememberedValue();
            if (thirdCached == composerCompanion.getEmpty()) {
                kotlin.jvm.functions.Function0 thirdAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        return VerifyByEmailScreenLambda.thirdNoOp();
                    }
                };
                thirdCached = thirdAction;
                composer.updateRememberedValue(thirdAction);
            }
            kotlin.jvm.functions.Function0 emptyActionThree = (kotlin.jvm.functions.Function0) thirdCached;
            composer.endReplaceGroup();
            // The first flag is false here. The sample address, the true and false flags and the
            // remembered callbacks follow, with the fixed change value 1797552 and default value
            // 1.
            WelcomeSignInVerifyByEmailKt.WelcomeSignInVerifyByEmailContent(false, "sample.user@mail.example", true, false, emptyActionOne, emptyActionTwo, emptyActionThree, composer, 1797552, 1);
            // Ends the box node begun above; each startReusableNode needs exactly one endNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the earlier output in place when nothing changed.
            composer.skipToGroupEnd();
        }
    }
}
