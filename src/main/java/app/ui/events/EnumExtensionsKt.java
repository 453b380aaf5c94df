package app.ui.events;

import su.Intrinsics;

public abstract class EnumExtensionsKt {
    /**
     * Null when the constant has no SerialName annotation.
     */
    public static final String serialName(Enum<?> enumValue) {
        Intrinsics.f(enumValue, "<this>");
        return EnumSerialMapper.INSTANCE.toSerialName(enumValue);
    }
}
