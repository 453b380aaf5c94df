/*
 * Turns string lists into JSON text and back using the shared Json serializer from ServiceLocator.
 * The two methods are inverses: text from fromArrayList decodes back to an equal list in
 * fromString.
 */
package com.server.auditor.ssh.client.room;

import androidx.annotation.Keep;

import java.util.List;

import app.di.ServiceLocator;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class Converters {
    public static final int $stable = 0;

    @Keep
    public final String fromArrayList(List<String> list) {
        Json jsonSerializer = ServiceLocator.getJsonSerializer();
        jsonSerializer.getSerializersModule();
        // Encodes as a JSON array of strings, for example ["a","b"].
        return jsonSerializer.encodeToString(new ArrayListSerializer(StringSerializer.INSTANCE), list);
    }

    @Keep
    public final List<String> fromString(String value) {
        Json jsonSerializer = ServiceLocator.getJsonSerializer();
        jsonSerializer.getSerializersModule();
        // Expects text in the same array format; the cast restores the element type.
        return (List<String>) jsonSerializer.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE), value);
    }
}
