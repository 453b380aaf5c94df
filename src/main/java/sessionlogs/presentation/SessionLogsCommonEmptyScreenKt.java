/*
 * Lays out an empty-state screen: a centered, padded box holding a width-limited column with a
 * clock icon, a title and a description, separated by fixed spacers. The composable tracks which
 * of its three parameters changed in a bitmask so it can skip recomposition, then builds two
 * layout nodes by hand, box then column, and closes them in reverse order. When the restart group
 * ends, it registers a lambda that calls the same function again with the original parameters so
 * the scope can recompose on its own.
 */
package sessionlogs.presentation;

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

import ui.compose.components.DefaultEmptyScreenKt;
import ui.compose.components.EmptyScreenIcons;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.VectorResources_androidKt;

/* compiled from: SessionLogsCommonEmptyScreen.kt */
public abstract class SessionLogsCommonEmptyScreenKt {

    /**
     * The $changed parameter carries 3 bits per parameter (title bits 1-2, description bits 4-5,
     * modifier bits 7-8), and $default has one bit per parameter that should use its default
     * value.
     */
    public static final void SessionLogsCommonEmptyScreen(String title, AnnotatedString description, Modifier modifier, Composer composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // Every return path passes through endRestartGroup below, so this start must always be
        // paired with it, even when the body is skipped.
        Composer $composer = composer.startRestartGroup(-695515323);
        // A defaulted title is flagged 6 (static). An undefaulted title with no caller info is
        // compared: 4 means changed and 2 means the same.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        }
        // Same scheme for the description, three bits higher: 0x30 when defaulted, otherwise 32 if
        // it changed or 16 if it is the same.
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(description) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier resolvedModifier;
        // A defaulted modifier is flagged 0x180. The actual Modifier.Companion value is
        // substituted only after the skip check, so a skipped pass never reads it.
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 0x93 selects bit 0 plus the "same" bit of each parameter, and 146 means all three are
        // the same with no forced recompose. For example, title same (2), description same (16)
        // and modifier defaulted (0x180) give 402, and 402&0x93 = 146, so the body skips. A
        // changed title gives 404&0x93 = 144, and the body runs.
        if (($dirty & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-695515323, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.SessionLogsCommonEmptyScreen (SessionLogsCommonEmptyScreen.kt:39)");
            }
            // Outer box: full width, padded, content aligned to the center
            Alignment.Companion alignment = Alignment.Companion;
            Alignment boxAlignment = alignment.getCenter();
            // The box fills the available size and gets horizontal padding 15, with the vertical
            // value defaulted by mask 2. It then gets top padding 64, with start, end and bottom
            // defaulted by mask 13 (bits 0, 2 and 3).
            Modifier boxModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.fillMaxSize$default(resolvedModifier, 0.0F, 1, null), 15, 0.0F, 2, null), 0.0F, 64, 0.0F,
                    0.0F, 13, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            // The composite key hash identifies this position in the composition and is written to
            // the node below only when it differs.
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier boxMaterializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            // A composer without an applier cannot host layout nodes, so invalidApplier is called
            // before any node is created.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and only the setters below update it.
            if ($composer.getInserting()) {
                $composer.createNode(boxFactory);
            } else {
                $composer.useNode();
            }
            Composer boxUpdater = $composer;
            bridges.RuntimeBridges.set(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
            // The key hash setter runs only on insert or when the remembered hash differs, which
            // avoids re-applying an unchanged value on every pass.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxMaterializedModifier, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Inner column: icon, title and description, width limited to the empty content width
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column's maximum width is capped at the shared empty-content width, and it wraps
            // its content around the center of the box.
            Modifier columnModifier = bridges.FoundationLayoutBridges.wrapContentSize$default(bridges.FoundationLayoutBridges.widthIn$default(modifierCompanion, 0.0F, DefaultEmptyScreenKt.getEmptyContentWidth(), 1, null), alignment.getCenter(), false, 2, null);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterializedModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
            Function0 columnFactory = node.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The column node is opened inside the still-open box node, which makes it the box's
            // child. The two endNode calls below must close the column first and then the box.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(columnFactory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = $composer;
            bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterializedModifier, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The spacing of 10 is reused before the icon and between the title and description. A
            // 30 spacer separates the icon from the title.
            float spacing = 10;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, spacing), $composer, 6);
            EmptyScreenIcons.EmptyScreenShapedIcon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_clock, $composer, 54), null, null, $composer, 0, 6);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 30), $composer, 6);
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography($composer, 6).getTitle();
            long titleColor = theme.getColors($composer, 6).getTextPrimary();
            TextAlign.Companion textAlign = TextAlign.Companion;
            // Mask 130042 leaves bits 0, 2, 10 and 17 clear, so the text, color, center alignment
            // and title style are supplied. The title's change bits ($dirty & 0xe) are forwarded
            // as the flags of its first argument.
            bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, titleStyle, $composer,
                    $dirty & 0xe, 0, 130042);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, spacing), $composer, 6);
            TextStyle descriptionStyle = theme.getTypography($composer, 6).getBody();
            // The description's change bits sit three places higher in $dirty. Shifting right by 3
            // and masking with 0xe moves them into the first-argument slot expected by this text
            // overload, which takes an annotated string.
            bridges.Material3Bridges.Text(description, null, theme.getColors($composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0,
                    null, null, descriptionStyle, $composer, $dirty >> 3 & 0xe, 0, 261114);
            // The first endNode closes the column and the second closes the box. This mirrors the
            // two startReusableNode calls in reverse order.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // endRestartGroup returns null when nothing in the body read state that could change. Only
        // in the non-null case is a recomposition lambda registered.
        if (endRestartGroup != null) {
            Modifier scopeModifier = resolvedModifier;
            // The lambda captures the already-resolved modifier and the original $changed and
            // $default, so a later recomposition sees the same inputs as this call.
            endRestartGroup.updateScope((arg0, arg1) -> SessionLogsCommonEmptyScreen$lambda$5(title, description, scopeModifier, $changed, $default, arg0,
                    arg1));
        }
    }

    private static final Unit SessionLogsCommonEmptyScreen$lambda$5(String str, AnnotatedString annotatedString, Modifier modifier, int i, int i2, Composer $composer, int i3) {
        // The ORed 1 sets bit 0, the force flag. As a result, the skip check above yields a value
        // other than 146 and the body runs again.
        SessionLogsCommonEmptyScreen(str, annotatedString, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
