/*
 * Draws the session-logs top app bar only when z is true, with the Material theme's surface and
 * surface-container colours, a prebuilt singleton title and a VaultsTopBarBackNavItem in its
 * navigation slot that receives vaultsSelectorState and onNavigateBack. The int i carries
 * per-parameter change flags and i2 marks parameters the caller omitted; an omitted modifier
 * becomes Modifier.Companion. The static helper reruns the composable when its scope is
 * invalidated.
 */
package sessionlogs.presentation;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.compose.components.VaultsTopBarBackNavItemKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import vault.VaultsSelectorState;

public abstract class SessionLogsTopAppBarKt {

    public static final void SessionLogsTopAppBar(boolean z, VaultsSelectorState vaultsSelectorState, Function0 onNavigateBack, Modifier modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Composer composerH = composer.startRestartGroup(-1305747030);
        // When bit 0 of i2 says z was omitted, its slot is set to 6 without any comparison;
        // otherwise changed(z) records 4 for changed or 2 for same.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (composerH.changed(z) ? 4 : 2);
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= ((i & 64) == 0 ? composerH.changed(vaultsSelectorState) : composerH.changedInstance(vaultsSelectorState)) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerH.changedInstance(onNavigateBack) ? 256 : 128;
        }
        // Bit 3 of i2 (value 8) marks an omitted modifier; Modifier.Companion replaces it only
        // once the body actually runs.
        int i7 = i2 & 8;
        Modifier modifier2;
        if (i7 != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= composerH.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Mask 1171 keeps bit 0 and each slot's "same" bit, which sum to 1170. Example: all four
        // parameters unchanged gives 1170 and a skipping composer skips the bar; a changed z sets
        // 4 instead of 2, the masked value drops to 1168 and the bar is composed again.
        if ((i3 & 1171) != 1170 || !composerH.getSkipping()) {
            if (i7 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1305747030, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsTopAppBar (SessionLogsTopAppBar.kt:31)");
            }
            // The bar is only shown when enabled.
            if (z) {
                TopAppBarDefaults buttonDefaults = TopAppBarDefaults.INSTANCE;
                MaterialTheme appBarTheme = MaterialTheme.INSTANCE;
                int i8 = MaterialTheme.$stable;
                // Only the first two colours are given, surface and surface container from the
                // current colour scheme; default mask 60 (bits 2 to 5) leaves the remaining four
                // at their defaults.
                TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(bridges.Material3Bridges.getSurface(appBarTheme.getColorScheme(composerH, i8)), bridges.Material3Bridges.getSurfaceContainer(appBarTheme.getColorScheme(composerH, i8)), 0L, 0L, 0L, 0L, composerH, 0, 60);
                // ((i3 >> 6) & 112) shifts the modifier's flags from bits 10 to 12 down to bits 4
                // to 6, the slot of the second argument where modifier2 is passed; for example
                // 3072 becomes 48.
                bridges.Material3Bridges.TopAppBar(SessionLogsTopAppBarSingletons.INSTANCE.getTopAppBarTitleContent(), modifier2, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(915359084, true, new Function2() {
                    public final void content(Composer composer2, int i9) {
                        if ((i9 & 3) != 2 || !composer2.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(915359084, i9, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsTopAppBar.<anonymous> (SessionLogsTopAppBar.kt:49)");
                            }
                            // The back-navigation item receives the selector state and back
                            // callback passed into this function unchanged.
                            VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem(false, vaultsSelectorState, onNavigateBack, composer2, 0, 1);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                                return;
                            }
                            return;
                        }
                        composer2.skipToGroupEnd();
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        content((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }
                }, composerH, 54), null, 0.0f, null, colors, null, composerH, ((i3 >> 6) & 112) | 390, 184);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerH.skipToGroupEnd();
        }
        Modifier modifier3 = modifier2;
        // The rerun lambda captures modifier3, the modifier actually resolved, together with the
        // original flag words i and i2.
        ScopeUpdateScope scopeUpdateScopeK = composerH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SessionLogsTopAppBarKt.SessionLogsTopAppBar$lambda$2(z, vaultsSelectorState, onNavigateBack, modifier3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Reruns with bit 0 set in i, so the skip check against 1171 cannot equal 1170 and the body is
     * evaluated.
     */
    public static final Unit SessionLogsTopAppBar$lambda$2(boolean z, VaultsSelectorState vaultsSelectorState, Function0 callback, Modifier modifier, int i, int i2, Composer composer, int i3) {
        SessionLogsTopAppBar(z, vaultsSelectorState, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
