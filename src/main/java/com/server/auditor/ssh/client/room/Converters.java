package com.server.auditor.ssh.client.room;

import androidx.annotation.Keep;

import java.util.List;

import app.di.ServiceLocator;

import json.JsonConverter;

import serialization.ListSerializer;
import serialization.StringSerializer;

@Keep
public final class Converters {
    public static final int $stable = 0;

    @Keep
    public final String fromArrayList(List<String> list) {
        JsonConverter jsonSerializer = ServiceLocator.Companion.getJsonSerializer();
        jsonSerializer.getSerializersModule();
        return jsonSerializer.encodeToString(new ListSerializer(StringSerializer.INSTANCE), list);
    }

    @Keep
    public final List<String> fromString(String value) {
        JsonConverter jsonSerializer = ServiceLocator.Companion.getJsonSerializer();
        jsonSerializer.getSerializersModule();
        return (List<String>) jsonSerializer.decodeFromString(new ListSerializer(StringSerializer.INSTANCE), value);
    }
}
