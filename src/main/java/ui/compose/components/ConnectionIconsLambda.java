/*
 * Chooses the bottom navigation connections icon from a list of connection styles. renderIcons
 * reads the first three styles with getOrNull and picks a layout by list size. It draws a pair
 * with a counter when there are more than three, or three, two or one icons, and falls back to the
 * default nav icon otherwise. invoke unboxes Compose's arguments and forwards them, and
 * ConnectionIconsComposables wraps INSTANCE.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyles;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ConnectionIconsLambda implements Function3 {
    public static final ConnectionIconsLambda INSTANCE = new ConnectionIconsLambda();

    public final void renderIcons(ConnectionStyles connectionStylesToCollect, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(connectionStylesToCollect, "connectionStylesToCollect");
        // When the caller has not set the state's bits, changed() adds 4 if the styles object
        // differs from last time, else 2.
        if (
                (flags & 6) == 0) {
            flags |= composer.changed(connectionStylesToCollect) ? 4 : 2;
        }

        // The body is skipped only when the masked flags equal 18, which needs the unchanged value
        // 2 and the low bit clear, and the composer allows skipping.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(553813690, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NavConnectionsDynamicIconsKt.lambda$553813690.<anonymous> (NavConnectionsDynamicIcons.kt:50)");
            }

            List list = connectionStylesToCollect.getStyles();
            int size = list.size();
            // getOrNull returns null past the end of the list, so a short list yields nulls
            // instead of throwing.
            ConnectionStyle first = (ConnectionStyle) CollectionsKt.getOrNull(list, 0);
            ConnectionStyle second = (ConnectionStyle) CollectionsKt.getOrNull(list, 1);
            ConnectionStyle third = (ConnectionStyle) CollectionsKt.getOrNull(list, 2);
            // Example: five styles call NavTwoConnectionsWithCounter with the first two styles and
            // size 5. A list of the right size holding null where a style is needed falls through
            // to the default icon.
            if (size > 3 && first != null && second != null) {
                // Each branch uses its own replace group key, so switching layouts replaces the
                // previous content instead of reusing it.
                composer.startReplaceGroup(-360974606);
                NavTwoConnectionsWithCounterKt.NavTwoConnectionsWithCounter(first, second, size, composer, 0);
                composer.endReplaceGroup();
            } else if (size == 3 && first != null && second != null && third != null) {
                composer.startReplaceGroup(-360965640);
                NavThreeConnectionsKt.NavThreeConnections(first, second, third, composer, 0);
                composer.endReplaceGroup();
            } else if (size == 2 && first != null && second != null) {
                composer.startReplaceGroup(-360957148);
                NavTwoConnectionsKt.NavTwoConnections(first, second, composer, 0);
                composer.endReplaceGroup();
            } else if (size == 1 && first != null) {
                composer.startReplaceGroup(-360950973);
                NavOneConnection.drawConnection(first, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-360948858);
                NavIcons.NavIcon(HomeScreenBottomNavItem.Connections.INSTANCE, composer, 0);
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object state, Object composer, Object flags) {
        this.renderIcons((ConnectionStyles) state, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
