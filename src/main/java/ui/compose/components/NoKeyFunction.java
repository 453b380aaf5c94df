/*
 * Singleton function that returns null for any argument. The grid uses it as the item content
 * type.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function1;

public final class NoKeyFunction implements Function1 {
    public static final NoKeyFunction INSTANCE = new NoKeyFunction();

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
