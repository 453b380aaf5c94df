/*
 * Returns the last valid index of a collection, clamped at zero. Size 3 gives 2, while an empty
 * collection gives 0 instead of -1, the same as a one-element collection.
 */
package app.ui.events;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionExtensionsKt {
    public static final int lastIndex(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Integer index = Integer.valueOf(collection.size() - 1);
        Integer num = index.intValue() < 0 ? null : index;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
