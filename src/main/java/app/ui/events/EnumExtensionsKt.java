/*
 * Returns an enum constant's @SerialName value through the shared EnumSerialMapper. The result is
 * null when the constant has no such annotation.
 */
package app.ui.events;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumExtensionsKt {
    public static final String serialName(Enum<?> enumValue) {
        Intrinsics.checkNotNullParameter(enumValue, "<this>");
        return EnumSerialMapper.INSTANCE.toSerialName(enumValue);
    }
}
