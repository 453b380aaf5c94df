package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.we_2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.i0_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.airbnb.lottie.LottieComposition;
import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButtonKt;

import chooseplan.ChooseplanSingletons;

import theme.AppTheme;

import du.m0_2;

import e3.i3_2;
import e3.n2_2;

import h2.d_2;

import i3.c0_2;

import java.util.Calendar;

import p3.j_2;

import p9.k_2;
import p9.o_2;

import ru.a_2;
import ru.p_2;
import ru.q_2;

import su.t_2;

import t.b1_2;

import z.a1_2;
import z.e_2;
import z.g_2;
import z.p0_2;

/**
 * Column body of the success screen: a weighted gap, a 140 dp box with the checkmark and confetti,
 * the title, the date text, another weighted gap, the button, and a 40 dp bottom gap.
 */
final class ContentColumnLambda implements q_2 {

    final int days;
    final a_2 onDoneClick;
    final TeamTrialSuccessfullyExtendedScreen screen;
    final Calendar extendedUntil;

    ContentColumnLambda(
            int days,
            a_2 onDoneClick,
            TeamTrialSuccessfullyExtendedScreen screen,
            Calendar extendedUntil
    ) {
        this.days = days;
        this.onDoneClick = onDoneClick;
        this.screen = screen;
        this.extendedUntil = extendedUntil;
    }

    private static final LottieComposition extractInfo(k_2 result) {
        return (LottieComposition) result.getValue();
    }

