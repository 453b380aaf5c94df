/*
 * Renders one row of an SFTP file list with Jetpack Compose. SftpFileItem lays out an icon, a
 * column with the highlighted file name, an optional info badge and an optional details line, and
 * wires up tap and long-press callbacks. HighlightedText draws the name and bolds and shades each
 * case-insensitive match of the active filter query. Both functions follow the Compose runtime
 * protocol: they build per-parameter change bits, skip their body when nothing changed, and
 * register a restart lambda (invokeFileItem, renderHighlightedText) that calls them again when the
 * composition invalidates them. Omitted arguments are filled in from a default bit mask before the
 * body runs.
 */
package sftp.presentation;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;

import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;

import app.sftp.toolbar.SftpFileIconMapper;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.font.IbmPlexMonoFonts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.icons.filled.CheckCircleKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static composable functions and their lambda helpers, with no instance state.
 */
public abstract class SftpFileItemKt {

    /**
     * The caller supplies changedFlags and changedFlags1, which pack three bits per parameter in
     * order (isDirectory first, modifier in the second word). defaultMask has one bit per
     * parameter, and a set bit means the caller omitted that argument, so its default is used.
     * name is the only argument checked for null up front.
     */
    public static final void SftpFileItem(boolean isDirectory, String name, String primaryText, String infoText, String secondaryText, boolean isSelected, boolean isChecked, FilterState filterState, Function0 onClick, Function0 onLongClick, Modifier modifier, Composer composer, int changedFlags, int changedFlags1, int defaultMask) {
        String primaryText2;
        String infoText2;
        String secondaryText2;
        int changed1;
        FilterState filterState2 = filterState;
        Function0 onClick2 = onClick;
        Function0 onLongClick2;
        Modifier modifier2 = modifier;
        Intrinsics.checkNotNullParameter(name, "name");
        // The restart group must be closed by endRestartGroup on both paths, whether the body is
        // skipped or runs, so the composer can rerun just this function later.
        Composer restartComposer = composer.startRestartGroup(-1058757104);
        // A slot value of 4 marks a changed value, 2 an unchanged one and 6 a defaulted or static
        // one. Slots the caller already filled are kept, and only empty slots are compared against
        // the composer's stored value.
        int changed = (defaultMask & 1) != 0 ? changedFlags | 6 : (changedFlags & 6) == 0 ? changedFlags | (restartComposer.changed(isDirectory) ? 4 : 2) : changedFlags;
        // Each later parameter uses the same pattern, shifted three bits per position. name sits
        // at bits 4-6, so it gets 32 or 16, or 48 when defaulted.
        if ((defaultMask & 2) != 0) {
            changed |= 48;
        } else if ((changedFlags & 48) == 0) {
            changed |= restartComposer.changed(name) ? 32 : 16;
        }
        // The default bit is kept in a local because it is tested again below when the real
        // default value is chosen.
        int primaryTextDefault = defaultMask & 4;
        if (primaryTextDefault != 0) {
            changed |= 384;
            primaryText2 = primaryText;
        } else {
            primaryText2 = primaryText;
            if ((changedFlags & 384) == 0) {
                changed |= restartComposer.changed(primaryText2) ? 256 : 128;
            }
        }
        int infoTextDefault = defaultMask & 8;
        if (infoTextDefault != 0) {
            changed |= 3072;
            infoText2 = infoText;
        } else {
            infoText2 = infoText;
            if ((changedFlags & 3072) == 0) {
                changed |= restartComposer.changed(infoText2) ? 2048 : 1024;
            }
        }
        int secondaryTextDefault = defaultMask & 16;
        if (secondaryTextDefault != 0) {
            changed |= 24576;
            secondaryText2 = secondaryText;
        } else {
            secondaryText2 = secondaryText;
            if ((changedFlags & 24576) == 0) {
                changed |= restartComposer.changed(secondaryText2) ? 16384 : 8192;
            }
        }
        int selectedDefault = defaultMask & 32;
        if (selectedDefault != 0) {
            changed |= 196608;
        } else if ((changedFlags & 196608) == 0) {
            changed |= restartComposer.changed(isSelected) ? 131072 : 65536;
        }
        // The filterState slot is bits 22-24. Its default bit is 128, not 64, because bit 64
        // belongs to isChecked, which gets no change bits here.
        int filterStateDefault = defaultMask & 128;
        if (filterStateDefault != 0) {
            changed |= 12582912;
        } else if ((changedFlags & 12582912) == 0) {
            // When the caller sets the top bit of the filterState slot (16777216), the composer
            // compares by identity through changedInstance; otherwise it uses equality through
            // changed.
            changed |= ((changedFlags & 16777216) == 0 ? restartComposer.changed(filterState) : restartComposer.changedInstance(filterState)) ? 8388608 : 4194304;
        }
        int onClickDefault = defaultMask & 256;
        if (onClickDefault != 0) {
            changed |= 100663296;
        } else if ((changedFlags & 100663296) == 0) {
            changed |= restartComposer.changedInstance(onClick) ? 67108864 : 33554432;
        }
        int onLongClickDefault = defaultMask & 512;
        if (onLongClickDefault != 0) {
            changed |= 805306368;
            onLongClick2 = onLongClick;
        } else {
            onLongClick2 = onLongClick;
            if ((changedFlags & 805306368) == 0) {
                changed |= restartComposer.changedInstance(onLongClick2) ? 536870912 : 268435456;
            }
        }
        // modifier does not fit in the first int, so its slot starts again at bit 1 of changed1.
        int modifierDefault = defaultMask & 1024;
        if (modifierDefault != 0) {
            changed1 = changedFlags1 | 6;
        } else {
            // Example: a modifier that compares unequal to the stored one adds 4, so changed1 & 3
            // becomes 0 and the item cannot skip.
            changed1 = (changedFlags1 & 6) == 0 ? changedFlags1 | (restartComposer.changed(modifier) ? 4 : 2) : changedFlags1;
        }
        // 0x12412493 picks bit 0 plus the low bit of each tracked slot. The body is skipped only
        // when that gives 0x12412492, meaning nothing is forced and every slot is unchanged or
        // defaulted, and the composer allows skipping. Example: a changed name sets 32 instead of
        // 16, bit 4 drops out, and the row is composed again.
        if ((changed & 0x12412493) != 306259090 || (changed1 & 3) != 2 || !restartComposer.getSkipping()) {
            // Defaults are applied only here, so a skipped pass never reads the placeholder
            // arguments.
            if (primaryTextDefault != 0) {
                primaryText2 = "";
            }
            if (infoTextDefault != 0) {
                infoText2 = "";
            }
            if (secondaryTextDefault != 0) {
                secondaryText2 = "";
            }
            if (selectedDefault != 0) {
                isSelected = false;
            }
            if ((defaultMask & 64) != 0) {
                isChecked = false;
            }
            if (filterStateDefault != 0) {
                filterState2 = FilterState.NoFilter.INSTANCE;
            }
            // The no-op default is stored in the slot table on first composition and reused
            // afterwards, so onClick2 keeps the same instance across recompositions and does not
            // invalidate the remembered click lambdas below.
            if (onClickDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedOnClick = restartComposer.rememberedValue();
                if (rememberedOnClick == Composer.Companion.getEmpty()) {
                    rememberedOnClick = (Function0) () -> emptyAction();
                    restartComposer.updateRememberedValue(rememberedOnClick);
                }
                onClick2 = (Function0) rememberedOnClick;
                restartComposer.endReplaceGroup();
            }
            if (onLongClickDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedOnLongClick = restartComposer.rememberedValue();
                if (rememberedOnLongClick == Composer.Companion.getEmpty()) {
                    rememberedOnLongClick = (Function0) () -> emptyActionTwo();
                    restartComposer.updateRememberedValue(rememberedOnLongClick);
                }
                onLongClick2 = (Function0) rememberedOnLongClick;
                restartComposer.endReplaceGroup();
            }
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier;
            // Trace events are emitted only while a composition trace is being recorded, and each
            // start is matched by the traceEventEnd near the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1058757104, changed, changed1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpFileItem (ComposeSftpFileItem.kt:62)");
            }
            // The focus manager comes from the LocalFocusManager composition local and is used by
            // the long-press handler to move focus before the callback runs.
            final FocusManager focusManager = restartComposer.consume(CompositionLocalsKt.getLocalFocusManager());
            // Dot files other than ".." are drawn dimmed
            float contentAlpha = (!Intrinsics.areEqual(name, "..") && StringsKt.startsWith(name, ".", false)) ? 0.6f : 1.0f;
            // A replace group wraps the branch because only the mapper path makes a composable
            // call. The group keeps slot positions stable when isSelected toggles.
            restartComposer.startReplaceGroup(441691018);
            androidx.compose.ui.graphics.vector.ImageVector icon;
            if (isSelected) {
                icon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
            } else {
                // The mapper takes (name, isDirectory, ...), so the bits are reordered. name's
                // slot (bits 4-6) shifts down to bits 1-3, and isDirectory's slot (bits 1-3)
                // shifts up to bits 4-6.
                icon = SftpFileIconMapper.INSTANCE.getFileIcon(name, isDirectory, restartComposer, ((changed >> 3) & 14) | ((changed << 3) & 112));
            }
            restartComposer.endReplaceGroup();
            // The row gets a transparent background, full width, a fixed height of 55 and rounded
            // clipping of 10. Clipping comes after sizing so the click ripple stays inside the
            // rounded shape.
            long backgroundColor = bridges.UiGraphicsBridges.getTransparent();
            Modifier modifierHeight = bridges.FoundationLayoutBridges.height(FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background$default(modifier2, backgroundColor, null, 2, null), 0.0f, 1, null), 55);
            Modifier clippedModifier = ClipKt.clip(modifierHeight, bridges.FoundationShapeBridges.RoundedCornerShape(10));
            restartComposer.startReplaceGroup(-1633490746);
            // The onLongClick slot is bits 28-30, and only the "changed" pattern 4 (bit 29)
            // counts. The lambda is rebuilt when onLongClick changed, when the focus manager
            // instance differs, or when nothing is stored yet. Otherwise the earlier lambda is
            // reused.
            boolean longClickChanged = ((changed & 1879048192) == 536870912) | restartComposer.changedInstance(focusManager);
            Object rememberedLongClick = restartComposer.rememberedValue();
            if (longClickChanged || rememberedLongClick == Composer.Companion.getEmpty()) {
                final Function0 longClick = onLongClick2;
                // Captured into a final local so the lambda holds this pass's callback value.
                rememberedLongClick = (Function0) () -> handleClick(focusManager, longClick);
                restartComposer.updateRememberedValue(rememberedLongClick);
            }
            Function0 callback = (Function0) rememberedLongClick;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(5004770);
            // The onClick slot is bits 25-27. A result equal to 67108864 (bit 26) means onClick
            // changed, and that is the only case that forces a new wrapper.
            boolean clickChanged = (changed & 234881024) == 67108864;
            Object rememberedClick = restartComposer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                final Function0 click = onClick2;
                rememberedClick = (Function0) () -> invokeAction(click);
                restartComposer.updateRememberedValue(rememberedClick);
            }
            Function0 callback2 = (Function0) rememberedClick;
            restartComposer.endReplaceGroup();
            // Both remembered lambdas go into combinedClickable: callback for long press (focus
            // move, then onLongClick) and callback2 for a plain tap. Every other option takes its
            // default through the mask.
            Modifier clickableModifier = bridges.FoundationBridges.combinedClickable$default(clippedModifier, false, null, null, null, callback, null, false, null, callback2, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
            Alignment.Companion companion = Alignment.Companion;
            // The outer row places its children from the start edge and centers them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, companion.getCenterVertically(), restartComposer, 54);
            // The composite key hash identifies this node's position for state saving. It is
            // pushed to the node only when it differs from the remembered one.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 rowFactory = companion2.getConstructor();
            // Emitting a layout node needs an applier. Without one, the runtime's invalidApplier
            // error is raised before any node work happens.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and its policy, locals, key hash and modifier are updated in place. The same
            // sequence repeats for the column, title row and details row.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = restartComposer;
            RuntimeBridges.set(rowUpdater, rowPolicy, companion2.getSetMeasurePolicy());
            RuntimeBridges.set(rowUpdater, rowLocals, companion2.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = companion2.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                rowUpdater.apply(Integer.valueOf(rowKeyHash), rowSetKeyHash);
            }
            RuntimeBridges.set(rowUpdater, rowModifier, companion2.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Modifier.Companion companion3 = Modifier.Companion;
            // A spacer of 10 on each side of the icon and at the row's end gives the inner
            // padding.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 10), restartComposer, 6);
            restartComposer.startReplaceGroup(1781963397);
            // Selected rows tint the check icon with the theme's primary color. Otherwise the tint
            // is left unspecified, which keeps the icon's own coloring.
            long iconTint = isSelected ? AppTheme.INSTANCE.getColors(restartComposer, 6).getPrimary() : bridges.UiGraphicsBridges.getUnspecified();
            restartComposer.endReplaceGroup();
            // The icon is 25 in size and fades with the same contentAlpha as the text column, so
            // hidden entries dim as a whole.
            bridges.Material3Bridges.Icon(icon, null, AlphaKt.alpha(bridges.FoundationLayoutBridges.size(companion3, 25), contentAlpha), iconTint, restartComposer, 48, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 10), restartComposer, 6);
            // weight(1) lets the text column take all width left after the icon and spacers.
            Modifier columnModifier = AlphaKt.alpha(FoundationLayoutBridges.weight$default(rowScopeInstance, companion3, 1.0f, false, 2, null), contentAlpha);
            // The column stacks the title row over the optional details row, aligned to the top
            // and start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            Function0 columnFactory = companion2.getConstructor();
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
            RuntimeBridges.set(columnUpdater, columnPolicy, companion2.getSetMeasurePolicy());
            RuntimeBridges.set(columnUpdater, columnLocals, companion2.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = companion2.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            RuntimeBridges.set(columnUpdater, columnMaterialized, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The title row spans the column width, so the name and the info badge share one line.
            Modifier titleRowFill = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
            Alignment.Vertical titleAlignment = companion.getCenterVertically();
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), titleAlignment, restartComposer, 54);
            int titleRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap titleRowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ComposedModifierKt.materializeModifier(restartComposer, titleRowFill);
            Function0 titleRowFactory = companion2.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(titleRowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer titleRowUpdater = restartComposer;
            RuntimeBridges.set(titleRowUpdater, titleRowPolicy, companion2.getSetMeasurePolicy());
            RuntimeBridges.set(titleRowUpdater, titleRowLocals, companion2.getSetResolvedCompositionLocals());
            Function2 titleRowSetKeyHash = companion2.getSetCompositeKeyHash();
            if (titleRowUpdater.getInserting() || !Intrinsics.areEqual(titleRowUpdater.rememberedValue(), Integer.valueOf(titleRowKeyHash))) {
                titleRowUpdater.updateRememberedValue(Integer.valueOf(titleRowKeyHash));
                titleRowUpdater.apply(Integer.valueOf(titleRowKeyHash), titleRowSetKeyHash);
            }
            RuntimeBridges.set(titleRowUpdater, titleRowModifier, companion2.getSetModifier());
            // The flags map into HighlightedText's slots: 6 marks rowScope as static, name's bits
            // (4-6) stay in the text slot, and filterState's bits (22-24) shift down by 15 to bits
            // 7-9. Highlight colors come from the theme's text-selection and text-primary colors.
            HighlightedText(rowScopeInstance, name, filterState2, AppTheme.INSTANCE.getColors(restartComposer, 6).getTextSelection(), AppTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary(), restartComposer, (changed & 112) | 6 | ((changed >> 15) & 896), 0);
            restartComposer.startReplaceGroup(2144686110);
            // The info badge is composed only for non-empty text, so an empty string leaves the
            // name with the whole title row.
            if (infoText2.length() > 0) {
                TextStyle badgeStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getBadgeStyle();
                FontFamily ibmPlexMonoFont = IbmPlexMonoFonts.getIbmPlexMonoFont();
                // The badge style is copied with two fields replaced: a 10 sp size and the IBM
                // Plex Mono family. The mask 16777181 clears only the bits for those two fields.
                TextStyle infoStyle = bridges.UiTextBridges.copy$default(badgeStyle, 0L, TextUnitKt.getSp(10), null, null, null, ibmPlexMonoFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
                // The info text is end-aligned in the secondary text color, and its change bits
                // (10-12) shift down to bits 1-3.
                bridges.Material3Bridges.Text(infoText2, null, AppTheme.INSTANCE.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getEnd()), 0L, 0, false, 0, 0, null, infoStyle, restartComposer, (changed >> 9) & 14, 0, 130042);
            }
            restartComposer.endReplaceGroup();
            // Closes the title row node. The following endNode calls close the details row, the
            // column and the outer row, in that order.
            restartComposer.endNode();
            restartComposer.startReplaceGroup(1344126730);
            // The details row is emitted when either detail text is non-empty; if only one is set,
            // the other is drawn as an empty TextKt.
            if (primaryText2.length() > 0 || secondaryText2.length() > 0) {
                Modifier detailsRowFill = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
                Alignment.Vertical detailsAlignment = companion.getCenterVertically();
                MeasurePolicy detailsRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), detailsAlignment, restartComposer, 54);
                int detailsRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
                CompositionLocalMap detailsRowLocals = restartComposer.getCurrentCompositionLocalMap();
                Modifier detailsRowModifier = ComposedModifierKt.materializeModifier(restartComposer, detailsRowFill);
                Function0 detailsRowFactory = companion2.getConstructor();
                if (restartComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(detailsRowFactory);
                } else {
                    restartComposer.useNode();
                }
                Composer detailsRowUpdater = restartComposer;
                RuntimeBridges.set(detailsRowUpdater, detailsRowPolicy, companion2.getSetMeasurePolicy());
                RuntimeBridges.set(detailsRowUpdater, detailsRowLocals, companion2.getSetResolvedCompositionLocals());
                Function2 detailsRowSetKeyHash = companion2.getSetCompositeKeyHash();
                if (detailsRowUpdater.getInserting() || !Intrinsics.areEqual(detailsRowUpdater.rememberedValue(), Integer.valueOf(detailsRowKeyHash))) {
                    detailsRowUpdater.updateRememberedValue(Integer.valueOf(detailsRowKeyHash));
                    detailsRowUpdater.apply(Integer.valueOf(detailsRowKeyHash), detailsRowSetKeyHash);
                }
                RuntimeBridges.set(detailsRowUpdater, detailsRowModifier, companion2.getSetModifier());
                TextStyle rowPrimaryBadgeStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getBadgeStyle();
                FontFamily ibmPlexMonoFont = IbmPlexMonoFonts.getIbmPlexMonoFont();
                TextStyle primaryStyle = bridges.UiTextBridges.copy$default(rowPrimaryBadgeStyle, 0L, TextUnitKt.getSp(10), null, null, null, ibmPlexMonoFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
                long primaryColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getTextSecondary();
                int ellipsis = bridges.UiTextStyleBridges.getEllipsis();
                // The primary detail takes the remaining width with weight(1) and is cut to one
                // ellipsized line, which pushes the secondary text to the far end. Its change bits
                // (7-9) shift down by 6.
                bridges.Material3Bridges.Text(primaryText2, FoundationLayoutBridges.weight$default(rowScopeInstance, companion3, 1.0f, false, 2, null), primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, primaryStyle, restartComposer, (changed >> 6) & 14, 24960, 110584);
                TextStyle rowSecondaryBadgeStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getBadgeStyle();
                FontFamily ibmPlexMonoFont2 = IbmPlexMonoFonts.getIbmPlexMonoFont();
                TextStyle secondaryStyle = bridges.UiTextBridges.copy$default(rowSecondaryBadgeStyle, 0L, TextUnitKt.getSp(10), null, null, null, ibmPlexMonoFont2, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
                // The secondary detail is end-aligned, and its change bits (13-15) shift down by
                // 12 into the first slot.
                bridges.Material3Bridges.Text(secondaryText2, null, AppTheme.INSTANCE.getColors(restartComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getEnd()), 0L, 0, false, 0, 0, null, secondaryStyle, restartComposer, (changed >> 12) & 14, 0, 130042);
                // This endNode sits inside the if so it pairs with the details row's
                // startReusableNode only when that row was emitted.
                restartComposer.endNode();
            }
            restartComposer.endReplaceGroup();
            restartComposer.endNode();
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 10), restartComposer, 6);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previously composed content is kept
            // as is.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        // The composer returns no scope when nothing in the body read state that could invalidate
        // it, and then no restart lambda is registered.
        if (scopeUpdateScope != null) {
            final String primaryText3 = primaryText2;
            final String infoText3 = infoText2;
            final String secondaryText3 = secondaryText2;
            final boolean isSelected2 = isSelected;
            final boolean isChecked2 = isChecked;
            final FilterState filterState3 = filterState2;
            final Function0 onClick3 = onClick2;
            final Function0 onLongClick3 = onLongClick2;
            final Modifier modifier3 = modifier2;
            // The restart lambda captures the resolved values, defaults included, and passes the
            // original flags and mask, so a rerun behaves like the original call.
            scopeUpdateScope.updateScope((given0, given1) -> invokeFileItem(isDirectory, name, primaryText3, infoText3, secondaryText3, isSelected2, isChecked2, filterState3, onClick3, onLongClick3, modifier3, changedFlags, changedFlags1, defaultMask, given0, given1));
        }
    }

    /**
     * The default long-tap-free no-op used when the caller omits onClick.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: calls SftpFileItem again with bit 0 of the first flag word set, which
     * forces the body to run instead of skipping.
     */
    private static final Unit invokeFileItem(boolean isDirectory, String name, String primaryText, String infoText, String secondaryText, boolean isSelected, boolean isChecked, FilterState filterState, Function0 onClick, Function0 onLongClick, Modifier modifier, int changedFlags, int changedFlags1, int defaultMask, Composer composer, int flags) {
        SftpFileItem(isDirectory, name, primaryText, infoText, secondaryText, isSelected, isChecked, filterState, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * The no-op used when the caller omits onLongClick.
     */
    private static final Unit emptyActionTwo() {
        return Unit.INSTANCE;
    }

    /**
     * Moves focus to the next focusable element before running the callback, so whatever held
     * focus, such as a text field, loses it before the long-press action.
     */
    private static final Unit handleClick(FocusManager focusManager, Function0 callback) {
        bridges.UiFocusBridges.moveFocus(focusManager, bridges.UiFocusBridges.getNext());
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Wraps the click callback so the remembered clickable handler keeps one identity while
     * onClick stays the same.
     */
    private static final Unit invokeAction(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Draws text on one line inside the given row scope with weight(1). When filterState holds a
     * non-empty query, each match is bold with textColor and backgroundColor. Defaults are
     * transparent for the background and unspecified for the text color. The rowScope default bit
     * is the sign bit of defaultMask.
     */
    private static final void HighlightedText(RowScope rowScope, String text, FilterState filterState, long backgroundColor, long textColor, Composer composer, int changedFlags, int defaultMask) {
        int changed;
        Composer restartComposer = composer.startRestartGroup(-1616326470);
        // rowScope takes slot bits 1-3, and the later parameters follow in three-bit steps, as in
        // SftpFileItem.
        int flags = (defaultMask & Integer.MIN_VALUE) != 0 ? changedFlags | 6 : (changedFlags & 6) == 0 ? changedFlags | (restartComposer.changed(rowScope) ? 4 : 2) : changedFlags;
        if ((defaultMask & 1) != 0) {
            flags |= 48;
        } else if ((changedFlags & 48) == 0) {
            flags |= restartComposer.changed(text) ? 32 : 16;
        }
        if ((defaultMask & 2) != 0) {
            flags |= 384;
        } else if ((changedFlags & 384) == 0) {
            // Bit 512 is the top bit of the filterState slot. When the caller sets it, identity
            // comparison is used instead of equality.
            flags |= ((changedFlags & 512) == 0 ? restartComposer.changed(filterState) : restartComposer.changedInstance(filterState)) ? 256 : 128;
        }
        int backgroundDefault = defaultMask & 4;
        if (backgroundDefault != 0) {
            flags |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            flags |= restartComposer.changed(backgroundColor) ? 2048 : 1024;
        }
        int textColorDefault = defaultMask & 8;
        if (textColorDefault != 0) {
            changed = flags | 24576;
        } else {
            changed = flags;
            if ((changedFlags & 24576) == 0) {
                changed |= restartComposer.changed(textColor) ? 16384 : 8192;
            }
        }
        // 9363 masks bit 0 and the low bit of each of the five slots. A value of 9362 means
        // nothing is forced and nothing changed, so the body can be skipped.
        if ((changed & 9363) != 9362 || !restartComposer.getSkipping()) {
            if (backgroundDefault != 0) {
                backgroundColor = bridges.UiGraphicsBridges.getTransparent();
            }
            if (textColorDefault != 0) {
                textColor = bridges.UiGraphicsBridges.getUnspecified();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1616326470, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.HighlightedText (ComposeSftpFileItem.kt:180)");
            }
            AnnotatedString finalText;
            // An empty query is treated like no filter. Searching for "" would match at start
            // every time without advancing, and the loop would never end.
            if (filterState instanceof FilterState.FilterQuery && ((FilterState.FilterQuery) filterState).getQuery().getText().length() > 0) {
                FilterState.FilterQuery query = (FilterState.FilterQuery) filterState;
                // The builder starts with a capacity hint of 16 and grows as segments are
                // appended.
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                // Matching ignores case character by character on the original strings, so match
                // indices line up with the name and do not depend on the device language.
                Locale locale = Locale.ROOT;
                String queryLower = query.getQuery().getText().toLowerCase(locale);
                String textLower = text.toLowerCase(locale);
                int start = 0;
                // Mark every case-insensitive occurrence of the query
                while (true) {
                    // Searches from start without regard to case and returns the first match
                    // index, or -1 when none is left. Matches never overlap because start moves
                    // past each match.
                    int matchIndex = StringsKt.indexOf(text, query.getQuery().getText(), start, true);
                    // When no match remains, the rest of the text is appended unstyled and the
                    // loop ends. Example: text "ReadMe.md" with query "me" gives "Read", bold "Me"
                    // (index 4), and then ".md" once the search from 6 fails.
                    if (matchIndex == -1) {
                        builder.append(text.substring(start));
                        finalText = builder.toAnnotatedString();
                        break;
                    }
                    builder.append(text.substring(start, matchIndex));
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    // The span combines bold weight, textColor and backgroundColor. The mask 63482
                    // leaves only those three fields set and takes the defaults for the rest.
                    int styleIndex = builder.pushStyle(bridges.UiTextBridges.SpanStyle$default(textColor, 0L, fontWeight, null, null, null, null, 0L, null, null, null, backgroundColor, null, null, null, null, 63482, null));
                    // pop runs in finally so the style stack stays balanced even if substring
                    // throws. Otherwise later text would inherit the highlight.
                    try {
                        builder.append(text.substring(matchIndex, ((FilterState.FilterQuery) filterState).getQuery().getText().length() + matchIndex));
                    } finally {
                        builder.pop(styleIndex);
                    }
                    // The match length equals the query length because the case-insensitive
                    // comparison goes char by char, so start lands right after the highlighted
                    // part.
                    start = matchIndex + query.getQuery().getText().length();
                }
            } else {
                // With no active query, the text is wrapped in an AnnotatedString with an empty
                // span list, so it renders unstyled.
                finalText = new AnnotatedString(text, kotlin.collections.CollectionsKt.emptyList());
            }
            // The name uses the theme's body typography and is cut to one ellipsized line, so long
            // names do not push the info badge out of the title row.
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getBody();
            int ellipsis = bridges.UiTextStyleBridges.getEllipsis();
            // The flags move textColor's change bits from position 12 down to position 6, where
            // TextKt expects them.
            bridges.Material3Bridges.Text(finalText, FoundationLayoutBridges.weight$default(rowScope, Modifier.Companion, 1.0f, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, textStyle, restartComposer, (changed >> 6) & 896, 24960, 241656);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is registered on both the run and skip paths. A skipped pass passes
        // along the original color arguments.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final long background = backgroundColor;
            final long color = textColor;
            // The colors are copied into final locals because the parameters may have been
            // reassigned to their defaults above.
            scopeUpdateScope.updateScope((given0, given1) -> renderHighlightedText(rowScope, text, filterState, background, color, changedFlags, defaultMask, given0, given1));
        }
    }

    /**
     * Restart entry point for HighlightedText: reruns it with bit 0 set so the body recomposes.
     */
    private static final Unit renderHighlightedText(RowScope rowScope, String text, FilterState filterState, long backgroundColor, long textColor, int changedFlags, int defaultMask, Composer composer, int flags) {
        HighlightedText(rowScope, text, filterState, backgroundColor, textColor, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
