/*
 * Builds the contents of the SSH key editor's more-actions menu as a vertical column of
 * bottom-sheet items. The instance holds three flags and eight callbacks captured at construction,
 * and each composition copies them into locals before emitting items. The flags choose the items:
 * with showPrivateKeyActions off, only a send item appears, and only when not read-only; with it
 * on, copy, share and save always appear, followed by attach and export when editable. Delete
 * appears in either case when canRemove is set. Every item's click runs dismissMoreMenu first and
 * then its own callback, through a lambda remembered per item.
 */
package keychain;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import ui.compose.components.BottomSheetItemKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Implemented as a two-argument function so it can be handed to rememberComposableLambda as
 * composable content; the composer arrives as the first argument and the boxed changed flags as
 * the second.
 */
final class MoreActionsMenuContent implements Function2 {
    final boolean showPrivateKeyActions;
    final boolean isReadOnly;
    final Function0 dismissMoreMenu;
    final Function0 onSendPublicKeyClick;
    final Function0 onCopyKeyClick;
    final Function0 onShareKeyClick;
    final Function0 onSaveKeyAsFileClick;
    /**
     * Gates three things in the private-key branch (the attach item, the divider before delete and
     * delete itself), and delete in the other branch as well.
     */
    final boolean canRemove;
    final Function0 onAttachKeyClick;
    final Function0 onExportKeyClick;
    final Function0 onRemoveSshKeyClick;

    MoreActionsMenuContent(boolean showPrivateKeyActions, boolean isReadOnly, Function0 dismissMoreMenu, Function0 onSendPublicKeyClick, Function0 onCopyKeyClick, Function0 onShareKeyClick, Function0 onSaveKeyAsFileClick, boolean canRemove, Function0 onAttachKeyClick, Function0 onExportKeyClick, Function0 onRemoveSshKeyClick) {
        this.showPrivateKeyActions = showPrivateKeyActions;
        this.isReadOnly = isReadOnly;
        this.dismissMoreMenu = dismissMoreMenu;
        this.onSendPublicKeyClick = onSendPublicKeyClick;
        this.onCopyKeyClick = onCopyKeyClick;
        this.onShareKeyClick = onShareKeyClick;
        this.onSaveKeyAsFileClick = onSaveKeyAsFileClick;
        this.canRemove = canRemove;
        this.onAttachKeyClick = onAttachKeyClick;
        this.onExportKeyClick = onExportKeyClick;
        this.onRemoveSshKeyClick = onRemoveSshKeyClick;
    }

