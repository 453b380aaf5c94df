package app.welcome.vault;

import a1.we_2;
import a1.x4_2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils;
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpAlreadyHaveAnAccountViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import du.m0_2;

import e.i_2;

import e3.i3_2;

import app.ui.events.ObserveAsEventsKt;

import hv.f_2;

import p3.j_2;

import palette.AppColors;

import q1.b_2;

import ru.a_2;
import ru.l_2;
import ru.p_2;
import ru.q_2;

import s2.e0_2;

import su.n0_2;
import su.t_2;

import t.b1_2;

import theme.AppTheme;

import v1.e_2;
import v1.k_2;
import v1.m_2;

import app.welcome.WelcomeFlowMetrics;

import app.talletia.WelcomeFlowFormContainerKt;

import z.a1_2;
import z.h1_2;
import z.m1_2;
import z.p1_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

/**
 * Compose screen shown when sign-up finds the entered email already has an account; the screen
 * entry binds the view model, and the content composable is stateless.
 */
public abstract class WelcomeSignUpAlreadyHaveAnAccountKt {
    /**
     * Bits 0-5 of defaultFlags mark parameters left at their default; isTablet, isEnterpriseSso
     * and isLoading then become false, and email and both callbacks keep the passed value.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountContent(boolean isTablet, String email, boolean isEnterpriseSso, boolean isLoading, a_2 onNavigateBackToSignUpEnterEmail, a_2 onContinueClicked, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        t_2.f(email, "email");
        t_2.f(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        t_2.f(onContinueClicked, "onContinueClicked");
        Composer startRestartGroup = composer.startRestartGroup(1130694789);
        // Each parameter takes a 3-bit slot in the dirty mask, starting at bit 1: 2 means
        // unchanged, 4 means changed, and 6 means static or default. isTablet uses 6, email 48,
        // isEnterpriseSso 384, and so on up to 196608 for onContinueClicked.
        int isTabletDefault = defaultFlags & 1;
        if (isTabletDefault != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(isTablet) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(email) ? 32 : 16;
        }
        int isEnterpriseSsoDefault = defaultFlags & 4;
        if (isEnterpriseSsoDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changed(isEnterpriseSso) ? 256 : 128;
        }
        int isLoadingDefault = defaultFlags & 8;
        if (isLoadingDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.changed(isLoading) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onNavigateBackToSignUpEnterEmail) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changedFlags & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(onContinueClicked) ? 131072 : 65536;
        }
        // 74899 masks the low "changed" bit of every slot, and 74898 is the value when all six
        // slots read "unchanged". Only then, and only while the composer is skipping, is the body
        // skipped.
        if ((dirty & 74899) != 74898 || !startRestartGroup.getSkipping()) {
            if (isTabletDefault != 0) {
                isTablet = false;
            }
            if (isEnterpriseSsoDefault != 0) {
                isEnterpriseSso = false;
            }
            if (isLoadingDefault != 0) {
                isLoading = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1130694789, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:137)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 fillMaxSize = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            e_2.a_2 alignmentCompanion = e_2.a;
            e0_2 boxMeasurePolicy = BoxKt.i(alignmentCompanion.o(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 materializeModifier = k_2.e(startRestartGroup, fillMaxSize);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            a_2 constructor = companion.getConstructor();
            // A node can only be emitted under a UI applier; any other applier is rejected before
            // node creation starts.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.b(startRestartGroup);
            Updater.e(updater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.e(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered one,
            // which spares a node update on every recomposition.
            if (updater.getInserting() || !t_2.b(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.e(updater, materializeModifier, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            m_2 innerFillMaxSize = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            h1_2.a_2 insetsCompanion = h1_2.a;
            // Keeps the form clear of the system bars and the display cutout
            m_2 insetsPadding = m1_2.f(m1_2.f(innerFillMaxSize, p1_2.g(insetsCompanion, startRestartGroup, 6)), p1_2.c(insetsCompanion, startRestartGroup, 6));
            e0_2 boxMeasurePolicy2 = BoxKt.i(alignmentCompanion.o(), false);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 materializeModifier2 = k_2.e(startRestartGroup, insetsPadding);
            a_2 constructor2 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = Updater.b(startRestartGroup);
            Updater.e(updater2, boxMeasurePolicy2, companion.getSetMeasurePolicy());
            Updater.e(updater2, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !t_2.b(updater2.rememberedValue(), currentCompositeKeyHash2)) {
                updater2.updateRememberedValue(currentCompositeKeyHash2);
                updater2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
            }
            Updater.e(updater2, materializeModifier2, companion.getSetModifier());
            // Copies are taken so the form lambda captures the values after defaults are applied,
            // not the raw arguments.
            boolean enterpriseSso = isEnterpriseSso;
            boolean tablet = isTablet;
            boolean loading = isLoading;
            b_2 formContent = q1.h_2.d(-2119096148, true, new q_2() {
                private static m0_2 invokeContinue(a_2 callback) {
                    callback.a();
                    return m0_2.a;
                }

                public final void contentBody(z.p_2 WelcomeFlowFormContainer, Composer composer3, int flags) {
                    t_2.f(WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // A scope slot of 16 means "unchanged" (17 masks it and the force bit), so the
                    // form body is skipped when nothing it reads has changed.
                    if ((flags & 17) == 16 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2119096148, flags, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:157)");
                    }
                    m_2.a_2 modifier = m_2.a_5;
                    m_2 wrapContentSize = SizeKt.A(modifier, null, false, 3, null);
                    // The tablet and phone layouts use different logo drawables, and the gap under
                    // the logo is 40dp on a tablet versus 50dp on a phone.
                    b1_2.d(z2.i_2.b(h2.d_2.k, tablet ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone, composer3, 6), null, wrapContentSize, null, null, 0.0F, null, composer3, 432, 120);
                    a1_2.a(SizeKt.i(modifier, tablet ? q3.h_2.k(40) : q3.h_2.k(50)), composer3, 0);
                    String title = z2.h_2.b(R.string.welcome_you_already_have_an_account, composer3, 6);
                    AppTheme appTheme = AppTheme.INSTANCE;
                    i3_2 headlineStyle = appTheme.getTypography(composer3, 6).getHeadline();
                    long primaryTextColor = AppColors.getPrimaryTextColor();
                    j_2.a_2 textAlignCompanion = j_2.b;
                    we_2.j(title, null, primaryTextColor, null, 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, headlineStyle, composer3, 0, 0, 130042);
                    float smallSpacing = 5;
                    a1_2.a(SizeKt.i(modifier, q3.h_2.k(smallSpacing)), composer3, 6);
                    // Non-SSO accounts are asked for the encryption password; enterprise SSO
                    // accounts get a different subtitle.
                    String subtitle = z2.h_2.b(!enterpriseSso ? R.string.enter_encryption_password_for : R.string.this_account_requires_esso, composer3, 0);
                    i3_2 bodyStyle = appTheme.getTypography(composer3, 6).getBody();
                    we_2.j(subtitle, null, AppColors.getSecondaryTextColor(), null, 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, bodyStyle, composer3, 0, 0, 130042);
                    a1_2.a(SizeKt.i(modifier, q3.h_2.k(smallSpacing)), composer3, 6);
                    i3_2 emailStyle = appTheme.getTypography(composer3, 6).getBody();
                    long emailColor = AppColors.getPrimaryTextColor();
                    int centerAlign = textAlignCompanion.a();
                    int ellipsis = p3.v_2.a.b();
                    // The email is limited to one line with an ellipsis, so a long address cannot
                    // push the buttons down.
                    we_2.j(email, null, emailColor, null, 0L, null, null, null, 0L, null, j_2.h(centerAlign), 0L, ellipsis, false, 1, 0, null, emailStyle, composer3, 0, 24960, 109562);
                    a1_2.a(SizeKt.i(modifier, q3.h_2.k(30)), composer3, 6);
                    // Continue is disabled while loading, which stops repeat submissions; the
                    // button shows a spinner instead.
                    boolean enabled = !loading;
                    m_2 buttonModifier = SizeKt.h(modifier, 0.0F, 1, null);
                    composer3.startReplaceGroup(5004770);
                    boolean changed = composer3.changed(onContinueClicked);
                    a_2 callback2 = onContinueClicked;
                    Object rememberedValue = composer3.rememberedValue();
                    // The click wrapper is rebuilt only when onContinueClicked changes, so the
                    // button keeps a stable lambda across recompositions.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (a_2) () -> invokeContinue(callback2);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    a_2 onClick = (a_2) rememberedValue;
                    composer3.endReplaceGroup();
                    ComposeButtonKt.blueButton(onClick, buttonModifier, enabled, q1.h_2.d(-293032113, true, new WelcomeAuthButtonContent(loading, enterpriseSso), composer3, 54), composer3, 3120, 0);
                    a1_2.a(SizeKt.i(modifier, q3.h_2.k(20)), composer3, 6);
                    ComposeButtonKt.transparentButton(onNavigateBackToSignUpEnterEmail, SizeKt.h(modifier, 0.0F, 1, null), false, null, null, null, null, null, null, WelcomeSignUpComposables.INSTANCE.getTransparentButtonContent(), composer3, 805306416, 508);
                    a1_2.a(SizeKt.i(modifier, q3.h_2.k(15)), composer3, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object flags) {
                    contentBody((z.p_2) scope, (Composer) composerArg, ((Number) flags).intValue());
                    return m0_2.a;
                }
            }, startRestartGroup, 54);
            // 0x6006 marks the scope and content as static; dirty << 3 & 0x70 moves the isTablet
            // bits from slot 1 to the container's slot 2.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScopeInstance, isTablet, false, false, formContent, startRestartGroup, 0x6006 | dirty << 3 & 0x70, 6);
            z.e_2.f_2 arrangement = z.e_2.a.f();
            // A full-width 48dp top row holds the back control, followed by a weighted spacer that
            // fills the remaining width.
            m_2 rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), q3.h_2.k(48));
            e0_2 rowMeasurePolicy = v0_2.b(arrangement, alignmentCompanion.l(), startRestartGroup, 6);
            int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 materializeModifier3 = k_2.e(startRestartGroup, rowModifier);
            a_2 constructor3 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater3 = Updater.b(startRestartGroup);
            Updater.e(updater3, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.e(updater3, currentCompositionLocalMap3, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash3 = companion.getSetCompositeKeyHash();
            if (updater3.getInserting() || !t_2.b(updater3.rememberedValue(), currentCompositeKeyHash3)) {
                updater3.updateRememberedValue(currentCompositeKeyHash3);
                updater3.apply(currentCompositeKeyHash3, setCompositeKeyHash3);
            }
            Updater.e(updater3, materializeModifier3, companion.getSetModifier());
            z0_2 rowScopeInstance = z0_2.a;
            startRestartGroup.startReplaceGroup(5004770);
            // 16384 in slot 0xe000 means the back callback changed, so the remembered click
            // wrapper is replaced.
            boolean backChanged = (0xe000 & dirty) == 16384;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (backChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (a_2) () -> invokeAction(onNavigateBackToSignUpEnterEmail);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            a_2 onBackClick = (a_2) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            x4_2.c(onBackClick, null, false, null, null, null, WelcomeSignUpComposables.INSTANCE.getSignUpInfoContent(), startRestartGroup, 1572864, 62);
            a1_2.a(y0_2.c(rowScopeInstance, modifierCompanion, 1.0F, false, 2, null), startRestartGroup, 0);
            // Three endNode calls close the row, the inset box and the outer box, in reverse order
            // of creation. Removing one unbalances the slot table.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // When the group can restart, a recompose lambda replays the call with the original flags
        // and the force bit set; it reuses the resolved booleans.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            boolean tabletValue = isTablet;
            boolean enterpriseSsoValue = isEnterpriseSso;
            boolean loadingValue = isLoading;
            endRestartGroup.updateScope((composerArg, flags) -> contentWithRecomposeScope(tabletValue, email, enterpriseSsoValue, loadingValue, onNavigateBackToSignUpEnterEmail, onContinueClicked, changedFlags, defaultFlags, (Composer) composerArg, (Integer) flags));
        }
    }

    private static final m0_2 invokeAction(a_2 callback) {
        callback.a();
        return m0_2.a;
    }

    private static final m0_2 contentWithRecomposeScope(boolean isTablet, String email, boolean isEnterpriseSso, boolean isLoading, a_2 onNavigateBackToSignUpEnterEmail, a_2 onContinueClicked, int changedFlags, int defaultFlags, Composer composer, int flags) {
        WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, isEnterpriseSso, isLoading, onNavigateBackToSignUpEnterEmail, onContinueClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return m0_2.a;
    }

    /**
     * Binds the view model's one-shot events to navigation and to the SSO activity, then renders
     * the stateless content with the progress state.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountScreen(String email, boolean isEnterpriseSso, l_2 onNavigateToSignInEnterPassword, l_2 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        t_2.f(email, "email");
        t_2.f(onNavigateToSignInEnterPassword, "onNavigateToSignInEnterPassword");
        t_2.f(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Composer startRestartGroup = composer.startRestartGroup(-1505873786);
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(email) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(isEnterpriseSso) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onNavigateToSignInEnterPassword) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onNavigateBackToSignUpEnterEmail) ? 2048 : 1024;
        }
        WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel;
        // Slot 0xe000 holds the view model. A default view model counts as unchanged here, and its
        // bits are cleared once it is resolved.
        if ((changedFlags & 24576) == 0) {
            int viewModelFlag;
            if ((defaultFlags & 16) == 0) {
                viewModel = welcomeSignUpAlreadyHaveAnAccountViewModel;
                if (startRestartGroup.changedInstance(welcomeSignUpAlreadyHaveAnAccountViewModel)) {
                    viewModelFlag = 16384;
                } else {
                    viewModelFlag = 8192;
                }
            } else {
                viewModel = welcomeSignUpAlreadyHaveAnAccountViewModel;
                viewModelFlag = 8192;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel = welcomeSignUpAlreadyHaveAnAccountViewModel;
        }
        // 9363/9362 test that slots 0-4 are all unchanged, which mirrors the skip check in the
        // content composable.
        if ((dirty & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            startRestartGroup.startDefaults();
            // On a forced recomposition with valid defaults, the defaults block is skipped and the
            // view model passed last time is kept.
            if ((changedFlags & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaultFlags & 16) != 0) {
                    dirty &= ~0xe000;
                }
            } else if ((defaultFlags & 16) != 0) {
                // The factory is seeded with email and isEnterpriseSso. Because the store owner
                // caches by class, later argument changes do not recreate the view model.
                WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory factory = new WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory(email, isEnterpriseSso);
                ViewModelStoreOwner current = j5.b_2.a.c(startRestartGroup, 6);
                // Without a store owner the view model cannot be scoped, so composition fails
                // rather than creating an unowned instance.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                i5.a_2 defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : i5.a_2.b_2.c;
                viewModel = (WelcomeSignUpAlreadyHaveAnAccountViewModel) j5.d_2.c(n0_2.b(WelcomeSignUpAlreadyHaveAnAccountViewModel.class), current, null, factory, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
                dirty &= ~0xe000;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1505873786, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountScreen (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:76)");
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean isTablet = ((WelcomeFlowMetrics) startRestartGroup.consume(WelcomeSignInStyles.getLocalWelcomeFlowMetrics())).isTablet();
            f_2 navigationRequest = viewModel.getNavigationRequest();
            startRestartGroup.startReplaceGroup(5004770);
            // 256 in slot 0x380 means onNavigateToSignInEnterPassword changed, which rebuilds the
            // forwarding lambda.
            boolean changed = (dirty & 0x380) == 256;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (l_2) token -> forwardNavigationRequest(onNavigateToSignInEnterPassword, (String) token);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            l_2 onNavigationRequest = (l_2) rememberedValue;
            startRestartGroup.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(navigationRequest, null, null, onNavigationRequest, startRestartGroup, 0, 6);
            f_2 error = viewModel.getError();
            startRestartGroup.startReplaceGroup(5004770);
            int backFlags = dirty & 0x1c00;
            boolean changed2 = backFlags == 2048;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (l_2) it -> forwardError(onNavigateBackToSignUpEnterEmail, (String) it);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            l_2 onError = (l_2) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(error, null, null, onError, startRestartGroup, 0, 6);
            // The result callback rebinds when the view model instance changes, so SSO results
            // never reach a stale view model.
            h.c_2 startActivityForResult = new h.c_2();
            startRestartGroup.startReplaceGroup(5004770);
            boolean changed3 = startRestartGroup.changedInstance(viewModel);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel resultViewModel = viewModel;
                rememberedValue3 = (l_2) result -> handleEnterpriseSsoResult(resultViewModel, (ActivityResult) result);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            l_2 onActivityResult = (l_2) rememberedValue3;
            startRestartGroup.endReplaceGroup();
            i_2 launcher = e.c_2.a(startActivityForResult, onActivityResult, startRestartGroup, 0);
            f_2 showEnterpriseSingleSignOnWebView = viewModel.getShowEnterpriseSingleSignOnWebView();
            startRestartGroup.startReplaceGroup(-1633490746);
            // The web-view opener captures both context and launcher, so it is rebuilt when either
            // one changes.
            boolean changed4 = startRestartGroup.changedInstance(context) | startRestartGroup.changedInstance(launcher);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = (l_2) url -> openEnterpriseSsoWebView(context, launcher, (String) url);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            l_2 onShowWebView = (l_2) rememberedValue4;
            startRestartGroup.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(showEnterpriseSingleSignOnWebView, null, null, onShowWebView, startRestartGroup, 0, 6);
            State progressState = f5.a_2.b(viewModel.isProgress(), null, null, null, startRestartGroup, 0, 7);
            // System bars are forced visible here, which may undo a hidden-bars state left by
            // another screen.
            PanelLayoutUtils.setSystemBarsVisible(true, startRestartGroup, 6);
            boolean isProgress = readProgress(progressState);
            startRestartGroup.startReplaceGroup(5004770);
            boolean changed5 = backFlags == 2048;
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = (a_2) () -> navigateBackToEnterEmail(onNavigateBackToSignUpEnterEmail);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            a_2 callback = (a_2) rememberedValue5;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(5004770);
            boolean changed6 = startRestartGroup.changedInstance(viewModel);
            Object rememberedValue6 = startRestartGroup.rememberedValue();
            if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel continueViewModel = viewModel;
                rememberedValue6 = (a_2) () -> continueClicked(continueViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue6);
            }
            a_2 callback2 = (a_2) rememberedValue6;
            startRestartGroup.endReplaceGroup();
            // dirty << 3 & 0x3f0 shifts the email and isEnterpriseSso slots (1 and 2) into the
            // content's slots 2 and 3; isTablet and isLoading are passed as uncertain.
            WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, isEnterpriseSso, isProgress, callback, callback2, startRestartGroup, dirty << 3 & 0x3f0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            WelcomeSignUpAlreadyHaveAnAccountViewModel scopeViewModel = viewModel;
            endRestartGroup.updateScope((composerArg, flags) -> screenWithRecomposeScope(email, isEnterpriseSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, scopeViewModel, changedFlags, defaultFlags, (Composer) composerArg, (Integer) flags));
        }
    }

    private static final m0_2 forwardNavigationRequest(l_2 onNavigateToSignInEnterPassword, String token) {
        t_2.f(token, "token");
        onNavigateToSignInEnterPassword.invoke(token);
        return m0_2.a;
    }

    private static final m0_2 navigateBackToEnterEmail(l_2 onNavigateBackToSignUpEnterEmail) {
        // Going back passes an empty string, whereas the error path passes the error text through
        // the same callback.
        onNavigateBackToSignUpEnterEmail.invoke("");
        return m0_2.a;
    }

    private static final m0_2 continueClicked(WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel) {
        welcomeSignUpAlreadyHaveAnAccountViewModel.onContinueClicked();
        return m0_2.a;
    }

    private static final m0_2 screenWithRecomposeScope(String email, boolean isEnterpriseSso, l_2 onNavigateToSignInEnterPassword, l_2 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, int changedFlags, int defaultFlags, Composer composer, int flags) {
        WelcomeSignUpAlreadyHaveAnAccountScreen(email, isEnterpriseSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, welcomeSignUpAlreadyHaveAnAccountViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return m0_2.a;
    }

    private static final m0_2 forwardError(l_2 onNavigateBackToSignUpEnterEmail, String it) {
        t_2.f(it, "it");
        onNavigateBackToSignUpEnterEmail.invoke(it);
        return m0_2.a;
    }

    /**
     * RESULT_OK (-1) forwards the "one_token" extra, or "" if absent. Any other code reports
     * failure with the error extra, which defaults to -1, or null when no data Intent is present.
     */
    private static final m0_2 handleEnterpriseSsoResult(WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, ActivityResult activityResult) {
        t_2.f(activityResult, "it");
        int resultCode = activityResult.getResultCode();
        Integer errorCode = null;
        String token = null;
        if (resultCode == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                token = data.getStringExtra("one_token");
            }
            welcomeSignUpAlreadyHaveAnAccountViewModel.onEnterpriseSsoDataReceived(token == null ? "" : token);
        } else {
            Intent data2 = activityResult.getData();
            welcomeSignUpAlreadyHaveAnAccountViewModel.onEnterpriseSsoFailed(data2 != null ? Integer.valueOf(data2.getIntExtra("web_client_error_result_code", -1)) : errorCode);
        }
        return m0_2.a;
    }

    /**
     * Opens the SSO web view activity with the URL in "auth_url"; its result comes back through
     * handleEnterpriseSsoResult.
     */
    private static final m0_2 openEnterpriseSsoWebView(Context context, i_2 launcher, String url) {
        t_2.f(url, "url");
        Intent intent = new Intent(context, EnterpriseSsoWebViewActivity.class);
        intent.putExtra("auth_url", url);
        launcher.a(intent);
        return m0_2.a;
    }

    private static final boolean readProgress(State state) {
        // Unboxes the state value; a null in the state would throw here.
        return (Boolean) state.getValue();
    }
}
