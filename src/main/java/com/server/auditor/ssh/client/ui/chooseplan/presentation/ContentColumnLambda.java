package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.we_2;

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

import chooseplan.ButtonLabel;

import du.Unit;

import e3.i3_2;
import e3.n2_2;

import app.ui.components.ComposeButtonKt;

import h2.d_2;

import i3.c0_2;

import java.util.Calendar;

import p3.j_2;

import p9.k_2;
import p9.o_2;

import rl.AppTheme;

import ru.Function0;
import ru.Function2;
import ru.Function3;

import su.Intrinsics;

import t.b1_2;

import z.a1_2;
import z.e_2;
import z.g_2;
import z.p0_2;

/**
 * Body of the card: a top spacer, an image box with confetti, the day-count title, the until-date
 * text, a second spacer, the Done button and bottom space.
 */
final class ContentColumnLambda implements Function3 {

    final Calendar $extendedUntilDate;
    final int $extendedByDays;
    final Function0 $onDoneButtonClicked;
    final ProTrialSuccessfullyExtendedScreen this$0;

    ContentColumnLambda(int i, Function0 function0, ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar) {
        this.$extendedByDays = i;
        this.$onDoneButtonClicked = function0;
        this.this$0 = proTrialSuccessfullyExtendedScreen;
        this.$extendedUntilDate = calendar;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        invoke((p0_2) o, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    private static final LottieComposition invoke$lambda$0(k_2 compositionResult) {
        return (LottieComposition) compositionResult.getValue();
    }

    public final void invoke(p0_2 contentPaddings, Composer composer, int i) {
        // Any Throwable from the body is rethrown unchanged through rethrow, including checked
        // ones.
        try {
            Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
            // Only the paddings parameter is tracked. 19 = 16+2+1 and 18 = 16+2, so the body is
            // skipped only when the paddings are unchanged and the force bit is clear.
            if ((i & 6) == 0) {
                i |= composer.changed(contentPaddings) ? 4 : 2;
            }
            if ((i & 19) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279959436, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:128)");
            }
            v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
            // The column fills the available size, then insets by the paddings its container hands
            // in.
            v1.m_2 columnModifier = PaddingKt.padding(SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null), contentPaddings);
            int extendedByDays = this.$extendedByDays;
            Function0 onDoneButtonClicked = this.$onDoneButtonClicked;
            ProTrialSuccessfullyExtendedScreen screen = this.this$0;
            Calendar extendedUntilDate = this.$extendedUntilDate;
            e_2.m_2 verticalArrangement = e_2.a.h();
            v1.e_2.a_2 alignmentCompanion = v1.e_2.a;
            s2.e0_2 columnMeasurePolicy = z.m_2.a(verticalArrangement, alignmentCompanion.k(), composer, 0);
            // Node setup: a new node is created only while inserting, otherwise the existing one
            // is reused. The measure policy, locals, key hash and modifier are then written onto
            // it.
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            v1.m_2 columnMaterializedModifier = v1.k_2.e(composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 columnConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.b(composer);
            Updater.e(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.e(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is stored only on insert or when it differs, so an unchanged node is
            // not rewritten.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            Updater.e(columnUpdater, columnMaterializedModifier, nodeCompanion.getSetModifier());
            z.q_2 columnScope = z.q_2.a;
            // This takes 1.0F, as does the matching call before the Done button. Changing one of
            // them moves the text block up or down.
            a1_2.a(z.p_2.b(columnScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            v1.e_2 boxAlignment = alignmentCompanion.e();
            // The 140 value sizes the box that both the image and the confetti draw into.
            v1.m_2 boxModifier = SizeKt.i(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), q3.h_2.k(140));
            s2.e0_2 boxMeasurePolicy = BoxKt.i(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            v1.m_2 boxMaterializedModifier = v1.k_2.e(composer, boxModifier);
            Function0 boxConstructor = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxConstructor);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.b(composer);
            Updater.e(boxUpdater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.e(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
            }
            Updater.e(boxUpdater, boxMaterializedModifier, nodeCompanion.getSetModifier());
            g_2 boxScope = BoxScopeInstance.INSTANCE;
            d_2 image = z2.i_2.b(d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54);
            s2.k_2 contentScale = s2.h_2.a.d();
            Object[] formatArgs = new Object[1];
            // The image is added before the confetti. Later Box children draw on top, so the
            // confetti plays over the image.
            b1_2.d(image, null, modifierCompanion, null, contentScale, 0.0F, null, composer, 25008, 104);
            p9.e_2.b(invoke$lambda$0(o_2.r(p9.m_2.a_2.a(p9.m_2.a_2.b(R.raw.confetti)), null, null, null, null, null, composer, 6, 62)),
                    boxScope.d(modifierCompanion), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null,
                    null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
            // This closes the image box; the later endNode closes the column. Keep the pairs
            // balanced.
            composer.endNode();
            a1_2.a(SizeKt.i(modifierCompanion, q3.h_2.k(20)), composer, 6);
            // extendedByDays both picks the plural form and fills the placeholder. With 7, the
            // count 7 selects the form and 7 appears in the text.
            formatArgs[0] = extendedByDays;
            String daysText = z2.h_2.a(R.plurals.you_have_got_n_days_of_full_termius_access, extendedByDays, formatArgs, composer, 6);
            AppTheme theme = AppTheme.INSTANCE;
            i3_2 titleStyle = theme.getTypography(composer, 6).getTitleStyle();
            j_2.a_2 textAlignCompanion = j_2.b;
            int titleAlign = textAlignCompanion.a();
            we_2.j(daysText, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, j_2.h(titleAlign), 0L, 0, false, 0,
                    0, null, titleStyle, composer, 48, 0, 130044);
            a1_2.a(SizeKt.i(modifierCompanion, q3.h_2.k(10)), composer, 6);
            composer.startReplaceGroup(611924461);
            e3.e_2.b_2 textBuilder = new e3.e_2.b_2(0, 1, null);
            textBuilder.h(z2.h_2.b(R.string.you_have_regained_full_termius_access_until, composer, 6));
            // The newline puts the date part on its own line under the lead-in text.
            textBuilder.append('\n');
            composer.startReplaceGroup(611930542);
            // The pushed style applies only to the date part. The finally block pops it even if
            // building the text throws, so the builder's style stack stays balanced.
            int styleIndex = textBuilder.o(new n2_2(0L, 0L, c0_2.b.b(), null, null, null, null, 0L, null, null, null, 0L, null, null,
                    null, null, 65531, null));
            try {
                textBuilder.h(ProTrialSuccessfullyExtendedScreen.getExtendedUntilInfoOf(screen, extendedUntilDate, composer, 0));
                Unit unit = Unit.INSTANCE;
            } finally {
                textBuilder.l(styleIndex);
            }
            composer.endReplaceGroup();
            e3.e_2 untilText = textBuilder.p();
            composer.endReplaceGroup();
            i3_2 bodyStyle = theme.getTypography(composer, 6).getBodyStyle();
            int bodyAlign = textAlignCompanion.a();
            long textColor = theme.getColors(composer, 6).getTextColor();
            we_2.k(untilText, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, j_2.h(bodyAlign), 0L, 0, false,
                    0, 0, null, null, bodyStyle, composer, 48, 0, 261112);
            a1_2.a(z.p_2.b(columnScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            // The Done button gets the callback prepared in ScreenActionsLambda, which forwards to
            // the view model's onDoneButtonClicked.
            ComposeButtonKt.ActionButton(onDoneButtonClicked, SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), false, ButtonLabel.Companion.getDone(), composer, 3120, 4);
            a1_2.a(SizeKt.i(modifierCompanion, q3.h_2.k(40)), composer, 6);
            // This closes the column node opened at the top of this method.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