    /**
     * Dismisses the menu before running the chosen action; if dismiss throws, the action never
     * runs. The six helpers below keep the same order for their own items.
     */
    private static final Unit dismissAndSendPublicKey(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndExportKey(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Used by the delete item, which is the only item offered after either branch.
     */
    private static final Unit dismissAndRemoveSshKey(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndCopyKey(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndShareKey(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndSaveKeyAsFile(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndAttachKey(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the composer and the changed flags and renders; the result is always Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Bit 0 is the force flag and the value 2 the unchanged marker, so 2 here means nothing
        // forces a redraw; if the composer is also skipping, the whole column is left as it was.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1278689250, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyEditorMoreActions.<anonymous>.<anonymous> (SshKeyEditorMoreActions.kt:59)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        // Items are separated by 10 of vertical space through the column's arrangement.
        Arrangement.HorizontalOrVertical spacing = bridges.FoundationLayoutBridges.spacedBy(arrangement, 10);
        // Padding mask 5 marks the first and third arguments (start and end) as defaulted, so only
        // top and bottom take 10; the column's height wraps its content.
        Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0F, 10, 0.0F, 10, 5, null);
        // Copying fields into locals means the remembered click lambdas capture these values
        // directly rather than this instance.
        boolean showPrivateKeyActions = this.showPrivateKeyActions;
        boolean isReadOnly = this.isReadOnly;
        Function0 dismissMoreMenu = this.dismissMoreMenu;
        Function0 onSendPublicKeyClick = this.onSendPublicKeyClick;
        Function0 onCopyKeyClick = this.onCopyKeyClick;
        Function0 onShareKeyClick = this.onShareKeyClick;
        Function0 onSaveKeyAsFileClick = this.onSaveKeyAsFileClick;
        boolean canRemove = this.canRemove;
        Function0 onAttachKeyClick = this.onAttachKeyClick;
        Function0 onExportKeyClick = this.onExportKeyClick;
        Function0 onRemoveSshKeyClick = this.onRemoveSshKeyClick;
        // Children are aligned to the start edge and laid out with the spacing above.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        // A missing applier is reported through invalidApplier before any node is created.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // Creates the column node on first composition; otherwise reuses the one already in the
        // slot table.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written to the node only on insertion or when it differs from the value
        // remembered at this slot.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Each branch has its own replace group key, so toggling showPrivateKeyActions replaces
        // the emitted items instead of matching them slot by slot.
        if (!showPrivateKeyActions) {
            composer.startReplaceGroup(-844070498);
            if (!isReadOnly) {
                Painter sendIcon = PainterResources_androidKt.painterResource(R.drawable.ic_send_action, composer, 6);
                String sendLabel = StringResources_androidKt.stringResource(R.string.share_the_ssh_key, composer, 6);
                composer.startReplaceGroup(-1633490746);
                // Both checks are joined with a non-short-circuit or, so each changed call always
                // runs and consumes its slot; skipping the second would shift every slot read
                // after it.
                boolean sendChanged = composer.changed(dismissMoreMenu) | composer.changed(onSendPublicKeyClick);
                Object sendAction = composer.rememberedValue();
                // The click lambda is rebuilt when either callback differs from the last pass or
                // the slot is still empty, as on first composition; otherwise the remembered
                // lambda is reused, so the item receives the same instance.
                if (sendChanged || sendAction == Composer.Companion.getEmpty()) {
                    sendAction = (Function0) () -> dismissAndSendPublicKey(dismissMoreMenu, onSendPublicKeyClick);
                    composer.updateRememberedValue(sendAction);
                }
                composer.endReplaceGroup();
                // The trailing 2 marks the second item argument as defaulted, which is why null is
                // passed in its place.
                BottomSheetItemKt.BottomSheetItem(sendIcon, null, sendLabel, (Function0) sendAction, composer, 0, 2);
            }
            // In read-only mode this branch emits nothing, and if canRemove is also false, the
            // column ends up empty.
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-843520465);
            // Copy, share and save are shown whatever isReadOnly holds.
            Painter copyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_bottom_actions_copy, composer, 6);
            String copyLabel = StringResources_androidKt.stringResource(R.string.copy_to_clipboard_action, composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean copyChanged = composer.changed(dismissMoreMenu) | composer.changed(onCopyKeyClick);
            Object copyAction = composer.rememberedValue();
            if (copyChanged || copyAction == Composer.Companion.getEmpty()) {
                copyAction = (Function0) () -> dismissAndCopyKey(dismissMoreMenu, onCopyKeyClick);
                composer.updateRememberedValue(copyAction);
            }
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(copyIcon, null, copyLabel, (Function0) copyAction, composer, 0, 2);
            // This item takes its label from send_via_email_action, and its click goes to
            // onShareKeyClick.
            Painter shareIcon = PainterResources_androidKt.painterResource(R.drawable.ic_share, composer, 6);
            String shareLabel = StringResources_androidKt.stringResource(R.string.send_via_email_action, composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean shareChanged = composer.changed(dismissMoreMenu) | composer.changed(onShareKeyClick);
            Object shareAction = composer.rememberedValue();
            if (shareChanged || shareAction == Composer.Companion.getEmpty()) {
                shareAction = (Function0) () -> dismissAndShareKey(dismissMoreMenu, onShareKeyClick);
                composer.updateRememberedValue(shareAction);
            }
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(shareIcon, null, shareLabel, (Function0) shareAction, composer, 0, 2);
            Painter saveIcon = PainterResources_androidKt.painterResource(R.drawable.ic_nav_drawer_sftp, composer, 6);
            String saveLabel = StringResources_androidKt.stringResource(R.string.save_as_file_action, composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean saveChanged = composer.changed(dismissMoreMenu) | composer.changed(onSaveKeyAsFileClick);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == Composer.Companion.getEmpty()) {
                saveAction = (Function0) () -> dismissAndSaveKeyAsFile(dismissMoreMenu, onSaveKeyAsFileClick);
                composer.updateRememberedValue(saveAction);
            }
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(saveIcon, null, saveLabel, (Function0) saveAction, composer, 0, 2);
            // The editing section (divider, attach, export) sits in its own group, so flipping
            // isReadOnly adds or removes it as a unit.
            composer.startReplaceGroup(665562277);
            if (!isReadOnly) {
                BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
                composer.startReplaceGroup(665564941);
                // Attach is gated on canRemove rather than a flag of its own; export below appears
                // whenever the key is editable.
                if (canRemove) {
                    Painter attachIcon = PainterResources_androidKt.painterResource(R.drawable.ic_pin, composer, 6);
                    String attachLabel = StringResources_androidKt.stringResource(R.string.attach_to_action, composer, 6);
                    composer.startReplaceGroup(-1633490746);
                    boolean attachChanged = composer.changed(dismissMoreMenu) | composer.changed(onAttachKeyClick);
                    Object attachAction = composer.rememberedValue();
                    if (attachChanged || attachAction == Composer.Companion.getEmpty()) {
                        attachAction = (Function0) () -> dismissAndAttachKey(dismissMoreMenu, onAttachKeyClick);
                        composer.updateRememberedValue(attachAction);
                    }
                    composer.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(attachIcon, null, attachLabel, (Function0) attachAction, composer, 0, 2);
                }
                composer.endReplaceGroup();
                Painter exportIcon = PainterResources_androidKt.painterResource(R.drawable.ic_nav_drawer_host, composer, 6);
                String exportLabel = StringResources_androidKt.stringResource(R.string.export_to_host_action, composer, 6);
                composer.startReplaceGroup(-1633490746);
                boolean exportChanged = composer.changed(dismissMoreMenu) | composer.changed(onExportKeyClick);
                Object exportAction = composer.rememberedValue();
                if (exportChanged || exportAction == Composer.Companion.getEmpty()) {
                    exportAction = (Function0) () -> dismissAndExportKey(dismissMoreMenu, onExportKeyClick);
                    composer.updateRememberedValue(exportAction);
                }
                composer.endReplaceGroup();
                BottomSheetItemKt.BottomSheetItem(exportIcon, null, exportLabel, (Function0) exportAction, composer, 0, 2);
            }
            composer.endReplaceGroup();
            // The divider before delete is drawn only when delete follows, so the private-key
            // branch never ends on a divider.
            if (canRemove) {
                BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
            }
            composer.endReplaceGroup();
        }
        // Delete is emitted after either branch; in the non-private branch no divider precedes it,
        // so it follows the send item directly, or stands alone when read-only.
        composer.startReplaceGroup(665598529);
        if (canRemove) {
            Painter removeIcon = PainterResources_androidKt.painterResource(R.drawable.ic_remove, composer, 6);
            String removeLabel = StringResources_androidKt.stringResource(R.string.delete, composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean removeChanged = composer.changed(dismissMoreMenu) | composer.changed(onRemoveSshKeyClick);
            Object removeAction = composer.rememberedValue();
            if (removeChanged || removeAction == Composer.Companion.getEmpty()) {
                removeAction = (Function0) () -> dismissAndRemoveSshKey(dismissMoreMenu, onRemoveSshKeyClick);
                composer.updateRememberedValue(removeAction);
            }
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(removeIcon, null, removeLabel, (Function0) removeAction, composer, 0, 2);
        }
        composer.endReplaceGroup();
        // Closes the column node opened above; every group started inside it must already be
        // closed here.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
