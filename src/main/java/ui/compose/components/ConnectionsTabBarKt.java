/*
 * Draws a horizontal tab bar in Jetpack Compose: a vaults control, a weighted strip of connection
 * tabs, optional transfers and bell buttons, and a context popup for one tab. ConnectionsTabBar
 * builds per-parameter change flags, substitutes defaults for omitted arguments, and remembers two
 * pieces of local state: the popup offset and the session the popup belongs to. A tab's "show
 * more" callback writes that session and offset into the state and asks the caller to show the
 * popup. When the caller sets showTerminalPopup, the popup reads the state back. At the end of the
 * call a restart lambda is registered that replays ConnectionsTabBar through
 * restartConnectionsTabBar, so the bar can recompose without its parent.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyleList;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalCardItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import vault.VaultsSelectorState;

/**
 * Holds only static members, and the abstract modifier prevents instances from being created;
 * every lambda built in ConnectionsTabBar delegates to one of these methods.
 */
public abstract class ConnectionsTabBarKt {

    /**
     * Body of the lambda registered with updateScope; it hands every captured argument plus the
     * runtime's nextComposer and force to restartConnectionsTabBar unchanged.
     */
    public static Unit recomposeLambda(TabBarState connectionTabBarItems, VaultsSelectorState vaultsSelectorState,
            TypedSessionId selectedSessionId, boolean showNewConnectionVariants, Color textColor, Color backgroundColor,
            boolean isCompact, Function0 onVaultsClick, Function1 onPopupOffsetChange, boolean showTerminalPopup,
            Function1 onUpdateShowMorePopup, boolean useAccentColor, Function0 onAddClick,
            Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick,
            Function1 onChangeColorSchemeClick, Function1 onCloseClick, Function0 onTransfersClick,
            boolean showTransfersButton, boolean transfersEnabled, boolean transfersActive, BellState bellState,
            Function0 onBellClick, Function1 onNewConnectionVariantSelected,
            Function0 onDismissNewConnectionVariantsPopup, int changed, int changed1, int changed2, int defaults,
            Composer composer, int force) {
        return restartConnectionsTabBar(connectionTabBarItems, vaultsSelectorState, selectedSessionId,
                showNewConnectionVariants, textColor, backgroundColor, isCompact, onVaultsClick, onPopupOffsetChange,
                showTerminalPopup, onUpdateShowMorePopup, useAccentColor, onAddClick, onCloneViaTerminalClick,
                onCloneViaSftpClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, onTransfersClick,
                showTransfersButton, transfersEnabled, transfersActive, bellState, onBellClick,
                onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, changed, changed1, changed2,
                defaults, composer, force);
    }

    /**
     * Adapter used by the remembered Function1 passed to TabletConnectionsBar: the boxed Long is
     * unboxed by the lambda and forwarded here as a primitive offset for onPopupOffsetChange.
     */
    public static Unit popupOffsetLambda(Function1 onPopupOffsetChange, long offset) {
        return invokePopupOffsetChange(onPopupOffsetChange, offset);
    }

    public static Unit defaultPopupOffsetLambda(long offset) {
        return emptyPopupOffsetChange(offset);
    }

    /**
     * Body of the two-argument callback given to TabletConnectionsBar; it receives the tapped
     * tab's session id and its on-screen offset and forwards them to showMorePopup with the two
     * remembered states.
     */
    public static Unit showMorePopupLambda(Function1 onUpdateShowMorePopup, MutableState selectedSessionState,
            MutableState popupOffsetState, TypedSessionId connectionId, IntOffset offset) {
        return showMorePopup(onUpdateShowMorePopup, selectedSessionState, popupOffsetState, connectionId, offset);
    }

