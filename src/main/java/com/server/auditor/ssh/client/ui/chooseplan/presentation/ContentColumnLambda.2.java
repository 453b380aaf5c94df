/*
 * Lays out the confirmation column inside the Scaffold. From top to bottom it holds a weighted
 * spacer, then a 140-tall centered box with a checkmark image under a confetti animation, then a
 * pluralized title with the day count. Below come a two-line body whose second line is the bold
 * end date, a second weighted spacer, a full-width Done button and a 40 bottom gap. Both spacers
 * have weight 1, so free height is split evenly above the picture and below the body. Layout nodes
 * are emitted by hand, so each startReusableNode needs its matching endNode and the replace groups
 * must stay paired.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButtonKt;

import chooseplan.TeamTrialSuccessfullyExtendedSingletons;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontWeight;

import java.util.Calendar;

import androidx.compose.ui.text.style.TextAlign;

import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;

final class TeamTrialContentColumnLambda implements Function3 {

    /**
     * Captured from TeamTrialContentBoxLambda. The screen is needed only to format the end date
     * through extendedUntilInfoOf.
     */
    final int days;
    final Function0 onDoneClick;
    final TeamTrialSuccessfullyExtendedScreen screen;
    final Calendar extendedUntil;

    TeamTrialContentColumnLambda(
            int days,
            Function0 onDoneClick,
            TeamTrialSuccessfullyExtendedScreen screen,
            Calendar extendedUntil
    ) {
        this.days = days;
        this.onDoneClick = onDoneClick;
        this.screen = screen;
        this.extendedUntil = extendedUntil;
    }

    /**
     * Unwraps the Lottie result state. Its value is null until the confetti composition has
     * loaded, and reading it during composition makes this scope recompose when the load finishes.
     */
    private static final LottieComposition extractInfo(LottieCompositionResult result) {
        return result.getValue();
    }

    public final void renderContentColumn(
            PaddingValues contentPaddings,
            Composer $composer,
            int $changed
    ) {
        // Throws NullPointerException if null paddings are passed in.
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // If the caller left the paddings' change bits empty, they are computed here: 4 when the
        // paddings differ from the last composition, 2 when they are equal.
        if ((($changed & 6) == 0)) {
            $changed |= (($composer.changed(contentPaddings)) ? 4 : 2);
        }

        // 19 masks bits 1, 2 and 16. Skipping needs bit 2 (paddings unchanged) and bit 16 set with
        // bit 1 clear, as in a flags value of 18, and also needs a skipping composer.
        if ((($changed & 19) == 18) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1080988012, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.TeamTrialSuccessfullyExtendedScreenContent.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:133)");
        }

        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // The column fills the Scaffold and is inset by the Scaffold's paddings, so its content
        // stays clear of any space the Scaffold reserves.
        androidx.compose.ui.Modifier columnModifier = PaddingKt.padding(bridges.FoundationLayoutBridges.fillMaxSize$default(modifier, 0.0F, 1, null), contentPaddings);
        int extendedByDaysCount = days;
        Function0 onDoneButtonClick = onDoneClick;
        TeamTrialSuccessfullyExtendedScreen screen = this.screen;
        Calendar extendedUntilDate = extendedUntil;
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
        // Top arrangement with start alignment; the vertical centering of the content comes from
        // the two weighted spacers, not from the arrangement.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, alignments.getStart(), $composer, 0);
        int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 factory = nodeCompanion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        // When getInserting() reports inserting, the node is built with the factory; otherwise the existing
        // node is reused.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }

        Composer updater = $composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
        // The hash is written only on first insertion or when it differs from the remembered one.
        // In all other cases the node keeps the hash it already has.
        if ((updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hash))) {
            updater.updateRememberedValue(hash);
            updater.apply(hash, setHash);
        }

        bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // weight 1 with fill true takes half of the leftover height; the second weighted spacer
        // takes the other half.
        SpacerKt.Spacer(columnScope.weight(modifier, 1.0F, true), $composer, 0);
        androidx.compose.ui.Alignment contentAlignment = alignments.getCenter();
        // Full width and a fixed height of 140; the center alignment places both children in the
        // middle of this box.
        androidx.compose.ui.Modifier boxModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null), 140);
        androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
        int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, boxModifier);
        Function0 factory2 = nodeCompanion.getConstructor();
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory2);
        } else {
            $composer.useNode();
        }

        Composer updater2 = $composer;
        bridges.RuntimeBridges.set(updater2, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setHash2 = nodeCompanion.getSetCompositeKeyHash();
        if ((updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), hash2))) {
            updater2.updateRememberedValue(hash2);
            updater2.apply(hash2, setHash2);
        }

        bridges.RuntimeBridges.set(updater2, materialized2, nodeCompanion.getSetModifier());
        BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // The checkmark is a vector resource; ContentScale None draws it at its intrinsic size,
        // centered by the box.
        ImageVector checkmarkImage = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_clouds_with_gradient_checkmark_solid, $composer, 54);
        androidx.compose.ui.layout.FixedScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getNone();
        ImageKt.Image(checkmarkImage, null, modifier, null, contentScale, 0.0F, null, $composer, 25008, 104);
        // Emitted after the image, so the confetti is drawn on top of it. matchParentSize makes
        // the animation cover the whole 140-tall box without changing the box's size.
        com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(
                extractInfo(RememberLottieCompositionKt.rememberLottieComposition(bridges.LottieComposeBridges.RawRes(R.raw.confetti), null, null, null, null, null, $composer, 6, 62)),
                boxScope.matchParentSize(modifier), false, false,
                null,
                0.0F, 0, false, false, false, false,
                null, false, false, null, null, null,
                false, false, null, false, null, $composer,
                0, 0, 0, 4194300
        );
        // Closes the box node only; the column node stays open until the final endNode.
        $composer.endNode();

        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 20), $composer, 6);
        // The day count both selects the plural form, using the locale's plural rules, and fills
        // the placeholder. For example, 1 and 7 can map to different forms, each formatted with
        // its own number.
        Object[] formatArgs = new Object[]{extendedByDaysCount};
        String extendedByDaysText = androidx.compose.ui.res.StringResources_androidKt.pluralStringResource(
                R.plurals.trial_successfully_extended_by_days,
                extendedByDaysCount,
                formatArgs,
                $composer, 6
        );
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle titleStyle = appTheme.getTypography($composer, 6).getTitleStyle();
        int textAlignCompanion = 0;
        int titleAlign = bridges.UiTextStyleBridges.getCenter();
        // Centered title in the theme's title style. Its color argument is 0L, unlike the body
        // text, which passes the theme text color explicitly.
        bridges.Material3Bridges.Text(
                extendedByDaysText,
                bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null),
                0L,
                null,
                0L,
                null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(titleAlign),
                0L, 0, false, 0, 0, null, titleStyle, $composer, 48,
                0, 130044
        );

        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 10), $composer, 6);
        // The outer replace group wraps the whole annotated-string build and closes only after
        // toAnnotatedString; the inner group wraps the bold span.
        $composer.startReplaceGroup(1870233305);
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(16);

        // The plain lead-in resource comes first, then a newline, so the date sits on its own
        // line.
        builder.append(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you_have_regained_full_termius_access_until, $composer, 6));
        builder.append('\n');
        $composer.startReplaceGroup(1870239386);
        // pushStyle returns the index of the bold span; popping that index ends it, so only the
        // appended date is bold.
        int styleIndex = builder.pushStyle(bridges.UiTextBridges.SpanStyle$default(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, null, 65531, null));
        // try/finally keeps the builder's style stack balanced even if formatting the date throws.
        try {
            // extendedUntilInfoOf opens its own replace group nested inside the inner group here.
            builder.append(TeamTrialSuccessfullyExtendedScreen.extendedUntilInfoOf(screen, extendedUntilDate, $composer, 0));
        } finally {
            builder.pop(styleIndex);
        }
        $composer.endReplaceGroup();

        androidx.compose.ui.text.AnnotatedString annotatedText = builder.toAnnotatedString();
        $composer.endReplaceGroup();
        // The body uses the theme's body style and text color, centered and full width like the
        // title.
        TextStyle bodyStyle = appTheme.getTypography($composer, 6).getBodyStyle();
        int bodyAlign = bridges.UiTextStyleBridges.getCenter();
        long textColor = appTheme.getColors($composer, 6).getTextColor();
        bridges.Material3Bridges.Text(
                annotatedText,
                bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null),
                textColor,
                null,
                0L, null, null, null,
                0L, null,
                bridges.UiTextStyleBridges.textAlign(bodyAlign),
                0L, 0, false, 0, 0, null, null,
                bodyStyle, $composer, 48,
                0, 261112
        );

        // This spacer matches the first weighted spacer, so the picture and text sit in the
        // vertical middle of the space above the button.
        SpacerKt.Spacer(columnScope.weight(modifier, 1.0F, true), $composer, 0);

        // The full-width Done button calls the callback handed down from ScreenBodyLambda; its
        // content comes from TeamTrialSuccessfullyExtendedSingletons.
        ComposeButtonKt.accentButton(
                onDoneButtonClick,
                bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null),
                false,
                TeamTrialSuccessfullyExtendedSingletons.INSTANCE.getContent(),
                $composer,
                3120,
                4
        );

        // A bottom gap of 40 below the button.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 40), $composer, 6);

        // Closes the column node opened at the start; anything emitted after this would fall
        // outside the column.
        $composer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Compose calls this with the Scaffold's paddings, the composer and boxed int flags.
        renderContentColumn((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

}
