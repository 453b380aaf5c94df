package ui.compose.components;

import a1.ib_2;
import a1.ud_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.material3.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.y4_2;
import androidx.compose.runtime.z3_2;

import com.server.auditor.ssh.client.R;

import eu.v_2;

import g0.f_2;
import g0.g_2;

import palette.AppColors;

import ru.p_2;

import su.t_2;

import theme.AppTheme;

import vault.VaultListItem;
import vault.VaultsSelectorState;

public abstract class TabVaultsButtonKt {

    /**
     * Draws the vault selector tab button. Each bit in defaults marks a parameter the caller left
     * out: bit 1 showText, bit 2 backgroundColor, bit 4 the state, bit 8 onClick.
     */
    public static final void TabVaultsButton(boolean showText, c2.q1_2 backgroundColor, final VaultsSelectorState vaultsSelectorState, ru.a_2 onClick, Composer composer, final int changed, final int defaults) {
        boolean textShown;
        int dirty;
        c2.q1_2 background;
        ru.a_2 clickHandler;
        t_2.f(vaultsSelectorState, "vaultsSelectorState");
        // The composer returned here is the one used for the rest of the call, and the restart
        // scope taken from it at the end is tied to this group key.
        Composer restartComposer = composer.h(1886068727);
        int showTextDefault = defaults & 1;
        // A defaulted parameter is marked as static (6), so it never forces recomposition by
        // itself.
        if (showTextDefault != 0) {
            dirty = changed | 6;
            textShown = showText;
        } else if ((changed & 6) == 0) {
            textShown = showText;
            // Each parameter has a 3-bit slot in changed and dirty: 4 means changed and 2 means
            // unchanged. showText uses bits 1-2, background uses 16/32, the state uses 128/256 and
            // onClick uses 1024/2048.
            dirty = (restartComposer.a(textShown) ? 4 : 2) | changed;
        } else {
            textShown = showText;
            dirty = changed;
        }
        int backgroundDefault = defaults & 2;
        if (backgroundDefault != 0) {
            dirty |= 48;
            background = backgroundColor;
        } else if ((changed & 48) == 0) {
            background = backgroundColor;
            dirty |= restartComposer.V(background) ? 32 : 16;
        } else {
            background = backgroundColor;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.G(vaultsSelectorState) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        if (onClickDefault != 0) {
            dirty |= 3072;
            clickHandler = onClick;
        } else if ((changed & 3072) == 0) {
            clickHandler = onClick;
            dirty |= restartComposer.G(clickHandler) ? 2048 : 1024;
        } else {
            clickHandler = onClick;
        }
        // 1171 masks the "changed" bit of every slot plus bit 1. The body is skipped only when all
        // four parameters read as unchanged (1170) and the composer allows skipping.
        if ((dirty & 1171) != 1170 || !restartComposer.i()) {
            if (showTextDefault != 0) {
                // Defaults are applied only after the skip check. That way the substituted values
                // never feed into the change tracking above.
                textShown = false;
            }
            String vaultName = null;
            if (backgroundDefault != 0) {
                background = null;
            }
            if (onClickDefault != 0) {
                // The default click handler is remembered once per call site, so recompositions
                // pass the same instance and do not look like a changed onClick.
                restartComposer.W(1849434622);
                Object remembered = restartComposer.E();
                Composer.a_2 composerCompanion = Composer.a;
                if (remembered == composerCompanion.a()) {
                    remembered = new ru.a_2() {
                        @Override
                        public final Object invoke() {
                            return TabVaultsButtonKt.noOp();
                        }
                    };
                    restartComposer.v(remembered);
                }
                clickHandler = (ru.a_2) remembered;
                restartComposer.Q();
            }
            if (w_2.R()) {
                w_2.b0(1886068727, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton (TabVaultsButton.kt:57)");
            }
            // Both flags need showText. A collapsed button never shows the no-sync icon or the
            // dropdown arrow.
            boolean showNoSyncIcon = textShown && !vaultsSelectorState.isSyncAvailable();
            boolean hasVaults = textShown && !vaultsSelectorState.getVaultSelectorItems().isEmpty();
            restartComposer.W(35862660);
            // The colour follows this order: an explicit background at 10% alpha, then for the
            // collapsed state the theme content colour at 5% alpha, then the tab background.
            long backgroundValue = background != null ? c2.q1_2.n(background.x(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null) : !textShown ? c2.q1_2.n(AppTheme.INSTANCE.getColors(restartComposer, 6).getContentColor(), 0.05F, 0.0F, 0.0F, 0.0F, 14, null) : AppColors.getTabBackground();
            restartComposer.Q();
            // The colours, size and title are wrapped in states so they can be read lazily inside
            // the content lambdas.
            final l5_2 backgroundState = y4_2.p(c2.q1_2.j(backgroundValue), restartComposer, 0);
            restartComposer.W(35871096);
            // The content colour uses the same order as the background: the explicit colour at
            // full alpha, then for the collapsed state the theme content colour at 50% alpha, then
            // the tab content colour.
            long contentValue = background != null ? background.x() : !textShown ? c2.q1_2.n(AppTheme.INSTANCE.getColors(restartComposer, 6).getContentColor(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null) : AppColors.getTabContent();
            restartComposer.Q();
            final l5_2 contentColorState = y4_2.p(c2.q1_2.j(contentValue), restartComposer, 0);
            // The width is 140 dp when the text is shown and 80 dp when collapsed.
            final l5_2 sizeState = y4_2.p(q3.h_2.g(q3.h_2.k(textShown ? 140 : 80)), restartComposer, 0);
            final ib_2 rippleConfiguration = new ib_2(unwrapAccentColor(contentColorState), new z0.b_2(0.3F, 0.1F, 0.1F, 0.2F), null);
            String title;
            // An empty selector list always gets the no-account title, whatever showText is.
            if (vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                restartComposer.W(1112702749);
                title = z2.h_2.b(R.string.filter_vault_no_account_title, restartComposer, 6);
                restartComposer.Q();
            } else {
                restartComposer.W(1112794168);
                // The first vault's name is used only when the button is expanded and the
                // selection is not partial. When there are no vault items, or the name is null,
                // the generic title is used instead.
                if (textShown && !vaultsSelectorState.isPartiallySelected()) {
                    restartComposer.W(1112954345);
                    VaultListItem.VaultItem firstVault = (VaultListItem.VaultItem) v_2.p0(vaultsSelectorState.getVaultItems());
                    if (firstVault != null) {
                        vaultName = firstVault.getVaultName();
                    }
                    title = vaultName == null ? z2.h_2.b(R.string.filter_vault_title, restartComposer, 6) : vaultName;
                    restartComposer.Q();
                } else {
                    restartComposer.W(1112871296);
                    title = z2.h_2.b(R.string.filter_vault_title, restartComposer, 6);
                    restartComposer.Q();
                }
                restartComposer.Q();
            }
            final l5_2 titleState = y4_2.p(title, restartComposer, 0);
            final ru.a_2 clickAction = clickHandler;
            // The ripple configuration derived from the content colour is provided to everything
            // drawn inside the button.
            h0_2.c(i_2.c().d(rippleConfiguration), q1.h_2.d(-704740169, true, new p_2() {
                public final void compose(Composer contentComposer, int contentChanged) {
                    // 3 masks the "changed" and "force" bits. A value of 2 means nothing changed,
                    // so the lambda skips when the composer allows it.
                    if ((contentChanged & 3) == 2 && contentComposer.i()) {
                        contentComposer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(-704740169, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous> (TabVaultsButton.kt:104)");
                    }
                    long surfaceColor = TabVaultsButtonKt.readColor(backgroundState);
                    f_2 shape = g_2.c(q3.h_2.k(10));
                    // The surface is 30 dp high and its width wraps its content.
                    v1.m_2 surfaceModifier = e0_2.i(e0_2.C(v1.m_2.a_5, null, false, 3, null), q3.h_2.k(30));
                    ud_2.e(clickAction, surfaceModifier, false, shape, surfaceColor, 0L, 0.0F, 0.0F, null, null,
                            q1.h_2.d(1688953730, true, new TabVaultsButtonContent(sizeState, hasVaults, contentColorState, showNoSyncIcon, titleState), contentComposer, 54), contentComposer, 48, 6, 996);
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    compose((Composer) composerArg, ((Number) changedArg).intValue());
                    return du.m0_2.a;
                }
            }, restartComposer, 54), restartComposer, androidx.compose.runtime.a3_2.i | 48);
            if (w_2.R()) {
                w_2.a0();
            }
        } else {
            restartComposer.M();
        }
        // The scope is null when nothing read during this composition can invalidate it. In that
        // case no restart lambda is registered.
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            final boolean finalShowText = textShown;
            final c2.q1_2 finalBackground = background;
            final ru.a_2 finalClickHandler = clickHandler;
            // The restart passes the original changed and defaults values, not dirty, so defaults
            // are applied again on every restart.
            scope.a((nextComposer, nextChanged) -> TabVaultsButton$lambda$3(finalShowText, finalBackground, vaultsSelectorState, finalClickHandler, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final du.m0_2 noOp() {
        return du.m0_2.a;
    }

    private static final long unwrapColor(l5_2 state) {
        return ((c2.q1_2) state.getValue()).x();
    }

    /**
     * Reads exactly the same value as unwrapColor. The two are kept apart only so call sites read
     * by purpose.
     */
    private static final long unwrapAccentColor(l5_2 state) {
        return ((c2.q1_2) state.getValue()).x();
    }

    private static final float unwrapSize(l5_2 state) {
        return ((q3.h_2) state.getValue()).p();
    }

    private static final String unwrapText(l5_2 state) {
        return (String) state.getValue();
    }

    private static final du.m0_2 TabVaultsButton$lambda$3(boolean showText, c2.q1_2 backgroundColor, VaultsSelectorState vaultsSelectorState, ru.a_2 onClick, int changed, int defaults, Composer composer, int ignoredChanged) {
        // Setting bit 1 on changed forces the restarted call to run instead of skipping.
        TabVaultsButton(showText, backgroundColor, vaultsSelectorState, onClick, composer, androidx.compose.runtime.e3_2.a(changed | 1), defaults);
        return du.m0_2.a;
    }

    /**
     * Package-visible entry points that let the separate content class read the private state
     * unwrappers.
     */
    public static final long readColor(l5_2 state) {
        return unwrapColor(state);
    }

    public static final long readAccentColor(l5_2 state) {
        return unwrapAccentColor(state);
    }

    public static final float readSize(l5_2 state) {
        return unwrapSize(state);
    }

    public static final String readText(l5_2 state) {
        return unwrapText(state);
    }
}
