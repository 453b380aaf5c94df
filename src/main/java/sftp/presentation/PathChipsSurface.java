/*
 * Wraps the hidden-item list in a Material 3 surface 260 wide, with corners rounded by 20 and the
 * theme's surface color, and serves as the content of the popup that the path view opens. Its
 * content is a PathChipsRow built from the same items, callback and expanded state. It is held in
 * a remembered composable lambda, so recompositions update it rather than replace it.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class PathChipsSurface implements Function2 {
    final List chips;
    final Function1 onChipClick;
    final MutableState expanded$delegate;

    PathChipsSurface(List list, Function1 function1, MutableState mutableState) {
        this.chips = list;
        this.onChipClick = function1;
        this.expanded$delegate = mutableState;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing is drawn again when the flags report no change and skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1076033516, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPathView.<anonymous>.<anonymous>.<anonymous> (SftpPathView.kt:144)");
        }
        bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 260), bridges.FoundationShapeBridges.RoundedCornerShape(20), AppTheme.INSTANCE.getColors(composer, 6).getSurface(), 0L, 0.0f, 3, null,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1423956345, true, new PathChipsRow(this.chips, this.onChipClick, this.expanded$delegate), composer, 54), composer, 12779526, 88);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
