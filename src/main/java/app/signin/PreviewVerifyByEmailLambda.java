/*
 * Draws the verify-by-email content over the welcome background, filling all the space it is
 * given, with a fixed sample address and three callbacks that do nothing. The Function2 entry
 * point unboxes the change flags and skips when the caller reports no change and the composer
 * allows skipping. Otherwise it emits one box node whose only child is that content. The three
 * no-op callbacks are remembered in the composition, so the same instances are passed on every
 * recomposition.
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
final class PreviewVerifyByEmailLambda implements Function2 {
    /**
     * Single shared instance, which the singleton holder wraps in a composable lambda.
     */
    public static final PreviewVerifyByEmailLambda INSTANCE = new PreviewVerifyByEmailLambda();

    /**
     * Body of the first placeholder callback. It returns Unit and has no effect, like the two
     * below.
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

    PreviewVerifyByEmailLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 while skipping goes to the else branch, while changed 0 or 3 always
        // renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2032929145, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$2032929145.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:329)");
            }
            // The full-size modifier comes first and the background second, so the colour covers
            // the whole filled area.
            Modifier fullSizeModifier = FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
            Modifier contentModifier = FoundationBridges.background$default(fullSizeModifier, WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment contentAlignment = Alignment.Companion.getTopStart();
            // Children of the box are placed from the top-start corner.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
            // When no applier is attached, the runtime's invalid-applier report runs before any
            // node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The first composition creates a new layout node; later passes reuse the node already
            // in the slot table.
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
            // The key hash is written to the node only while inserting or when it differs from the
            // remembered value, which saves a write on each recomposition.
            if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.rememberedValue(), compoundKeyHash)) {
                layoutComposer.updateRememberedValue(compoundKeyHash);
                layoutComposer.apply(compoundKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(layoutComposer, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each of the three replace groups reads its remembered slot. When the slot holds the
            // empty marker, the group creates the callback and stores it; later passes get back
            // the stored instance, so the content sees stable callbacks.
            composer.startReplaceGroup(1849434622);
            Object firstCached = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstCached == composerCompanion.getEmpty()) {
                kotlin.jvm.functions.Function0 firstAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        return PreviewVerifyByEmailLambda.firstNoOp();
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
                        return PreviewVerifyByEmailLambda.secondNoOp();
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
                        return PreviewVerifyByEmailLambda.thirdNoOp();
                    }
                };
                thirdCached = thirdAction;
                composer.updateRememberedValue(thirdAction);
            }
            kotlin.jvm.functions.Function0 emptyActionThree = (kotlin.jvm.functions.Function0) thirdCached;
            composer.endReplaceGroup();
            // Every argument is a constant: the first flag is true, then the sample address, then
            // true and false, then the three remembered callbacks and fixed change and default
            // integers.
            WelcomeSignInVerifyByEmailKt.WelcomeSignInVerifyByEmailContent(true, "sample.user@mail.example", true, false, emptyActionOne, emptyActionTwo, emptyActionThree, composer, 1797558, 0);
            // Closes the box node opened by startReusableNode. The start and end calls must stay
            // paired, or the node tree goes out of step.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the output of the previous pass unchanged.
            composer.skipToGroupEnd();
        }
    }
}
