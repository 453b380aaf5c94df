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

import chooseplan.ChooseplanSingletons;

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

/**
 * Column body of the success screen: a weighted gap, a 140 dp box with the checkmark and confetti,
 * the title, the date text, another weighted gap, the button, and a 40 dp bottom gap.
 */
final class ContentColumnLambda implements Function3 {

    final int days;
    final Function0 onDoneClick;
    final TeamTrialSuccessfullyExtendedScreen screen;
    final Calendar extendedUntil;

    ContentColumnLambda(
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

    private static final LottieComposition extractInfo(LottieCompositionResult result) {
        return (LottieComposition) result.getValue();
    }

    public final void renderContentColumn(
            PaddingValues contentPaddings,
            Composer $composer,
            int $changed
    ) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // Marks the paddings changed (4) or unchanged (2) when the caller left their bits empty.
        if ((($changed & 6) == 0)) {
            $changed |= (($composer.V(contentPaddings)) ? 4 : 2);
        }

        // Mask 19 covers bits 0, 1 and 4. The result 18 means bits 1 and 4 are set and bit 0 is
        // clear, the only case that skips.
        if ((($changed & 19) == 18) && $composer.i()) {
            $composer.M();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1080988012, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.TeamTrialSuccessfullyExtendedScreenContent.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:133)");
        }

