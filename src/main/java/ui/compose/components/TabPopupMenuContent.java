/*
 * Builds the column of action rows shown inside the tab popup surface and runs the action the user
 * picks. TerminalTabPopup creates one instance each time its popup content composes and hands it
 * to the Surface as content. Compose calls invoke, which forwards to Content. Content copies the
 * captured settings into locals, emits one column node, then emits rows in a fixed order: clone, a
 * connect row chosen by the session's type, change theme, change title and close. Each row's click
 * handler is a remembered lambda that calls one of the static helpers, and every helper runs
 * onDismissRequest before the matching callback.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Function2 that Compose calls with a Composer and change flags. It holds the popup arguments that
 * TerminalTabPopup captured when it built this object.
 */
final class TabPopupMenuContent implements Function2 {
    final /* synthetic */ Function0 onDismissRequest;
    /**
     * Session the menu acts on. Its subtype picks the connect row and hides the theme row for
     * SFTP, and it or its session id reaches every action callback.
     */
    final /* synthetic */ TypedSessionId connectionId;
    final /* synthetic */ long iconTint;
    /**
     * When true, rows draw their icon and label in iconTint instead of the theme colors.
     */
    final /* synthetic */ boolean useCustomIconTint;
    final /* synthetic */ Function1 onCloneViaTerminalClick;
    final /* synthetic */ Function1 onCloneViaSftpClick;
    /**
     * Shows the change-theme row, but only for sessions that are not SFTP.
     */
    final /* synthetic */ boolean canChangeColorScheme;
    final /* synthetic */ Function1 onChangeColorSchemeClick;
    final /* synthetic */ Function1 onChangeTitleClick;
    final /* synthetic */ Function1 onCloseClick;
    /**
     * When true, the clone row is left out; the other rows are unaffected.
     */
    final /* synthetic */ boolean hideClone;

