package sftp.presentation;

import a1.ButtonKt;
import a1.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import du.Unit;

import q3.Dp;

import rl.AppTheme;

import ru.Function0;
import ru.Function2;

import s2.MeasurePolicy;

import su.Intrinsics;

import v1.Alignment;
import v1.ComposedModifierKt;
import v1.Modifier;

import z.Arrangement;
import z.ColumnKt;
import z.ColumnScope;
import z.ColumnScopeInstance;
import z.SpacerKt;

/**
 * Content shown inside the error dialog surface: title, message and a right-aligned OK button that
 * runs the callback. Holds the values captured when the dialog was composed.
 */
final class ErrorDialogMessageContent implements Function2 {
    final String title;
    final String message;
    final Function0 callback;

    ErrorDialogMessageContent(String title, String message, Function0 callback) {
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    private static final Unit invokeCallback(Function0 callback) {
        callback.a();
        return Unit.a;
    }

    public final void renderContent(Composer composer, int i) {
        // Skips when nothing changed and the composer allows skipping; 2 in the low bits means
        // "unchanged, not forced".
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1425347623, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog.<anonymous>.<anonymous> (SftpErrorAlertDialog.kt:54)");
        }
        Modifier.Companion modifierCompanion = Modifier.a_5;
        float f = 16;
        // 16 dp padding around the column; the same value is reused as the gap between title and
        // message.
        Modifier paddedModifier = PaddingKt.n(modifierCompanion, Dp.k(f));
        String str = this.title;
        String str2 = this.message;
        Function0 callback = this.callback;
        Arrangement.Vertical vertical = Arrangement.a.h();
        Alignment.Companion alignmentCompanion = Alignment.a;
        MeasurePolicy columnPolicy = ColumnKt.a(vertical, alignmentCompanion.k(), composer, 0);
        int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.s();
        Modifier materialized = ComposedModifierKt.e(composer, paddedModifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.i;
        Function0 factory = uiNode.a();
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        // Same node sequence as elsewhere: start, create or reuse, then set policy, locals, key
        // hash and modifier before emitting children.
        composer.J();
        if (composer.e()) {
            composer.q(factory);
        } else {
            composer.t();
        }
        Composer updater = Updater.b(composer);
        Updater.e(updater, columnPolicy, uiNode.c());
        Updater.e(updater, localMap, uiNode.e());
        Function2 setKeyHash = uiNode.b();
        if (updater.e() || !Intrinsics.b(updater.E(), Integer.valueOf(keyHash))) {
            updater.v(Integer.valueOf(keyHash));
            updater.u(Integer.valueOf(keyHash), setKeyHash);
        }
        Updater.e(updater, materialized, uiNode.d());
        ColumnScope columnScope = ColumnScopeInstance.a;
        AppTheme appTheme = AppTheme.INSTANCE;
        TextKt.j(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(f)), composer, 6);
        TextKt.j(str2, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
        SpacerKt.a(SizeKt.i(modifierCompanion, Dp.k(24)), composer, 6);
        composer.W(5004770);
        Function0 callback2 = callback;
        // The click lambda is rebuilt only when the callback object changes, or on first
        // composition when the slot is empty.
        boolean callbackChanged = composer.V(callback2);
        Object clickAction = composer.E();
        if (callbackChanged || clickAction == Composer.a.a()) {
            clickAction = (Function0) () -> invokeCallback(callback2);
            composer.v(clickAction);
        }
        Function0 onClick = (Function0) clickAction;
        composer.Q();
        // Aligned to the end of the column, so the button sits on the right edge.
        ButtonKt.g(onClick, columnScope.c(modifierCompanion, alignmentCompanion.j()), false, null, null, null, null, null, null, ErrorDialogSingletons.INSTANCE.getErrorOkButton(), composer, 805306368, 508);
        // Closes the column node started above; must stay after the last child.
        composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderContent((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
