/*
 * Content of the exposed dropdown box for the breadcrumb type: first an editable text field
 * anchored to the menu, then the menu itself. It shares the type text, type-valid flag and
 * menu-open flag with the dialog. It writes them when the user types or the menu is dismissed, and
 * passes them on with the item list to DropdownTrailingIcon and DropdownMenuItems.
 */
package sentry.presentation;

import androidx.compose.material3.TextFieldKt;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class DropdownMenuBoxContent implements Function3 {
    /**
     * Menu-open flag: read to show the menu and the trailing icon, cleared by collapse.
     */
    final MutableState<Boolean> expanded;
    /**
     * Type-valid flag: tracks whether the last type text written was non-blank.
     */
    final MutableState<Boolean> fieldFlag;
    final MutableState<String> selectedText;
    final List<String> items;

    /**
     * The constructor takes text, flag, menu-open flag and items, in an order that differs from
     * the field order.
     */
    DropdownMenuBoxContent(MutableState<String> mutableState, MutableState<Boolean> mutableState2,
                            MutableState<Boolean> mutableState3, List<String> list) {
        this.selectedText = mutableState;
        this.fieldFlag = mutableState2;
        this.expanded = mutableState3;
        this.items = list;
    }

    /**
     * Typing handler for the type field. Any non-blank text counts as a valid type, so the user is
     * not limited to the listed items. For example, typing "custom" sets the flag true and stores
     * "custom".
     */
    private static final Unit updateSelectedText(MutableState mutableState, MutableState mutableState2, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AddSentryBreadcrumbDialogKt.writeFieldFlag(mutableState, !StringsKt.isBlank(it));
        AddSentryBreadcrumbDialogKt.writeSelectedText(mutableState2, it);
        return Unit.INSTANCE;
    }

    /**
     * Called when the menu asks to close, such as on a tap outside; it clears the open flag and
     * leaves the text as it is.
     */
    private static final Unit collapse(MutableState mutableState) {
        AddSentryBreadcrumbDialogKt.writeExpanded(mutableState, false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderMenuBox((ExposedDropdownMenuBoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderMenuBox(ExposedDropdownMenuBoxScope ExposedDropdownMenuBox, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // When the caller gave no bits for the scope, the scope is compared here, by instance if
        // bit 8 is set and by equality otherwise; 4 means changed, 2 means the same.
        if ((i & 6) == 0) {
            i |= ((i & 8) == 0 ? composer.changed(ExposedDropdownMenuBox) : composer.changedInstance(ExposedDropdownMenuBox)) ? 4 : 2;
        }
        // Skip example: i = 18 with a skipping composer is skipped; i = 20 (scope changed) gives
        // 20 & 19 = 16, so the body renders.
        if ((i & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(657531245, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryBreadcrumbDialog.kt:92)");
            }
            String strReadSelectedText = AddSentryBreadcrumbDialogKt.readSelectedText(this.selectedText);
            boolean isError = !AddSentryBreadcrumbDialogKt.readFieldFlag(this.fieldFlag);
            // menuAnchor with the primary editable anchor type and enabled set to true makes the
            // text field both the menu's anchor and a field the user can type into.
            Modifier modifierMenuAnchor = bridges.Material3Bridges.menuAnchor(ExposedDropdownMenuBox, Modifier.Companion, bridges.Material3Bridges.getPrimaryEditable(androidx.compose.material3.ExposedDropdownMenuAnchorType.Companion), true);
            composer.startReplaceGroup(-1633490746);
            final MutableState<Boolean> mutableState = this.fieldFlag;
            final MutableState<String> mutableState2 = this.selectedText;
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return DropdownMenuBoxContent.updateSelectedText(mutableState, mutableState2, (String) obj);
                    }
                };
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            // Type field: shows an error while the type flag is false. Its trailing-icon slot
            // holds DropdownTrailingIcon, which reads the menu-open flag.
            TextFieldKt.TextField(strReadSelectedText, function1, modifierMenuAnchor, false, false, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getLambda$_1052743919$app_officialRelease(), null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2046085076, true, new DropdownTrailingIcon(this.expanded), composer, 54), null, null, null, isError, null, null, null, false, 0, 0, null, null, null, composer, 806879280, 0, 0, 8379832);
            boolean zReadExpanded = AddSentryBreadcrumbDialogKt.readExpanded(this.expanded);
            composer.startReplaceGroup(5004770);
            final MutableState<Boolean> mutableState3 = this.expanded;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                // Dismiss handler, remembered once because it captures only the state holder.
                objRememberedValue2 = new Function0() {
                    @Override
                    public final Object invoke() {
                        return DropdownMenuBoxContent.collapse(mutableState3);
                    }
                };
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 callback = (Function0) objRememberedValue2;
            composer.endReplaceGroup();
            // The menu shows while the open flag is true. Its items come from DropdownMenuItems,
            // which writes the same three states when an item is picked.
            bridges.Material3Bridges.ExposedDropdownMenu(ExposedDropdownMenuBox, zReadExpanded, callback, null, null, false, null, 0L, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1882174831, true, new DropdownMenuItems(this.items, this.fieldFlag, this.selectedText, this.expanded), composer, 54), composer, 48, (ExposedDropdownMenuBoxScope.$stable << 3) | 6 | ((i << 3) & 112), 1020);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