    TabPopupMenuContent(boolean hideClone, long iconTint, boolean useCustomIconTint, Function0 onDismissRequest, TypedSessionId connectionId, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, boolean canChangeColorScheme, Function1 onChangeColorSchemeClick, Function1 onChangeTitleClick, Function1 onCloseClick) {
        this.hideClone = hideClone;
        this.iconTint = iconTint;
        this.useCustomIconTint = useCustomIconTint;
        this.onDismissRequest = onDismissRequest;
        this.connectionId = connectionId;
        this.onCloneViaTerminalClick = onCloneViaTerminalClick;
        this.onCloneViaSftpClick = onCloneViaSftpClick;
        this.canChangeColorScheme = canChangeColorScheme;
        this.onChangeColorSchemeClick = onChangeColorSchemeClick;
        this.onChangeTitleClick = onChangeTitleClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {
        Content((Composer) composer, ((Number) changedInt).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Skips the whole column only when bit 0 is clear, bit 1 is set and the composer allows
        // skipping. For example, flags 2 can skip, while 3 or 0 compose again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1408641837, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalTabPopup.<anonymous>.<anonymous> (TerminalTabPopup.kt:72)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        // One 10 dp value is used as the gap between rows and as the padding above the first row
        // and below the last.
        float spacing = 10;
        Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
        Modifier wrappedModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null);
        float bottomPadding = spacing;
        // The default mask 5 leaves start and end padding at their defaults, so only top and
        // bottom receive the 10 dp.
        Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(wrappedModifier, 0.0F, spacing, 0.0F, bottomPadding, 5, null);
        // These are plain locals so the click lambdas below capture values rather than this
        // instance.
        boolean hideClone = this.hideClone;
        long iconTint = this.iconTint;
        boolean useCustomIconTint = this.useCustomIconTint;
        Function0 onDismissRequest = this.onDismissRequest;
        TypedSessionId connectionId = this.connectionId;
        Function1 onCloneViaTerminalClick = this.onCloneViaTerminalClick;
        Function1 onCloneViaSftpClick = this.onCloneViaSftpClick;
        boolean canChangeColorScheme = this.canChangeColorScheme;
        Function1 onChangeColorSchemeClick = this.onChangeColorSchemeClick;
        Function1 onChangeTitleClick = this.onChangeTitleClick;
        Function1 onCloseClick = this.onCloseClick;
        // Column measure policy: children are stacked with the 10 dp gap and aligned to the start
        // edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
        // The runtime's 64-bit composite key hash is folded to an int before it is stored on the
        // node.
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        // A node can only be emitted through an applier; without one, invalidApplier is called.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created; on later passes the existing node is
        // reused and only its properties are updated below.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when inserting or when it differs from the value
        // remembered last time, which avoids a redundant node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The clone row sits in its own replace group, so flipping hideClone adds or removes it
        // without shifting the groups of the rows after it.
        composer.startReplaceGroup(-1413118191);
        if (!hideClone) {
            Painter cloneIcon = PainterResources_androidKt.painterResource(R.drawable.ic_clone_connection, composer, 6);
            String cloneText = StringResources_androidKt.stringResource(R.string.clone_tab, composer, 6);
            composer.startReplaceGroup(-1224400529);
            // The non-short-circuit | makes every input get its changed call on each pass, which
            // keeps the composer's slot reads in the same order whatever the earlier results were.
            boolean inputsChanged = composer.changed(onDismissRequest) | composer.changed(connectionId) | composer.changed(onCloneViaTerminalClick) | composer.changed(onCloneViaSftpClick);
            Object remembered = composer.rememberedValue();
            // The handler is rebuilt only when a captured input changed or nothing is stored yet,
            // so the row gets the same lambda instance across recompositions with equal inputs.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> cloneTab(onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick);
                composer.updateRememberedValue(remembered);
            }
            Function0 onCloneClick = (Function0) remembered;
            composer.endReplaceGroup();
            // Flags 0 leave every argument slot of the row unset, so TerminalTabPopupItem compares
            // each argument itself.
            TerminalTabPopupKt.TerminalTabPopupItem(cloneIcon, iconTint, useCustomIconTint, cloneText, onCloneClick, composer, 0);
        }
        composer.endReplaceGroup();
        // A terminal session over SSH gets a row that opens SFTP, and an SFTP session gets a row
        // that opens a terminal. Any other session gets no extra row.
        if (connectionId instanceof TypedSessionId.Terminal && connectionId.getConnectionType() == ConnectionType.ssh) {
            composer.startReplaceGroup(-856096144);
            Painter sftpIcon = PainterResources_androidKt.painterResource(R.drawable.ic_sftp_file_folder, composer, 6);
            String sftpText = StringResources_androidKt.stringResource(R.string.sftp_tab_context_action_connect_sftp, composer, 6);
            composer.startReplaceGroup(-1746271574);
            boolean inputsChanged = composer.changed(onDismissRequest) | composer.changed(onCloneViaSftpClick) | composer.changed(connectionId);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                // The terminal session's own id is passed to the SFTP clone callback.
                remembered = (Function0) () -> connectSftp(onDismissRequest, onCloneViaSftpClick, connectionId);
                composer.updateRememberedValue(remembered);
            }
            Function0 onConnectSftpClick = (Function0) remembered;
            composer.endReplaceGroup();
            TerminalTabPopupKt.TerminalTabPopupItem(sftpIcon, iconTint, useCustomIconTint, sftpText, onConnectSftpClick, composer, 0);
            composer.endReplaceGroup();
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            composer.startReplaceGroup(-855514553);
            Painter terminalIcon = PainterResources_androidKt.painterResource(R.drawable.ic_terminal_is_ready, composer, 6);
            String terminalText = StringResources_androidKt.stringResource(R.string.sftp_tab_context_action_connect_terminal, composer, 6);
            composer.startReplaceGroup(-1746271574);
            boolean inputsChanged = composer.changed(onDismissRequest) | composer.changed(onCloneViaTerminalClick) | composer.changed(connectionId);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                // Mirror of the SFTP case: the SFTP session's id goes to the terminal clone
                // callback.
                remembered = (Function0) () -> connectTerminal(onDismissRequest, onCloneViaTerminalClick, connectionId);
                composer.updateRememberedValue(remembered);
            }
            Function0 onConnectTerminalClick = (Function0) remembered;
            composer.endReplaceGroup();
            TerminalTabPopupKt.TerminalTabPopupItem(terminalIcon, iconTint, useCustomIconTint, terminalText, onConnectTerminalClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            // An empty group keeps this third branch shaped like the other two, so a change of
            // session type swaps whole groups.
            composer.startReplaceGroup(-854987925);
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(-1413052407);
        // Example: canChangeColorScheme true with an SFTP session still hides the row, while true
        // with a terminal session shows it.
        if (canChangeColorScheme && !(connectionId instanceof TypedSessionId.Sftp)) {
            Painter paletteIcon = PainterResources_androidKt.painterResource(R.drawable.ic_palette, composer, 6);
            String themeText = StringResources_androidKt.stringResource(R.string.change_theme, composer, 6);
            composer.startReplaceGroup(-1746271574);
            boolean inputsChanged = composer.changed(onDismissRequest) | composer.changed(onChangeColorSchemeClick) | composer.changed(connectionId);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> changeColorScheme(onDismissRequest, onChangeColorSchemeClick, connectionId);
                composer.updateRememberedValue(remembered);
            }
            Function0 onColorSchemeClick = (Function0) remembered;
            composer.endReplaceGroup();
            TerminalTabPopupKt.TerminalTabPopupItem(paletteIcon, iconTint, useCustomIconTint, themeText, onColorSchemeClick, composer, 0);
        }
        composer.endReplaceGroup();
        // The title and close rows are emitted unconditionally, so the menu never has fewer than
        // two rows.
        Painter editIcon = PainterResources_androidKt.painterResource(R.drawable.ic_edit_sftp, composer, 6);
        String titleText = StringResources_androidKt.stringResource(R.string.change_page_title_menu_item, composer, 6);
        composer.startReplaceGroup(-1746271574);
        boolean titleInputsChanged = composer.changed(onDismissRequest) | composer.changed(onChangeTitleClick) | composer.changed(connectionId);
        Object rememberedTitle = composer.rememberedValue();
        if (titleInputsChanged || rememberedTitle == Composer.Companion.getEmpty()) {
            rememberedTitle = (Function0) () -> changeTitle(onDismissRequest, onChangeTitleClick, connectionId);
            composer.updateRememberedValue(rememberedTitle);
        }
        Function0 onTitleClick = (Function0) rememberedTitle;
        composer.endReplaceGroup();
        TerminalTabPopupKt.TerminalTabPopupItem(editIcon, iconTint, useCustomIconTint, titleText, onTitleClick, composer, 0);
        Painter closeIcon = PainterResources_androidKt.painterResource(R.drawable.ic_close_filled, composer, 6);
        String closeText = StringResources_androidKt.stringResource(R.string.close, composer, 6);
        composer.startReplaceGroup(-1746271574);
        boolean closeInputsChanged = composer.changed(onDismissRequest) | composer.changed(onCloseClick) | composer.changed(connectionId);
        Object rememberedClose = composer.rememberedValue();
        if (closeInputsChanged || rememberedClose == Composer.Companion.getEmpty()) {
            rememberedClose = (Function0) () -> closeTab(onDismissRequest, onCloseClick, connectionId);
            composer.updateRememberedValue(rememberedClose);
        }
        Function0 onCloseItemClick = (Function0) rememberedClose;
        composer.endReplaceGroup();
        TerminalTabPopupKt.TerminalTabPopupItem(closeIcon, iconTint, useCustomIconTint, closeText, onCloseItemClick, composer, 0);
        // Closes the column node opened by startReusableNode after all rows have been emitted into
        // it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    // Cloning opens a new session of the same kind as the current tab.
    private static final kotlin.Unit cloneTab(Function0 onDismissRequest, TypedSessionId connectionId, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick) {
        // Dismisses first, then calls the callback that matches the session's subtype. A session
        // that is neither Terminal nor Sftp only dismisses the popup.
        onDismissRequest.invoke();
        if (connectionId instanceof TypedSessionId.Terminal) {
            onCloneViaTerminalClick.invoke(connectionId);
        } else if (connectionId instanceof TypedSessionId.Sftp) {
            onCloneViaSftpClick.invoke(connectionId);
        }
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit closeTab(Function0 onDismissRequest, Function1 onCloseClick, TypedSessionId connectionId) {
        // Dismisses, then passes connectionId to onCloseClick.
        onDismissRequest.invoke();
        onCloseClick.invoke(connectionId);
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit connectSftp(Function0 onDismissRequest, Function1 onCloneViaSftpClick, TypedSessionId connectionId) {
        // Used by the connect-SFTP row. It reuses the SFTP clone callback with the same
        // dismiss-then-invoke order.
        onDismissRequest.invoke();
        onCloneViaSftpClick.invoke(connectionId);
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit connectTerminal(Function0 onDismissRequest, Function1 onCloneViaTerminalClick, TypedSessionId connectionId) {
        // Used by the connect-terminal row, with the terminal clone callback.
        onDismissRequest.invoke();
        onCloneViaTerminalClick.invoke(connectionId);
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit changeColorScheme(Function0 onDismissRequest, Function1 onChangeColorSchemeClick, TypedSessionId connectionId) {
        onDismissRequest.invoke();
        // Unlike the other actions, this callback receives the numeric session id converted to
        // long rather than the TypedSessionId.
        onChangeColorSchemeClick.invoke((long) connectionId.getSessionId());
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit changeTitle(Function0 onDismissRequest, Function1 onChangeTitleClick, TypedSessionId connectionId) {
        // Dismisses, then passes connectionId to onChangeTitleClick.
        onDismissRequest.invoke();
        onChangeTitleClick.invoke(connectionId);
        return kotlin.Unit.INSTANCE;
    }
}
