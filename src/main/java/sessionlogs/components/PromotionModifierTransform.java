/*
 * Stateless singleton whose transform appends a PromotionStateFactory to a modifier; the layout
 * later reads that element's parent data to treat the child as a placeholder.
 */
package sessionlogs.components;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

final class PromotionModifierTransform implements ModifierTransform {
    public static final PromotionModifierTransform INSTANCE = new PromotionModifierTransform();

    private PromotionModifierTransform() {
    }

    @Override
    public Modifier transform(Modifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return modifier.then(new PromotionStateFactory());
    }
}
