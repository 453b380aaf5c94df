/*
 * Uses Gson to turn a JSON string into a description of its shape rather than its values. Objects
 * become maps from each key to a description of its value, and arrays become maps from index to
 * description. Primitives and nulls become fixed labels, and strings also report their length.
 * Apart from keys and string lengths, no content from the input appears in the result. Malformed
 * input gives the text "Cannot parse JSON".
 */
package app.ui.events;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class JsonValueParser {
    public static final Companion Companion = new Companion(null);

    /**
     * Checks the kinds in the order primitive, object, array, null. The final label is returned
     * only for an element that matches none of them. Nested values recurse once per level of
     * nesting.
     */
    private final Object parseJsonElement(JsonElement element) {
        boolean isJsonPrimitive = element.isJsonPrimitive();
        boolean isJsonObject = element.isJsonObject();
        boolean isJsonArray = element.isJsonArray();
        boolean isJsonNull = element.isJsonNull();
        if (isJsonPrimitive) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            Intrinsics.checkNotNullExpressionValue(primitive, "getAsJsonPrimitive(...)");
            return parseJsonPrimitive(primitive);
        }
        if (isJsonObject) {
            JsonObject jsonObject = element.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(jsonObject, "getAsJsonObject(...)");
            return parseJsonObject(jsonObject);
        }
        if (isJsonArray) {
            JsonArray jsonArray = element.getAsJsonArray();
            Intrinsics.checkNotNullExpressionValue(jsonArray, "getAsJsonArray(...)");
            return parseJsonArray(jsonArray);
        }
        if (isJsonNull) {
            JsonNull jsonNull = element.getAsJsonNull();
            Intrinsics.checkNotNullExpressionValue(jsonNull, "getAsJsonNull(...)");
            return parseJsonNull(jsonNull);
        }
        return "value is Unknown";
    }

    /**
     * Numbers and booleans give bare labels. A string gives a two-item list: "hello" becomes
     * ["value is String", "length = 5"].
     */
    private final Object parseJsonPrimitive(JsonPrimitive primitive) {
        boolean isJsonNumber = primitive.isNumber();
        boolean isJsonBoolean = primitive.isBoolean();
        boolean isJsonString = primitive.isString();
        if (isJsonNumber) {
            return "value is Number";
        }
        if (isJsonBoolean) {
            return "value is Boolean";
        }
        if (isJsonString) {
            return CollectionsKt.listOf(new String[]{"value is String", "length = " + primitive.getAsString().length()});
        }
        return "value is Unknown";
    }

    /**
     * Keys are positions counted from 0 in iteration order. [1, "ab"] gives {0="value is Number",
     * 1=[value is String, length = 2]}.
     */
    private final Map<Integer, Object> parseJsonArray(JsonArray jsonArray) {
        Collection entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));
        Iterator<JsonElement> it = jsonArray.iterator();
        int index = 0;
        while (it.hasNext()) {
            JsonElement item = it.next();
            int i = index;
            index++;
            // Guards the index against int overflow on very large arrays.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Integer valueOf = Integer.valueOf(i);
            Intrinsics.checkNotNull(item);
            Pair entry = TuplesKt.to(valueOf, parseJsonElement(item));
            entries.add(entry);
        }
        return MapsKt.toMap((Iterable) entries);
    }

    /**
     * Keeps Gson's key order in a LinkedHashMap sized from the entry count, with a floor of 16.
     */
    private final Map<String, Object> parseJsonObject(JsonObject jsonObject) {
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        Intrinsics.checkNotNullExpressionValue(entrySet, "entrySet(...)");
        Iterable<Map.Entry<String, JsonElement>> entries = entrySet;
        Map result = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16));
        Iterator<Map.Entry<String, JsonElement>> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> entry = it.next();
            Intrinsics.checkNotNull(entry);
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            Intrinsics.checkNotNull(value);
            Pair to = TuplesKt.to(key, parseJsonElement(value));
            result.put(to.getFirst(), to.getSecond());
        }
        return result;
    }

    private final Object parseJsonNull(JsonNull jsonNull) {
        return "value is null";
    }

    /**
     * Only JsonSyntaxException is mapped to the "Cannot parse JSON" text; other exceptions
     * propagate.
     */
    public final Object parseJson(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        try {
            JsonElement element = JsonParser.parseString(jsonString);
            Intrinsics.checkNotNull(element);
            return parseJsonElement(element);
        } catch (JsonSyntaxException exception) {
            return "Cannot parse JSON";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