        androidx.compose.ui.Modifier.a_2 modifier = androidx.compose.ui.Modifier.a_5;
        // The column fills the available space and is inset by the paddings the surrounding
        // container hands in.
        androidx.compose.ui.Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxSize$default(modifier, 0.0F, 1, null), contentPaddings);
        int extendedByDaysCount = days;
        Function0 onDoneButtonClick = onDoneClick;
        TeamTrialSuccessfullyExtendedScreen screen = this.screen;
        Calendar extendedUntilDate = extendedUntil;
        Arrangement.m_2 vertical = Arrangement.INSTANCE.h();
        androidx.compose.ui.Alignment.a_2 alignments = androidx.compose.ui.Alignment.a;
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, alignments.k(), $composer, 0);
        int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.s();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        Function0 factory = nodeCompanion.a();
        if ($composer.j() == null) {
            ComposablesKt.invalidApplier();
        }

        // When e() reports inserting, the node is built with the factory; otherwise the existing
        // node is reused.
        $composer.J();
        if ($composer.e()) {
            $composer.q(factory);
        } else {
            $composer.t();
        }

        Composer updater = $composer;
        Updater.e(updater, measurePolicy, nodeCompanion.c());
        Updater.e(updater, localMap, nodeCompanion.e());
        Function2 setHash = nodeCompanion.b();
        // The hash is written only on insert or when it differs, so unchanged nodes are not
        // updated again.
        if ((updater.e() || !Intrinsics.areEqual(updater.E(), hash))) {
            updater.v(hash);
            updater.u(hash, setHash);
        }

        Updater.e(updater, materialized, nodeCompanion.d());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // Together with the weighted gap before the button, both with weight 1, this splits the
        // free space evenly. With 300 dp left over, 150 dp go above the box and 150 dp below the
        // date text.
        SpacerKt.Spacer(androidx.compose.foundation.layout.ColumnScope.weight$default(columnScope, modifier, 1.0F, false, 2, null), $composer, 0);
        androidx.compose.ui.Alignment contentAlignment = alignments.e();
        // Full width and exactly 140 dp high; the image and the animation are laid out inside this
        // box.
        androidx.compose.ui.Modifier boxModifier = SizeKt.i(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null), 140);
        androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
        int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap2 = $composer.s();
        androidx.compose.ui.Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, boxModifier);
        Function0 factory2 = nodeCompanion.a();
        if ($composer.j() == null) {
            ComposablesKt.invalidApplier();
        }

        $composer.J();
        if ($composer.e()) {
            $composer.q(factory2);
        } else {
            $composer.t();
        }

        Composer updater2 = $composer;
        Updater.e(updater2, boxMeasurePolicy, nodeCompanion.c());
        Updater.e(updater2, localMap2, nodeCompanion.e());
        Function2 setHash2 = nodeCompanion.b();
        if ((updater2.e() || !Intrinsics.areEqual(updater2.E(), hash2))) {
            updater2.v(hash2);
            updater2.u(hash2, setHash2);
        }

        Updater.e(updater2, materialized2, nodeCompanion.d());
        BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a;
        ImageVector checkmarkImage = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_clouds_with_gradient_checkmark_solid, $composer, 54);
        s2.k_2 contentScale = androidx.compose.ui.layout.ContentScale.a.d();
        ImageKt.Image(checkmarkImage, null, modifier, null, contentScale, 0.0F, null, $composer, 25008, 104);
        // Drawn after the checkmark, so the confetti animation is painted on top of it.
        com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(
                extractInfo(RememberLottieCompositionKt.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.a_2.a(com.airbnb.lottie.compose.LottieCompositionSpec.a_2.b(R.raw.confetti)), null, null, null, null, null, $composer, 6, 62)),
                boxScope.d(modifier), false, false,
                null,
                0.0F, 0, false, false, false, false,
                null, false, false, null, null, null,
                false, false, null, false, null, $composer,
                0, 0, 0, 4194300
        );
        // Closes the box node; it must come before the following items, or they would be placed
        // inside the box.
        $composer.x();

        SpacerKt.Spacer(SizeKt.i(modifier, 20), $composer, 6);
        // The count both selects the plural form and fills the placeholder. In English, 1 uses the
        // "one" form and 7 uses "other" with 7 inserted.
        Object[] formatArgs = new Object[]{extendedByDaysCount};
        String extendedByDaysText = androidx.compose.ui.res.StringResources_androidKt.pluralStringResource(
                R.plurals.trial_successfully_extended_by_days,
                extendedByDaysCount,
                formatArgs,
                $composer, 6
        );
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle titleStyle = appTheme.getTypography($composer, 6).getTitleStyle();
        TextAlign.a_2 textAlignCompanion = TextAlign.b;
        int titleAlign = textAlignCompanion.a();
        TextKt.j(
                extendedByDaysText,
                SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null),
                0L,
                null,
                0L,
                null, null, null, 0L, null, TextAlign.h(titleAlign),
                0L, 0, false, 0, 0, null, titleStyle, $composer, 48,
                0, 130044
        );

        SpacerKt.Spacer(SizeKt.i(modifier, 10), $composer, 6);
        // Group pairs: the group opened at 1870239386 is closed at 467, and this outer one at 470.
        $composer.W(1870233305);
        androidx.compose.ui.text.AnnotatedString.b_2 builder = new androidx.compose.ui.text.AnnotatedString.b_2(0, 1, null);

        builder.h(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you_have_regained_full_termius_access_until, $composer, 6));
        // The plain lead-in and the styled date are kept on separate lines.
        builder.append('\n');
        $composer.W(1870239386);
        // The style pushed here covers only the date text and is popped in finally, so it stays
        // balanced even if formatting throws.
        int styleIndex = builder.o(new SpanStyle(0L, 0L, FontWeight.b.b(), null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, null, 65531, null));
        try {
            builder.h(TeamTrialSuccessfullyExtendedScreen.extendedUntilInfoOf(screen, extendedUntilDate, $composer, 0));
        } finally {
            builder.l(styleIndex);
        }
        $composer.Q();

        androidx.compose.ui.text.AnnotatedString annotatedText = builder.p();
        $composer.Q();
        TextStyle bodyStyle = appTheme.getTypography($composer, 6).getBodyStyle();
        int bodyAlign = textAlignCompanion.a();
        long textColor = appTheme.getColors($composer, 6).getTextColor();
        TextKt.k(
                annotatedText,
                SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null),
                textColor,
                null,
                0L, null, null, null,
                0L, null,
                TextAlign.h(bodyAlign),
                0L, 0, false, 0, 0, null, null,
                bodyStyle, $composer, 48,
                0, 261112
        );

        SpacerKt.Spacer(androidx.compose.foundation.layout.ColumnScope.weight$default(columnScope, modifier, 1.0F, false, 2, null), $composer, 0);

        ComposeButtonKt.accentButton(
                onDoneButtonClick,
                SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null),
                false,
                ChooseplanSingletons.INSTANCE.getContent(),
                $composer,
                3120,
                4
        );

        SpacerKt.Spacer(SizeKt.i(modifier, 40), $composer, 6);

        // Closes the column node opened above; the box was closed earlier, so the nesting stays
        // balanced.
        $composer.x();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        renderContentColumn((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }

}
