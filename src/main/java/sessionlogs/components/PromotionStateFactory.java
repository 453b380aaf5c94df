/*
 * Parent-data element that marks a child as a placeholder for the promotion layout.
 */
package sessionlogs.components;

import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionStateFactory implements ParentDataModifier {
    PromotionStateFactory() {
    }

    @Override
    public Object modifyParentData(Density density, Object obj) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // An existing SessionLogsPlaceholder is kept; any other parent data, null included, is
        // replaced by a new one.
        if ((obj instanceof SessionLogsPlaceholder ? (SessionLogsPlaceholder) obj : null) != null) {
            return obj;
        }
        return new SessionLogsPlaceholder();
    }
}
