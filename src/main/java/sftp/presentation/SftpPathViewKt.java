/*
 * Renders a path as one row of clickable breadcrumb segments that fits the available width, and
 * collapses the leading segments that do not fit behind a "more" label that opens a popup.
 * SftpPathView first hands the path to the view model and collects the view model's path items as
 * lifecycle-aware state. Inside BoxWithConstraints it measures every segment name, keeps as many
 * trailing segments as fit, and splits the list into visible and hidden parts. A remembered
 * Boolean MutableState is shared by three parts: the label sets it true, while the popup's dismiss
 * handler and PathChipsRow's selection handler set it false. Clicking any segment, visible or
 * hidden, reports its path through onPathSelected.
 */
package sftp.presentation;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpPathViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class SftpPathViewKt {
    /**
     * changed carries the caller's change flags for each parameter. defaults has one bit for each
     * optional argument (2 for onPathSelected, 4 for modifier, 8 for the view model), marking
     * which ones to fill in here. dirty collects the resolved flags and decides skipping.
     */
    public static final void SftpPathView(final String path, Function1 onPathSelected, Modifier modifier, SftpPathViewModel sftpPathViewModel, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(path, "path");
        Composer composer2 = composer.startRestartGroup(-326653511);
        // Each block records whether one argument changed. Flags the caller already supplied are
        // kept; otherwise the composer compares the value with the previous one. For path, a
        // changed value sets 4 and an equal value sets 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer2.changed(path) ? 4 : 2) | changed;
        }
        Function1 onPathSelected2;
        if ((defaults & 2) != 0) {
            dirty |= 48;
            onPathSelected2 = onPathSelected;
        } else if ((changed & 48) == 0) {
            onPathSelected2 = onPathSelected;
            dirty |= composer2.changedInstance(onPathSelected) ? 32 : 16;
        } else {
            onPathSelected2 = onPathSelected;
        }
        Modifier modifier2;
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        SftpPathViewModel sftpPathViewModel2;
        // The view model is compared by instance. When it is to be defaulted, its slot gets 1024
        // without any comparison, because its value is only obtained further down.
        if ((changed & 3072) == 0) {
            if ((defaults & 8) == 0) {
                sftpPathViewModel2 = sftpPathViewModel;
                dirty |= composer2.changedInstance(sftpPathViewModel2) ? 2048 : 1024;
            } else {
                sftpPathViewModel2 = sftpPathViewModel;
                dirty |= 1024;
            }
        } else {
            sftpPathViewModel2 = sftpPathViewModel;
        }
        // The body is skipped only when the flags of path, callback, modifier and view model all
        // match the unchanged pattern and the composer allows skipping.
        if ((dirty & 1171) == 1170 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            // On a restart of this same group (bit 1 of changed, set by restartSftpPathView) with
            // valid defaults, the defaults resolved earlier are reused instead of recomputed.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if ((defaults & 2) != 0) {
                    // The default callback is a no-op lambda, remembered once so its identity
                    // stays stable across recompositions.
                    composer2.startReplaceGroup(1849434622);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = (Function1) it -> ignorePath((String) it);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    onPathSelected2 = (Function1) objRememberedValue;
                    composer2.endReplaceGroup();
                }
                if ((defaults & 4) != 0) {
                    // The default modifier fills the maximum width.
                    modifier2 = FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
                }
                if ((defaults & 8) != 0) {
                    // The default view model comes from the nearest ViewModelStoreOwner, using
                    // that owner's default creation extras when it offers them. If there is no
                    // owner, composition fails with IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    sftpPathViewModel2 = (SftpPathViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SftpPathViewModel.class), owner, null, null, extras, composer2, 0, 0);
                    // Clears the view model slot's bits (1024, 2048 and 4096), because its value
                    // now comes from the owner rather than from the caller.
                    dirty &= -7169;
                }
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326653511, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView (SftpPathView.kt:59)");
            }
            // Runs on every composition, before the items are collected, so the view model gets
            // the current path argument each time.
            sftpPathViewModel2.setCurrentPath(path);
            // Lifecycle-aware collection of the view model's path item flow. The content lambda
            // reads its value through accessPathItems.
            final State pathItemsState = FlowExtKt.collectAsStateWithLifecycle(sftpPathViewModel2.getPathItems(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer2, 0, 7);
            composer2.startReplaceGroup(1849434622);
            Object objRememberedValue2 = composer2.rememberedValue();
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                // Popup visibility flag. It starts false, is remembered at this call site, and is
                // shared with the content lambda and with PathChipsRow.
                objRememberedValue2 = RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer2.updateRememberedValue(objRememberedValue2);
            }
            final MutableState expandedState = (MutableState) objRememberedValue2;
            composer2.endReplaceGroup();
            final Function1 onItemSelected = onPathSelected2;
            // The content is a remembered composable lambda, so BoxWithConstraints can recompose
            // it when the constraints change. The flags expression moves the modifier's change
            // bits into the slot BoxWithConstraints expects.
            BoxWithConstraintsKt.BoxWithConstraints(modifier2, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1222065571, true, new Function3() {
                // Dismiss handler of the popup. It hides the popup by writing false.
                private static final Unit collapse(MutableState expanded) {
                    SftpPathViewKt.accessSetExpanded(expanded, false);
                    return Unit.INSTANCE;
                }

                // Reports the clicked visible segment's path and leaves the popup state untouched.
                private static final Unit selectItem(Function1 onSelect, SftpPathViewModel.PathItem item) {
                    onSelect.invoke(item.getPath());
                    return Unit.INSTANCE;
                }

                // Click handler of the "more" label. It shows the popup by writing true.
                private static final Unit expand(MutableState expanded) {
                    SftpPathViewKt.accessSetExpanded(expanded, true);
                    return Unit.INSTANCE;
                }

                // Returns the width in pixels a segment needs: the text laid out with the theme's
                // body style, plus 10 of padding on each side, converted with the current density.
                private static final float measureItemWidth(TextMeasurer textMeasurer, String text, Composer composer3, int changed3) {
                    composer3.startReplaceGroup(-338445559);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-338445559, changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous>.measureItemWidth (SftpPathView.kt:70)");
                    }
                    TextLayoutResult layoutResult = bridges.UiTextBridges.measure$default(textMeasurer, new AnnotatedString(text, kotlin.collections.CollectionsKt.emptyList()), AppTheme.INSTANCE.getTypography(composer3, 6).getBody(), 0, false, 0, null, 0L, null, null, null, false, 2044, null);
                    float horizontalPadding = bridges.UiUnitBridges.toPx(composer3.consume(CompositionLocalsKt.getLocalDensity()), (10 * 2));
                    // The width sits in the high 32 bits of the packed layout size. Example: text
                    // 50 px wide at density 2 gives 50 + 20 * 2 = 90.
                    float width = (int) (bridges.UiTextBridges.getSize(layoutResult) >> 32) + horizontalPadding;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer3.endReplaceGroup();
                    return width;
                }

                public final void invoke(BoxWithConstraintsScope boxScope, Composer composer3, int changed3) {
                    Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                    // Records whether the scope changed, since its constraints drive the whole
                    // layout below.
                    if ((changed3 & 6) == 0) {
                        changed3 |= composer3.changed(boxScope) ? 4 : 2;
                    }
                    if ((changed3 & 19) == 18 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1222065571, changed3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous> (SftpPathView.kt:66)");
                    }
                    // The row's width budget in pixels, taken from the box's maximum width
                    // constraint.
                    float maxWidth = bridges.UiUnitBridges.toPx(composer3.consume(CompositionLocalsKt.getLocalDensity()), bridges.FoundationLayoutBridges.getMaxWidth(boxScope));
                    TextMeasurer textMeasurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer3, 0, 1);
                    composer3.startReplaceGroup(1878960516);
                    Iterable pathItems = SftpPathViewKt.accessPathItems(pathItemsState);
                    // Holds one measured width per path item in the same order, so widths and
                    // items share indexes.
                    ArrayList itemWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pathItems, 10));
                    for (SftpPathViewModel.PathItem pathItem : (Iterable<SftpPathViewModel.PathItem>) pathItems) {
                        itemWidths.add(measureItemWidth(textMeasurer, pathItem.getName(), composer3, 0));
                    }
                    composer3.endReplaceGroup();
                    Density density = composer3.consume(CompositionLocalsKt.getLocalDensity());
                    float iconSize = 12;
                    float iconSizeDp = iconSize;
                    float itemPadding = 10;
                    float itemPaddingDp = itemPadding;
                    float sides = 2;
                    // Cost of each separator between two segments: 12 plus 10 on each side, that
                    // is 32, converted to pixels.
                    float separatorWidth = bridges.UiUnitBridges.toPx(density, (iconSizeDp + (itemPaddingDp * sides)));
                    // Width reserved for the collapsed label, measured on "..." with the same
                    // padding as a segment.
                    float ellipsisWidth = measureItemWidth(textMeasurer, "...", composer3, 6);
                    Integer lastIndex = CollectionsKt.getLastIndex(SftpPathViewKt.accessPathItems(pathItemsState));
                    // An empty item list yields -1. That value becomes null, so no row is drawn
                    // and only the trace is closed.
                    if (lastIndex.intValue() < 0) {
                        lastIndex = null;
                    }
                    if (lastIndex != null) {
                        int index = lastIndex;
                        // The last item seeds the running total and is never tested against the
                        // budget, so the deepest segment is always shown, even when it alone is
                        // wider than the row.
                        float usedWidth = ((Number) itemWidths.get(index)).floatValue();
                        // The budget always reserves room for the collapsed label and its padding,
                        // even when every item ends up fitting.
                        float availableWidth = maxWidth - ellipsisWidth - bridges.UiUnitBridges.toPx(composer3.consume(CompositionLocalsKt.getLocalDensity()), (itemPadding * sides));
                        int previous = index - 1;
                        int firstVisible;
                        // Walk back from the last item while the items still fit; the rest goes into the popup.
                        while (true) {
                            // Example at density 1: maxWidth 400 and ellipsisWidth 40 give a
                            // budget of 340 and a separator of 32. With widths [100, 120, 80, 90],
                            // the total starts at 90. Index 2 gives 90 + 80 + 32 = 202, which
                            // fits. Index 1 gives 202 + 120 + 32 = 354 > 340, so the loop stops
                            // with firstVisible = 2.
                            firstVisible = index;
                            index = previous;
                            // Reaching index -1 means every item fits, which leaves firstVisible
                            // at 0.
                            if (-1 >= index) {
                                break;
                            }
                            usedWidth += ((Number) itemWidths.get(index)).floatValue() + separatorWidth;
                            if (usedWidth > availableWidth) {
                                break;
                            }
                            previous = index - 1;
                        }
                        List visibleItems;
                        List hiddenItems;
                        // When everything fits, the full list is shown and no label or popup is
                        // emitted. Otherwise the list is split at firstVisible into a hidden
                        // leading part and a visible trailing part, and subList returns views of
                        // the collected list.
                        if (firstVisible == 0) {
                            visibleItems = SftpPathViewKt.accessPathItems(pathItemsState);
                            hiddenItems = CollectionsKt.emptyList();
                        } else {
                            visibleItems = SftpPathViewKt.accessPathItems(pathItemsState).subList(firstVisible, SftpPathViewKt.accessPathItems(pathItemsState).size());
                            hiddenItems = SftpPathViewKt.accessPathItems(pathItemsState).subList(0, firstVisible);
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillWidth = FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0f, 1, null);
                        float spacing = 5;
                        // Row padding is 5 both horizontally and vertically.
                        Modifier rowModifier = bridges.FoundationLayoutBridges.padding(fillWidth, spacing, spacing);
                        Alignment.Companion alignments = Alignment.Companion;
                        Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
                        Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                        // Segments start at the leading edge and are centered vertically.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer3, 54);
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
                        CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer3, rowModifier);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 factory = node.getConstructor();
                        if (composer3.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Creates the row node on first composition and reuses it afterwards, then
                        // updates its measure policy, locals, key hash and modifier. endNode
                        // closes it after the children.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(factory);
                        } else {
                            composer3.useNode();
                        }
                        Composer updater = composer3;
                        RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
                        RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
                            updater.updateRememberedValue(hashCode);
                            updater.apply(hashCode, setCompositeKeyHash);
                        }
                        RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        composer3.startReplaceGroup(-1275556617);
                        // All collapsed segments are replaced by one clickable label taken from a
                        // string resource, followed by a chevron, ahead of the visible segments.
                        if (!hiddenItems.isEmpty()) {
                            String moreText = StringResources_androidKt.stringResource(R.string.new_sftp_more_hidden_path, composer3, 6);
                            AppTheme appTheme = AppTheme.INSTANCE;
                            TextStyle textStyle = appTheme.getTypography(composer3, 6).getBody();
                            long textColor = appTheme.getColors(composer3, 6).getSecondaryText();
                            Modifier clipped = ClipKt.clip(companion, bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
                            composer3.startReplaceGroup(5004770);
                            Object rememberedExpand = composer3.rememberedValue();
                            Composer.Companion composerCompanion = Composer.Companion;
                            // The expand lambda is remembered once because it only touches the
                            // shared state and never needs rebuilding.
                            if (rememberedExpand == composerCompanion.getEmpty()) {
                                rememberedExpand = (Function0) () -> expand(expandedState);
                                composer3.updateRememberedValue(rememberedExpand);
                            }
                            Function0 onExpand = (Function0) rememberedExpand;
                            composer3.endReplaceGroup();
                            // Clipping comes before clickable, so the pressed indication stays
                            // inside the rounded corners. The padding is applied inside the click
                            // area.
                            Modifier moreModifier = bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.clickable$default(clipped, false, null, null, null, onExpand, 15, null), itemPadding, spacing);
                            bridges.Material3Bridges.Text(moreText, moreModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 0, 0, 131064);
                            composer3.startReplaceGroup(-1275540581);
                            // The popup is part of the composition only while the flag is true, so
                            // writing false removes it.
                            if (SftpPathViewKt.accessIsExpanded(expandedState)) {
                                Density popupDensity = composer3.consume(CompositionLocalsKt.getLocalDensity());
                                // Packed IntOffset with x in the high 32 bits and y in the low 32
                                // bits: x = 0 and y = 38 converted to pixels. This places the
                                // popup 38 below the top-start of the row it is composed in.
                                long offset = ((long) (int) bridges.UiUnitBridges.toPx(popupDensity, 0) << 32
                                        | (int) bridges.UiUnitBridges.toPx(popupDensity, 38) & 0xffffffffL);
                                Alignment popupAlignment = alignments.getTopStart();
                                PopupProperties popupProperties = new PopupProperties(true, true, true, true);
                                composer3.startReplaceGroup(5004770);
                                Object rememberedCollapse = composer3.rememberedValue();
                                if (rememberedCollapse == composerCompanion.getEmpty()) {
                                    // Dismissing the popup sets the flag to false through
                                    // collapse.
                                    rememberedCollapse = (Function0) () -> collapse(expandedState);
                                    composer3.updateRememberedValue(rememberedCollapse);
                                }
                                Function0 onDismiss = (Function0) rememberedCollapse;
                                composer3.endReplaceGroup();
                                // The popup content receives hiddenItems, the caller's callback
                                // and the shared flag, so choosing an entry both reports its path
                                // and closes the popup.
                                bridges.UiWindowBridges.Popup(popupAlignment, offset, onDismiss, popupProperties,
                                        (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1076033516, true, new PathChipsSurface(hiddenItems, onItemSelected, expandedState), composer3, 54), composer3,
                                        28038, 0);
                            }
                            composer3.endReplaceGroup();
                            // The chevron after the label is 12 high, with 5 of horizontal
                            // padding.
                            Modifier chevronModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.padding$default(companion, spacing, 0.0f, 2, null), iconSize);
                            bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_chevron, composer3, 54), null, chevronModifier, appTheme.getColors(composer3, 6).getSecondaryText(),
                                    composer3, 432, 0);
                        }
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(-1275457485);
                        Iterator iterator = visibleItems.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextPosition = position + 1;
                            // position becomes negative only after int overflow, and in that case
                            // iteration throws.
                            if (position < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            SftpPathViewModel.PathItem item = (SftpPathViewModel.PathItem) next;
                            String name = item.getName();
                            AppTheme appTheme = AppTheme.INSTANCE;
                            TextStyle textStyle = appTheme.getTypography(composer3, 6).getBody();
                            long textColor;
                            // Only the last visible segment, the deepest one, uses the primary
                            // text color; the earlier segments use the secondary color.
                            if (position < visibleItems.size() - 1) {
                                composer3.startReplaceGroup(1787712200);
                                textColor = appTheme.getColors(composer3, 6).getSecondaryText();
                                composer3.endReplaceGroup();
                            } else {
                                composer3.startReplaceGroup(1787807277);
                                textColor = appTheme.getColors(composer3, 6).getPrimaryText();
                                composer3.endReplaceGroup();
                            }
                            int overflow = bridges.UiTextStyleBridges.getEllipsis();
                            Modifier.Companion itemCompanion = Modifier.Companion;
                            Modifier clipped = ClipKt.clip(itemCompanion, bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
                            composer3.startReplaceGroup(-1633490746);
                            // The click lambda is rebuilt only when the callback or the item
                            // changes.
                            boolean inputsChanged = composer3.changed(onItemSelected) | composer3.changed(item);
                            Object rememberedClick = composer3.rememberedValue();
                            if (inputsChanged || rememberedClick == Composer.Companion.getEmpty()) {
                                rememberedClick = (Function0) () -> selectItem(onItemSelected, item);
                                composer3.updateRememberedValue(rememberedClick);
                            }
                            Function0 onClick = (Function0) rememberedClick;
                            composer3.endReplaceGroup();
                            // Segment text is ellipsized when it overflows. Its click area is
                            // clipped to rounded corners and padded by 10 horizontally and 5
                            // vertically.
                            bridges.Material3Bridges.Text(name,
                                    bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.clickable$default(clipped, false, null, null, null, onClick, 15,
                                    null), itemPadding, spacing), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
                                    false, 1, 0, null, textStyle, composer3, 0, 24960, 110584);
                            composer3.startReplaceGroup(-1275432079);
                            // A chevron separates each pair of segments, so none follows the last
                            // one.
                            if (position != visibleItems.size() - 1) {
                                Modifier chevronModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.padding$default(itemCompanion, spacing, 0.0f, 2, null), iconSize);
                                bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_chevron, composer3, 54), null, chevronModifier,
                                        appTheme.getColors(composer3, 6).getSecondaryText(), composer3, 432, 0);
                            }
                            composer3.endReplaceGroup();
                            position = nextPosition;
                        }
                        composer3.endReplaceGroup();
                        composer3.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    // Reached only for an empty item list, because the row branch returns after
                    // closing its own trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((BoxWithConstraintsScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer2, 54), composer2, dirty >> 6 & 14 | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this call can be recomposed on its own. The
        // lambda registered here reruns SftpPathView with the callback, modifier and view model
        // that were already resolved.
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Function1 onPathSelected3 = onPathSelected2;
            final Modifier modifier3 = modifier2;
            final SftpPathViewModel sftpPathViewModel3 = sftpPathViewModel2;
            scopeUpdateScope.updateScope((restartComposer, force) -> restartSftpPathView(path, onPathSelected3, modifier3, sftpPathViewModel3, changed, defaults,
                    restartComposer, force));
        }
    }

    /**
     * Default onPathSelected. It ignores the path and only checks that the argument is non-null.
     */
    private static final Unit ignorePath(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final List getPathItems(State state) {
        return (List) state.getValue();
    }

    private static final boolean isExpanded(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    private static final void setExpanded(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * Restart entry. It sets bit 1 of changed so the defaults block keeps the resolved values, and
     * normalizes the flags with updateChangedFlags before calling SftpPathView again.
     */
    private static final Unit restartSftpPathView(String path, Function1 onPathSelected, Modifier modifier, SftpPathViewModel sftpPathViewModel, int changed, int defaults,
            Composer composer, int force) {
        SftpPathView(path, onPathSelected, modifier, sftpPathViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The public access helpers let the content lambda and PathChipsRow read the items and read or
     * write the expanded flag by delegating to the private getters and setters.
     */
    public static final List accessPathItems(State state) {
        return getPathItems(state);
    }

    public static final boolean accessIsExpanded(MutableState mutableState) {
        return isExpanded(mutableState);
    }

    public static final void accessSetExpanded(MutableState mutableState, boolean z) {
        setExpanded(mutableState, z);
    }
}
