/*
 * Composes an empty-state screen: a centered, padded, full-size Box that holds a width-capped
 * Column with an icon, a title, a description and a button that runs the caller's callback.
 * NoAccessToTeamVaultEmptyScreen first folds the changed and defaults bit sets into a dirty mask
 * and skips all work when its inputs are unchanged. Otherwise it builds and fills the Box and
 * Column nodes and then closes both. Its restart group records renderChanged, which later
 * recomposes the function with the same callback, modifier and defaults.
 */
package vaults2;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;

import kotlin.collections.MapsKt;

import com.server.auditor.ssh.client.R;

import components.ContentSizes;
import ui.compose.components.EmptyScreenIcons;

import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.foundation.text.InlineTextContentKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.PlaceholderVerticalAlign;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.graphics.vector.ImageVector;

/* compiled from: NoAccessToTeamVaultEmptyScreen.kt */
public final class NoAccessToTeamVaultEmptyScreenKt {

    /**
     * changed carries per-parameter state bits from the caller, and defaults marks omitted
     * parameters: value 1 for the callback, value 2 for the modifier.
     */
    public static final void NoAccessToTeamVaultEmptyScreen(Function0 onBackToPersonalVaultClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-40718223);
        // A defaulted callback is marked with bits 6; otherwise, if the caller gave no state bits,
        // the composer compares the instance and sets 4 when it changed or 2 when it is the same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onBackToPersonalVaultClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier screenModifier;
        // Modifier state lives in the 0x30 bits: 0x30 when defaulted, or 32 if changed and 16 if
        // the same when the caller left those bits unset; the actual default value is only
        // assigned after the skip check.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            screenModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            screenModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            screenModifier = modifier;
        }
        // 0x13 covers the force bit, the callback's same bit and the modifier's same bit, and
        // skipping needs exactly 18, as in dirty 0x12 when both parameters are unchanged; a
        // changed parameter or the force bit leads to rendering.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default is applied only on the render path; the restart lambda still passes
                // defaults, so each later call resolves it again.
                screenModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-40718223, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen (NoAccessToTeamVaultEmptyScreen.kt:47)");
            }
            Alignment.Companion alignments = Alignment.Companion;
            Alignment center = alignments.getCenter();
            // Fill all the space, then pad 15 dp on the left and right; mask 2 keeps the vertical
            // padding at its default of zero.
            Modifier boxModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.fillMaxSize$default(screenModifier, 0.0f, 1, null), 15, 0.0f, 2, null);
            MeasurePolicy rememberBox = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            Function0 boxFactory = constructors.getConstructor();
            // Box node setup follows the usual order: fail without an applier, create or reuse the
            // node, then set measure policy, composition locals, key hash and modifier.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = restartComposer;
            bridges.RuntimeBridges.set(boxUpdater, rememberBox, constructors.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocals, constructors.getSetResolvedCompositionLocals());
            Function2 boxBlock = constructors.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxBlock);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxMaterialized, constructors.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = alignments.getCenterHorizontally();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Column width has no minimum (mask 1 keeps the minimum at its default) and a maximum
            // of ContentSizes.getMaxWidth(), and wrapContentSize centers the Column inside the
            // wider Box.
            Modifier widthConstraints = bridges.FoundationLayoutBridges.wrapContentSize$default(bridges.FoundationLayoutBridges.widthIn$default(modifierCompanion, 0.0f, ContentSizes.getMaxWidth(), 1, null), alignments.getCenter(), false, 2, null);
            // Center arrangement on the vertical axis plus horizontal centering places the
            // children in the middle of the Column.
            MeasurePolicy rememberColumn = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, widthConstraints);
            // The Column uses the same node constructors and the same create-or-reuse and setter
            // steps as the Box.
            Function0 columnFactory = constructors.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = restartComposer;
            bridges.RuntimeBridges.set(columnUpdater, rememberColumn, constructors.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocals, constructors.getSetResolvedCompositionLocals());
            Function2 columnBlock = constructors.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnBlock);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, constructors.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Spacing in dp: 10 goes above the icon and between title and description, and 30 goes
            // between icon and title and between description and button.
            float smallSpacing = 10;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, smallSpacing), restartComposer, 6);
            // Same vector drawable as the inline button icon, shown in the shaped empty-state
            // frame; mask 6 leaves the last two parameters at their defaults.
            EmptyScreenIcons.EmptyScreenShapedIcon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, restartComposer, 54), null, null, restartComposer, 0, 6);
            float largeSpacing = 30;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, largeSpacing), restartComposer, 6);
            String title = StringResources_androidKt.stringResource(R.string.no_access_to_team_vaults_empty_view_title, restartComposer, 6);
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle emptyTitle = theme.getTypography(restartComposer, 6).getTitle();
            long color = theme.getColors(restartComposer, 6).getTextPrimary();
            TextAlign.Companion textAligns = TextAlign.Companion;
            // Title is centered, using the theme's title style and primary text colour.
            bridges.Material3Bridges.Text(title, null, color, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, emptyTitle, restartComposer,
                    0, 0, 130042);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, smallSpacing), restartComposer, 6);
            String description = StringResources_androidKt.stringResource(R.string.no_access_to_team_vaults_empty_view_description, restartComposer, 6);
            TextStyle emptyDescription = theme.getTypography(restartComposer, 6).getBody();
            // Description uses the body style and secondary colour, centered the same way as the
            // title.
            bridges.Material3Bridges.Text(description, null, theme.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0,
                    null, emptyDescription, restartComposer, 0, 0, 130042);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, largeSpacing), restartComposer, 6);
            // The vault icon is placed inline in the button label under this id
            Map inlineContent = MapsKt.mapOf(new Pair("inlineContent",
                    new InlineTextContent(bridges.UiTextBridges.Placeholder(TextUnitKt.getSp(14), TextUnitKt.getSp(14), bridges.UiTextBridges.getCenter_J6kI3mc()), ComposableSingletons.INSTANCE.getIconLambda())));
            // baseButton gets the callback as its click handler and a remembered label lambda; the
            // map above sizes the icon slot to 14 by 14 sp, centers it vertically and fills it
            // with the icon lambda from ComposableSingletons.
            ComposeButtonKt.baseButton(onBackToPersonalVaultClick, null, false, null, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-785786590, true, new Function3() {
                public final void renderLabel(RowScope buttonScope, Composer labelComposer, int labelChanged) {
                    // Label skip rule with mask 0x11: a value of 16 with a skipping composer
                    // skips, while 17 renders.
                    if ((labelChanged & 0x11) == 16 && labelComposer.getSkipping()) {
                        labelComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-785786590, labelChanged, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.NoAccessToTeamVaultEmptyScreen.<anonymous>.<anonymous>.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:110)");
                    }
                    labelComposer.startReplaceGroup(773333059);
                    String inlineContentId = "inlineContent";
                    // Label is built as part 1, then a placeholder tagged with inlineContentId,
                    // then part 2, so the icon sits between the two localized halves.
                    AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                    builder.append(StringResources_androidKt.stringResource(R.string.no_access_to_team_vault_empty_screen_button_text_part_1, labelComposer, 6));
                    // The icon only appears where this id matches a key in the inlineContent map.
                    InlineTextContentKt.appendInlineContent(builder, inlineContentId, "\uFFFD");
                    builder.append(StringResources_androidKt.stringResource(R.string.no_access_to_team_vault_empty_screen_button_text_part_2, labelComposer, 6));
                    AnnotatedString label = builder.toAnnotatedString();
                    labelComposer.endReplaceGroup();
                    // Passing the inlineContent map lets Text swap the placeholder range for the
                    // icon composable.
                    bridges.Material3Bridges.Text(label, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, inlineContent, null,
                            null, labelComposer, 48, 0, 458748);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    renderLabel((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe, 6, 1022);
            // The first endNode closes the Column and the second closes the Box, matching the two
            // startReusableNode calls.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope lets the runtime recompose just this function; the lambda captures the
        // original changed and defaults values.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied into an effectively final local so the lambda can capture it.
            Modifier finalModifier = screenModifier;
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> renderChanged(onBackToPersonalVaultClick, finalModifier, changed, defaults,
                    scopeComposer, scopeChanged));
        }
    }

    /**
     * changed | 1 adds the force bit to the original flags before updateChangedFlags adjusts them,
     * and the same defaults are passed so omitted parameters resolve as they did on the first
     * call.
     */
    private static final Unit renderChanged(Function0 onBackToPersonalVaultClick, Modifier modifier, int changed, int defaults, Composer composer, int i) {
        NoAccessToTeamVaultEmptyScreen(onBackToPersonalVaultClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
