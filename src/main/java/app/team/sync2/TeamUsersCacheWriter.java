/*
 * Serializes a list of team users to JSON and stores it as UTF-8 bytes under the same fixed key
 * that TeamUsersCacheReader reads, replacing any earlier value.
 */
package app.team.sync2;

import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import logging.Logger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.json.Json;

import storage.KeyValueStorage;

public final class TeamUsersCacheWriter {
    private final KeyValueStorage keyValueStorage;
    private final Json jsonConverter;

    public TeamUsersCacheWriter(KeyValueStorage keyValueStorage, Json jsonConverter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
        this.keyValueStorage = keyValueStorage;
        this.jsonConverter = jsonConverter;
    }

    public final void saveTeamUsers(List teamUsers) {
        Intrinsics.checkNotNullParameter(teamUsers, "teamUsers");
        String s;
        try {
            Json converter = jsonConverter;
            converter.getSerializersModule();
            s = converter.encodeToString(new ArrayListSerializer(TeamMembersOnlineCacheRepository.TeamUser.Companion.serializer()), teamUsers);
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.logException(e);
            // On an encoding failure an empty string is still stored, which the reader treats as
            // blank; a failed save therefore clears the cache rather than keeping the old list.
            s = "";
        }
        KeyValueStorage storage = keyValueStorage;
        // UTF-8 matches the charset the reader uses to decode these bytes.
        byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        storage.putBytes("7465616D5F6D656D626572735F6F6E6C696E655F6361636865", bytes);
    }
}
