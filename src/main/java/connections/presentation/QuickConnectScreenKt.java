/*
 * Renders the quick-connect screen as a column holding the connection input with its connect
 * button, a spacer and the item list from GroupsAndHostsList, built directly on Compose runtime
 * calls. QuickConnectScreen packs a per-argument change state into $dirty and $dirty2, skips its
 * body when every argument reads as unchanged and skipping is allowed, and otherwise resolves
 * omitted callbacks to remembered no-op lambdas. List clicks arrive as an item type string plus an
 * id, and dispatchItemClick routes them to the callbacks passed in. At the end, when the runtime
 * asks for one, it registers renderQuickConnectScreen as the restart hook, which calls
 * QuickConnectScreen again with the same arguments.
 */
package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;

import ui.compose.components.GroupsAndHostsList;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class QuickConnectScreenKt {
    /**
     * No-op defaults for the five action callbacks when the caller omits them; each only returns
     * Unit.
     */
    private static final Unit onNewConnectionClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onLocalTerminalClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSftpClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSerialClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onDiscoverClick() {
        return Unit.INSTANCE;
    }

    /**
     * Arguments are numbered 0 to 16 in order, and bit i of $default marks argument i as omitted.
     * The first ten arguments report their change state in $changed and the last seven in
     * $changed1, three bits per slot above a force bit 0. The body must run between
     * startRestartGroup and endRestartGroup on the same composer.
     */
    public static final void QuickConnectScreen(Function1 onSelectHostId, Function1 onSelectRecentHostId, Function1 onSelectRecentConnectionId, Function0 onNewConnectionClick, Function0 onLocalTerminalClick, Function0 onSftpClick, Function0 onSerialClick, Function0 onDiscoverClick, Map filteredItems, boolean serialEnabled, TextFieldValue quickConnectInput, boolean connectEnabled, Function1 onQuickConnectInput, Function0 onConnect, Function1 onItemClick, FocusRequester focusRequester, Modifier modifier, Composer composer, int $changed, int $changed1, int $default) {
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // Each mask picks argument i's bit from $default; for example 8 is bit 3,
        // onNewConnectionClick, and 4096 is bit 12, onQuickConnectInput. These nine are the
        // arguments that get a replacement value when omitted.
        int defaultNewConnection = $default & 8;
        int defaultLocalTerminal = $default & 16;
        int defaultSftp = $default & 32;
        int defaultSerial = $default & 64;
        int defaultDiscover = $default & 128;
        int defaultInputChanged = $default & 4096;
        int defaultConnect = $default & 8192;
        int defaultItemClick = $default & 16384;
        int defaultModifier = $default & 65536;

        // The six references are checked before the restart group opens, so a null throws without
        // leaving a group started on the composer.
        Intrinsics.checkNotNullParameter(onSelectHostId, "onSelectHostId");
        Intrinsics.checkNotNullParameter(onSelectRecentHostId, "onSelectRecentHostId");
        Intrinsics.checkNotNullParameter(onSelectRecentConnectionId, "onSelectRecentConnectionId");
        Intrinsics.checkNotNullParameter(filteredItems, "filteredItems");
        Intrinsics.checkNotNullParameter(quickConnectInput, "quickConnectInput");
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        // -1684935668 is this function's group key; the same value is used as the trace key below.
        Composer $composer = composer.startRestartGroup(-1684935668);
        // Per-argument pattern: an omitted argument sets both low bits of its slot (6 here), a
        // nonzero caller state is kept as given, and otherwise the composer compares with the last
        // call, writing 4 when the instance differs or 2 when it is the same.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onSelectHostId) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onSelectRecentHostId) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onSelectRecentConnectionId) ? 256 : 128;
        }
        if (defaultNewConnection != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onNewConnectionClick) ? 2048 : 1024;
        }
        if (defaultLocalTerminal != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onLocalTerminalClick) ? 16384 : 8192;
        }
        if (defaultSftp != 0) {
            // Slots move up three bits per argument: onSftpClick is argument 5, so its two-bit
            // mask is 6 shifted left by 15, giving 196608.
            $dirty |= 196608;
        } else {
            if (($changed & 196608) == 0) {
                $dirty |= $composer.changedInstance(onSftpClick) ? 131072 : 65536;
            }
        }
        if (defaultSerial != 0) {
            $dirty |= 1572864;
        } else {
            if (($changed & 1572864) == 0) {
                $dirty |= $composer.changedInstance(onSerialClick) ? 1048576 : 524288;
            }
        }
        if (defaultDiscover != 0) {
            $dirty |= 12582912;
        } else {
            if (($changed & 12582912) == 0) {
                $dirty |= $composer.changedInstance(onDiscoverClick) ? 8388608 : 4194304;
            }
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else {
            if (($changed & 100663296) == 0) {
                // filteredItems is compared by identity, so a new map with equal contents still
                // counts as changed.
                $dirty |= $composer.changedInstance(filteredItems) ? 67108864 : 33554432;
            }
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else {
            if (($changed & 805306368) == 0) {
                // serialEnabled goes through the boolean overload and is compared by value; it
                // fills the tenth and last slot of $dirty.
                $dirty |= $composer.changed(serialEnabled) ? 536870912 : 268435456;
            }
        }
        // quickConnectInput starts the second word at slot 0, so its masks repeat the values used
        // for onSelectHostId.
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            // changed compares with equals rather than identity, so an equal TextFieldValue counts
            // as unchanged.
            $dirty1 |= $composer.changed(quickConnectInput) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= $composer.changed(connectEnabled) ? 32 : 16;
        }
        if (defaultInputChanged != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= $composer.changedInstance(onQuickConnectInput) ? 256 : 128;
        }
        if (defaultConnect != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer.changedInstance(onConnect) ? 2048 : 1024;
        }
        if (defaultItemClick != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= $composer.changedInstance(onItemClick) ? 16384 : 8192;
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else {
            if (($changed1 & 196608) == 0) {
                $dirty1 |= $composer.changed(focusRequester) ? 131072 : 65536;
            }
        }
        if (defaultModifier != 0) {
            $dirty1 |= 1572864;
        } else {
            if (($changed1 & 1572864) == 0) {
                $dirty1 |= $composer.changed(modifier) ? 1048576 : 524288;
            }
        }
        int $dirty2 = $dirty1;
        // These hold each argument after defaults are applied; both branches assign them so the
        // restart lambda at the end can capture them.
        Function1 onQuickConnectInputResolved;
        Function0 onConnectResolved;
        Function1 onItemClickResolved;
        Modifier modifierResolved;
        // Skip recomposition when no argument changed
        if ((306783379 & $dirty) == 306783378 && (($dirty2 & 599187) ^ 599186) == 0 && $composer.getSkipping()) {
            // Reached only when every slot in both words has its low bit set (same or omitted),
            // bit 0 is clear in both words, and the composer allows skipping; the resolved locals
            // then keep the caller's values.
            $composer.skipToGroupEnd();
            onQuickConnectInputResolved = onQuickConnectInput;
            onConnectResolved = onConnect;
            onItemClickResolved = onItemClick;
            modifierResolved = modifier;
        } else {
            // Each omitted callback is remembered in its own replace group: on the first
            // composition rememberedValue is Empty, so a new lambda is stored, and later
            // compositions get that same instance back, which keeps the reference stable for
            // children. The groups share key 1849434622 and are told apart by position.
            if (defaultNewConnection != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function0 invoke = () -> onNewConnectionClick();
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onNewConnectionClick = (Function0)it$iv;
                $composer.endReplaceGroup();
            }
            if (defaultLocalTerminal != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function0 invoke = () -> onLocalTerminalClick();
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onLocalTerminalClick = (Function0)it$iv;
                $composer.endReplaceGroup();
            }
            if (defaultSftp != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function0 invoke = () -> onSftpClick();
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onSftpClick = (Function0)it$iv;
                $composer.endReplaceGroup();
            }
            if (defaultSerial != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function0 invoke = () -> onSerialClick();
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onSerialClick = (Function0)it$iv;
                $composer.endReplaceGroup();
            }
            if (defaultDiscover != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function0 invoke = () -> onDiscoverClick();
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onDiscoverClick = (Function0)it$iv;
                $composer.endReplaceGroup();
            }
            // Starts from the caller's value and is replaced only when argument 12 was omitted.
            onQuickConnectInputResolved = onQuickConnectInput;
            if (defaultInputChanged != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function1 invoke = (Function1)(it -> onInputChanged((TextFieldValue)it));
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onQuickConnectInputResolved = (Function1)it$iv;
                $composer.endReplaceGroup();
            }
            onConnectResolved = onConnect;
            if (defaultConnect != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    Function0 invoke = () -> onConnectClick();
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onConnectResolved = (Function0)it$iv;
                $composer.endReplaceGroup();
            }
            onItemClickResolved = onItemClick;
            if (defaultItemClick != 0) {
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if (it$iv == Composer.Companion.getEmpty()) {
                    // The default item handler unboxes the Long, so a null id would throw before
                    // reaching the no-op.
                    Function1 invoke = (Function1)(it -> onItemClick((Long)it));
                    it$iv = invoke;
                    $composer.updateRememberedValue(invoke);
                }
                onItemClickResolved = (Function1)it$iv;
                $composer.endReplaceGroup();
            }
            // Modifier.Companion is used as the empty modifier when none is given.
            modifierResolved = defaultModifier != 0 ? Modifier.Companion : modifier;

            // Tracing uses the group key and both dirty words; traceEventEnd below closes it only
            // under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1684935668, $dirty, $dirty2, "com.server.auditor.ssh.client.ui.connections.presentation.QuickConnectScreen (QuickConnectScreen.kt:47)");
            }
            Modifier mainModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(modifierResolved, 0.0F, 1, null);
            // Children are stacked from the top and aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), $composer, 6);
            // The 64-bit composite key hash is folded to an int with Long.hashCode, which XORs its
            // two halves.
            long keyHash = ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0);
            int compositeKeyHash = Long.hashCode(keyHash);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier($composer, mainModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 callback = nodeCompanion.getConstructor();
            // A composer without an applier cannot build nodes, so it fails through invalidApplier
            // before any node work.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a new layout node is made from the node constructor; otherwise the
            // node from the previous composition is reused, and the set calls that follow update
            // its properties.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(callback);
            } else {
                $composer.useNode();
            }
            Composer composer1 = $composer;
            bridges.RuntimeBridges.set(composer1, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(composer1, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 updateLambda = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when it differs from the remembered
            // one, so an unchanged hash costs no node update.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                composer1.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer1.apply(Integer.valueOf(compositeKeyHash), updateLambda);
            }
            bridges.RuntimeBridges.set(composer1, resolvedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            $composer.startReplaceGroup(5004770);
            // The connect wrapper is rebuilt only when onConnect's slot in $dirty2 reads 2048, the
            // changed value for argument 13 (slot 3 of the second word), or when nothing is
            // remembered yet.
            boolean changed$iv0$iv = (($dirty2 & 7168) == 2048);
            Object it$iv = $composer.rememberedValue();
            if (changed$iv0$iv || it$iv == Composer.Companion.getEmpty()) {
                Function0 connectAction = onConnectResolved;
                // connectAction is a fresh local because onConnectResolved is assigned in more
                // than one place, and a Java lambda may capture only effectively final variables.
                Function0 invoke = () -> invokeAction(connectAction);
                it$iv = invoke;
                $composer.updateRememberedValue(invoke);
            }
            Function0 onConnectClick = (Function0)it$iv;
            $composer.endReplaceGroup();
            // Flags: ($dirty2 & 1022) forwards slots 0 to 2 in place, ($dirty2 >> 3) & 57344 moves
            // focusRequester from slot 5 to the button's slot 4, the new wrapper in slot 3 gets 0,
            // and default mask 32 marks the null sixth argument as omitted.
            QuickConnectAndConnectButtonKt.QuickConnectAndConnectButton(quickConnectInput, connectEnabled, onQuickConnectInputResolved, onConnectClick, focusRequester, null, $composer, ($dirty2 & 1022) | (($dirty2 >> 3) & 57344), 32);
            // A fixed gap of 15 separates the input row from the list; flag 6 marks its modifier
            // as static.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, 15), $composer, 6);
            $composer.startReplaceGroup(-1224400529);
            // The dispatch lambda captures ten values, and each boolean here and in the test below
            // is true when that value's slot reads as changed; for example ($dirty & 14) == 4 for
            // onSelectHostId.
            boolean changed$iv0$iv2 = (($dirty2 & 57344) == 16384);
            boolean changed$iv0$iv3 = ($dirty & 896) == 256;
            boolean changed$iv0$iv4 = ($dirty & 14) == 4;
            boolean changed$iv0$iv5 = ($dirty & 112) == 32;
            boolean changed$iv0$iv6 = ($dirty & 458752) == 131072;
            boolean changed$iv0$iv7 = ($dirty & 3670016) == 1048576;
            boolean changed$iv0$iv8 = ($dirty & 1879048192) == 536870912;
            it$iv = $composer.rememberedValue();
            if (changed$iv0$iv2 | changed$iv0$iv3 | changed$iv0$iv4 | changed$iv0$iv5 | changed$iv0$iv6 | changed$iv0$iv7 | changed$iv0$iv8 | (($dirty & 57344) == 16384) | (($dirty & 7168) == 2048) | ((29360128 & $dirty) == 8388608) || it$iv == Composer.Companion.getEmpty()) {
                // These copies exist because the callback variables are reassigned above, and Java
                // lambdas need effectively final captures.
                Function1 function1 = onItemClickResolved;
                Function0 callback6 = onDiscoverClick;
                Function0 callback2 = onSftpClick;
                Function0 callback3 = onSerialClick;
                Function0 callback4 = onLocalTerminalClick;
                Function0 callback5 = onNewConnectionClick;
                // Routes a list item click by its item type
                Function2 invoke = (Function2)((given0, given1) -> dispatchItemClick(function1, onSelectRecentConnectionId, onSelectHostId, onSelectRecentHostId, callback2, callback3, serialEnabled, callback4, callback5, callback6, (String)given0, (Long)given1));
                it$iv = invoke;
                $composer.updateRememberedValue(invoke);
            }
            Function2 dispatchItemClick = (Function2)it$iv;
            $composer.endReplaceGroup();
            // Flags: ($dirty >> 24) & 14 moves filteredItems from slot 8 to slot 0, 48 marks the
            // literal false as static, ($dirty >> 21) & 896 moves serialEnabled from slot 9 to
            // slot 2, and default mask 16 marks the null fifth argument as omitted.
            GroupsAndHostsList.ListContent(filteredItems, false, serialEnabled, dispatchItemClick, null, $composer, ($dirty >> 24) & 14 | 48 | (($dirty >> 21) & 896), 16);
            // endNode closes the node opened by startReusableNode; the replace groups inside it
            // are already balanced.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup must follow every path through the method, including the skip branch; a
        // non-null scope means the runtime wants a way to call this function again.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Copies the possibly reassigned values into effectively final locals for the restart
            // lambda.
            Function0 onNewConnectionClick2 = onNewConnectionClick;
            Function0 onLocalTerminalClick2 = onLocalTerminalClick;
            Function0 onSftpClick2 = onSftpClick;
            Function0 onSerialClick2 = onSerialClick;
            Function0 onDiscoverClick2 = onDiscoverClick;
            Function1 onQuickConnectInputResolved2 = onQuickConnectInputResolved;
            Function0 onConnectResolved2 = onConnectResolved;
            Function1 onItemClickResolved2 = onItemClickResolved;
            Modifier modifierResolved2 = modifierResolved;
            // The restart call gets the resolved values but the original $changed, $changed1 and
            // $default, so omitted arguments go through the default branches again.
            endRestartGroup.updateScope((composer1, i) -> renderQuickConnectScreen(
                    onSelectHostId, onSelectRecentHostId, onSelectRecentConnectionId,
                    onNewConnectionClick2, onLocalTerminalClick2, onSftpClick2,
                    onSerialClick2, onDiscoverClick2, filteredItems,
                    serialEnabled, quickConnectInput, connectEnabled,
                    onQuickConnectInputResolved2, onConnectResolved2, onItemClickResolved2,
                    focusRequester, modifierResolved2, $changed, $changed1, $default,
                    composer1, i
            ));
        }
    }

    /**
     * No-op default for onConnect.
     */
    private static final Unit onConnectClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onInputChanged(TextFieldValue it) {
        // Rejects a null value, then ignores the text.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onItemClick(long itemId) {
        return Unit.INSTANCE;
    }

    /**
     * Calls the given action and returns unit, so an Function0 can be wrapped as a stable remembered
     * lambda.
     */
    private static final Unit invokeAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Routes one list click. The four item types that carry an id pass itemId to the first four
     * Function1 arguments, the other action types call a Function0 with no argument, and the
     * serial action picks between two Function0 arguments by serialEnabled. Unknown types fall to
     * default and do nothing, and the result is always Unit.
     */
    private static final Unit dispatchItemClick(Function1 onGroupClick, Function1 onHistoryClick, Function1 onHostClick, Function1 onHistoryHostClick, Function0 onLocalTerminalClick, Function0 onSftpClick, boolean serialEnabled, Function0 onSerialEnabledClick, Function0 onSerialDisabledClick, Function0 onDiscoverClick, String itemType, long itemId) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // itemType is null-checked above, since switching on a null String throws
        // NullPointerException.
        switch (itemType) {
            case "GROUP_ITEM_TYPE":
                // itemId is boxed to a Long for the untyped Function1 call.
                onGroupClick.invoke(itemId);
                break;
            case "HISTORY_ITEM_TYPE":
                onHistoryClick.invoke(itemId);
                break;
            case "HOST_ITEM_TYPE":
                onHostClick.invoke(itemId);
                break;
            case "HISTORY_HOST_ITEM_TYPE":
                onHistoryHostClick.invoke(itemId);
                break;
            case "LOCAL_TERMINAL_ACTION_ITEM_TYPE":
                onLocalTerminalClick.invoke();
                break;
            case "OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE":
                onSftpClick.invoke();
                break;
            case "SERIAL_DEVICES_ACTION_ITEM_TYPE":
                // With serialEnabled true the eighth argument runs, otherwise the ninth.
                if (serialEnabled) {
                    onSerialEnabledClick.invoke();
                } else {
                    onSerialDisabledClick.invoke();
                }
                break;
            case "DISCOVER_DEVICES_ACTION_ITEM_TYPE":
                onDiscoverClick.invoke();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart hook that re-enters QuickConnectScreen with the given composer. $changed | 1 sets
     * bit 0, the force bit that the skip test requires to be clear, and both words pass through
     * RecomposeScopeImplKt.updateChangedFlags before the call.
     */
    private static final Unit renderQuickConnectScreen(Function1 onSelectHostId, Function1 onSelectRecentHostId, Function1 onSelectRecentConnectionId, Function0 onNewConnectionClick, Function0 onLocalTerminalClick, Function0 onSftpClick, Function0 onSerialClick, Function0 onDiscoverClick, Map filteredItems, boolean serialEnabled, TextFieldValue quickConnectInput, boolean connectEnabled, Function1 onQuickConnectInput, Function0 onConnect, Function1 onItemClick, FocusRequester focusRequester, Modifier modifier, int $changed, int $changed1, int $default, Composer composer, int it) {
        QuickConnectScreen(onSelectHostId, onSelectRecentHostId, onSelectRecentConnectionId, onNewConnectionClick, onLocalTerminalClick, onSftpClick, onSerialClick, onDiscoverClick, filteredItems, serialEnabled, quickConnectInput, connectEnabled, onQuickConnectInput, onConnect, onItemClick, focusRequester, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }
}
