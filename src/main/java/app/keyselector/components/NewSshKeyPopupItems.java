/*
 * Renders the body of the new-SSH-key popup: a top-aligned column that fills the width of the
 * given modifier and holds three KeySelectorPopupItem rows, for paste, import a key file and
 * generate. NewSshKeyPopupMenu builds an instance with the caller's modifier and two callbacks,
 * wraps it in a remembered composable lambda and runs it through Function2.invoke. Every row
 * handles a click the same way: it calls onClosePopup with false and then hands one
 * CredentialsSelectorViewModel.UIClicksActions object to onActionHandle. The order means the popup
 * is asked to close before the selected action is processed.
 */
package app.keyselector.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

final class NewSshKeyPopupItems implements Function2 {
    /**
     * Receives the action object of the clicked row, always after onClosePopup has been called.
     */
    final Function1 onActionHandle;
    /**
     * Invoked with false by every row click.
     */
    final Function1 onClosePopup;
    /**
     * Caller's modifier; PopupItems applies it to the column only after widening it to fill the
     * maximum width.
     */
    final Modifier modifier;

    /**
     * The first Function1 is stored as onClosePopup and the second as onActionHandle, which is the
     * order NewSshKeyPopupMenu passes them in.
     */
    NewSshKeyPopupItems(Modifier modifier, Function1 function1, Function1 function12) {
        this.modifier = modifier;
        this.onClosePopup = function1;
        this.onActionHandle = function12;
    }

    /**
     * Emits one column node and its three rows into the composer; changed holds the caller's
     * change flags.
     */
    public final void PopupItems(Composer composer, int changed) {
        // Only the captured fields feed this body. When the flags show no change and the composer
        // is skipping, the group is skipped and the previously emitted rows remain.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1337113726, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu.<anonymous>.<anonymous> (NewSshKeyPopupMenu.kt:53)");
        }
        Modifier columnModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(this.modifier, 0.0F, 1, null);
        final Function1 function1 = this.onClosePopup;
        final Function1 function12 = this.onActionHandle;
        // Inlined Column: measure policy, node creation and node properties
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // The composite key hash of this position is computed on every pass, but the node receives
        // it only on insertion or when it differs from the remembered value.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        // A node cannot be emitted without an applier, so that case goes to invalidApplier before
        // the node group starts.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // First composition creates a fresh layout node from the factory constructor. Later passes
        // reuse the existing node and only refresh its measure policy, locals, hash and modifier.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // Keeping the hash as a remembered value lets unchanged passes skip the setter entirely.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
            updater.updateRememberedValue(hashCode);
            updater.apply(hashCode, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, nodeFactory.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        ImageVector.Companion vectors = ImageVector.Companion;
        ImageVector pasteIcon = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_paste_key_from_clipboard, composer, 54);
        String pasteText = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
        // Each of the three handlers gets its own replace group, so the remembered slots of paste,
        // import and generate do not collide.
        composer.startReplaceGroup(-1633490746);
        // The single | evaluates both changed calls every time. That keeps both callbacks' slots
        // compared and updated, which || would not do once the first call returned true.
        boolean pasteChanged = composer.changed(function1) | composer.changed(function12);
        Object pasteClick = composer.rememberedValue();
        // The handler is rebuilt when the slot is empty on first composition or when either
        // callback changed. Otherwise the stored Function0 instance is handed to the row again.
        if (pasteChanged || pasteClick == Composer.Companion.getEmpty()) {
            pasteClick = (Function0) () -> PopupItems$lambda$6$lambda$5(function1, function12);
            composer.updateRememberedValue(pasteClick);
        }
        Function0 onPasteClick = (Function0) pasteClick;
        composer.endReplaceGroup();
        KeySelectorPopupItem.content(null, pasteIcon, pasteText, onPasteClick, 10, 0, composer, 24576, 33);
        ImageVector importIcon = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_import, composer, 54);
        String importText = StringResources_androidKt.stringResource(R.string.import_a_key_file, composer, 6);
        composer.startReplaceGroup(-1633490746);
        boolean importChanged = composer.changed(function1) | composer.changed(function12);
        Object importClick = composer.rememberedValue();
        if (importChanged || importClick == Composer.Companion.getEmpty()) {
            importClick = (Function0) () -> PopupItems$lambda$10$lambda$9(function1, function12);
            composer.updateRememberedValue(importClick);
        }
        Function0 onImportClick = (Function0) importClick;
        composer.endReplaceGroup();
        // The three rows pass different numeric arguments in the same positions: the first row,
        // the middle row and the last row each use their own values. How KeySelectorPopupItem uses
        // them is decided inside that function.
        KeySelectorPopupItem.content(null, importIcon, importText, onImportClick, 0, 0, composer, 0, 49);
        ImageVector generateIcon = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_generate_a_key, composer, 54);
        String generateText = StringResources_androidKt.stringResource(R.string.generate_item, composer, 6);
        composer.startReplaceGroup(-1633490746);
        boolean generateChanged = composer.changed(function1) | composer.changed(function12);
        Object generateClick = composer.rememberedValue();
        if (generateChanged || generateClick == Composer.Companion.getEmpty()) {
            generateClick = (Function0) () -> PopupItems$lambda$14$lambda$13(function1, function12);
            composer.updateRememberedValue(generateClick);
        }
        Function0 onGenerateClick = (Function0) generateClick;
        composer.endReplaceGroup();
        // Generate is the last row in the column, so on screen it appears below paste and import.
        KeySelectorPopupItem.content(null, generateIcon, generateText, onGenerateClick, 0, 10, composer, 196608, 17);
        // Ends the column node opened by startReusableNode; all three rows are its children.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Paste click: asks the popup to close with false, then dispatches OnPasteSshKeyClicked.
     */
    private static final Unit PopupItems$lambda$6$lambda$5(Function1 function1, Function1 function12) {
        function1.invoke(Boolean.FALSE);
        function12.invoke(CredentialsSelectorViewModel.UIClicksActions.OnPasteSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Import click: follows the same close-then-dispatch order, with OnImportSshKeyClicked.
     */
    private static final Unit PopupItems$lambda$10$lambda$9(Function1 function1, Function1 function12) {
        function1.invoke(Boolean.FALSE);
        function12.invoke(CredentialsSelectorViewModel.UIClicksActions.OnImportSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Generate click: closes first, then dispatches OnGenerateNewSshKeyClicked.
     */
    private static final Unit PopupItems$lambda$14$lambda$13(Function1 function1, Function1 function12) {
        function1.invoke(Boolean.FALSE);
        function12.invoke(CredentialsSelectorViewModel.UIClicksActions.OnGenerateNewSshKeyClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Function2 entry point for the remembered composable lambda. It casts the first argument to
     * Composer, and the second must be a Number that carries the change flags.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        PopupItems((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
