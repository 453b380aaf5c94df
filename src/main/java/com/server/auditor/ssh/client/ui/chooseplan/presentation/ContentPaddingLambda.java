package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.TextKt;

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

import du.Unit;

import e3.TextStyle;

import chooseplan.EndOfTrialTeamStartedSingletons;

import h2.d_2;

import p3.TextAlign;

import p9.LottieAnimationKt;
import p9.LottieCompositionResult;
import p9.LottieCompositionSpec;
import p9.RememberLottieCompositionKt;

import ru.Function0;
import ru.Function2;
import ru.Function3;

import s2.MeasurePolicy;

import su.Intrinsics;

import t.ImageKt;

import theme.AppTheme;

import v1.Alignment;
import v1.ComposedModifierKt;
import v1.Modifier;

import z.Arrangement;
import z.BoxScope;
import z.ColumnKt;
import z.ColumnScope;
import z.ColumnScopeInstance;
import z.PaddingValues;
import z.SpacerKt;

import app.ui.graphics.StringResources_androidKt;
import app.ui.graphics.i_2;

/**
 * Lays out the screen column top to bottom: a spacer, a box with the image and confetti, a spacer,
 * the headline, a spacer, the done button and a bottom spacer.
 */
final class ContentPaddingLambda implements Function3 {
    final int days;
    final Function0 onDone;

    ContentPaddingLambda(int days, Function0 onDone) {
        this.days = days;
        this.onDone = onDone;
    }

    private static final LottieComposition getComposition(LottieCompositionResult result) {
        return (LottieComposition) result.getValue();
    }

    /**
     * Gets the scaffold's content paddings. They are applied to the column so no content is laid
     * out under the scaffold's padded area.
     */
    public final void renderPaddedContent(PaddingValues contentPaddings, Composer composer, int changed) {
        Intrinsics.f(contentPaddings, "contentPaddings");
        // 4 marks contentPaddings as changed, 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.V(contentPaddings) ? 4 : 2;
        }
        if ((changed & 0x13) == 18 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-672884495, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent.<anonymous>.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:119)");
        }
        Modifier.Companion companion = Modifier.a_5;
        Modifier columnModifier = PaddingKt.l(SizeKt.f(companion, 0.0F, 1, null), contentPaddings);
        int dayCount = this.days;
        Function0 onDoneClick = this.onDone;
        Arrangement.Vertical verticalArrangement = Arrangement.a.h();
        Alignment.Companion alignment = Alignment.a;
        // Column node holding the whole screen content.
        MeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, alignment.k(), composer, 0);
        int columnKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap columnLocals = composer.s();
        Modifier columnMaterialized = ComposedModifierKt.e(composer, columnModifier);
        ComposeUiNode.Companion node = ComposeUiNode.i;
        Function0 columnFactory = node.a();
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(columnFactory);
        } else {
            composer.t();
        }
        Composer columnUpdater = Updater.b(composer);
        Updater.e(columnUpdater, columnPolicy, node.c());
        Updater.e(columnUpdater, columnLocals, node.e());
        Function2 setColumnKeyHash = node.b();
        if (columnUpdater.e() || !Intrinsics.b(columnUpdater.E(), columnKeyHash)) {
            columnUpdater.v(columnKeyHash);
            columnUpdater.u(columnKeyHash, setColumnKeyHash);
        }
        Updater.e(columnUpdater, columnMaterialized, node.d());
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        SpacerKt.a(ColumnScope.b(columnScope, companion, 1.0F, false, 2, null), composer, 0);
        Alignment boxAlignment = alignment.e();
        Modifier boxModifier = SizeKt.i(SizeKt.h(companion, 0.0F, 1, null), q3.h_2.k(140));
        // Box node layering the confetti animation over the image.
        MeasurePolicy boxPolicy = BoxKt.i(boxAlignment, false);
        int boxKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap boxLocals = composer.s();
        Modifier boxMaterialized = ComposedModifierKt.e(composer, boxModifier);
        Function0 boxFactory = node.a();
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(boxFactory);
        } else {
            composer.t();
        }
        Composer boxUpdater = Updater.b(composer);
        Updater.e(boxUpdater, boxPolicy, node.c());
        Updater.e(boxUpdater, boxLocals, node.e());
        Function2 setBoxKeyHash = node.b();
        if (boxUpdater.e() || !Intrinsics.b(boxUpdater.E(), boxKeyHash)) {
            boxUpdater.v(boxKeyHash);
            boxUpdater.u(boxKeyHash, setBoxKeyHash);
        }
        Updater.e(boxUpdater, boxMaterialized, node.d());
        BoxScope boxScope = BoxScopeInstance.a;
        // The image is added before the animation, so inside the box the confetti is drawn on top
        // of the image.
        d_2 image = i_2.b(d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54);
        s2.k_2 contentScale = s2.h_2.a.d();
        // Allocated here, but its only element is set just before the headline string is built.
        Object[] formatArgs = new Object[1];
        ImageKt.d(image, null, companion, null, contentScale, 0.0F, null, composer, 25008, 104);
        LottieAnimationKt.b(getComposition(RememberLottieCompositionKt.r(
                LottieCompositionSpec.RawRes.a(LottieCompositionSpec.RawRes.b(R.raw.confetti)), null, null, null, null,
                null, composer, 6, 62)),
                boxScope.d(companion), false, false, null, 0.0F, 0, false, false, false, false, null, false, false,
                null, null, null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
        // The box's children end here. The spacer, headline and button that follow belong to the
        // column.
        composer.x();
        SpacerKt.a(SizeKt.i(companion, q3.h_2.k(20)), composer, 6);
        // dayCount is both the plural quantity and the single format argument, so the chosen
        // wording and the printed number always agree. For example, 1 selects the "one" form and
        // shows 1.
        formatArgs[0] = dayCount;
        String strA = StringResources_androidKt.a(R.plurals.you_have_got_n_days_of_full_termius_access, dayCount,
                formatArgs, composer, 6);
        TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getHeadline();
        int textAlign = TextAlign.b.a();
        TextKt.j(strA, SizeKt.h(companion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null,
                TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130044);
        SpacerKt.a(ColumnScope.b(columnScope, companion, 1.0F, false, 2, null), composer, 0);
        // onDoneClick comes from ScreenActionsLambda and ends in the view model's
        // onDoneButtonClicked.
        ComposeButtonKt.accentButton(onDoneClick, SizeKt.h(companion, 0.0F, 1, null), false,
                EndOfTrialTeamStartedSingletons.INSTANCE.getButtonContent(), composer, 3120, 4);
        SpacerKt.a(SizeKt.i(companion, q3.h_2.k(40)), composer, 6);
        composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderPaddedContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
