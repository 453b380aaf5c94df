/*
 * Draws the body of the end-of-trial team screen inside the Scaffold's content slot. The body is a
 * full-size column inset by the Scaffold padding, holding, from top to bottom: a flexible spacer,
 * a 140-high box that layers a confetti Lottie animation over a vector image, a centred headline
 * built from a plurals resource and the day count, a second flexible spacer, a full-width accent
 * button that calls onDone, and a bottom gap of 40. ScreenContentLambda creates this object with
 * the day count and the click callback. Compose then calls invoke with the padding, the composer
 * and a change-flag word. Each layout node is opened with startReusableNode, configured, and
 * closed with endNode in nesting order, box inside column.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import chooseplan.EndOfTrialTeamStartedSingletons;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextAlign;

import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Holds the two inputs the content needs. ScreenContentLambda wraps it in a remembered composable
 * lambda, and invoke receives a composer on each run.
 */
final class ContentPaddingLambda implements Function3 {
    /**
     * Granted day count. It serves both as the plural quantity and as the single format argument
     * of the headline.
     */
    final int days;
    /**
     * Click callback for the accent button; it is passed on and not called during composition.
     */
    final Function0 onDone;

    ContentPaddingLambda(int days, Function0 onDone) {
        this.days = days;
        this.onDone = onDone;
    }

    /**
     * LottieCompositionResult holds a nullable composition, which stays null until loading
     * finishes. Until then, LottieAnimation receives null.
     */
    private static final LottieComposition getComposition(LottieCompositionResult result) {
        return result.getValue();
    }

    public final void renderPaddedContent(PaddingValues contentPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // Bits with values 2 and 4 describe the padding argument. If neither is set, the change
        // state is unknown, so the composer is asked: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(contentPaddings) ? 4 : 2;
        }
        // The mask 0x13 tests the bits worth 1, 2 and 16 together. A result of 18 means the bit
        // worth 2 and the bit worth 16 are set and the bit worth 1 is clear. Only in that case,
        // and only if the composer allows skipping, is the previous output kept.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are emitted only while tracing is active. The check near the end
        // must stay paired with this one.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-672884495, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:119)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The column fills the available space first, then is inset by the Scaffold's
        // contentPaddings, so the children stay inside the Scaffold's content area.
        Modifier columnModifier = PaddingKt.padding(bridges.FoundationLayoutBridges.fillMaxSize$default(companion, 0.0F, 1, null), contentPaddings);
        int dayCount = this.days;
        Function0 onDoneClick = this.onDone;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        // Column node holding the whole screen content.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
        // The long composite key hash is folded to an int. It is written to the node only when it
        // differs from the remembered value.
        int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnFactory = node.getConstructor();
        // Emitting a node requires an applier. Without one, invalidApplier is called before any
        // node work starts.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is built from the constructor. On recomposition the
        // existing node in this slot is reused.
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = composer;
        RuntimeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        RuntimeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it changed, so a recomposition with
        // the same key skips this node update.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
        }
        // The modifier is set last, after the measure policy, the locals and the key hash.
        RuntimeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The two weight-1 spacers share the leftover height equally. This places the box and the
        // headline midway between the top and the button.
        SpacerKt.Spacer(columnScope.weight(companion, 1.0F, true), composer, 0);
        Alignment boxAlignment = alignment.getCenter();
        // The box takes the full width and a fixed height of 140 with centred contents, and both
        // the image and the animation are laid out inside it.
        Modifier boxModifier = FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), 140);
        // Box node layering the confetti animation over the image.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
        int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
        Function0 boxFactory = node.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(boxFactory);
        } else {
            composer.useNode();
        }
        Composer boxUpdater = composer;
        RuntimeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
        RuntimeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
        Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, setBoxKeyHash);
        }
        RuntimeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // The vector resource is loaded through the Compose resource helper on each composition of
        // this body.
        ImageVector image = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54);
        // ContentScale None draws the vector at its own size without scaling it to the box. The
        // box's centre alignment then positions it.
        androidx.compose.ui.layout.FixedScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getNone();
        // The array is allocated here and filled just before the headline. Its single slot holds
        // the day count.
        Object[] formatArgs = new Object[1];
        // The content description is null, so the image has no accessibility label.
        ImageKt.Image(image, null, companion, null, contentScale, 0.0F, null, composer, 25008, 104);
        // Because the animation is emitted after the image, it draws on top of it. matchParentSize
        // sizes the animation to the box without affecting the box's own measured size.
        LottieAnimationKt.LottieAnimation(getComposition(RememberLottieCompositionKt.rememberLottieComposition(
                bridges.LottieComposeBridges.RawRes(R.raw.confetti), null, null, null, null,
                null, composer, 6, 62)),
                boxScope.matchParentSize(companion), false, false, null, 0.0F, 0, false, false, false, false, null, false, false,
                null, null, null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
        // This closes the box node only. The column stays open for the remaining children.
        composer.endNode();
        SpacerKt.Spacer(FoundationLayoutBridges.height(companion, 20), composer, 6);
        // For example, with days = 14 the plural form for quantity 14 is chosen, and 14 also fills
        // the resource's format argument.
        formatArgs[0] = dayCount;
        String strA = StringResources_androidKt.pluralStringResource(R.plurals.you_have_got_n_days_of_full_termius_access, dayCount,
                formatArgs, composer, 6);
        // The headline style comes from AppTheme typography. Combined with full width and centre
        // alignment, the text is centred across the column.
        TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getHeadline();
        int textAlign = bridges.UiTextStyleBridges.getCenter();
        Material3Bridges.Text(strA, bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null,
                bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130044);
        SpacerKt.Spacer(columnScope.weight(companion, 1.0F, true), composer, 0);
        // The button fills the width and calls onDone when clicked. Its label content is the
        // shared lambda from EndOfTrialTeamStartedSingletons.
        ComposeButtonKt.accentButton(onDoneClick, bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), false,
                EndOfTrialTeamStartedSingletons.INSTANCE.getLambda(), composer, 3120, 4);
        // A fixed gap of 40 below the button closes the column's children.
        SpacerKt.Spacer(FoundationLayoutBridges.height(companion, 40), composer, 6);
        // Closes the column node opened at the start of this method, so node nesting stays
        // balanced.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Compose passes the padding, the composer and the flags as untyped objects. The flag word
        // arrives boxed as a Number.
        renderPaddedContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
