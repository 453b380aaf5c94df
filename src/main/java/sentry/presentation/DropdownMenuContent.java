/*
 * Fills the open suggestion menu: for each suggestion string it emits one menu item whose label is
 * that string. Clicking an item copies the string into the key field. A pick updates three states
 * owned by the dialog: the key flag, the key text and the expanded flag. As a result the field
 * shows the choice, the confirm check sees a non-blank key, and the menu closes.
 */
package sentry.presentation;

import androidx.compose.material3.AndroidMenu_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.util.List;

import kotlin.text.StringsKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.ColumnScope;

/**
 * The fields hold references to the dialog's remembered states, so writes made here are seen by
 * the key field and the confirm check.
 */
final class DropdownMenuContent implements Function3 {
    final List suggestions;
    final MutableState dropdownFlag;
    final MutableState inputText;
    final MutableState expandedFlag;

    DropdownMenuContent(List suggestions, MutableState dropdownFlag, MutableState inputText, MutableState expandedFlag) {
        this.suggestions = suggestions;
        this.dropdownFlag = dropdownFlag;
        this.inputText = inputText;
        this.expandedFlag = expandedFlag;
    }

    /**
     * Example: picking "entity_name" sets the key flag to true because the text is non-blank, puts
     * "entity_name" into the key field, and closes the menu.
     */
    private static final Unit selectSuggestion(String it, MutableState dropdownFlag, MutableState inputText, MutableState expandedFlag) {
        AddSentryTagDialogKt.setDropdownFlag(dropdownFlag, !StringsKt.isBlank(it));
        AddSentryTagDialogKt.writeInput(inputText, it);
        AddSentryTagDialogKt.setExpandedFlag(expandedFlag, false);
        return Unit.INSTANCE;
    }

    public final void content(ColumnScope $this$ExposedDropdownMenu, Composer composer, int composerDDD) {
        Intrinsics.checkNotNullParameter($this$ExposedDropdownMenu, "$this$ExposedDropdownMenu");
        // The scope parameter's bits are not examined. The body is skipped only when the force bit
        // is clear, 16 is set, and the composer allows skipping.
        if ((composerDDD & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1330013071, composerDDD, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:104)");
        }
        Iterable $this$forEach$iv = suggestions;
        MutableState mutableState = dropdownFlag;
        MutableState mutableState2 = inputText;
        MutableState mutableState3 = expandedFlag;
        // Items are emitted in list order, and each iteration's groups are matched by position in
        // the composition.
        for (Object element$iv : $this$forEach$iv) {
            String it = (String) element$iv;
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1281328625, true, new TagDropdownItemText(it), composer, 54);


            composer.startReplaceGroup(-1224400529);

            // The click callback is rebuilt when the string at this position changes, so a click
            // always selects the string shown in that item.
            boolean value$iv = composer.changed(it);
            Object value$iv2 = composer.rememberedValue();
            if (value$iv || value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = (Function0) () -> DropdownMenuContent.selectSuggestion(it, mutableState, mutableState2, mutableState3);
                composer.updateRememberedValue(value$iv2);
            }
            Function0 callback = (Function0) value$iv2;
            composer.endReplaceGroup();
            AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) composableLambda, callback, androidx.compose.ui.Modifier.Companion, null, null, false, null, null, null, composer, 390, 504);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
