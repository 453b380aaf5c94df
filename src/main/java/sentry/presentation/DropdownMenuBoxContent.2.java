package sentry.presentation;

import a1.he_2;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import du.m0_2;

import java.util.List;

import kotlin.text.StringsKt;

import q1.h_2;

import ru.a_2;
import ru.l_2;
import ru.q_2;

import su.t_2;

/**
 * Content of the exposed dropdown box. It has an editable key field anchored to the menu, and a
 * menu built from the suggestions list.
 */
final class DropdownMenuBoxContent implements q_2 {
    final MutableState val$inputText;
    final MutableState val$dropdownFlag;
    final MutableState val$expandedFlag;
    final List val$suggestions;

    DropdownMenuBoxContent(MutableState inputText, MutableState dropdownFlag, MutableState expandedFlag, List suggestions) {
        this.val$inputText = inputText;
        this.val$dropdownFlag = dropdownFlag;
        this.val$expandedFlag = expandedFlag;
        this.val$suggestions = suggestions;
    }


    /**
     * Keeps the key-present flag in step with the text. A blank or whitespace-only key counts as
     * missing.
     */
    private static final m0_2 onTextChangedBody(MutableState dropdownFlag, MutableState inputText, String it) {
        t_2.f(it, "it");
        AddSentryTagDialogKt.setDropdownFlag(dropdownFlag, !StringsKt.isBlank(it));
        AddSentryTagDialogKt.writeInput(inputText, it);
        return m0_2.a;
    }

    private static final m0_2 closeMenu(MutableState expandedFlag) {
        AddSentryTagDialogKt.setExpandedFlag(expandedFlag, false);
        return m0_2.a;
    }

    public final void content(ExposedDropdownMenuBoxScope $this$DropdownMenuBox, Composer composer, int composerDDD) {
        t_2.f($this$DropdownMenuBox, "$this$ExposedDropdownMenuBox");
        // The scope argument takes bits 0-2. Bit 3 chooses between instance comparison and
        // equality comparison.
        int $dirty = (composerDDD & 6) == 0 ? composerDDD | (((composerDDD & 8) == 0 ? composer.changed($this$DropdownMenuBox) : composer.changedInstance($this$DropdownMenuBox)) ? 4 : 2) : composerDDD;
        if (($dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(330611951, $dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:81)");
        }
        String readInput = AddSentryTagDialogKt.readInput(val$inputText);
        boolean unchecked = !AddSentryTagDialogKt.isDropdownFlagSet(val$dropdownFlag);
        v1.m_2.a_2 companion = v1.m_2.a_5;
        v1.m_2 modifier = companion;
        // Marks the text field as the menu anchor, so the menu positions and opens relative to it.
        v1.m_2 modify$iv = $this$DropdownMenuBox.k(modifier, androidx.compose.material3.d_2.b.a(), true);
        composer.startReplaceGroup(-1633490746);
        Composer $composerDD = composer;
        MutableState dropdownFlag = val$dropdownFlag;
        MutableState inputText = val$inputText;
        Object it = composer.rememberedValue();
        Composer.Companion companion2 = Composer.Companion;
        if (it == companion2.getEmpty()) {
            Object vr = (l_2) newValue -> DropdownMenuBoxContent.onTextChangedBody(dropdownFlag, inputText, (String) newValue);
            composer.updateRememberedValue(vr);
            it = vr;
        }
        l_2 it2 = (l_2) it;
        composer.endReplaceGroup();

        he_2.d(readInput, it2, modify$iv, false, false, null, AddSentryTagDialogComposables.INSTANCE.getTagKeyLabelLambda(), null, null, h_2.d(600085398, true, new TrailingIconContent(val$expandedFlag), $composerDD, 54), null, null, null, unchecked, null, null, null, false, 0, 0, null, null, null, composer, 806879280, 0, 0, 8379832);
        boolean expandedTagSelect = AddSentryTagDialogKt.isExpandedFlagSet(val$expandedFlag);
        composer.startReplaceGroup(5004770);

        MutableState expandedFlag = val$expandedFlag;
        Object it3 = composer.rememberedValue();
        if (it3 == companion2.getEmpty()) {
            // Dismissing the menu only closes it and does not change the typed key.
            Object vr2 = (a_2) () -> DropdownMenuBoxContent.closeMenu(expandedFlag);
            composer.updateRememberedValue(vr2);
            it3 = vr2;
        }
        a_2 callback = (a_2) it3;
        composer.endReplaceGroup();
        $this$DropdownMenuBox.d(expandedTagSelect, callback, companion, null, false, null, 0L, 0.0f, 0.0f, null, h_2.d(-1330013071, true, new DropdownMenuContent(val$suggestions, val$dropdownFlag, val$inputText, val$expandedFlag), $composerDD, 54), $composerDD, 432, ExposedDropdownMenuBoxScope.$stable << 3 | 6 | ($dirty << 3 & 112), 1016);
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
        return m0_2.a;
    }
}
