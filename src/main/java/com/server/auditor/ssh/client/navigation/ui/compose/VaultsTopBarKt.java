/*
 * Composable that draws a center-aligned top app bar whose title slot shows VaultsTopBarContent
 * for the given vault selector state and click callback. It follows the Compose calling convention
 * by hand. It opens a restart group, collects per-parameter change bits in dirty, and applies a
 * skip test. It fills in defaults for the callback and the modifier. Finally it registers a
 * restart lambda that calls it again with the same defaults mask. The bar colors are read from the
 * MaterialTheme color scheme on each run.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.compose.components.VaultsTopBarContentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import vault.VaultsSelectorState;

public abstract class VaultsTopBarKt {

    public static final void vaultsTopBar(final VaultsSelectorState vaultsSelectorState,
                                          Function0 onClick,
                                          Modifier modifier,
                                          Composer composer,
                                          final int changed,
                                          final int defaults) {
        // Bit flags record which parameters changed and which fall back to defaults.
        int dirty = changed;
        // Fails fast on a null state before the restart group is opened.
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Composer groupComposer = composer.startRestartGroup(-588178089);
        // The state parameter uses the 6 slot. A defaulted value sets both 2 and 4. Otherwise, if
        // the caller left the slot empty, changedInstance picks 4 for changed or 2 for unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (groupComposer.changedInstance(vaultsSelectorState) ? 4 : 2) | changed;
        }
        // The callback uses the 0x30 slot (32 for changed, 16 for unchanged) and the modifier uses
        // the 0x180 slot (256 for changed, 128 for unchanged). A defaulted parameter sets both
        // bits of its slot.
        int onClickDefault = defaults & 2;
        Function0 vaultsActorCallback;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            vaultsActorCallback = onClick;
        } else if ((changed & 0x30) == 0) {
            vaultsActorCallback = onClick;
            dirty |= groupComposer.changedInstance(onClick) ? 32 : 16;
        } else {
            vaultsActorCallback = onClick;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= groupComposer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Skipping needs the three unchanged bits 2, 16 and 128 with bit 1 clear. For example,
        // dirty = 146 skips. A changed state gives 4 | 16 | 128 = 148, and 148 & 0x93 = 144, so
        // the bar is drawn.
        if ((dirty & 0x93) == 146 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            // A defaulted callback becomes a no-op that is remembered inside its own replace
            // group. Later passes therefore get the same object instead of a new lambda.
            if (onClickDefault != 0) {
                groupComposer.startReplaceGroup(1849434622);
                Object remembered = groupComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultClick();
                    groupComposer.updateRememberedValue(remembered);
                }
                vaultsActorCallback = (Function0) remembered;
                groupComposer.endReplaceGroup();
            }
            // A defaulted modifier becomes Modifier.Companion, and the value passed in is ignored.
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-588178089, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.VaultsTopBar (VaultsTopBar.kt:23)");
            }
                        MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // Passes the scheme's surface and primaryContainer colors as the first two arguments
            // and 0L for the next three.
            TopAppBarColors barColors = bridges.Material3Bridges.centerAlignedTopAppBarColors(bridges.Material3Bridges.getSurface(theme.getColorScheme(groupComposer, themeStable)), bridges.Material3Bridges.getPrimaryContainer(theme.getColorScheme(groupComposer, themeStable)), 0L, 0L, 0L, groupComposer, TopAppBarDefaults.$stable << 15, 28);
            // A final copy of the resolved callback, so the anonymous title lambda can capture it.
            final Function0 vaultsActor = vaultsActorCallback;
            // The title lambda is remembered under key 1131213308 and captures the state and the
            // callback. In the final flags, dirty is shifted right three bits and masked with
            // 0x70, so an unchanged modifier's 128 becomes 16, and then 6 is ORed in.
            bridges.Material3Bridges.CenterAlignedTopAppBar((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1131213308, true, new Function2() {
                public final void RenderContent(Composer innerComposer, int innerChanged) {
                    // Inside the title slot the usual test applies: low bits of 2 plus a composer
                    // that can skip means VaultsTopBarContent is not called.
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1131213308, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.VaultsTopBar.<anonymous> (VaultsTopBar.kt:27)");
                    }
                    VaultsTopBarContentKt.VaultsTopBarContent(vaultsSelectorState, vaultsActor, innerComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    this.RenderContent((Composer) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, groupComposer, 54), modifier2, null, null, 0.0F, null, barColors, null, groupComposer, dirty >> 3 & 0x70 | 6, 188);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means there is nothing to restart. Otherwise the scope receives a lambda
        // that reruns this function.
        ScopeUpdateScope scope = groupComposer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved callback and modifier, which may be the remembered
            // no-op and Modifier.Companion. It also passes the original defaults mask, so the
            // defaults are applied again on restart.
            Function0 restartCallback = vaultsActorCallback;
            Modifier restartModifier = modifier2;
            scope.updateScope((recomposer, recomposeFlags) -> recomposeVaultsTopBar(vaultsSelectorState, restartCallback,
                    restartModifier, changed, defaults, recomposer, recomposeFlags));
        }
    }

    /**
     * The default click target does nothing and returns Unit.
     */
    private static final Unit defaultClick() {
        return Unit.INSTANCE;
    }

    /**
     * Reruns vaultsTopBar with the original change flags ORed with 1, which is the bit the skip
     * test requires to be clear, after passing them through updateChangedFlags.
     */
    private static final Unit recomposeVaultsTopBar(VaultsSelectorState vaultsSelectorState, Function0 callback, Modifier modifier, int changed, int defaults, Composer composer, int recomposeFlags) {
        vaultsTopBar(vaultsSelectorState, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
