/*
 * Draws the scrollable list inside the path popup, with one option row for each hidden path item
 * showing a folder icon and the item's name, in reverse list order. Selecting a row passes that
 * item's path to the supplied callback and then sets the shared expanded state to false, which
 * closes the popup. The column's layout node is emitted directly against the Composer, so node
 * creation and updates must stay balanced with the closing endNode call.
 */
package sftp.presentation;

import bridges.FoundationBridges;
import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpPathViewModel;

import ui.compose.components.SftpPopupOptionItemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content that PathChipsSurface uses for its surface. The composer calls the typed
 * invoke with a Composer and change flags.
 */
final class PathChipsRow implements Function2 {
    /**
     * Items to list. The path view passes the leading path items that did not fit in its row, in
     * path order.
     */
    final List chips;
    /**
     * Receives the chosen item's path string. In the path view this is the caller's onPathSelected
     * callback.
     */
    final Function1 onChipClick;
    /**
     * The same Boolean MutableState the path view reads to decide whether the popup is shown, so
     * writing false here hides it.
     */
    final MutableState expanded$delegate;

    PathChipsRow(List list, Function1 function1, MutableState mutableState) {
        this.chips = list;
        this.onChipClick = function1;
        this.expanded$delegate = mutableState;
    }

    /**
     * The selection is reported before the expanded flag is cleared.
     */
    private static final Unit selectChip(Function1 onChipClick, SftpPathViewModel.PathItem item, MutableState expanded) {
        onChipClick.invoke(item.getPath());
        SftpPathViewKt.accessSetExpanded(expanded, false);
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the whole body and reuses the previous output when the flags report no change and
        // the composer permits skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1423956345, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SftpPathView.kt:150)");
        }
        // The scroll position is remembered across recompositions, so a long list of hidden items
        // scrolls inside the popup.
        ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = 10;
        Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
        // The column wraps its content height, adds 10 of padding above and below, and then
        // scrolls vertically with the remembered state.
        Modifier columnModifier = FoundationBridges.verticalScroll$default(bridges.FoundationLayoutBridges.padding$default(FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0f, spacing, 0.0f, spacing, 5, null),
                scrollState, false, null, false, 14, null);
        List list = this.chips;
        Function1 onChipClick = this.onChipClick;
        MutableState expanded = this.expanded$delegate;
        // Entries are start-aligned and separated by the same 10 used for the vertical padding.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 6);
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Creates the column node on first composition and reuses it afterwards. The setters that
        // follow update its measure policy, composition locals, key hash and modifier.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
        RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered one,
        // which avoids a redundant node update on every recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
            updater.updateRememberedValue(hashCode);
            updater.apply(hashCode, setCompositeKeyHash);
        }
        RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        composer.startReplaceGroup(-678771073);
        // Hidden items are listed from the deepest one upwards.
        int index = list.size() - 1;
        // Example: with hidden items a, b, c the loop visits indexes 2, 1, 0 and shows c, b, a. An
        // empty list gives -1 here, so no entry is emitted.
        if (index >= 0) {
            while (true) {
                int nextIndex = index - 1;
                SftpPathViewModel.PathItem item = (SftpPathViewModel.PathItem) list.get(index);
                String name = item.getName();
                ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_file_folder, composer, 54);
                composer.startReplaceGroup(-1746271574);
                // Each entry's click lambda is remembered and rebuilt only when the callback or
                // the item changes, so unchanged entries keep the same onClick instance.
                boolean inputsChanged = composer.changed(onChipClick) | composer.changed(item);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> selectChip(onChipClick, item, expanded);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                SftpPopupOptionItemKt.SftpPopupOptionItem(name, icon, onClick, composer, 0);
                if (nextIndex < 0) {
                    break;
                }
                index = nextIndex;
            }
        }
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
