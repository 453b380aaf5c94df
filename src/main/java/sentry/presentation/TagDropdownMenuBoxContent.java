/*
 * Builds the inside of the key dropdown box. The upper part is an editable key text field anchored
 * to the menu, with a trailing arrow icon. Below it is the suggestion menu, whose items
 * DropdownMenuContent renders. Typing updates the key text and its non-blank flag, and the menu's
 * dismiss request closes it. All four fields refer to state owned by AddSentryTagDialog, so edits
 * here drive both the confirm check and the box's expanded state.
 */
package sentry.presentation;

import androidx.compose.material3.TextFieldKt;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.util.List;

import kotlin.text.StringsKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

final class TagDropdownMenuBoxContent implements Function3 {
    final MutableState inputText;
    final MutableState dropdownFlag;
    final MutableState expandedFlag;
    final List suggestions;

    TagDropdownMenuBoxContent(MutableState inputText, MutableState dropdownFlag, MutableState expandedFlag, List suggestions) {
        this.inputText = inputText;
        this.dropdownFlag = dropdownFlag;
        this.expandedFlag = expandedFlag;
        this.suggestions = suggestions;
    }


    /**
     * Key edit handler: it stores the text and sets the key flag to whether the text is non-blank.
     * Example: typing "x" sets the flag true; clearing back to "" sets it false, which blocks
     * confirming.
     */
    private static final Unit onTextChangedBody(MutableState dropdownFlag, MutableState inputText, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AddSentryTagDialogKt.setDropdownFlag(dropdownFlag, !StringsKt.isBlank(it));
        AddSentryTagDialogKt.writeInput(inputText, it);
        return Unit.INSTANCE;
    }

    /**
     * Menu dismiss handler: it only closes the menu and leaves the key text as it is.
     */
    private static final Unit closeMenu(MutableState expandedFlag) {
        AddSentryTagDialogKt.setExpandedFlag(expandedFlag, false);
        return Unit.INSTANCE;
    }

    public final void content(ExposedDropdownMenuBoxScope $this$DropdownMenuBox, Composer composer, int composerDDD) {
        Intrinsics.checkNotNullParameter($this$DropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // When the caller left the scope's bits at 0, the composer checks the scope itself, and
        // bit 8 selects changedInstance over changed. The result is 4 for changed or 2 for
        // unchanged.
        int $dirty = (composerDDD & 6) == 0 ? composerDDD | (((composerDDD & 8) == 0 ? composer.changed($this$DropdownMenuBox) : composer.changedInstance($this$DropdownMenuBox)) ? 4 : 2) : composerDDD;
        // The body is skipped only when the force bit is clear, the scope is unchanged (2) and 16
        // is set, which gives 2+16=18 under the mask 19.
        if (($dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(330611951, $dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:81)");
        }
        // The key text and flag are read during composition so that key edits recompose this
        // lambda and refresh the field and its error state.
        String readInput = AddSentryTagDialogKt.readInput(this.inputText);
        // The key field is marked as an error while the key is blank, which includes the moment
        // the dialog opens.
        boolean unchecked = !AddSentryTagDialogKt.isDropdownFlagSet(this.dropdownFlag);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier modifier = companion;
        // Marks this text field as the menu's anchor, of the editable primary kind with the anchor
        // enabled, so the menu is placed against it.
        androidx.compose.ui.Modifier modify$iv = bridges.Material3Bridges.menuAnchor($this$DropdownMenuBox, modifier, bridges.Material3Bridges.getPrimaryEditable(androidx.compose.material3.ExposedDropdownMenuAnchorType.Companion), true);
        composer.startReplaceGroup(-1633490746);
        Composer $composerDD = composer;
        MutableState dropdownFlag = this.dropdownFlag;
        MutableState inputText = this.inputText;
        Object it = composer.rememberedValue();
        Composer.Companion companion2 = Composer.Companion;
        // The edit handler is remembered once, since it captures only states that keep their
        // identity.
        if (it == companion2.getEmpty()) {
            Object vr = (Function1) newValue -> TagDropdownMenuBoxContent.onTextChangedBody(dropdownFlag, inputText, (String) newValue);
            composer.updateRememberedValue(vr);
            it = vr;
        }
        Function1 it2 = (Function1) it;
        composer.endReplaceGroup();

        // Key field: it takes the current key text, the remembered edit handler, the anchor
        // modifier, the key label, a trailing arrow from TrailingIconContent, and unchecked as
        // isError.
        TextFieldKt.TextField(readInput, it2, modify$iv, false, false, null, AddSentryTagDialogComposables.INSTANCE.getTagKeyLabelLambda(), null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(600085398, true, new TrailingIconContent(this.expandedFlag), $composerDD, 54), null, null, null, unchecked, null, null, null, false, 0, 0, null, null, null, composer, 806879280, 0, 0, 8379832);
        // The flag is read here so the menu is shown exactly while the expanded flag is true.
        boolean expandedTagSelect = AddSentryTagDialogKt.isExpandedFlagSet(this.expandedFlag);
        composer.startReplaceGroup(5004770);

        MutableState expandedFlag = this.expandedFlag;
        Object it3 = composer.rememberedValue();
        if (it3 == companion2.getEmpty()) {
            // The close handler is remembered without keys, since it captures only the expanded
            // state.
            Object vr2 = (Function0) () -> TagDropdownMenuBoxContent.closeMenu(expandedFlag);
            composer.updateRememberedValue(vr2);
            it3 = vr2;
        }
        Function0 callback = (Function0) it3;
        composer.endReplaceGroup();
        // The menu gets the expanded flag, the remembered close handler and DropdownMenuContent
        // for its items. ($dirty << 3 & 112) shifts the scope's change bits up by one three-bit
        // slot in the callee's flags.
        bridges.Material3Bridges.ExposedDropdownMenu($this$DropdownMenuBox, expandedTagSelect, callback, companion, null, false, null, 0L, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1330013071, true, new DropdownMenuContent(this.suggestions, this.dropdownFlag, this.inputText, this.expandedFlag), $composerDD, 54), $composerDD, 432, ExposedDropdownMenuBoxScope.$stable << 3 | 6 | ($dirty << 3 & 112), 1016);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object number) {
        ExposedDropdownMenuBoxScope boxScope2 = (ExposedDropdownMenuBoxScope) boxScope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) number).intValue();
        content(boxScope2, composer2, intValue);
        return Unit.INSTANCE;
    }
}
