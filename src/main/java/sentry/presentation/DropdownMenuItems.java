/*
 * Fills the open dropdown menu with one clickable item per type label. Each item shows its label
 * through DropdownItemText. A click writes the label into the type text, sets the type-valid flag
 * to whether the label is non-blank, and closes the menu, so the choice appears in the editable
 * field of DropdownMenuBoxContent.
 */
package sentry.presentation;

import androidx.compose.material3.AndroidMenu_androidKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class DropdownMenuItems implements Function3 {
    final List<String> items;
    final MutableState<Boolean> fieldFlag;
    final MutableState<String> selectedText;
    final MutableState<Boolean> expanded;

    DropdownMenuItems(List<String> list, MutableState<Boolean> mutableState,
                              MutableState<String> mutableState2, MutableState<Boolean> mutableState3) {
        this.items = list;
        this.fieldFlag = mutableState;
        this.selectedText = mutableState2;
        this.expanded = mutableState3;
    }

    /**
     * Click action for one item. A blank label would still be stored as the text but leave the
     * type flag false, so confirm would still do nothing.
     */
    private static final Unit selectItem(String label, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        AddSentryBreadcrumbDialogKt.writeFieldFlag(mutableState, !StringsKt.isBlank(label));
        AddSentryBreadcrumbDialogKt.writeSelectedText(mutableState2, label);
        AddSentryBreadcrumbDialogKt.writeExpanded(mutableState3, false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItems((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItems(ColumnScope ExposedDropdownMenu, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(ExposedDropdownMenu, "$this$ExposedDropdownMenu");
        // Skips when (i & 17) == 16 and the composer allows it; a set force bit 1 or a missing bit
        // 16 makes it render.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1882174831, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:114)");
            }
            List<String> list = this.items;
            MutableState<Boolean> mutableState = this.fieldFlag;
            MutableState<String> mutableState2 = this.selectedText;
            MutableState<Boolean> mutableState3 = this.expanded;
            // Items appear in list order; an empty list gives an open menu with no items.
            for (final String str : list) {
                ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(-394330385, true, new DropdownItemText(str), composer, 54);
                composer.startReplaceGroup(-1224400529);
                // onClick is keyed on the label, so it is rebuilt only when the label at this
                // position changes. The state holders keep their identity, so they are not keys.
                boolean zChanged = composer.changed(str);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DropdownMenuItems.selectItem(str, mutableState, mutableState2, mutableState3);
                        }
                    };
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 onClick = (Function0) objRememberedValue;
                composer.endReplaceGroup();
                // The text lambda fills the item's text slot and the remembered handler its click
                // slot.
                AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) itemText, onClick, Modifier.Companion, null, null, false, null, null, null, composer, 390, 504);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
