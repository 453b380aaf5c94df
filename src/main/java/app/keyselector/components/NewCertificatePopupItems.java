/*
 * Renders the body of the new-certificate popup: a top-aligned column that fills the width of the
 * given modifier and holds two KeySelectorPopupItem rows, one for paste and one for importing a
 * key file. NewCertificatePopupMenu builds an instance with the caller's modifier and two
 * callbacks, wraps it in a remembered composable lambda and invokes it through Function2.invoke.
 * Each row's click first calls onClosePopup with false and then passes one
 * CredentialsSelectorViewModel.UIClicksActions object to onActionHandle. The popup is therefore
 * asked to close before the action is handled.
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

final class NewCertificatePopupItems implements Function2 {
    /**
     * Receives the UIClicksActions object for whichever row was clicked, always after onClosePopup
     * has run.
     */
    final Function1 onActionHandle;
    /**
     * Called with false on every row click.
     */
    final Function1 onClosePopup;
    /**
     * Caller's modifier; PopupItems widens it to fill the maximum width before applying it to the
     * column.
     */
    final Modifier modifier;

    /**
     * The first Function1 becomes onClosePopup and the second becomes onActionHandle, which
     * matches the argument order NewCertificatePopupMenu uses.
     */
    NewCertificatePopupItems(Modifier modifier, Function1 function1, Function1 function12) {
        this.modifier = modifier;
        this.onClosePopup = function1;
        this.onActionHandle = function12;
    }

    /**
     * Emits the column and its rows into the given composer; changed carries the caller's change
     * flags for this lambda.
     */
    public final void PopupItems(Composer composer, int changed) {
        // The body reads only the captured fields. When the flags report nothing changed and the
        // composer is skipping, the whole group is skipped and the previous rows stay as they are.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(86457420, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu.<anonymous>.<anonymous> (NewCertificatePopupMenu.kt:53)");
        }
        Modifier columnModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(this.modifier, 0.0F, 1, null);
        final Function1 function1 = this.onClosePopup;
        final Function1 function12 = this.onActionHandle;
        // Inlined Column: measure policy, node creation and node properties
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // The composite key hash identifies this position in the composition; it is handed to the
        // node below only when it differs from the remembered one.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        // A layout node can only be emitted when an applier is present, so a missing one goes to
        // invalidApplier before any node work starts.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created from the factory constructor. On later
        // passes the existing node is reused and only its properties are updated below.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // Storing the hash as a remembered value means the setter runs only on insertion or when
        // the hash changed, so unchanged passes do no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
            updater.updateRememberedValue(hashCode);
            updater.apply(hashCode, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, nodeFactory.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        ImageVector.Companion vectors = ImageVector.Companion;
        ImageVector pasteIcon = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_paste_key_from_clipboard, composer, 54);
        String pasteText = StringResources_androidKt.stringResource(R.string.paste, composer, 6);
        // Each click handler sits in its own replace group, so its remembered slot is kept apart
        // from the other row's slot.
        composer.startReplaceGroup(-1633490746);
        // The non-short-circuit | makes both changed calls run on every pass, so both callbacks
        // are compared and stored. With || a true first result would skip the second comparison
        // and its slot.
        boolean pasteChanged = composer.changed(function1) | composer.changed(function12);
        Object pasteClick = composer.rememberedValue();
        // A new handler is built on first composition, when the slot is empty, or when either
        // callback changed. Otherwise the stored Function0 is reused, so the row receives the same
        // instance.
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
        KeySelectorPopupItem.content(null, importIcon, importText, onImportClick, 0, 10, composer, 196608, 17);
        // Closes the column node opened by startReusableNode; the two rows emitted above are its
        // children.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Import click: asks the popup to close with false, then dispatches
     * OnImportCertificateClicked.
     */
    private static final Unit PopupItems$lambda$10$lambda$9(Function1 function1, Function1 function12) {
        function1.invoke(Boolean.FALSE);
        function12.invoke(CredentialsSelectorViewModel.UIClicksActions.OnImportCertificateClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Paste click: follows the same order as import, but dispatches OnPasteCertificateClicked.
     */
    private static final Unit PopupItems$lambda$6$lambda$5(Function1 function1, Function1 function12) {
        function1.invoke(Boolean.FALSE);
        function12.invoke(CredentialsSelectorViewModel.UIClicksActions.OnPasteCertificateClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Function2 entry point used when the remembered composable lambda runs. The second argument
     * must be a Number that holds the change flags.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        PopupItems((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
