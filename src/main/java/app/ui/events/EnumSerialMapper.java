/*
 * Maps enum constants to and from their kotlinx.serialization @SerialName values by reflection,
 * caching the result per enum class. loadEnumMappings fills three shared maps at once: constant to
 * serial name, Java constant name to constant, and serial name to constant. Each lookup method
 * loads the class on its own map's first miss, then reads that map. Constants without @SerialName
 * are left out of both serial maps but still appear in the name map.
 */
package app.ui.events;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.SerialName;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class EnumSerialMapper {
    public static final int $stable = 8;
    public static final EnumSerialMapper INSTANCE = new EnumSerialMapper();
    private static final Map<Class<? extends Enum<?>>, Map<Enum<?>, String>> enumToSerial = new LinkedHashMap();
    private static final Map<Class<? extends Enum<?>>, Map<String, Enum<?>>> nameToEnum = new LinkedHashMap();
    private static final Map<Class<? extends Enum<?>>, Map<String, Enum<?>>> serialToEnum = new LinkedHashMap();

    private EnumSerialMapper() {
    }

    /**
     * Rebuilds and overwrites all three maps for the class, whichever lookup triggered it. Any
     * reflection failure, such as NoSuchFieldException, is rethrown unchecked through sneakyThrow.
     */
    private final void loadEnumMappings(Class<? extends Enum<?>> declaringClass) {
        try {
            Object[] enumConstants = declaringClass.getEnumConstants();
            Intrinsics.checkNotNull(enumConstants);
            Enum[] enums = (Enum[]) enumConstants;
            ArrayList mappings = new ArrayList();
            for (Enum it : enums) {
                Intrinsics.checkNotNull(it);
                Class<?> declaringClass2 = it.getDeclaringClass();
                Intrinsics.checkNotNullExpressionValue(declaringClass2, "getDeclaringClass(...)");
                // Enum constants are public static fields, so getField(name()) finds the field
                // that carries the annotation. Using getDeclaringClass lets constants with their
                // own bodies resolve to the enum class.
                SerialName annotation = declaringClass2.getField(it.name()).getAnnotation(SerialName.class);
                String value = annotation != null ? annotation.value() : null;
                Pair add = value != null ? TuplesKt.to(it, value) : null;
                if (add != null) {
                    mappings.add(add);
                }
            }
            Map<Enum<?>, String> enumToName = MapsKt.toMap(mappings);
            enumToSerial.put(declaringClass, enumToName);
            // Capacity comes from the constant count with a floor of 16, so filling the map does
            // not trigger a resize.
            int nameCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(enums.length), 16);
            Map nameMap = new LinkedHashMap(nameCapacity);
            for (Enum constant : enums) {
                nameMap.put(constant.name(), constant);
            }
            nameToEnum.put(declaringClass, nameMap);
            int serialCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(mappings, 10)), 16);
            Map serialMap = new LinkedHashMap(serialCapacity);
            // Each pair is swapped to key by serial name. If two constants share a serial name,
            // the later constant wins.
            for (Object element : mappings) {
                Pair tuple = (Pair) element;
                Pair to = TuplesKt.to(tuple.getSecond(), tuple.getFirst());
                serialMap.put(to.getFirst(), to.getSecond());
            }
            serialToEnum.put(declaringClass, serialMap);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final <T extends Enum<T>> T fromSerialName(Class<T> declaringClass, String serialName) {
        Intrinsics.checkNotNullParameter(declaringClass, "declaringClass");
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        if (nameToEnum.get(declaringClass) == null) {
            loadEnumMappings(declaringClass);
        }
        Map<String, Enum<?>> map = nameToEnum.get(declaringClass);
        Intrinsics.checkNotNull(map);
        Enum<?> value = map.get(serialName);
        if (value != null) {
            return (T) value;
        }
        return null;
    }

    public final <T extends Enum<T>> T fromSerialValue(Class<T> declaringClass, String serialName) {
        Intrinsics.checkNotNullParameter(declaringClass, "declaringClass");
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        if (serialToEnum.get(declaringClass) == null) {
            loadEnumMappings(declaringClass);
        }
        Map<String, Enum<?>> map = serialToEnum.get(declaringClass);
        Intrinsics.checkNotNull(map);
        Enum<?> value = map.get(serialName);
        if (value != null) {
            return (T) value;
        }
        return null;
    }

    public final String toSerialName(Enum<?> enumValue) {
        Intrinsics.checkNotNullParameter(enumValue, "enum");
        Class<?> declaringClass = enumValue.getDeclaringClass();
        Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
        Class<? extends Enum<?>> enumClass = (Class<? extends Enum<?>>) declaringClass;
        if (enumToSerial.get(enumClass) == null) {
            loadEnumMappings(enumClass);
        }
        Map<Enum<?>, String> map = enumToSerial.get(enumClass);
        Intrinsics.checkNotNull(map);
        return map.get(enumValue);
    }

    // Rethrows checked exceptions (such as NoSuchFieldException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
