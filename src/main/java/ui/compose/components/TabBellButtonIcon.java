/*
 * Draws the bell icon inside the BadgedBox: the ic_connections_tab_bell vector, with no content
 * description, padded by 1, sized to 12 and tinted with the iconTint captured at construction.
 * TabBellButtonBadgedBox creates it and remembers it under the key that content traces with.
 * invoke unboxes the flags and forwards to content.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.res.VectorResources_androidKt;

final class TabBellButtonIcon implements Function3 {
	final long iconTint;

	TabBellButtonIcon(long l) {
		iconTint = l;
	}

	public final void content(BoxScope badgedBoxScope, Composer composer, int i) {
		Intrinsics.checkNotNullParameter(badgedBoxScope, "$this$BadgedBox");
		// Same skip test as the badge: only flags of 16 with the force bit clear, on a skipping
		// composer, leave the icon untouched.
		if ((i & 17) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1938102281, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous>.<anonymous> (TabBellButton.kt:71)");
		}
		// Padding is applied before size, so the icon area is 12 across and the padding adds 1 on
		// each side, 14 in total.
		bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_connections_tab_bell, composer, 54), null,
				bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(androidx.compose.ui.Modifier.Companion, 1), 12), iconTint, composer, 432, 0);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		content((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
		return kotlin.Unit.INSTANCE;
	}
}
