/*
 * Draws the back control of the vaults top bar. With showTitle true, its default, it shows a text
 * button holding a back arrow, a spacer and a one-line vault title taken from VaultsSelectorState.
 * With showTitle false it shows an icon button whose content comes from VaultsTopBarSingletons.
 * Either button invokes the callback on click. After the restart group ends it registers a lambda
 * that re-enters through onRecompose and recompose with the resolved showTitle and the force bit
 * set.
 */
package ui.compose.components;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import vault.VaultListItem;
import vault.VaultsSelectorState;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

public abstract class VaultsTopBarBackNavItemKt {

	public static kotlin.Unit onRecompose(boolean showTitle, VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 callback, int i, int i2, Composer composer, int i3) {
		return recompose(showTitle, vaultsSelectorState, callback, i, i2, composer, i3);
	}

	public static final void VaultsTopBarBackNavItem(boolean showTitle, final VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 callback, Composer composer, int i, int i2) {
		int i3;
		boolean resolvedShowTitle;
		int i5;
		Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
		Intrinsics.checkNotNullParameter(callback, "onNavigateBack");
		Composer startedComposer = composer.startRestartGroup(784484640);
		// i2 marks defaulted arguments: value 1 for showTitle, 2 for the state and 4 for the
		// callback. A defaulted slot is marked 6, so no change check is made for it.
		int i6 = i2 & 1;
		if (i6 != 0) {
			i3 = i | 6;
			resolvedShowTitle = showTitle;
		} else if ((i & 6) == 0) {
			if (startedComposer.changed(showTitle)) {
				i5 = 4;
			} else {
				i5 = 2;
			}
			i3 = i | i5;
			resolvedShowTitle = showTitle;
		} else {
			resolvedShowTitle = showTitle;
			i3 = i;
		}
		int i7 = i2 & 2;
		if (i7 != 0) {
			i3 |= 48;
		} else if ((i & 48) == 0) {
			// The state and the callback are compared by instance, so a new object counts as
			// changed even if its contents match.
			i3 |= startedComposer.changedInstance(vaultsSelectorState) ? 32 : 16;
		}
		int i8 = i2 & 4;
		if (i8 != 0) {
			i3 |= 384;
		} else if ((i & 384) == 0) {
			i3 |= startedComposer.changedInstance(callback) ? 256 : 128;
		}
		// As in TabBellButton, 146 means all three slots are flagged unchanged (2, 16 and 128)
		// with the force bit clear. Only then, on a skipping composer, is the body skipped.
		if ((i3 & 147) != 146 || !startedComposer.getSkipping()) {
			// showTitle falls back to true only when it was defaulted and the body actually runs.
			if (i6 != 0) {
				resolvedShowTitle = true;
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(784484640, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarBackNavItem (VaultsTopBarBackNavItem.kt:34)");
			}
			if (resolvedShowTitle) {
				startedComposer.startReplaceGroup(1665082571);
				// The button's content colour is the colour scheme's onSurface. The callback's
				// change flags are shifted from its slot (128 or 256) down to 2 or 4, the first
				// slot of TextButton, where it takes the callback.
				ButtonKt.TextButton(callback, null, false, null, bridges.Material3Bridges.textButtonColors(0L, bridges.Material3Bridges.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable)), 0L, 0L, startedComposer, ButtonDefaults.$stable << 12, 13), null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1048338040, true, new Function3() {
					public final void content(RowScope textButtonScope, Composer composer2, int i9) {
						String title;
						Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
						if ((i9 & 17) == 16 && composer2.getSkipping()) {
							composer2.skipToGroupEnd();
							return;
						}
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventStart(1048338040, i9, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarBackNavItem.<anonymous> (VaultsTopBarBackNavItem.kt:42)");
						}
						bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back_label, composer2, 6), null, 0L, composer2, 0, 12);
						// With sync available or any selector item, a partially selected state
						// shows the all_vaults string. Otherwise the title is the first vault's
						// name, or filter_vault_title when there is no vault or its name is null.
						// With neither sync nor items, filter_vault_no_account_title is shown.
						boolean partiallySelected = vaultsSelectorState.isPartiallySelected();
						if (vaultsSelectorState.isSyncAvailable() || !vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
							// Nested replace groups keep each branch's string lookup in a group of
							// its own, since each branch makes different composable calls.
							composer2.startReplaceGroup(-1963079658);
							if (partiallySelected) {
								composer2.startReplaceGroup(-1963041001);
								title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.all_vaults, composer2, 6);
								composer2.endReplaceGroup();
							} else {
								composer2.startReplaceGroup(-1962949520);
								VaultListItem.VaultItem vaultItem = CollectionsKt.firstOrNull(vaultsSelectorState.getVaultItems());
								String vaultName = vaultItem != null ? vaultItem.getVaultName() : null;
								title = vaultName == null ? androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_title, composer2, 6) : vaultName;
								composer2.endReplaceGroup();
							}
							composer2.endReplaceGroup();
						} else {
							composer2.startReplaceGroup(-1963186484);
							title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_no_account_title, composer2, 6);
							composer2.endReplaceGroup();
						}
						androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
						SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, 5), composer2, 6);
						int overflow = bridges.UiTextStyleBridges.getEllipsis();
						// The title is capped at a width of 100, kept to one line with no soft
						// wrap, and ends with an ellipsis when it overflows.
						bridges.Material3Bridges.Text(title, bridges.FoundationLayoutBridges.widthIn$default(modifierCompanion, 0.0f, 100, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, AppTheme.INSTANCE.getTypography(composer2, 6).getTitleStyle(), composer2, 48, 24960, 110588);
						if (ComposerKt.isTraceInProgress()) {
							ComposerKt.traceEventEnd();
						}
					}

					@Override
					public Object invoke(Object obj, Object obj2, Object obj3) {
						content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
						return kotlin.Unit.INSTANCE;
					}
				}, startedComposer, 54), startedComposer, ((i3 >> 6) & 14) | 805306368, 494);
				startedComposer.endReplaceGroup();
			} else {
				startedComposer.startReplaceGroup(1666532534);
				// Without a title only the icon button is shown; the callback's flags are moved to
				// its first slot the same way.
				IconButtonKt.IconButton(callback, null, false, null, null, null, VaultsTopBarSingletons.INSTANCE.getBackLabelIconLambda(), startedComposer, ((i3 >> 6) & 14) | 1572864, 62);
				startedComposer.endReplaceGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startedComposer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			// The resolved showTitle is captured together with the original flags and default
			// mask, so recompose repeats the call with the same inputs.
			final boolean restartShowTitle = resolvedShowTitle;
			scopeUpdateScope.updateScope((scopeComposer, flags) -> onRecompose(restartShowTitle, vaultsSelectorState, callback, i, i2, scopeComposer, flags));
		}
	}

	private static final kotlin.Unit recompose(boolean showTitle, VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 callback, int i, int i2, Composer composer, int i3) {
		VaultsTopBarBackNavItem(showTitle, vaultsSelectorState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return kotlin.Unit.INSTANCE;
	}
}
