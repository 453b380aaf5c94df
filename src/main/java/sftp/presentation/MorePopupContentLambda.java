/*
 * Composable body placed inside the popup surface that SftpMorePopup builds. It captures the
 * option list and the two callbacks when constructed. On each call it lays the options out with
 * wrapped height and vertical padding by calling SftpMorePopupKt.showMorePopupContent. invoke
 * unboxes the composer and flags and hands them to renderInnerContent.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

final class MorePopupContentLambda implements Function2 {
    /**
     * Rendered in order by showMorePopupContent; an entry that is not one of the three OptionItem
     * kinds handled there throws NoWhenBranchMatchedException.
     */
    final List options;
    /**
     * Receives the id of a tapped option, and is called before onDismiss.
     */
    final Function1 onItemClick;
    final Function0 onDismiss;

    MorePopupContentLambda(List list, Function1 function1, Function0 callback) {
        this.options = list;
        this.onItemClick = function1;
        this.onDismiss = callback;
    }

    public final void renderInnerContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2061151847, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpMorePopup.<anonymous>.<anonymous> (SftpMorePopup.kt:59)");
        }
        // The height wraps the items, and padding of 10 goes above and below with zero on the
        // sides.
        Modifier modifierWrapContentHeight$default = FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null);
        float verticalPadding = 10;
        SftpMorePopupKt.showMorePopupContent(bridges.FoundationLayoutBridges.padding$default(modifierWrapContentHeight$default, 0.0f, verticalPadding, 0.0f, verticalPadding, 5, null), options, onItemClick, onDismiss, composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderInnerContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
