/*
 * Returns null for any argument, and the single shared INSTANCE serves every caller.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function1;

public final class NullKeyFunction implements Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
