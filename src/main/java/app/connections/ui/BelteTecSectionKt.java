/*
 * Shows a rounded card with a title, a message and one host cell per entry in items, and emits
 * nothing when items is empty. The card is a Column layout node built by hand: its measure policy,
 * composition locals, key hash and modifier are set on the node before its children are composed.
 * Each cell gets a remembered click handler that looks up the clicked item's type. That handler
 * sends the item's id to onHostClick for host items and to onRecentConnectionClick for all others.
 * A restart lambda lets Compose re-run the section with the same arguments.
 */
package app.connections.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import ui.compose.components.HostListItemCellKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class BelteTecSectionKt {
    /**
     * changed uses three-bit slots: items 2/4, onRecentConnectionClick 16/32, onHostClick 128/256,
     * modifier 1024/2048. Bits 1, 2, 4 and 8 of defaults mark arguments as defaulted, but only
     * modifier gets a replacement value, the empty Modifier.
     */
    public static final void BelteTecSection(final List<GroupHostItemData> items, final Function1<? super Long, Unit> onRecentConnectionClick, final Function1<? super Long, Unit> onHostClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onRecentConnectionClick, "onRecentConnectionClick");
        Intrinsics.checkNotNullParameter(onHostClick, "onHostClick");
        Composer composerH = composer.startRestartGroup(1671044079);
        // items is compared with changedInstance, by instance, so a new list with the same
        // contents still counts as changed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerH.changedInstance(items) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerH.changedInstance(onRecentConnectionClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerH.changedInstance(onHostClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerH.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1170 is 2+16+128+1024, the four "unchanged" bits. Skipping needs all four of them, a
        // clear low bit and a composer that allows skipping.
        if ((dirty & 1171) == 1170 && composerH.getSkipping()) {
            composerH.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1671044079, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsBelteTecSection (ConnectionsBelteTecSection.kt:32)");
            }
            // An empty list emits no node, title or spacer, but the restart group below still
            // closes.
            if (!items.isEmpty()) {
                Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                // The same spacing value is used for the outer padding and for every spacer in the
                // card.
                float spacing = 10;
                Modifier modifierN = bridges.FoundationLayoutBridges.padding(modifier2, spacing);
                AppTheme appTheme = AppTheme.INSTANCE;
                // The order of the modifiers matters. The padding in modifierN comes before the
                // background, so it forms a margin outside the card. The padding of 15, applied
                // after the background and wrapContentHeight, sits inside the card around its
                // content. The card uses the theme's card background with a rounded shape of 16.
                Modifier modifierY = bridges.FoundationLayoutBridges.padding(bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationBridges.background(modifierN, appTheme.getColors(composerH, 6).getCardBackground(), bridges.FoundationShapeBridges.RoundedCornerShape(16)), null, false, 3, null), 15);
                // Column layout node holding the section content
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerH, 54);
                // The key hash, the current locals and the materialized modifier are read before
                // the node starts, then written into the node below.
                int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerH, 0));
                CompositionLocalMap localMap = composerH.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerH, modifierY);
                ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                Function0 constructor = nodeFactory.getConstructor();
                // A null applier means this composer cannot build UI nodes, and invalidApplier
                // reports that as an error.
                if (composerH.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // startReusableNode is matched by endNode after the item loop. While inserting, a
                // new node is created from the constructor; otherwise the existing node is reused
                // and only updated.
                composerH.startReusableNode();
                if (composerH.getInserting()) {
                    composerH.createNode(constructor);
                } else {
                    composerH.useNode();
                }
                Composer updater = composerH;
                bridges.RuntimeBridges.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                // The key hash is written only when the node is new or the stored hash differs, so
                // an unchanged hash costs no node update.
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    updater.updateRememberedValue(compositeKeyHash);
                    updater.apply(compositeKeyHash, setCompositeKeyHash);
                }
                bridges.RuntimeBridges.set(updater, materializedModifier, nodeFactory.getSetModifier());
                ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                // The title and message use the theme's title and body styles and its primary and
                // secondary text colors, and each is followed by a spacer of the shared spacing.
                String title = StringResources_androidKt.stringResource(R.string.recent_connections, composerH, 6);
                TextStyle titleStyle = appTheme.getTypography(composerH, 6).getTitleStyle();
                bridges.Material3Bridges.Text(title, null, appTheme.getColors(composerH, 6).getPrimaryText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerH, 0, 0, 131066);
                Modifier.Companion companion = Modifier.Companion;
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, spacing), composerH, 6);
                String message = StringResources_androidKt.stringResource(R.string.nes_connections_recent_connections_message, composerH, 6);
                TextStyle messageStyle = appTheme.getTypography(composerH, 6).getBodyStyle();
                bridges.Material3Bridges.Text(message, null, appTheme.getColors(composerH, 6).getSecondaryText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composerH, 0, 0, 131066);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, spacing), composerH, 6);
                // The loop runs inside its own replace group, so a change in the number of items
                // does not disturb the slots outside it.
                composerH.startReplaceGroup(1720376909);
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    GroupHostItemData groupHostItemData = items.get(index);
                    composerH.startReplaceGroup(-1224400529);
                    // The remembered handler is rebuilt when the items instance or the index
                    // changes, or when a callback was found changed: (dirty & 896) == 256 for
                    // onHostClick and (dirty & 112) == 32 for onRecentConnectionClick. Otherwise
                    // the previous handler is reused.
                    boolean invalid = composerH.changedInstance(items) | composerH.changed(index) | (dirty & 896) == 256 | (dirty & 112) == 32;
                    Object remembered = composerH.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // index is copied into an effectively final local so the lambda can
                        // capture it; the lambda keeps the list and the index, not the item
                        // itself.
                        int itemIndex = index;
                        remembered = (Function2) (name, id) -> handleItemClick(items, itemIndex, onHostClick, onRecentConnectionClick, (String) name, (Long) id);
                        composerH.updateRememberedValue(remembered);
                    }
                    Function2 onItemClick = (Function2) remembered;
                    composerH.endReplaceGroup();
                    // HostListItemCell receives the item and a handler that takes a name and an
                    // id, and only the id reaches the callbacks.
                    HostListItemCellKt.HostListItemCell(groupHostItemData, onItemClick, null, composerH, 0, 4);
                    // Example: with three items the last index is 2, so spacers follow the items
                    // at index 0 and 1 only, which gives two spacers.
                    composerH.startReplaceGroup(1720390659);
                    // Spacer between items, not after the last one
                    if (index < CollectionsKt.getLastIndex(items)) {
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, spacing), composerH, 6);
                    }
                    composerH.endReplaceGroup();
                }
                composerH.endReplaceGroup();
                // Closes the Column node opened by startReusableNode; like the open, it runs only
                // when items is non-empty.
                composerH.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the group can be invalidated, the restart lambda captures the list, both callbacks,
        // the resolved or raw modifier and the original flags.
        ScopeUpdateScope scopeUpdateScope = composerH.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = modifier2;
            scopeUpdateScope.updateScope((restartComposer, force) -> recomposeSection(items, onRecentConnectionClick, onHostClick, restartModifier, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Reads items.get(index) at click time. An item whose type equals the string HOST_ITEM_TYPE
     * sends its id to onHostClick, and any other type, null included, sends it to
     * onRecentConnectionClick. The name is only checked for null.
     */
    private static final Unit handleItemClick(List items, int index, Function1 onHostClick, Function1 onRecentConnectionClick, String name, long id) {
        Intrinsics.checkNotNullParameter(name, "<unused var>");
        if (Intrinsics.areEqual(((GroupHostItemData) items.get(index)).getItemType(), "HOST_ITEM_TYPE")) {
            onHostClick.invoke(id);
        } else {
            onRecentConnectionClick.invoke(id);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the low bit through updateChangedFlags, so the restarted call fails the skip test and
     * rebuilds the card from the captured arguments.
     */
    private static final Unit recomposeSection(List items, Function1 onRecentConnectionClick, Function1 onHostClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        BelteTecSection(items, onRecentConnectionClick, onHostClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
