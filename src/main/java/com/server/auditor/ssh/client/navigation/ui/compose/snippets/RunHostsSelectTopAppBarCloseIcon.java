package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.Unit;

import u0.a_2;

import w0.e_2;

    /**
     * Title-bar icon for the run-hosts selector; one flag picks between two icon images.
     */
    final class RunHostsSelectTopAppBarCloseIcon implements ru.Function2 {
        final boolean $useBackIcon;

        @Override // ru.Function2
        public Object invoke(Object obj, Object obj2) {
            RenderCloseIcon((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        RunHostsSelectTopAppBarCloseIcon(boolean z) {
            this.$useBackIcon = z;
        }

        public final void RenderCloseIcon(Composer composer, int $changed) {
            // Skips the body when no parameter changed and the composer allows skipping.
            if (($changed & 3) == 2 && composer.i()) {
                composer.M();
                return;
            }
            if (ComposerKt.R()) {
                ComposerKt.traceEventStart(-1244075259, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous>.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:448)");
            }
            String closeIcon = "Close";
            // The description "Close" is used for both icon choices, even when the back image is
            // shown.
            b5_2.e(!this.$useBackIcon ? v0.a_2.a(a_2.a_3.a.a()) : e_2.a(a_2.a.a()), closeIcon, null, 0L, composer, 48, 12);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }
    }
