/*
 * Lays out the body of the extended-trial screen inside the scaffold's padding. A full-size column
 * holds two weighted spacers that split the leftover height, and a 140-high box with an unscaled
 * checkmark-cloud image under a confetti animation. Below these come a plural title with the day
 * count, a body text ending in the bold end date, and a full-width accent button that runs the
 * done callback. Nodes are built by hand with the composer, so each startReusableNode must be
 * matched by an endNode, and each replace group by its end, in nesting order.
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

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import chooseplan.ProTrialSuccessfullyExtendedSingletons;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.SpanStyle;

import app.ui.components.ComposeButtonKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontWeight;

import java.util.Calendar;

import androidx.compose.ui.text.style.TextAlign;

import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holds the values captured from ContentBoxLambda; the Scaffold calls it with its content padding.
 */
final class ContentColumnLambda implements Function3 {

    final Calendar extendedUntilDate;
    final int extendedByDays;
    final Function0 onDoneButtonClicked;
    final ProTrialSuccessfullyExtendedScreen screen;

    ContentColumnLambda(int i, Function0 function0, ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar) {
        this.extendedByDays = i;
        this.onDoneButtonClicked = function0;
        this.screen = proTrialSuccessfullyExtendedScreen;
        this.extendedUntilDate = calendar;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        invoke((PaddingValues) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the loaded Lottie composition, which may be null while the confetti resource is
     * still loading.
     */
    private static final LottieComposition invoke$lambda$0(LottieCompositionResult compositionResult) {
        return compositionResult.getValue();
    }

    public final void invoke(PaddingValues contentPaddings, Composer composer, int i) {
        try {
            Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
            // When the caller has not already stated whether contentPaddings changed, the composer
            // is asked: 4 marks changed, 2 marks unchanged.
            if ((i & 6) == 0) {
                i |= composer.changed(contentPaddings) ? 4 : 2;
            }
            // Skips the whole body only when the flags report no change and the composer allows
            // skipping. A changed padding sets 4 instead of 2, so (i & 19) is no longer 18 and the
            // column is rebuilt.
            if ((i & 19) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279959436, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:128)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The column fills the available space and then applies the scaffold padding, so the
            // content stays inside the area the scaffold leaves free.
            androidx.compose.ui.Modifier columnModifier = PaddingKt.padding(FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null), contentPaddings);
            int extendedByDays = this.extendedByDays;
            Function0 onDoneButtonClicked = this.onDoneButtonClicked;
            ProTrialSuccessfullyExtendedScreen screen = this.screen;
            Calendar extendedUntilDate = this.extendedUntilDate;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
            // Top arrangement with start alignment; the vertical spacing comes from the weighted
            // spacers, not from the arrangement.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignmentCompanion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 columnConstructor = nodeCompanion.getConstructor();
            // A composer without an applier cannot create layout nodes, so invalidApplier stops
            // composition here.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates a fresh layout node; later recompositions reuse the
            // node already in the tree.
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = composer;
            RuntimeBridges.set(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is remembered and reapplied only on insert or when it
            // differs, so an unchanged recomposition skips the setter.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            RuntimeBridges.set(columnUpdater, columnMaterializedModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Weight 1 with fill true. Together with the equal spacer below the texts, it splits
            // the free height in half, so the picture and texts sit midway between the top and the
            // button.
            SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0F, true), composer, 0);
            androidx.compose.ui.Alignment boxAlignment = alignmentCompanion.getCenter();
            // Full width and 140 high with center alignment, so the image is centred and the
            // confetti overlay can cover the whole box.
            androidx.compose.ui.Modifier boxModifier = FoundationLayoutBridges.height(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 140);
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 boxConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                // Same applier guard and node create-or-reuse steps as for the column, now for the
                // box node.
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxConstructor);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = composer;
            RuntimeBridges.set(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
            }
            RuntimeBridges.set(boxUpdater, boxMaterializedModifier, nodeCompanion.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            ImageVector image = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54);
            // ContentScale None draws the vector at its own size without stretching it to the box.
            androidx.compose.ui.layout.FixedScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getNone();
            // The format array is made here but filled only just before the plural lookup below.
            Object[] formatArgs = new Object[1];
            // Drawn before the animation, so the confetti paints on top of the image.
            ImageKt.Image(image, null, modifierCompanion, null, contentScale, 0.0F, null, composer, 25008, 104);
            // matchParentSize sizes the animation to the box without taking part in the box's own
            // measurement, so the confetti covers the full 140-high area.
            com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(invoke$lambda$0(RememberLottieCompositionKt.rememberLottieComposition(bridges.LottieComposeBridges.RawRes(R.raw.confetti), null, null, null, null, null, composer, 6, 62)),
                    boxScope.matchParentSize(modifierCompanion), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null,
                    null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
            // Closes the box node; the column node stays open until the final endNode.
            composer.endNode();
            SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 20), composer, 6);
            formatArgs[0] = extendedByDays;
            // The same count picks the plural form and fills the format argument, so a count of 1
            // and a count of 14 can select different wording, each showing its own number.
            String daysText = androidx.compose.ui.res.StringResources_androidKt.pluralStringResource(R.plurals.you_have_got_n_days_of_full_termius_access, extendedByDays, formatArgs, composer, 6);
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getTitleStyle();
                        int titleAlign = bridges.UiTextStyleBridges.getCenter();
            Material3Bridges.Text(daysText, FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(titleAlign), 0L, 0, false, 0,
                    0, null, titleStyle, composer, 48, 0, 130044);
            SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 10), composer, 6);
            // Outer replace group around building the annotated body text; it closes only after
            // toAnnotatedString.
            composer.startReplaceGroup(611924461);
            androidx.compose.ui.text.AnnotatedString.Builder textBuilder = new androidx.compose.ui.text.AnnotatedString.Builder(16);
            textBuilder.append(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you_have_regained_full_termius_access_until, composer, 6));
            textBuilder.append('\n');
            composer.startReplaceGroup(611930542);
            // Bold span style pushed for the date part only; the returned index is what pop needs.
            int styleIndex = textBuilder.pushStyle(bridges.UiTextBridges.SpanStyle$default(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null,
                    null, null, 65531, null));
            try {
                // The finally block pops the bold style even if building the date text throws, so
                // no span is left open on the builder.
                textBuilder.append(ProTrialSuccessfullyExtendedScreen.getExtendedUntilInfoOf(screen, extendedUntilDate, composer, 0));
            } finally {
                textBuilder.pop(styleIndex);
            }
            // The inner group ends after the pop, matching the start made before the style push.
            composer.endReplaceGroup();
            androidx.compose.ui.text.AnnotatedString untilText = textBuilder.toAnnotatedString();
            composer.endReplaceGroup();
            TextStyle bodyStyle = theme.getTypography(composer, 6).getBodyStyle();
            int bodyAlign = bridges.UiTextStyleBridges.getCenter();
            // Only the body gets an explicit theme text color; the title passes 0L and takes its
            // color from its style or the surrounding content color.
            long textColor = theme.getColors(composer, 6).getTextColor();
            Material3Bridges.Text(untilText, FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bodyAlign), 0L, 0, false,
                    0, 0, null, null, bodyStyle, composer, 48, 0, 261112);
            // Second weighted spacer, equal to the first, which pushes the button toward the
            // bottom.
            SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0F, true), composer, 0);
            // The done callback is passed straight to the button, so a tap runs it with no
            // wrapping; the button's label comes from the shared singleton lambda.
            ComposeButtonKt.accentButton(onDoneButtonClicked, FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), false, ProTrialSuccessfullyExtendedSingletons.INSTANCE.getLambda(), composer, 3120, 4);
            // A fixed 40 gap under the button keeps it off the bottom edge of the padded area.
            SpacerKt.Spacer(FoundationLayoutBridges.height(modifierCompanion, 40), composer, 6);
            // Closes the column node opened at the top of this method.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } catch (Throwable thrown) {
            // Any failure, including one thrown while the body text is built, leaves here as the
            // very throwable caught, unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