    public final void renderContentColumn(
            p0_2 contentPaddings,
            Composer $composer,
            int $changed
    ) {
        t_2.f(contentPaddings, "contentPaddings");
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

        if (ComposerKt.R()) {
            ComposerKt.b0(1080988012, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.TeamTrialSuccessfullyExtendedScreenContent.<anonymous>.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:133)");
        }

        v1.m_2.a_2 modifier = v1.m_2.a_5;
        // The column fills the available space and is inset by the paddings the surrounding
        // container hands in.
        v1.m_2 columnModifier = PaddingKt.l(SizeKt.f(modifier, 0.0F, 1, null), contentPaddings);
        int extendedByDaysCount = days;
        a_2 onDoneButtonClick = onDoneClick;
        TeamTrialSuccessfullyExtendedScreen screen = this.screen;
        Calendar extendedUntilDate = extendedUntil;
        e_2.m_2 vertical = e_2.a.h();
        v1.e_2.a_2 alignments = v1.e_2.a;
        s2.e0_2 measurePolicy = z.m_2.a(vertical, alignments.k(), $composer, 0);
        int hash = Long.hashCode(ComposablesKt.b($composer, 0));
        i0_2 localMap = $composer.s();
        v1.m_2 materialized = v1.k_2.e($composer, columnModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        a_2 factory = nodeCompanion.a();
        if ($composer.j() == null) {
            ComposablesKt.d();
        }

        // When e() reports inserting, the node is built with the factory; otherwise the existing
        // node is reused.
        $composer.J();
        if ($composer.e()) {
            $composer.q(factory);
        } else {
            $composer.t();
        }

        Composer updater = Updater.b($composer);
        Updater.e(updater, measurePolicy, nodeCompanion.c());
        Updater.e(updater, localMap, nodeCompanion.e());
        p_2 setHash = nodeCompanion.b();
        // The hash is written only on insert or when it differs, so unchanged nodes are not
        // updated again.
        if ((updater.e() || !t_2.b(updater.E(), hash))) {
            updater.v(hash);
            updater.u(hash, setHash);
        }

        Updater.e(updater, materialized, nodeCompanion.d());
        z.q_2 columnScope = z.q_2.a;
        // Together with the weighted gap before the button, both with weight 1, this splits the
        // free space evenly. With 300 dp left over, 150 dp go above the box and 150 dp below the
        // date text.
        a1_2.a(z.p_2.b(columnScope, modifier, 1.0F, false, 2, null), $composer, 0);
        v1.e_2 contentAlignment = alignments.e();
        // Full width and exactly 140 dp high; the image and the animation are laid out inside this
        // box.
        v1.m_2 boxModifier = SizeKt.i(SizeKt.h(modifier, 0.0F, 1, null), q3.h_2.k(140));
        s2.e0_2 boxMeasurePolicy = BoxKt.i(contentAlignment, false);
        int hash2 = Long.hashCode(ComposablesKt.b($composer, 0));
        i0_2 localMap2 = $composer.s();
        v1.m_2 materialized2 = v1.k_2.e($composer, boxModifier);
        a_2 factory2 = nodeCompanion.a();
        if ($composer.j() == null) {
            ComposablesKt.d();
        }

        $composer.J();
        if ($composer.e()) {
            $composer.q(factory2);
        } else {
            $composer.t();
        }

        Composer updater2 = Updater.b($composer);
        Updater.e(updater2, boxMeasurePolicy, nodeCompanion.c());
        Updater.e(updater2, localMap2, nodeCompanion.e());
        p_2 setHash2 = nodeCompanion.b();
        if ((updater2.e() || !t_2.b(updater2.E(), hash2))) {
            updater2.v(hash2);
            updater2.u(hash2, setHash2);
        }

        Updater.e(updater2, materialized2, nodeCompanion.d());
        g_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        d_2 checkmarkImage = z2.i_2.b(d_2.k, R.drawable.ic_clouds_with_gradient_checkmark_solid, $composer, 54);
        s2.k_2 contentScale = s2.h_2.a.d();
        b1_2.d(checkmarkImage, null, modifier, null, contentScale, 0.0F, null, $composer, 25008, 104);
        // Drawn after the checkmark, so the confetti animation is painted on top of it.
        p9.e_2.b(
                extractInfo(o_2.r(p9.m_2.a_2.a(p9.m_2.a_2.b(R.raw.confetti)), null, null, null, null, null, $composer, 6, 62)),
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

        a1_2.a(SizeKt.i(modifier, q3.h_2.k(20)), $composer, 6);
        // The count both selects the plural form and fills the placeholder. In English, 1 uses the
        // "one" form and 7 uses "other" with 7 inserted.
        Object[] formatArgs = new Object[]{extendedByDaysCount};
        String extendedByDaysText = z2.h_2.a(
                R.plurals.trial_successfully_extended_by_days,
                extendedByDaysCount,
                formatArgs,
                $composer, 6
        );
        AppTheme appTheme = AppTheme.INSTANCE;
        i3_2 titleStyle = appTheme.getTypography($composer, 6).getTitleStyle();
        j_2.a_2 textAlignCompanion = j_2.b;
        int titleAlign = textAlignCompanion.a();
        we_2.j(
                extendedByDaysText,
                SizeKt.h(modifier, 0.0F, 1, null),
                0L,
                null,
                0L,
                null, null, null, 0L, null, j_2.h(titleAlign),
                0L, 0, false, 0, 0, null, titleStyle, $composer, 48,
                0, 130044
        );

        a1_2.a(SizeKt.i(modifier, q3.h_2.k(10)), $composer, 6);
        // Group pairs: the group opened at 1870239386 is closed at 467, and this outer one at 470.
        $composer.W(1870233305);
        e3.e_2.b_2 builder = new e3.e_2.b_2(0, 1, null);

        builder.h(z2.h_2.b(R.string.you_have_regained_full_termius_access_until, $composer, 6));
        // The plain lead-in and the styled date are kept on separate lines.
        builder.append('\n');
        $composer.W(1870239386);
        // The style pushed here covers only the date text and is popped in finally, so it stays
        // balanced even if formatting throws.
        int styleIndex = builder.o(new n2_2(0L, 0L, c0_2.b.b(), null, null, null, null, 0L, null, null, null, 0L,
                null, null, null, null, 65531, null));
        try {
            builder.h(TeamTrialSuccessfullyExtendedScreen.extendedUntilInfoOf(screen, extendedUntilDate, $composer, 0));
        } finally {
            builder.l(styleIndex);
        }
        $composer.Q();

        e3.e_2 annotatedText = builder.p();
        $composer.Q();
        i3_2 bodyStyle = appTheme.getTypography($composer, 6).getBodyStyle();
        int bodyAlign = textAlignCompanion.a();
        long textColor = appTheme.getColors($composer, 6).getTextColor();
        we_2.k(
                annotatedText,
                SizeKt.h(modifier, 0.0F, 1, null),
                textColor,
                null,
                0L, null, null, null,
                0L, null,
                j_2.h(bodyAlign),
                0L, 0, false, 0, 0, null, null,
                bodyStyle, $composer, 48,
                0, 261112
        );

        a1_2.a(z.p_2.b(columnScope, modifier, 1.0F, false, 2, null), $composer, 0);

        ComposeButtonKt.ComposeButton(
                onDoneButtonClick,
                SizeKt.h(modifier, 0.0F, 1, null),
                false,
                ChooseplanSingletons.INSTANCE.getContent(),
                $composer,
                3120,
                4
        );

        a1_2.a(SizeKt.i(modifier, q3.h_2.k(40)), $composer, 6);

        // Closes the column node opened above; the box was closed earlier, so the nesting stays
        // balanced.
        $composer.x();

        if (ComposerKt.R()) {
            ComposerKt.a0();
        }

    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        renderContentColumn((p0_2) o, (Composer) o1, ((Number) o2).intValue());
        return m0_2.a;
    }

}
