/*
 * Composes the vault selector tab button from a VaultsSelectorState. TabVaultsButton resolves
 * defaults and derives the colors, width, title and the no-sync and arrow flags. It wraps these
 * values in updated States, provides a ripple configuration and draws a clickable rounded Surface
 * whose body is TabVaultsButtonContent, which reads the States back through the public read
 * helpers. The call runs inside a restart group, and when that group closes it registers a lambda
 * that calls TabVaultsButton again with bit 0 of the change flags set.
 */
package ui.compose.components;

import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import palette.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import vault.VaultListItem;
import vault.VaultsSelectorState;

public abstract class TabVaultsButtonKt {

    /**
     * showText, backgroundColor and onClick can be defaulted through bits 1, 2 and 8 of defaults,
     * while vaultsSelectorState is required and is checked for null first.
     */
    public static final void TabVaultsButton(boolean showText, androidx.compose.ui.graphics.Color backgroundColor, final VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 onClick, Composer composer, final int changed, final int defaults) {
        boolean textShown;
        int dirty;
        androidx.compose.ui.graphics.Color background;
        kotlin.jvm.functions.Function0 clickHandler;
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Composer restartComposer = composer.startRestartGroup(1886068727);
        // Each parameter has a slot in dirty, masked by 6, 48, 384 and 3072. A defaulted parameter
        // fills its slot, and a slot the caller already set keeps the caller's bits. Otherwise the
        // composer compares the value and sets the higher bit (4, 32, 256, 2048) when it changed
        // or the lower bit (2, 16, 128, 1024) when it did not.
        int showTextDefault = defaults & 1;
        if (showTextDefault != 0) {
            dirty = changed | 6;
            textShown = showText;
        } else if ((changed & 6) == 0) {
            textShown = showText;
            dirty = (restartComposer.changed(textShown) ? 4 : 2) | changed;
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
            dirty |= restartComposer.changed(background) ? 32 : 16;
        } else {
            background = backgroundColor;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // The selector state is compared by instance identity, not by equality.
            dirty |= restartComposer.changedInstance(vaultsSelectorState) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        if (onClickDefault != 0) {
            dirty |= 3072;
            clickHandler = onClick;
        } else if ((changed & 3072) == 0) {
            clickHandler = onClick;
            dirty |= restartComposer.changedInstance(clickHandler) ? 2048 : 1024;
        } else {
            clickHandler = onClick;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024, and 1170 is the same without the 1. The body is skipped
        // only when bit 0 is clear, every slot reports unchanged and the composer may skip. For
        // example, a changed showText puts 4 in its slot instead of 2, so the masked value is 1168
        // and the body runs.
        if ((dirty & 1171) != 1170 || !restartComposer.getSkipping()) {
            // Defaults apply only when the body runs: text hidden, no background color and a
            // remembered no-op click handler.
            if (showTextDefault != 0) {
                textShown = false;
            }
            // Stays null unless the first vault supplies a name below.
            String vaultName = null;
            if (backgroundDefault != 0) {
                background = null;
            }
            if (onClickDefault != 0) {
                // The no-op handler is remembered, so a defaulted onClick keeps one instance
                // across recompositions.
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                if (remembered == composerCompanion.getEmpty()) {
                    remembered = new kotlin.jvm.functions.Function0() {
                        @Override
                        public final Object invoke() {
                            return TabVaultsButtonKt.noOp();
                        }
                    };
                    restartComposer.updateRememberedValue(remembered);
                }
                clickHandler = (kotlin.jvm.functions.Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1886068727, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton (TabVaultsButton.kt:57)");
            }
            // Both flags need the text to be shown: the no-sync icon also needs sync to be
            // unavailable, and the arrow section also needs the selector to have items.
            boolean showNoSyncIcon = textShown && !vaultsSelectorState.isSyncAvailable();
            boolean hasVaults = textShown && !vaultsSelectorState.getVaultSelectorItems().isEmpty();
            // The color choice sits in a replace group because the theme lookup is itself
            // composable and runs in only one branch.
            restartComposer.startReplaceGroup(35862660);
            // Background is the given color at alpha 0.1; without one, it is the theme content
            // color at alpha 0.05 when text is hidden, and the tab background color when text is
            // shown.
            long backgroundValue = background != null ? bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.unbox(background), 0.1F, 0.0F, 0.0F, 0.0F, 14, null) : !textShown ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(restartComposer, 6).getContentColor(), 0.05F, 0.0F, 0.0F, 0.0F, 14, null) : AppColors.getTabBackground();
            restartComposer.endReplaceGroup();
            // Colors, width and title are passed down as updated States, so content that reads
            // them sees the latest value.
            final State backgroundState = SnapshotStateKt.rememberUpdatedState(bridges.UiGraphicsBridges.box(backgroundValue), restartComposer, 0);
            restartComposer.startReplaceGroup(35871096);
            // Content tint is the given color as is; without one, it is the theme content color at
            // alpha 0.5 when text is hidden, and the tab content color when text is shown.
            long contentValue = background != null ? bridges.UiGraphicsBridges.unbox(background) : !textShown ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(restartComposer, 6).getContentColor(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null) : AppColors.getTabContent();
            restartComposer.endReplaceGroup();
            final State contentColorState = SnapshotStateKt.rememberUpdatedState(bridges.UiGraphicsBridges.box(contentValue), restartComposer, 0);
            // Width is 140 with text and 80 without.
            final State sizeState = SnapshotStateKt.rememberUpdatedState(bridges.UiUnitBridges.box((float) (textShown ? 140 : 80)), restartComposer, 0);
            // Ripples use the current content tint, with alpha 0.3 when dragged, 0.1 when focused
            // or hovered and 0.2 when pressed.
            final RippleConfiguration rippleConfiguration = bridges.Material3Bridges.RippleConfiguration(unwrapAccentColor(contentColorState), new androidx.compose.material.ripple.RippleAlpha(0.3F, 0.1F, 0.1F, 0.2F));
            String title;
            // With no vault items the title is the no-account string. Otherwise, with text shown
            // and no partial selection, it is the first vault's name, or the generic filter title
            // when there is none; every other case uses the generic filter title. Each branch has
            // its own group key because each calls stringResource.
            if (vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                restartComposer.startReplaceGroup(1112702749);
                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_no_account_title, restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1112794168);
                if (textShown && !vaultsSelectorState.isPartiallySelected()) {
                    restartComposer.startReplaceGroup(1112954345);
                    VaultListItem.VaultItem firstVault = CollectionsKt.firstOrNull(vaultsSelectorState.getVaultItems());
                    if (firstVault != null) {
                        vaultName = firstVault.getVaultName();
                    }
                    title = vaultName == null ? androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_title, restartComposer, 6) : vaultName;
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(1112871296);
                    title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_title, restartComposer, 6);
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            }
            final State titleState = SnapshotStateKt.rememberUpdatedState(title, restartComposer, 0);
            // Copied to a final local so the anonymous content class can capture it.
            final kotlin.jvm.functions.Function0 clickAction = clickHandler;
            // The ripple configuration is provided only to this subtree, so it reaches just the
            // Surface and its content.
            CompositionLocalKt.CompositionLocalProvider(RippleKt.getLocalRippleConfiguration().provides(rippleConfiguration), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-704740169, true, new Function2() {
                public final void compose(Composer contentComposer, int contentChanged) {
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-704740169, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous> (TabVaultsButton.kt:104)");
                    }
                    // Read inside the lambda, so a new background value recomposes this content.
                    long surfaceColor = TabVaultsButtonKt.readColor(backgroundState);
                    RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(10);
                    androidx.compose.ui.Modifier surfaceModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.wrapContentWidth$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), 30);
                    // Clickable Surface 30 high, wrapping its width, with corners rounded by 10;
                    // its body is a remembered lambda around a new TabVaultsButtonContent built
                    // from the States and flags.
                    bridges.Material3Bridges.Surface(clickAction, surfaceModifier, false, shape, surfaceColor, 0L, 0.0F, 0.0F, null, null,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1688953730, true, new TabVaultsButtonContent(sizeState, hasVaults, contentColorState, showNoSyncIcon, titleState), contentComposer, 54), contentComposer, 48, 6, 996);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    compose((Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, androidx.compose.runtime.ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previous output of this group is kept.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed; otherwise the lambda below is
        // registered so the runtime can rerun this call.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The resolved parameter values are captured along with the original changed and
            // defaults masks.
            final boolean finalShowText = textShown;
            final androidx.compose.ui.graphics.Color finalBackground = background;
            final kotlin.jvm.functions.Function0 finalClickHandler = clickHandler;
            scope.updateScope((nextComposer, nextChanged) -> TabVaultsButton$lambda$3(finalShowText, finalBackground, vaultsSelectorState, finalClickHandler, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Default click handler; it does nothing.
     */
    private static final kotlin.Unit noOp() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Unboxes the Color held by a State into its packed long form; unwrapAccentColor below does
     * the same.
     */
    private static final long unwrapColor(State state) {
        return bridges.UiGraphicsBridges.unbox((androidx.compose.ui.graphics.Color) state.getValue());
    }

    private static final long unwrapAccentColor(State state) {
        return bridges.UiGraphicsBridges.unbox((androidx.compose.ui.graphics.Color) state.getValue());
    }

    /**
     * Returns the raw float of the Dp held by the State.
     */
    private static final float unwrapSize(State state) {
        return ((androidx.compose.ui.unit.Dp) state.getValue()).getValue();
    }

    private static final String unwrapText(State state) {
        return (String) state.getValue();
    }

    /**
     * Restart entry: sets bit 0 of the original change flags, so the skip check fails and the body
     * runs, and passes them through updateChangedFlags. The flags handed in by the runtime are
     * ignored.
     */
    private static final kotlin.Unit TabVaultsButton$lambda$3(boolean showText, androidx.compose.ui.graphics.Color backgroundColor, VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 onClick, int changed, int defaults, Composer composer, int ignoredChanged) {
        TabVaultsButton(showText, backgroundColor, vaultsSelectorState, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Public readers used by TabVaultsButtonContent; each one delegates to the matching private
     * unwrap helper.
     */
    public static final long readColor(State state) {
        return unwrapColor(state);
    }

    public static final long readAccentColor(State state) {
        return unwrapAccentColor(state);
    }

    public static final float readSize(State state) {
        return unwrapSize(state);
    }

    public static final String readText(State state) {
        return unwrapText(state);
    }
}
