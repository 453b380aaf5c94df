/*
 * Supplies the navigation icon for the host-selection top app bar as a composable lambda: invoke
 * unpacks the Composer and change flags and passes them to RenderCloseIcon, which picks between
 * two icons using the flag captured at construction.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;

    final class RunHostsSelectTopAppBarCloseIcon implements kotlin.jvm.functions.Function2 {
        final boolean useBackIcon;

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            RenderCloseIcon((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        RunHostsSelectTopAppBarCloseIcon(boolean z) {
            this.useBackIcon = z;
        }

        public final void RenderCloseIcon(Composer composer, int $changed) {
            // Skips the body when the change flags report no changed input and the composer allows
            // skipping, so the earlier output stays in place.
            if (($changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1244075259, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous>.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:448)");
            }
            // When useBackIcon is false, the auto-mirrored back arrow is drawn; when it is true,
            // the close icon is drawn. The content description is "Close" either way.
            Material3Bridges.Icon(!this.useBackIcon ? androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()) : CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
