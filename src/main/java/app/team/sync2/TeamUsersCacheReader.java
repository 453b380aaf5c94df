/*
 * Reads the cached list of online team users, kept in key-value storage as UTF-8 JSON under a
 * fixed key, and decodes it with kotlinx.serialization. TeamUsersCacheWriter writes the same key
 * in the same format, and a blank value there is read as an empty list.
 */
package app.team.sync2;

import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import logging.Logger;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.json.Json;

import storage.KeyValueStorage;

public final class TeamUsersCacheReader {
    private final KeyValueStorage keyValueStorage;
    private final Json jsonConverter;

    public TeamUsersCacheReader(KeyValueStorage keyValueStorage, Json jsonConverter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
        this.keyValueStorage = keyValueStorage;
        this.jsonConverter = jsonConverter;
    }

    public final List<TeamMembersOnlineCacheRepository.TeamUser> loadTeamUsers() {
        // A missing entry falls back to an empty byte array, which becomes an empty string and is
        // caught by the blank check below.
        String s = new String(keyValueStorage.getBytes("7465616D5F6D656D626572735F6F6E6C696E655F6361636865", new byte[0]), kotlin.text.Charsets.UTF_8);
        if (StringsKt.isBlank(s)) {
            return CollectionsKt.emptyList();
        }
        try {
            Json converter = jsonConverter;
            converter.getSerializersModule();
            // kotlinx.serialization reports malformed JSON with exceptions that extend
            // IllegalArgumentException, so bad cache content is logged and an empty list is
            // returned.
            Iterable iterable = (Iterable) converter.decodeFromString(new ArrayListSerializer(TeamMembersOnlineCacheRepository.TeamUser.Companion.serializer()), s);
            ArrayList list = new ArrayList();
            // users without a username are skipped
            for (Object o : iterable) {
                Object o1;
                Object o2 = o1 = o;
                // A username made only of whitespace also counts as missing, so a user named with
                // spaces alone is dropped.
                if (!StringsKt.isBlank(((TeamMembersOnlineCacheRepository.TeamUser) o1).getUsername())) {
                    list.add(o2);
                }
            }
            return list;
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.logException(e);
            return CollectionsKt.emptyList();
        }
    }
}
