package app.signin;

import a1.we_2;
import a1.x4_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import app.ui.components.ComposeButtonKt;
import app.ui.palette.AppColors;
import app.ui.theme.AppTheme;
import app.welcome.WelcomeFlowMetrics;
import app.talletia.WelcomeFlowFormContainerKt;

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

import z.h1_2;
import z.m1_2;
import z.p1_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

public abstract class WelcomeSignInAccountNotFound {
    private static Unit invokeCallback(ru.a_2 callback) {
        callback.a();
        return Unit.a;
    }

    /**
     * Bit 1 of defaults means isTablet was omitted and falls back to false; the other parameters
     * use bits 2, 4 and 8.
     */
    public static final void AccountNotFoundContent(boolean isTablet, String email, ru.a_2 onNavigateToSignUpCheckEmail,
            ru.a_2 onNavigateBackToSignInEnterEmail, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.f(email, "email");
        Intrinsics.f(onNavigateToSignUpCheckEmail, "onNavigateToSignUpCheckEmail");
        Intrinsics.f(onNavigateBackToSignInEnterEmail, "onNavigateBackToSignInEnterEmail");
        Composer restartComposer = composer.h(-2011454837);
        // Each argument takes two bits in changed: 6, 0x30, 0x180 and 0xc00. A provided state is
        // kept; otherwise it is compared and set to "changed" (4, 32, 256, 2048) or "same" (2, 16,
        // 128, 1024).
        int tabletDefault = defaults & 1;
        if (tabletDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isTablet) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(email) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onNavigateToSignUpCheckEmail) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onNavigateBackToSignInEnterEmail) ? 2048 : 1024;
        }
        // 0x493 masks the low "same" bit of each pair. 1170 = 2+16+128+1024 means all four are
        // unchanged, so output is skipped when allowed.
        if ((dirty & 0x493) == 1170 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (tabletDefault != 0) {
                isTablet = false;
            }
            if (w_2.R()) {
                w_2.b0(-2011454837, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent (WelcomeSignInAccountNotFoundScreen.kt:73)");
            }
            v1.m_2.a_2 companion = v1.m_2.a_5;
            v1.m_2 fillModifier = e0_2.f(companion, 0.0F, 1, null);
            h1_2.a_2 spacing = h1_2.a;
            // The horizontal padding and the vertical padding are applied one after the other on
            // top of fill-max-size.
            v1.m_2 paddedModifier = m1_2.f(m1_2.f(fillModifier, p1_2.g(spacing, restartComposer, 6)), p1_2.c(spacing, restartComposer, 6));
            Alignment.a_2 alignment = Alignment.a;
            s2.e0_2 measurePolicy = h_2.i(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 localMap = restartComposer.s();
            v1.m_2 materializedModifier = k_2.e(restartComposer, paddedModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            ru.a_2 constructor = nodeCompanion.a();
            // A layout node needs a composer with an applier; this call fails otherwise.
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            restartComposer.J();
            if (restartComposer.e()) {
                restartComposer.q(constructor);
            } else {
                restartComposer.t();
            }
            Composer nodeComposer = q5_2.b(restartComposer);
            q5_2.e(nodeComposer, measurePolicy, nodeCompanion.c());
            q5_2.e(nodeComposer, localMap, nodeCompanion.e());
            Function2 setBlock = nodeCompanion.b();
            // The key hash is stored on insertion or when it changed, so the node is not updated
            // every pass.
            if (nodeComposer.e() || !Intrinsics.b(nodeComposer.E(), compositeKeyHash)) {
                nodeComposer.v(compositeKeyHash);
                nodeComposer.u(compositeKeyHash, setBlock);
            }
            q5_2.e(nodeComposer, materializedModifier, nodeCompanion.d());
            androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            // Captured as a local so the inner content lambda reads the value resolved after the
            // default was applied.
            boolean tabletLayout = isTablet;
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    q1.h_2.d(-344618504, true, new Function3() {
                        public final void Content(z.p_2 $this$WelcomeFlowFormContainer, Composer contentComposer, int changed) {
                            Intrinsics.f($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                            // 0x11 masks the "same" bits of the scope and composer arguments; 16
                            // means nothing changed, so drawing is skipped when allowed.
                            if ((changed & 0x11) == 16 && contentComposer.i()) {
                                contentComposer.M();
                                return;
                            }
                            if (w_2.R()) {
                                w_2.b0(-344618504, changed, -1,
                                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent.<anonymous>.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:89)");
                            }
                            v1.m_2.a_2 companion2 = v1.m_2.a_5;
                            v1.m_2 logoModifier = e0_2.A(companion2, null, false, 3, null);
                            b1_2.d(i_2.b(d_2.k, tabletLayout ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone,
                                    contentComposer, 6), null, logoModifier, null, null, 0.0F, null, contentComposer, 432, 120);
                            // Phones get a 50 dp gap under the logo and tablets 40 dp.
                            z.a1_2.a(e0_2.i(companion2, tabletLayout ? q3.h_2.k(40) : q3.h_2.k(50)), contentComposer, 0);
                            String title = z2.h_2.b(R.string.welcome_account_not_found, contentComposer, 6);
                            AppTheme appTheme = AppTheme.instance;
                            TextStyle titleStyle = appTheme.getTypography(contentComposer, 6).getTitle();
                            long titleColor = AppColors.getPrimaryText();
                            p3.j_2.a_2 textAlign = p3.j_2.b;
                            we_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, p3.j_2.h(textAlign.a()), 0L, 0, false, 0, 0, null,
                                    titleStyle, contentComposer, 0, 0, 130042);
                            float spacingValue = 5;
                            z.a1_2.a(e0_2.i(companion2, q3.h_2.k(spacingValue)), contentComposer, 6);
                            String message = z2.h_2.b(R.string.welcome_account_not_found_message, contentComposer, 6);
                            TextStyle messageStyle = appTheme.getTypography(contentComposer, 6).getBody();
                            we_2.j(message, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, p3.j_2.h(textAlign.a()), 0L, 0, false, 0,
                                    0, null, messageStyle, contentComposer, 0, 0, 130042);
                            z.a1_2.a(e0_2.i(companion2, q3.h_2.k(spacingValue)), contentComposer, 6);
                            TextStyle bodyStyle = appTheme.getTypography(contentComposer, 6).getBody();
                            long bodyColor = AppColors.getPrimaryText();
                            int emailTextAlign = textAlign.a();
                            int emailOverflow = v_2.a.b();
                            // The e-mail is shown on a single line
                            we_2.j(email, null, bodyColor, null, 0L, null, null, null, 0L, null, p3.j_2.h(emailTextAlign), 0L, emailOverflow, false, 1, 0, null,
                                    bodyStyle, contentComposer, 0, 24960, 109562);
                            z.a1_2.a(e0_2.i(companion2, q3.h_2.k(30)), contentComposer, 6);
                            ru.a_2 signUpCallback = onNavigateToSignUpCheckEmail;
                            v1.m_2 buttonModifier = e0_2.h(companion2, 0.0F, 1, null);
                            AccountNotFoundSingletons singletons = AccountNotFoundSingletons.instance;
                            // Flag 3120 marks the modifier and button content as static, so only
                            // the callback is compared.
                            ComposeButtonKt.blueButton(signUpCallback, buttonModifier, false, singletons.getSignUpButtonContent(), contentComposer, 3120, 4);
                            z.a1_2.a(e0_2.i(companion2, q3.h_2.k(20)), contentComposer, 6);
                            ComposeButtonKt.transparentButton(onNavigateBackToSignInEnterEmail, e0_2.h(companion2, 0.0F, 1, null), false, null, null, null, null, null, null, singletons.getBackToSignInButtonContent(), contentComposer,
                                    805306416, 508);
                            z.a1_2.a(e0_2.i(companion2, q3.h_2.k(15)), contentComposer, 6);
                            if (w_2.R()) {
                                w_2.a0();
                            }
                        }

                        @Override
                        public Object invoke(Object contentScope, Object contentComposer, Object changed) {
                            Content((z.p_2) contentScope, (Composer) contentComposer, ((Number) changed).intValue());
                            return Unit.a;
                        }
                    }, restartComposer, 54), restartComposer, 0x6006 | dirty << 3 & 0x70, 6);
            // Top row with the back button
            z.e_2.f_2 arrangement = z.e_2.a.f();
            v1.m_2 footerModifier = e0_2.i(e0_2.h(companion, 0.0F, 1, null), q3.h_2.k(48));
            s2.e0_2 footerMeasurePolicy = v0_2.b(arrangement, alignment.l(), restartComposer, 6);
            int footerCompositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 footerLocalMap = restartComposer.s();
            v1.m_2 footerMaterializedModifier = k_2.e(restartComposer, footerModifier);
            ru.a_2 footerConstructor = nodeCompanion.a();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            restartComposer.J();
            if (restartComposer.e()) {
                restartComposer.q(footerConstructor);
            } else {
                restartComposer.t();
            }
            Composer nodeComposer2 = q5_2.b(restartComposer);
            q5_2.e(nodeComposer2, footerMeasurePolicy, nodeCompanion.c());
            q5_2.e(nodeComposer2, footerLocalMap, nodeCompanion.e());
            Function2 footerSetBlock = nodeCompanion.b();
            if (nodeComposer2.e() || !Intrinsics.b(nodeComposer2.E(), footerCompositeKeyHash)) {
                nodeComposer2.v(footerCompositeKeyHash);
                nodeComposer2.u(footerCompositeKeyHash, footerSetBlock);
            }
            q5_2.e(nodeComposer2, footerMaterializedModifier, nodeCompanion.d());
            z0_2 rowScope = z0_2.a;
            restartComposer.W(5004770);
            // (dirty & 0x1c00) == 2048 means the back callback has changed, so the remembered
            // wrapper is rebuilt; otherwise the cached one is kept.
            int invalidate = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object value = restartComposer.E();
            if (invalidate != 0 || value == Composer.a.a()) {
                value = (ru.a_2) () -> invokeCallback(onNavigateBackToSignInEnterEmail);
                restartComposer.v(value);
            }
            ru.a_2 onDifferentEmail = (ru.a_2) value;
            restartComposer.Q();
            x4_2.c(onDifferentEmail, null, false, null, null, null, AccountNotFoundSingletons.instance.getBackIconContent(), restartComposer, 1572864, 62);
            // A weight of 1 spacer takes the rest of the row, keeping the icon at the start.
            z.a1_2.a(y0_2.c(rowScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            // The first call closes the row and the second closes the outer box; both are needed
            // to keep start and end calls paired.
            restartComposer.x();
            restartComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // The scope is null when no recompose scope exists; then the function cannot be restarted
        // alone.
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            boolean isTabletValue = isTablet;
            // On restart the original changed and defaults are reused, so the default for isTablet
            // is applied again the same way.
            scope.a((given0, given1) -> AccountNotFoundContentRetained(isTabletValue, email, onNavigateToSignUpCheckEmail,
                    onNavigateBackToSignInEnterEmail, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit AccountNotFoundContentRetained(boolean isTablet, String email, ru.a_2 onNavigateToSignUpCheckEmail,
            ru.a_2 onNavigateBackToSignInEnterEmail, int changed, int defaults, Composer composer, int composerChanged) {
        // OR-ing 1 marks the call as forced, so the restarted pass does not skip.
        AccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, e3_2.a(changed | 1), defaults);
        return Unit.a;
    }

    public static final void AccountNotFoundScreen(String email, ru.a_2 onNavigateToSignUpCheckEmail,
            ru.a_2 onNavigateBackToSignInEnterEmail, Composer composer, int changed) {
        Intrinsics.f(email, "email");
        Intrinsics.f(onNavigateToSignUpCheckEmail, "onNavigateToSignUpCheckEmail");
        Intrinsics.f(onNavigateBackToSignInEnterEmail, "onNavigateBackToSignInEnterEmail");
        Composer restartComposer = composer.h(-2065761080);
        int dirty;
        // Here the slots are email 6, sign-up 0x30 and back 0x180; 0x93 with 146 (2+16+128) means
        // all three are unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onNavigateToSignUpCheckEmail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onNavigateBackToSignInEnterEmail) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (w_2.R()) {
                w_2.b0(-2065761080, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundScreen (WelcomeSignInAccountNotFoundScreen.kt:54)");
            }
            // Tablet mode comes from the metrics in the composition local, not from a parameter.
            boolean isTablet = ((WelcomeFlowMetrics) restartComposer.n(WelcomeSignInStyles.getLocalWelcomeFlowMetrics())).isTablet();
            PanelLayoutUtils.applyPanelLayout(true, restartComposer, 6);
            // Shifting by 3 moves all three pairs up one slot because content takes isTablet
            // first; 0x1ff0 keeps slots two to four. Defaults 0 means isTablet is passed
            // explicitly.
            AccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, restartComposer, dirty << 3 & 0x1ff0, 0);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            scope.a((given0, given1) -> AccountNotFoundScreenRetained(email, onNavigateToSignUpCheckEmail,
                    onNavigateBackToSignInEnterEmail, changed, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit AccountNotFoundScreenRetained(String email, ru.a_2 onNavigateToSignUpCheckEmail,
            ru.a_2 onNavigateBackToSignInEnterEmail, int changed, Composer composer, int composerChanged) {
        // Bit 1 forces the restarted call to run even if no argument changed.
        AccountNotFoundScreen(email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, e3_2.a(changed | 1));
        return Unit.a;
    }
}
