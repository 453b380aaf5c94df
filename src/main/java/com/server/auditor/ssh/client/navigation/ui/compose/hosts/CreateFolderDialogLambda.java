/*
 * Shows a folder-name input titled "Create new folder" inside a standard bottom sheet, with empty
 * initial text and a "New folder" hint. The render method first obtains a remembered sheet state.
 * It then builds a dismiss callback and a submit callback, each cached in its own replace group so
 * the same instances are reused across recompositions. Finally it passes all of these to
 * TextInputFields.Input. Both callbacks return Unit, and the submit callback requires a non-null
 * name.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.BottomSheetScaffoldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class CreateFolderDialogLambda implements Function2 {
    public static final CreateFolderDialogLambda INSTANCE = new CreateFolderDialogLambda();

    CreateFolderDialogLambda() {
    }

    private static final Unit renderCreateFolderDialog$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Submit handler body: a null name throws, and any other name just yields Unit.
     */
    private static final Unit renderCreateFolderDialog$lambda$1(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void renderCreateFolderDialog(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2052568715, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$SftpRenameDialogKt.lambda$2052568715.<anonymous> (SftpRenameDialog.kt:149)");
            }

            // The sheet state is held by the composition, so it survives recompositions of this
            // lambda rather than being rebuilt each time.
            SheetState state = BottomSheetScaffoldKt.rememberStandardBottomSheetState(null, null, false, composer, 0, 7);
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel marks a slot with nothing stored yet. On first composition the
            // lambda is created and stored; later passes read back that same instance.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> renderCreateFolderDialog$lambda$0();
                composer.updateRememberedValue(remembered);
            }

            Function0 dismissAction = (Function0)remembered;
            composer.endReplaceGroup();
            // A second replace group keeps the submit callback in its own slot, separate from the
            // dismiss callback stored just before it.
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1)(name) -> renderCreateFolderDialog$lambda$1((String)name);
                composer.updateRememberedValue(remembered);
            }

            Function1 submitAction = (Function1)remembered;
            composer.endReplaceGroup();
            TextInputFields.Input("Create new folder", dismissAction, state, "", "New folder", null, submitAction, composer, 1600566, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderCreateFolderDialog((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