    /**
     * Parameters come in declaration order, and defaults has one bit per parameter in that order:
     * bit 0x1 is connectionTabBarItems and bit 0x2000000 is onDismissNewConnectionVariantsPopup,
     * 26 bits in all. changed covers the first ten parameters, changed1 the next ten
     * (onUpdateShowMorePopup through showTransfersButton) and changed2 the last six. Each
     * parameter owns a three-bit group starting at bit 1, so parameter i of a word uses mask 6
     * shifted left by 3*i. The parameters not null-checked (selectedSessionId, textColor,
     * backgroundColor, onVaultsClick, onPopupOffsetChange, onTransfersClick, bellState,
     * onBellClick) are the ones that get defaults or null fallbacks below.
     */
    public static final void ConnectionsTabBar(TabBarState connectionTabBarItems,
            VaultsSelectorState vaultsSelectorState, TypedSessionId selectedSessionId,
            boolean showNewConnectionVariants, Color textColor, Color backgroundColor, boolean isCompact,
            Function0 onVaultsClick, Function1 onPopupOffsetChange, boolean showTerminalPopup,
            Function1 onUpdateShowMorePopup, boolean useAccentColor, Function0 onAddClick,
            Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick,
            Function1 onChangeColorSchemeClick, Function1 onCloseClick, Function0 onTransfersClick,
            boolean showTransfersButton, boolean transfersEnabled, boolean transfersActive, BellState bellState,
            Function0 onBellClick, Function1 onNewConnectionVariantSelected,
            Function0 onDismissNewConnectionVariantsPopup, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // Starts from what the caller already knows; each block below ORs in a verdict for one
        // parameter only when the caller's group for it is still zero.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(connectionTabBarItems, "connectionTabBarItems");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onUpdateShowMorePopup, "onUpdateShowMorePopup");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        Intrinsics.checkNotNullParameter(onCloneViaTerminalClick, "onCloneViaTerminalClick");
        Intrinsics.checkNotNullParameter(onCloneViaSftpClick, "onCloneViaSftpClick");
        Intrinsics.checkNotNullParameter(onChangeTitleClick, "onChangeTitleClick");
        Intrinsics.checkNotNullParameter(onChangeColorSchemeClick, "onChangeColorSchemeClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(onNewConnectionVariantSelected, "onNewConnectionVariantSelected");
        Intrinsics.checkNotNullParameter(onDismissNewConnectionVariantsPopup, "onDismissNewConnectionVariantsPopup");
        // Everything up to endRestartGroup forms one restart group, so the runtime can rerun just
        // this call through the scope registered at the end.
        Composer composer2 = composer.startRestartGroup(1677966916);
        // Each parameter takes a group of bits in the changed flags: defaulted, same or different.
        if ((defaults & 1) != 0) {
            // A defaulted parameter gets both group bits (6), so it never forces the body to run
            // on its own account.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // For a parameter the caller left unknown, the composer compares it with the previous
            // composition: 4 means different, 2 means same.
            dirty = changed | (composer2.changed(connectionTabBarItems) ? 4 : 2);
        }
        // bit16, bit128, bit1024, bit8192 and bit65536 are the "same" verdicts for the second to
        // sixth group positions; the changed2 blocks further down reuse them for the parameters
        // that sit in those positions.
        int bit16 = 16;
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // For this parameter only, bit 0x40 in changed selects changedInstance, which compares
            // by identity, instead of changed, which compares with equals.
            dirty |= ((changed & 0x40) == 0 ? composer2.changed(vaultsSelectorState)
                    : composer2.changedInstance(vaultsSelectorState)) ? 32 : 16;
        }
        // Kept in a local because the default substitution in the else branch further down tests
        // it again after all the flags are built.
        int selectedSessionIdDefault = defaults & 4;
        int bit128 = 128;
        if (selectedSessionIdDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer2.changed(selectedSessionId) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer2.changed(showNewConnectionVariants) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer2.changed(textColor) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer2.changed(backgroundColor) ? 131072 : 65536;
        }
        int isCompactDefault = defaults & 0x40;
        if (isCompactDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer2.changed(isCompact) ? 1048576 : 524288;
        }
        int onVaultsClickDefault = defaults & 0x80;
        if (onVaultsClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            // Function parameters are compared with changedInstance, so a lambda recreated by the
            // caller on every composition always counts as different.
            dirty |= composer2.changedInstance(onVaultsClick) ? 8388608 : 4194304;
        }
        int onPopupOffsetChangeDefault = defaults & 0x100;
        if (onPopupOffsetChangeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer2.changedInstance(onPopupOffsetChange) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x30000000 & changed) == 0) {
            dirty |= composer2.changed(showTerminalPopup) ? 536870912 : 268435456;
        }
        // dirty1 plays the role of dirty for the ten parameters covered by changed1;
        // onUpdateShowMorePopup takes its lowest group, mask 6.
        int dirty1Start = (defaults & 0x400) != 0 ? changed1 | 6
                : (changed1 & 6) == 0 ? changed1 | (composer2.changedInstance(onUpdateShowMorePopup) ? 4 : 2)
                : changed1;
        int dirty1;
        if ((defaults & 0x800) != 0) {
            dirty1 = dirty1Start | 0x30;
        } else {
            dirty1 = (changed1 & 0x30) == 0 ? dirty1Start | (composer2.changed(useAccentColor) ? 32 : 16)
                    : dirty1Start;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer2.changedInstance(onAddClick) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer2.changedInstance(onCloneViaTerminalClick) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer2.changedInstance(onCloneViaSftpClick) ? 16384 : 8192;
        }
        if ((0x8000 & defaults) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer2.changedInstance(onChangeTitleClick) ? 131072 : 65536;
        }
        int colorSchemeBits;
        if ((defaults & 0x10000) != 0) {
            // 1572864 is 0x180000, both bits of the onChangeColorSchemeClick group, so the
            // defaulted case matches the pattern of the other parameters.
            colorSchemeBits = 1572864;
            dirty1 |= colorSchemeBits;
        } else if ((0x180000 & changed1) == 0) {
            colorSchemeBits = composer2.changedInstance(onChangeColorSchemeClick) ? 1048576 : 524288;
            dirty1 |= colorSchemeBits;
        }
        int closeBits;
        if ((defaults & 0x20000) != 0) {
            // 12582912 is 0xc00000, both bits of the onCloseClick group.
            closeBits = 12582912;
            dirty1 |= closeBits;
        } else if ((0xc00000 & changed1) == 0) {
            closeBits = composer2.changedInstance(onCloseClick) ? 8388608 : 4194304;
            dirty1 |= closeBits;
        }
        int onTransfersClickDefault = 0x40000 & defaults;
        if (onTransfersClickDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer2.changedInstance(onTransfersClick) ? 67108864 : 33554432;
        }
        int showTransfersButtonDefault = defaults & 0x80000;
        if (showTransfersButtonDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer2.changed(showTransfersButton) ? 536870912 : 268435456;
        }
        int transfersEnabledDefault = defaults & 0x100000;
        // dirty2 holds the verdicts for the last six parameters, transfersEnabled through
        // onDismissNewConnectionVariantsPopup.
        int dirty2Start;
        if (transfersEnabledDefault != 0) {
            dirty2Start = changed2 | 6;
        } else {
            dirty2Start = changed2;
            if ((changed2 & 6) == 0) {
                dirty2Start = changed2 | (composer2.changed(transfersEnabled) ? 4 : 2);
            }
        }
        int transfersActiveDefault = defaults & 0x200000;
        if (transfersActiveDefault != 0) {
            dirty2Start |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty2Start |= composer2.changed(transfersActive) ? 32 : bit16;
        }
        int bellStateDefault = defaults & 0x400000;
        if (bellStateDefault != 0) {
            dirty2Start |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            // bellState is compared by its ordinal, with -1 standing for null, so two compositions
            // match when they pass the same constant or both pass null.
            dirty2Start |= composer2.changed(bellState == null ? -1 : bellState.ordinal()) ? 256 : bit128;
        }
        int onBellClickDefault = defaults & 0x800000;
        int dirty2;
        if (onBellClickDefault != 0) {
            dirty2 = dirty2Start | 0xc00;
        } else {
            dirty2 = (changed2 & 0xc00) == 0 ? dirty2Start | (composer2.changedInstance(onBellClick) ? 2048 : bit1024)
                    : dirty2Start;
        }
        if ((defaults & 0x1000000) != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer2.changedInstance(onNewConnectionVariantSelected) ? 16384 : bit8192;
        }
        if ((defaults & 0x2000000) != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x30000) == 0) {
            dirty2 |= composer2.changedInstance(onDismissNewConnectionVariantsPopup) ? 131072 : bit65536;
        }
        // These locals hold the effective values after defaults are applied; the restart lambda at
        // the end captures them, so the skip branch must assign them as well.
        TypedSessionId selectedId;
        Function0 vaultsClick;
        Function1 popupOffsetChange;
        Function0 transfersClick;
        BellState bell;
        Function0 bellClick;
        // Nothing changed since the last composition: skip the whole body.
        if ((dirty & 0x12492493) == 306783378 && (0x12492493 & dirty1) == 306783378 && (dirty2 & 0x12493) == 74898
                && composer2.getSkipping()) {
            // Reached only when every group reports same or defaulted and the composer allows
            // skipping. For example, if only textColor changed, its group holds 16384 instead of
            // 8192, bit 13 of dirty is clear, the masked value no longer matches, and the else
            // branch runs.
            composer2.skipToGroupEnd();
            // When skipping, the raw arguments are carried straight into the restart lambda;
            // defaults will be applied again on the next real run, because the same defaults mask
            // is replayed.
            selectedId = selectedSessionId;
            vaultsClick = onVaultsClick;
            popupOffsetChange = onPopupOffsetChange;
            transfersClick = onTransfersClick;
            bell = bellState;
            bellClick = onBellClick;
        } else {
            if (selectedSessionIdDefault != 0) {
                // With no selected session, isSelected and accentTerminal in the popup section
                // both come out false.
                selectedId = null;
            } else {
                selectedId = selectedSessionId;
            }
            if (isCompactDefault != 0) {
                isCompact = false;
            }
            if (onVaultsClickDefault != 0) {
                // The no-op default is remembered, so the same instance is reused on later
                // compositions and children comparing it with changedInstance see no change.
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> emptyVaultsClick();
                    composer2.updateRememberedValue(remembered);
                }
                vaultsClick = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                vaultsClick = onVaultsClick;
            }
            if (onPopupOffsetChangeDefault != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    // Function1 receives Object, so the offset arrives as a boxed Long and is
                    // unboxed before reaching the no-op.
                    remembered = (Function1) offset -> defaultPopupOffsetLambda((Long) offset);
                    composer2.updateRememberedValue(remembered);
                }
                popupOffsetChange = (Function1) remembered;
                composer2.endReplaceGroup();
            } else {
                popupOffsetChange = onPopupOffsetChange;
            }
            if (onTransfersClickDefault != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> emptyTransfersClick();
                    composer2.updateRememberedValue(remembered);
                }
                transfersClick = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                transfersClick = onTransfersClick;
            }
            if (showTransfersButtonDefault != 0) {
                showTransfersButton = false;
            }
            if (transfersEnabledDefault != 0) {
                transfersEnabled = false;
            }
            if (transfersActiveDefault != 0) {
                transfersActive = false;
            }
            if (bellStateDefault != 0) {
                // HIDDEN as the default makes the bell section further down emit nothing.
                bell = BellState.HIDDEN;
            } else {
                bell = bellState;
            }
            if (onBellClickDefault != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> emptyBellClick();
                    composer2.updateRememberedValue(remembered);
                }
                bellClick = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                bellClick = onBellClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active; the matching traceEventEnd is guarded
                // by the same check before endNode returns.
                ComposerKt.traceEventStart(1677966916, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBar (ConnectionsTabBar.kt:63)");
            }
            composer2.startReplaceGroup(1849434622);
            Object remembered = composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (remembered == composerCompanion.getEmpty()) {
                // The packed offset puts x in the high 32 bits and y in the low 32 bits, so origin
                // 0 gives offset (0, 0); for x = 3 and y = 5 the packed value would be
                // 0x0000000300000005.
                long origin = 0;
                remembered = bridges.RuntimeBridges.mutableStateOf$default(bridges.UiUnitBridges.boxIntOffset((origin << 32 | origin & 0xffffffffL)), null, 2,
                        null);
                composer2.updateRememberedValue(remembered);
            }
            MutableState popupOffsetState = (MutableState) remembered;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(1849434622);
            Object rememberedSession = composer2.rememberedValue();
            if (rememberedSession == composerCompanion.getEmpty()) {
                // Placeholder session read by the popup if it is shown before any tab has reported
                // a session through showMorePopup: terminal id 0 with ConnectionType.none, which
                // is not serial.
                rememberedSession = bridges.RuntimeBridges.mutableStateOf$default(new TypedSessionId.Terminal(0, ConnectionType.none), null, 2,
                        null);
                composer2.updateRememberedValue(rememberedSession);
            }
            MutableState selectedSessionState = (MutableState) rememberedSession;
            composer2.endReplaceGroup();
            // The Row fills the width; rowMeasurePolicy spreads its children with space between
            // them and centers them vertically.
            Modifier rowModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(),
                    composer2, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The layout node is created only while inserting for the first time; on later
            // compositions the existing node is reused and only changed properties are written.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Composer updater = composer2;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insert or when it differs from
            // the value remembered last time.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            composer2.startReplaceGroup(-452067353);
            // First pass: only non-connection items, in list order, which places the vaults
            // control before the tab strip in the Row.
            Iterable items = connectionTabBarItems.getItems();
            ArrayList otherItems = new ArrayList<>();
            for (Object item : items) {
                Object candidate;
                Object element = candidate = item;
                if (!((TerminalCardItem) candidate instanceof TerminalCardItem.ConnectionTabCardItem)) {
                    otherItems.add(element);
                }
            }
            for (TerminalCardItem item : (ArrayList<TerminalCardItem>) otherItems) {
                composer2.startReplaceGroup(-452066681);
                if (item instanceof TerminalCardItem.VaultsTabCardItem) {
                    // Compact mode shows TabVaultsButton with the selector state, and the item's
                    // background color only when useAccentColor is on. Otherwise VaultsIconButton
                    // is flanked by two 5 dp spacers.
                    if (isCompact) {
                        composer2.startReplaceGroup(-827359298);
                        TerminalCardItem.VaultsTabCardItem vaultsItem = (TerminalCardItem.VaultsTabCardItem) item;
                        TabVaultsButtonKt.TabVaultsButton(vaultsItem.isSelected(),
                                useAccentColor ? vaultsItem.getBackgroundColor() : null, vaultsSelectorState, vaultsClick,
                                composer2, dirty << 3 & 0x380 | VaultsSelectorState.$stable << 6 | dirty >> 12 & 0x1c00,
                                0);
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 5), composer2, 6);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-826925670);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        float spacing = 5;
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), composer2, 6);
                        VaultsIconButtonKt.VaultsIconButton(((TerminalCardItem.VaultsTabCardItem) item).getBackgroundColor(), vaultsClick,
                                composer2, dirty >> 18 & 0x70, 0);
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), composer2, 6);
                        composer2.endReplaceGroup();
                    }
                } else if (!(item instanceof TerminalCardItem.ConnectionTabCardItem)) {
                    // Any TerminalCardItem subtype other than Vaults or Connection fails here. A new
                    // subtype must get a branch in this loop.
                    throw new NoWhenBranchMatchedException();
                }
                composer2.endReplaceGroup();
            }
            // Plain aliases of the remembered states; the show-more lambda and the popup section
            // below read the same two MutableState objects.
            MutableState selectedState = selectedSessionState;
            MutableState offsetState = popupOffsetState;
            composer2.endReplaceGroup();
            // Weight 1 with fill set to false lets the 30-high tab strip take the width the side
            // buttons leave, without being forced to fill all of it.
            Modifier tabsModifier = bridges.FoundationLayoutBridges.height(rowScope.weight(bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), 1.0F, false),
                    30);
            // Second pass over the same list keeps only connection items, so tab order follows the
            // source list.
            Iterable allItems = connectionTabBarItems.getItems();
            ArrayList connectionItems = new ArrayList<>();
            for (Object item : allItems) {
                if (item instanceof TerminalCardItem.ConnectionTabCardItem) {
                    connectionItems.add(item);
                }
            }
            // Port forwarding sessions get no tab.
            ArrayList visibleConnections = new ArrayList<>();
            Iterator iterator = connectionItems.iterator();
            while (iterator.hasNext()) {
                Object next;
                Object element = next = iterator.next();
                // The filter tests each item's typed session id, so one list can mix sessions that
                // get tabs and sessions that do not.
                if (!(((TerminalCardItem.ConnectionTabCardItem) next).getItem().getTypedSessionId() instanceof TypedSessionId.PortForwarding)) {
                    visibleConnections.add(element);
                }
            }
            ArrayList tabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleConnections, 10));
            for (TerminalCardItem.ConnectionTabCardItem connection : (ArrayList<TerminalCardItem.ConnectionTabCardItem>) visibleConnections) {
                // Every other ConnectionStyle field passes through from the source item; only the
                // boolean argument changes, carrying isSelected when useAccentColor is true and
                // false otherwise.
                tabs.add(ConnectionStyle.copy(connection.getItem(), null, null, null, null, 0L, 0L, 0L,
                        useAccentColor ? connection.getItem().isSelected() : false, 127, null));
            }
            ConnectionStyleList tabsState = new ConnectionStyleList(tabs);
            composer2.startReplaceGroup(5004770);
            // The wrapper lambda is rebuilt only when onPopupOffsetChange's group reports 67108864
            // (changed) or nothing is remembered yet; otherwise the stored instance is reused.
            int popupOffsetChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedOffsetCallback = composer2.rememberedValue();
            if (popupOffsetChanged != 0 || rememberedOffsetCallback == Composer.Companion.getEmpty()) {
                Function1 offsetChange = popupOffsetChange;
                rememberedOffsetCallback = (Function1) offset -> popupOffsetLambda(offsetChange, (Long) offset);
                composer2.updateRememberedValue(rememberedOffsetCallback);
            }
            Function1 offsetCallback = (Function1) rememberedOffsetCallback;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1746271574);
            // showMoreFlags is the onUpdateShowMorePopup group from dirty1; a value of 4 means the
            // caller passed a different callback.
            int showMoreFlags = dirty1 & 0xe;
            int showMoreChanged = showMoreFlags == 4 ? 1 : 0;
            Object rememberedShowMore = composer2.rememberedValue();
            if (showMoreChanged != 0 || rememberedShowMore == Composer.Companion.getEmpty()) {
                // The captured MutableStates come from remember and stay the same objects across
                // compositions, so only a new onUpdateShowMorePopup requires rebuilding this
                // lambda.
                rememberedShowMore = (Function2) (sessionId, offset) -> showMorePopupLambda(onUpdateShowMorePopup,
                        selectedState, offsetState, (TypedSessionId) sessionId, (IntOffset) offset);
                composer2.updateRememberedValue(rememberedShowMore);
            }
            Function2 onShowMore = (Function2) rememberedShowMore;
            composer2.endReplaceGroup();
            int shiftedDirty1 = dirty1 << 15;
            MutableState popupOffsetDelegate = offsetState;
            MutableState selectedSessionDelegate = selectedState;
            int notChanged = 0;
            // Flags are repacked to the child's parameter positions. For example, textColor is the
            // fifth parameter here and in the child, so dirty & 0xe000 passes it unchanged, while
            // backgroundColor's group (0x70000) shifted right by 6 becomes 0x1c00, the child's
            // fourth slot.
            TabletConnectionsBarKt.TabletConnectionsBar(tabsModifier, tabsState, useAccentColor, backgroundColor, textColor,
                    offsetCallback, onShowMore, onAddClick, showNewConnectionVariants,
                    onDismissNewConnectionVariantsPopup, onNewConnectionVariantSelected, composer2,
                    dirty >> 6 & 0x1c00 | dirty1 << 3 & 0x380 | dirty & 0xe000 | shiftedDirty1 & 0x1c00000
                            | dirty << 15 & 0xe000000 | dirty2 << 12 & 0x70000000,
                    dirty2 >> 12 & 0xe, 0);
            composer2.startReplaceGroup(-451984259);
            // The transfers tint is the given backgroundColor when one is passed. Without one, it
            // is the theme accent color copied with alpha 0.5 when useAccentColor is on, and white
            // otherwise.
            if (showTransfersButton) {
                composer2.startReplaceGroup(-451981666);
                long tint = backgroundColor == null
                        ? useAccentColor
                                ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(composer2, 6).getAccentColor(), 0.5F, 0.0F, 0.0F,
                                        0.0F, 14, null)
                                : bridges.UiGraphicsBridges.getWhite()
                        : bridges.UiGraphicsBridges.unbox(backgroundColor);
                composer2.endReplaceGroup();
                Color tintColor = bridges.UiGraphicsBridges.box(tint);
                composer2.startReplaceGroup(5004770);
                // Rebuilds the click wrapper when onTransfersClick's group in dirty1 reports
                // changed; the wrapper calls the effective transfersClick, which may be the no-op
                // default.
                int transfersChanged = (dirty1 & 0xe000000) == 67108864 ? 1 : 0;
                Object rememberedTransfers = composer2.rememberedValue();
                if (transfersChanged != 0 || rememberedTransfers == Composer.Companion.getEmpty()) {
                    Function0 transfersAction = transfersClick;
                    rememberedTransfers = (Function0) () -> invokeTransfersClick(transfersAction);
                    composer2.updateRememberedValue(rememberedTransfers);
                }
                Function0 transfersCallback = (Function0) rememberedTransfers;
                composer2.endReplaceGroup();
                TabTransfersButtonKt.TabTransfersButton(tintColor, transfersEnabled, transfersActive, transfersCallback,
                        composer2, dirty2 << 3 & 0x3f0, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 5), composer2, 6);
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-451966780);
            // The bell button is drawn for any value other than HIDDEN.
            if (bell != BellState.HIDDEN) {
                composer2.startReplaceGroup(-451962658);
                long tint = backgroundColor == null
                        ? useAccentColor
                                ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(composer2, 6).getAccentColor(), 0.5F, 0.0F, 0.0F,
                                        0.0F, 14, null)
                                : bridges.UiGraphicsBridges.getWhite()
                        : bridges.UiGraphicsBridges.unbox(backgroundColor);
                composer2.endReplaceGroup();
                // bellState and onBellClick occupy 0x1f80 in dirty2; shifting right by 3 gives
                // 0x3f0, the child's second and third slots.
                TabBellButtonKt.TabBellButton(bridges.UiGraphicsBridges.box(tint), bell, bellClick, composer2, dirty2 >> 3 & 0x3f0, 0);
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-451953324);
            // The popup is drawn only when the caller sets showTerminalPopup. Its offset and
            // session come from the state that showMorePopup last wrote, not from the parameters.
            if (showTerminalPopup) {
                long popupOffset = getPopupOffset(popupOffsetDelegate);
                boolean accentTerminal;
                // The accent look depends on the bar's selectedSessionId being a terminal session,
                // not on the type of session the popup was opened for.
                if (useAccentColor && selectedId instanceof TypedSessionId.Terminal) {
                    accentTerminal = true;
                } else {
                    accentTerminal = false;
                }
                TypedSessionId popupSessionId = getSelectedSessionId(selectedSessionDelegate);
                // Compares session numbers only, so a selected id of 7 matches the popup's session
                // 7 whatever their types; a null selection is never selected.
                boolean isSelected = selectedId != null
                        && selectedId.getSessionId() == getSelectedSessionId(selectedSessionDelegate).getSessionId();
                boolean isSerial = getSelectedSessionId(selectedSessionDelegate).getConnectionType() == ConnectionType.serial;
                composer2.startReplaceGroup(-451938926);
                // Both popup colors fall back to the theme's text and background colors when the
                // caller passes null.
                long popupTextColor = textColor == null ? AppTheme.INSTANCE.getColors(composer2, 6).getTextColor()
                        : bridges.UiGraphicsBridges.unbox(textColor);
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-451935151);
                long popupBackgroundColor = backgroundColor == null
                        ? AppTheme.INSTANCE.getColors(composer2, 6).getBackgroundColor()
                        : bridges.UiGraphicsBridges.unbox(backgroundColor);
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(5004770);
                // The same test as showMoreChanged: the dismiss lambda is rebuilt only when
                // onUpdateShowMorePopup changed.
                int popupChanged = showMoreFlags == 4 ? 1 : notChanged;
                Object rememberedDismiss = composer2.rememberedValue();
                if (popupChanged != 0 || rememberedDismiss == Composer.Companion.getEmpty()) {
                    // Dismissing only asks the caller to hide the popup; the remembered session
                    // and offset stay until the next show-more tap overwrites them.
                    rememberedDismiss = (Function0) () -> hideMorePopup(onUpdateShowMorePopup);
                    composer2.updateRememberedValue(rememberedDismiss);
                }
                Function0 dismissPopup = (Function0) rememberedDismiss;
                composer2.endReplaceGroup();
                // Flags are repacked: dirty1 shifted left by 15 moves the two clone callbacks'
                // groups (0x7e00) to 0x7e000000, the child's ninth and tenth slots. dirty1 shifted
                // right by 15 moves the title, color-scheme and close groups (0x1ff0000) to 0x3fe,
                // the first three slots of the child's second word.
                TerminalTabPopupKt.TerminalTabPopup(popupOffset, accentTerminal, popupSessionId, isSerial, isSelected,
                        popupTextColor, popupBackgroundColor, dismissPopup, onCloneViaTerminalClick,
                        onCloneViaSftpClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, composer2,
                        shiftedDirty1 & 0x7e000000, dirty1 >> 15 & 0x3fe, 0);
            }
            composer2.endReplaceGroup();
            // Closes the Row node opened by startReusableNode; the groups between must stay
            // balanced for this to match.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A scope is returned only when the runtime may need to rerun this call; then the replay
        // lambda is registered with it.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            TypedSessionId finalSelectedId = selectedId;
            boolean finalIsCompact = isCompact;
            Function0 finalVaultsClick = vaultsClick;
            Function1 finalPopupOffsetChange = popupOffsetChange;
            Function0 finalTransfersClick = transfersClick;
            boolean finalShowTransfersButton = showTransfersButton;
            boolean finalTransfersEnabled = transfersEnabled;
            boolean finalTransfersActive = transfersActive;
            BellState finalBell = bell;
            Function0 finalBellClick = bellClick;
            // The replay gets the effective values captured above but the original changed words
            // and defaults mask, so defaulted parameters are substituted again on replay.
            scope.updateScope((nextComposer, force) -> recomposeLambda(connectionTabBarItems, vaultsSelectorState,
                    finalSelectedId, showNewConnectionVariants, textColor, backgroundColor, finalIsCompact,
                    finalVaultsClick, finalPopupOffsetChange, showTerminalPopup, onUpdateShowMorePopup,
                    useAccentColor, onAddClick, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick,
                    onChangeColorSchemeClick, onCloseClick, finalTransfersClick, finalShowTransfersButton,
                    finalTransfersEnabled, finalTransfersActive, finalBell, finalBellClick,
                    onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, changed, changed1, changed2,
                    defaults, nextComposer, force));
        }
    }

    /**
     * No-op used as the remembered default for onVaultsClick.
     */
    private static final Unit emptyVaultsClick() {
        return Unit.INSTANCE;
    }

    /**
     * Stores a packed long as a boxed IntOffset; writing the state schedules recomposition of
     * whatever reads it, here the popup section.
     */
    private static final void setPopupOffset(MutableState popupOffsetState, long value) {
        popupOffsetState.setValue(bridges.UiUnitBridges.boxIntOffset(value));
    }

    /**
     * Casts without a check; the state is created with a TypedSessionId and written only through
     * setSelectedSessionId, so the cast holds.
     */
    private static final TypedSessionId getSelectedSessionId(MutableState selectedSessionState) {
        return (TypedSessionId) selectedSessionState.getValue();
    }

    private static final void setSelectedSessionId(MutableState selectedSessionState, TypedSessionId value) {
        selectedSessionState.setValue(value);
    }

    /**
     * Returns Unit so it can serve as the body of a Function1 whose result the caller ignores.
     */
    private static final Unit invokePopupOffsetChange(Function1 onPopupOffsetChange, long offset) {
        onPopupOffsetChange.invoke(offset);
        return Unit.INSTANCE;
    }

    /**
     * A tab tap records which session the popup belongs to, asks the caller to show the popup, and
     * then stores where to place it. The null check makes a null connectionId fail before any
     * state is written.
     */
    private static final Unit showMorePopup(Function1 onUpdateShowMorePopup, MutableState selectedSessionState,
            MutableState popupOffsetState, TypedSessionId connectionId, IntOffset offset) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        setSelectedSessionId(selectedSessionState, connectionId);
        onUpdateShowMorePopup.invoke(Boolean.TRUE);
        setPopupOffset(popupOffsetState, offset.getPackedValue());
        return Unit.INSTANCE;
    }

    /**
     * Wrapper called by the remembered transfers lambda; it runs whichever callback was effective
     * when the lambda was last rebuilt.
     */
    private static final Unit invokeTransfersClick(Function0 onTransfersClick) {
        onTransfersClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Reports false through the same callback that showMorePopup uses to report true, so the
     * caller owns the popup's visibility flag.
     */
    private static final Unit hideMorePopup(Function1 onUpdateShowMorePopup) {
        onUpdateShowMorePopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Replays ConnectionsTabBar from the restart scope. changed gets its low bit set, and all
     * three words pass through updateChangedFlags before the call; defaults is passed unchanged.
     */
    private static final Unit restartConnectionsTabBar(TabBarState connectionTabBarItems,
            VaultsSelectorState vaultsSelectorState, TypedSessionId selectedSessionId,
            boolean showNewConnectionVariants, Color textColor, Color backgroundColor, boolean isCompact,
            Function0 onVaultsClick, Function1 onPopupOffsetChange, boolean showTerminalPopup,
            Function1 onUpdateShowMorePopup, boolean useAccentColor, Function0 onAddClick,
            Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick,
            Function1 onChangeColorSchemeClick, Function1 onCloseClick, Function0 onTransfersClick,
            boolean showTransfersButton, boolean transfersEnabled, boolean transfersActive, BellState bellState,
            Function0 onBellClick, Function1 onNewConnectionVariantSelected,
            Function0 onDismissNewConnectionVariantsPopup, int changed, int changed1, int changed2, int defaults,
            Composer composer, int force) {
        ConnectionsTabBar(connectionTabBarItems, vaultsSelectorState, selectedSessionId, showNewConnectionVariants,
                textColor, backgroundColor, isCompact, onVaultsClick, onPopupOffsetChange, showTerminalPopup,
                onUpdateShowMorePopup, useAccentColor, onAddClick, onCloneViaTerminalClick, onCloneViaSftpClick,
                onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, onTransfersClick, showTransfersButton,
                transfersEnabled, transfersActive, bellState, onBellClick, onNewConnectionVariantSelected,
                onDismissNewConnectionVariantsPopup, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * No-op used as the remembered default for onPopupOffsetChange; the offset is dropped.
     */
    private static final Unit emptyPopupOffsetChange(long offset) {
        return Unit.INSTANCE;
    }

    /**
     * No-op used as the remembered default for onTransfersClick.
     */
    private static final Unit emptyTransfersClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used as the remembered default for onBellClick.
     */
    private static final Unit emptyBellClick() {
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the remembered IntOffset to its packed long, x in the high 32 bits and y in the low
     * 32 bits, which is the form TerminalTabPopup receives.
     */
    private static final long getPopupOffset(MutableState popupOffsetState) {
        return ((IntOffset) popupOffsetState.getValue()).getPackedValue();
    }
}
