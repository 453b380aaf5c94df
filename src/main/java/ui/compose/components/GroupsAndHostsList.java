/*
 * Draws the connections list as a vertical lazy grid of adaptive cells, with one section per map
 * entry. ListContent resolves the change and default flags, picks the background color from
 * selected, and remembers a builder lambda that calls addGroupItems. addGroupItems emits an
 * optional full-width header, then one keyed cell per GroupHostItemData, drawn by
 * GroupHostItemsContent. When the composer asks for a restart, renderList calls ListContent again
 * with the original arguments and the force bit set.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class GroupsAndHostsList {

    /**
     * Size handed to the adaptive grid cells, also returned by getListMaxWidth.
     */
    private static final float ListMaxWidth = 280;

    public static final void ListContent(final Map<GroupsAndHostsHeader, List<GroupHostItemData>> list,
                             final boolean selected,
                             final boolean emptyListEditModeAllowed,
                             final Function2<String, Long, Unit> onClickAction,
                             Modifier modifier,
                             Composer m,
                             final int $changed,
                             final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer restartComposer = m.startRestartGroup(1818956406);

        // A defaulted parameter gets both of its bits set (6, 48, 384, 3072 or 24576), which the
        // later checks read as not changed. If the parameter is not defaulted and the caller left
        // its bits empty, the composer compares the value. It records the higher bit for changed
        // and the lower bit for same.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // list and onClickAction are compared by identity with changedInstance. selected,
            // emptyListEditModeAllowed and modifier are compared by equality with changed.
            $dirty = $changed | ((restartComposer.changedInstance(list)) ? 4 : 2);
        }

        if (($default & 2) != 0) {
            $dirty = $dirty | 48;
        } else if (($changed & 48) == 0) {
            $dirty = $dirty | ((restartComposer.changed(selected)) ? 32 : 16);
        }

        if (($default & 4) != 0) {
            $dirty = $dirty | 384;
        } else if (($changed & 384) == 0) {
            $dirty = $dirty | ((restartComposer.changed(emptyListEditModeAllowed)) ? 256 : 128);
        }

        if (($default & 8) != 0) {
            $dirty = $dirty | 3072;
        } else if (($changed & 3072) == 0) {
            $dirty = $dirty | ((restartComposer.changedInstance(onClickAction)) ? 2048 : 1024);
        }

        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= restartComposer.changed(modifier) ? 16384 : 8192;
        }

        // These copies receive default values only when the body runs. On the skip path they keep
        // the passed arguments, and the restart lambda captures them either way.
        boolean emptyListEditModeAllowed2 = emptyListEditModeAllowed;
        Modifier modifier2 = modifier;

        // Skip only when no argument changed and the composer allows skipping
        if (($dirty & 9363) != 9362 || !restartComposer.getSkipping()) {
            // When their $default bits (4 and 16) are set, emptyListEditModeAllowed becomes false
            // and modifier becomes the empty Modifier.
            if (($default & 4) != 0) {
                emptyListEditModeAllowed2 = false;
            }
            if (($default & 16) != 0) {
                modifier2 = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1818956406, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsList (GroupsAndHostsList.kt:37)");
            }

            // Builds adaptive cells from ListMaxWidth. Rows and columns both get an arrangement
            // spaced by 10.
            GridCells.Adaptive leadingSpacesAffectGapWidth = (GridCells.Adaptive) bridges.FoundationLazyGridBridges.Adaptive(ListMaxWidth);
            Arrangement.HorizontalOrVertical spacedBy = bridges.FoundationLayoutBridges.spacedBy(Arrangement.INSTANCE, 10);
            Arrangement.HorizontalOrVertical spacedBy2 = bridges.FoundationLayoutBridges.spacedBy(Arrangement.INSTANCE, 10);

            long containerColor;
            // A selected list uses the theme's primary color as its container color, any other
            // list the background color. Each branch has its own replace group, so toggling
            // selected swaps the group.
            if (selected) {
                restartComposer.startReplaceGroup(-1071538124);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPrimary();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1071444876);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.endReplaceGroup();
            }

            // The caller's modifier gets the container color as background and fills the available
            // size before padding is added. The padding therefore lies inside the colored area.
            Modifier modifier3 = bridges.FoundationLayoutBridges.fillMaxSize$default(bridges.FoundationBridges.background$default(modifier2, containerColor, null, 2, null), 0.0f, 1, null);
            float spacing = 10;
            Modifier padding = bridges.FoundationLayoutBridges.padding(modifier3, 10, spacing);

            restartComposer.startReplaceGroup(-1746271574);
            // The builder is rebuilt when any of these holds: onClickAction was flagged changed
            // (bits under 7168 equal 2048), the list instance changed, or emptyListEditModeAllowed
            // was flagged changed (bits under 896 equal 256). The builder does not read selected
            // or modifier, so they never invalidate it.
            boolean changedInstance = ($dirty & 7168) == 2048 | restartComposer.changedInstance(list) | ($dirty & 896) == 256;
            Object it = restartComposer.rememberedValue();

            if (changedInstance || it == Composer.Companion.getEmpty()) {
                final boolean finalEmptyListEditModeAllowed2 = emptyListEditModeAllowed2;
                it = (Function1) (obj) -> {
                    return addGroupItems(list, onClickAction, finalEmptyListEditModeAllowed2, (LazyGridScope) obj);
                };
                restartComposer.updateRememberedValue(it);
            }

            restartComposer.endReplaceGroup();
            // The remembered builder is the grid's content, so addGroupItems registers the
            // sections whenever the grid invokes it.
            LazyGridDslKt.LazyVerticalGrid(leadingSpacesAffectGapWidth, padding, null, null, false, spacedBy, spacedBy2, null, false, null, (Function1) it, restartComposer, 1769472, 0, 924);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Example of a skip: with no defaults and all five arguments reported same, $dirty
            // holds 2+16+128+1024+8192 = 9362. That matches the mask 9363 with the force bit
            // clear.
            restartComposer.skipToGroupEnd();
        }

        // A non-null scope gets a lambda that runs ListContent again through renderList with the
        // same captured arguments.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();

        if (updateScope != null) {
            final boolean finalEmptyListEditModeAllowed = emptyListEditModeAllowed2;
            final Modifier finalModifier = modifier2;
            updateScope.updateScope((Function2) (param1, param2) ->
            {
                return renderList(list, selected,
                        finalEmptyListEditModeAllowed, onClickAction, finalModifier,
                        $changed, $default, (Composer) param1, (Integer) param2);
            });
        }
    }

    private static final Unit renderList(Map<GroupsAndHostsHeader, List<GroupHostItemData>> $list,
                         boolean $selected, boolean $emptyListEditModeAllowed,
                         Function2<String, Long, Unit> $onClickAction, Modifier $modifier,
                         int $changed, int $changed1, Composer p1, int p2) {
        // ORs in 1, the force bit, via updateChangedFlags so the restarted call does not skip.
        // $default is passed through unchanged, so defaults are applied again.
        ListContent($list, $selected, $emptyListEditModeAllowed, $onClickAction,
                $modifier, p1,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), $changed1);
        return Unit.INSTANCE;
    }

    private static final Unit addGroupItems(Map $list, Function2 $onClickAction, boolean emptyListEditModeAllowed,
                            LazyGridScope $this$LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");

        // Sections follow the map's iteration order. Each entry's key is the header and its value
        // is the list of items drawn under it.
        for (Object o : $list.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            GroupsAndHostsHeader groupsAndHostsHeader = (GroupsAndHostsHeader) entry.getKey();
            List list = (List) entry.getValue();

            // Headers with an empty title are left out. For example, title "Prod" gets the key
            // ("header" + "Prod").hashCode() and, through headerItem, spans a whole row.
            if (groupsAndHostsHeader.getTitle().length() > 0) {
                int i = ("header" + groupsAndHostsHeader.getTitle()).hashCode();
                $this$LazyVerticalGrid.item(i, (Function1) (obj) -> {
                    return headerItem((LazyGridItemSpanScope) obj);
                }, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1621814176, true, new GroupHeaderItem(groupsAndHostsHeader)));
            }

            // Item keys come from itemKey. Items of every section share one key space with the
            // header keys.
            Function1 keyFn = (obj2) -> {
                return itemKey((GroupHostItemData) obj2);
            };
            // NoKeyFunction returns null for every item, so all items share the same null content
            // type.
            Function1 contentTypeFn = NoKeyFunction.INSTANCE;

            // Key and content type are both looked up by index in this section's list through the
            // wrapper functions. Each section gets its own GroupHostItemsContent, which takes
            // emptyListEditModeAllowed as its highlighted flag.
            $this$LazyVerticalGrid.items(list.size(), new ItemKeyFunction(keyFn, list), null, new ItemContentTypeFunction(contentTypeFn, list),
                    (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1117249557, true, new GroupHostItemsContent(list, $onClickAction, emptyListEditModeAllowed)));
        }

        return Unit.INSTANCE;
    }

    private static final GridItemSpan headerItem(LazyGridItemSpanScope $this$item) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Uses the maximum line span, so a header fills a whole row whatever the column count.
        return (GridItemSpan) bridges.FoundationLazyGridBridges.GridItemSpan($this$item.getMaxLineSpan());
    }

    private static final Object itemKey(GroupHostItemData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The key is the hash of type, id, header text and subtitle concatenated. Items equal in
        // all four get equal keys, while the same type and id with a different subtitle gives a
        // different key.
        return (it.getItemType() + it.getId() + it.getHeaderText() + it.getSubtitle()).hashCode();
    }

    public static final float getListMaxWidth() {
        return ListMaxWidth;
    }

    /**
     * Public static forwarder to itemKey. The three methods below forward in the same way to
     * headerItem, renderList and addGroupItems.
     */
    public static Object lambda$made$0(GroupHostItemData it) {
        return itemKey(it);
    }

    public static GridItemSpan lambda$made$1(LazyGridItemSpanScope $this$item) {
        return headerItem($this$item);
    }

    public static Unit lambda$made$2(Map list, boolean selected, boolean emptyListEditModeAllowed,
                                     Function2 onClickAction, Modifier modifier, int changed, int changed1,
                                     Composer m, int i) {
        return renderList(list, selected, emptyListEditModeAllowed, onClickAction, modifier, changed, changed1, m, i);
    }

    public static Unit lambda$made$3(Map $list, Function2 $onClickAction, boolean finalEmptyListEditModeAllowed2,
                                     LazyGridScope $this$LazyVerticalGrid) {
        return addGroupItems($list, $onClickAction, finalEmptyListEditModeAllowed2, $this$LazyVerticalGrid);
    }
}
