package app.signin;

import a1.we_2;
import a1.x4_2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import du.Unit;

import e3.TextStyle;

import h2.d_2;

import p3.v_2;

import ru.Function2;
import ru.Function3;

import su.Intrinsics;

import t.b1_2;

import v1.Alignment;
import v1.k_2;
import v1.m_2;

import z.h1_2;
import z.m1_2;
import z.p1_2;
import z.v0_2;
import z.z0_2;

import app.ui.graphics.i_2;

import app.ui.components.ComposeButtonKt;
import app.colors.AppColors;
import app.theme.AppTheme;
import app.welcome.WelcomeFlowMetrics;
import app.talletia.WelcomeFlowFormContainerKt;

public abstract class WelcomeSignInResetInstructions {

    /**
     * Shows the reset-instructions-sent form: an icon, title, description, the email on one line,
     * and a back button, with an icon-button bar below. When bit 0 of defaults is set, isTablet
     * defaults to false.
     */
    public static final void resetInstructionsSentContent(boolean isTablet, final String email, final ru.a_2 onBackClicked,
    		Composer composer, final int changed, final int defaults) {
        Intrinsics.f(email, "email");
        Intrinsics.f(onBackClicked, "onBackClicked");
        int groupKey = -1068283169;
        Composer compose = composer.h(groupKey);
        int dirty = changed;
        // Each parameter owns a bit slot in dirty: bits 1-2 for isTablet, 4-5 for email, 7-8 for
        // onBackClicked. A defaulted or already-known slot is marked static; otherwise the value
        // is compared to the remembered one, giving 4, 32 or 256 when it changed.
        int defaultTablet = defaults & 1;
        if (defaultTablet != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (compose.a(isTablet) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= compose.V(email) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= compose.G(onBackClicked) ? 256 : 128;
        }
        // 147 masks the force bit plus the three "changed" bits; 146 means all three are
        // unchanged, so the body is skipped if the composer permits it.
        if ((dirty & 147) == 146 && compose.i()) {
            compose.M();
        } else {
            // The default is applied only after dirty is computed, so the skip check never sees
            // it.
            if (defaultTablet != 0) {
                isTablet = false;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(groupKey, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent (WelcomeSignInResetPasswordInstructionsSentScreen.kt:66)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 noPaddingFillSize = SizeKt.f(modifierCompanion, 0.0f, 1, null);
            m_2 fillSize = m1_2.f(noPaddingFillSize, p1_2.g(h1_2.a, compose, 6));
            Alignment.Companion alignment = Alignment.a;
            s2.e0_2 boxMeasurePolicy = BoxKt.i(alignment.o(), false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.b(compose, 0));
            CompositionLocalMap localMap = compose.s();
            m_2 materializedModifier = k_2.e(compose, fillSize);
            ComposeUiNode.Companion companion = ComposeUiNode.i;
            ru.a_2 constructor = companion.a();
            if (compose.j() == null) {
                ComposablesKt.d();
            }
            compose.J();
            if (compose.e()) {
                compose.q(constructor);
            } else {
                compose.t();
            }
            final Composer boxComposer = Updater.b(compose);
            Updater.e(boxComposer, boxMeasurePolicy, companion.c());
            Updater.e(boxComposer, localMap, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            if (boxComposer.e() || !Intrinsics.b(boxComposer.E(), compoundKeyHash)) {
                boxComposer.v(compoundKeyHash);
                boxComposer.u(compoundKeyHash, setCompositeKeyHash);
            }
            Updater.e(boxComposer, materializedModifier, companion.d());
            // copy for use inside the content lambda
            final boolean isTabletLayout = isTablet;
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false, q1.h_2.d(-1356001012, true, new Function3() {
                public final void render(z.p_2 scope, Composer contentComposer, int contentChanged) {
                    Intrinsics.f(scope, "$this$WelcomeFlowFormContainer");
                    // For this content, 17 checks the force bit and the scope bit; 16 means
                    // neither changed.
                    if ((contentChanged & 17) == 16 && contentComposer.i()) {
                        contentComposer.M();
                        return;
                    }
                    if (ComposerKt.R()) {
                        ComposerKt.b0(-1356001012, contentChanged, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent.<anonymous>.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:78)");
                    }
                    m_2 fillWidthModifierWrapper = SizeKt.A(m_2.a_5, null, false, 3, null);
                    // Tablets get their own logo and a smaller gap below it, 40 instead of 50.
                    int iconRes = isTabletLayout ? R.drawable.welcome_sign_in_password_logo_tablet : R.drawable.welcome_sign_in_password_logo;
                    b1_2.d(i_2.b(d_2.k, iconRes, contentComposer, 6), null, fillWidthModifierWrapper, null, null, 0.0f, null, contentComposer, 432, 120);
                    m_2 fillHeightModifierWrapper = SizeKt.i(m_2.a_5, isTabletLayout ? q3.h_2.k(40) : q3.h_2.k(50));
                    z.a1_2.a(fillHeightModifierWrapper, contentComposer, 0);
                    String titleText = z2.h_2.b(R.string.welcome_reset_encryption_password_sent_title, contentComposer, 6);
                    TextStyle titleStyle = AppTheme.INSTANCE.typography(contentComposer, 6).title();
                    int titleAlign = p3.j_2.b.a();
                    long titleColor = AppColors.textPrimary();
                    we_2.j(titleText, null, titleColor, null, 0L, null, null, null, 0L, null, p3.j_2.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, contentComposer, 0, 0, 130042);
                    m_2 fillHeightModifierWrapper2 = SizeKt.i(m_2.a_5, q3.h_2.k(5));
                    z.a1_2.a(fillHeightModifierWrapper2, contentComposer, 6);
                    String emailText = email;
                    String descriptionText = z2.h_2.b(R.string.welcome_reset_encryption_password_sent_description, contentComposer, 6);
                    TextStyle descriptionStyle = AppTheme.INSTANCE.typography(contentComposer, 6).body();
                    long descriptionColor = AppColors.textSecondary();
                    we_2.j(descriptionText, null, descriptionColor, null, 0L, null, null, null, 0L, null, p3.j_2.h(p3.j_2.b.a()), 0L, 0, false, 0, 0, null, descriptionStyle, contentComposer, 0, 0, 130042);
                    m_2 fillHeightModifierWrapper3 = SizeKt.i(m_2.a_5, q3.h_2.k(5));
                    z.a1_2.a(fillHeightModifierWrapper3, contentComposer, 6);
                    int textOverflow = v_2.a.b();
                    TextStyle emailStyle = AppTheme.INSTANCE.typography(contentComposer, 6).body();
                    int emailAlign = p3.j_2.b.a();
                    long emailColor = AppColors.textPrimary();
                    // The email is limited to one line with the chosen overflow, so a long address
                    // never wraps.
                    we_2.j(emailText, null, emailColor, null, 0L, null, null, null, 0L, null, p3.j_2.h(emailAlign), 0L, textOverflow, false, 1, 0, null, emailStyle, contentComposer, 0, 24960, 109562);
                    m_2 fillHeightModifierWrapper4 = SizeKt.i(m_2.a_5, q3.h_2.k(30));
                    z.a1_2.a(fillHeightModifierWrapper4, contentComposer, 6);
                    ComposeButtonKt.blueButton(onBackClicked, SizeKt.h(m_2.a_5, 0.0f, 1, null), false, ComposableSingletonsResetInstructions.INSTANCE.buttonContent(), contentComposer, 3120, 4);
                    m_2 fillHeightModifierWrapper5 = SizeKt.i(m_2.a_5, q3.h_2.k(15));
                    z.a1_2.a(fillHeightModifierWrapper5, contentComposer, 6);
                    if (ComposerKt.R()) {
                        ComposerKt.a0();
                    }
                }

                @Override // ru.Function3
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    render((z.p_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, compose, 54), compose, 24582 | (dirty << 3 & 112), 6);
            z.e_2.f_2 arrangement = z.e_2.a.f();
            m_2 fillWidth = SizeKt.h(modifierCompanion, 0.0f, 1, null);
            m_2 heightModifierWrapper = SizeKt.i(fillWidth, q3.h_2.k(48));
            s2.e0_2 columnMeasurePolicy = v0_2.b(arrangement, alignment.l(), compose, 6);
            int columnHashCode = Long.hashCode(ComposablesKt.b(compose, 0));
            CompositionLocalMap columnLocalMap = compose.s();
            m_2 columnModifierWrapper = k_2.e(compose, heightModifierWrapper);
            ru.a_2 columnComposeUiNodeFactory = companion.a();
            if (compose.j() == null) {
                ComposablesKt.d();
            }
            compose.J();
            if (compose.e()) {
                compose.q(columnComposeUiNodeFactory);
            } else {
                compose.t();
            }
            final Composer columnComposer = Updater.b(compose);
            Updater.e(columnComposer, columnMeasurePolicy, companion.c());
            Updater.e(columnComposer, columnLocalMap, companion.e());
            Function2 columnSetCompositeKeyHash = companion.b();
            if (columnComposer.e() || !Intrinsics.b(columnComposer.E(), columnHashCode)) {
                columnComposer.v(columnHashCode);
                columnComposer.u(columnHashCode, columnSetCompositeKeyHash);
            }
            Updater.e(columnComposer, columnModifierWrapper, companion.d());
            z0_2 columnScope = z0_2.a;
            Composer composer2 = compose;
            composer2.W(5004770);

            Object cachedBackAction = composer2.E();
            // Bits 7-8 equal to 256 mean onBackClicked changed, so the remembered wrapper is
            // rebuilt; otherwise the cached one is reused.
            if ((dirty & 896) == 256 || cachedBackAction == Composer.a.a()) {
                cachedBackAction = new ru.a_2() {
                    @Override
                    public final Object a() {
                        return WelcomeSignInResetInstructions.invokeBack(onBackClicked);
                    }
                };
                composer2.v(cachedBackAction);
            }
            ru.a_2 backAction = (ru.a_2) cachedBackAction;
            composer2.Q();
            x4_2.c(backAction, null, false, null, null, null, ComposableSingletonsResetInstructions.INSTANCE.iconButtonContent(), composer2, 1572864, 62);
            m_2 widthModifierWrapper = SizeKt.u(modifierCompanion, q3.h_2.k(1));
            z.a1_2.a(widthModifierWrapper, composer2, 6);
            // Two ends close the column and then the outer box, in reverse order of opening.
            composer2.x();
            composer2.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }
        // A null result means nothing was read that can trigger recomposition, so no restart
        // lambda is registered.
        ScopeUpdateScope endRestartGroup = compose.k();
        if (endRestartGroup != null) {
            // Captures isTablet after the default is applied, so a restart reuses the resolved
            // value.
            final boolean restartTablet = isTablet;
            endRestartGroup.a(new Function2() {
                @Override // ru.Function2
                public final Object invoke(Object composerArg, Object changedArg) {
                    return WelcomeSignInResetInstructions.restartContent(restartTablet, email, onBackClicked, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    private static final Unit invokeBack(ru.a_2 onBackClicked) {
        onBackClicked.a();
        return Unit.INSTANCE;
    }

    /**
     * A restart replays the original changed flags with the force bit set and keeps the original
     * defaults.
     */
    private static final Unit restartContent(boolean isTablet, String email, ru.a_2 onBackClicked, int changed, int defaults, Composer composer, int recomposeChanged) {
        resetInstructionsSentContent(isTablet, email, onBackClicked, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Reads tablet mode from the welcome-flow metrics local and shows the reset-instructions
     * content inside the panel layout.
     */
    public static final void resetInstructionsSentScreen(final String email, final ru.a_2 onBackClicked,
    		Composer composer, final int changed) {
        int dirty;
        Intrinsics.f(email, "email");
        Intrinsics.f(onBackClicked, "onBackClicked");
        Composer restartGroup = composer.h(-209192538);
        // The email slot is bits 1-2 and the callback slot bits 4-5; each is compared only when
        // the caller left it uncertain.
        if ((changed & 6) == 0) {
            dirty = changed | (restartGroup.V(email) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.G(onBackClicked) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && restartGroup.i()) {
            restartGroup.M();
        } else {
            if (ComposerKt.R()) {
                ComposerKt.b0(-209192538, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentScreen (WelcomeSignInResetPasswordInstructionsSentScreen.kt:50)");
            }
            boolean isTablet = ((WelcomeFlowMetrics) restartGroup.n(WelcomeSignInStyles.localWelcomeFlowMetrics())).isTablet();
            PanelLayoutUtils.applyPanelLayout(true, restartGroup, 6);
            // Shifting by 3 moves email and callback into the content's bits 4-5 and 7-8 (mask
            // 1008). isTablet's slot stays 0, so it is compared at runtime, and defaults 0 means
            // it is always passed explicitly.
            resetInstructionsSentContent(isTablet, email, onBackClicked, restartGroup, (dirty << 3) & 1008, 0);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }
        ScopeUpdateScope endRestartGroup = restartGroup.k();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2() {
                @Override // ru.Function2
                public final Object invoke(Object composerArg, Object changedArg) {
                    return WelcomeSignInResetInstructions.restartScreen(email, onBackClicked, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    private static final Unit restartScreen(String email, ru.a_2 onBackClicked, int changed, Composer composer, int recomposeChanged) {
        // Forcing bit 0 makes the restart recompose this screen, not skip it.
        resetInstructionsSentScreen(email, onBackClicked, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}
