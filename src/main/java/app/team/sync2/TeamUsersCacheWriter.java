package app.team.sync2;

import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import ab.Logger;

import java.util.List;

import su.Intrinsics;

import tv.f_2;

import uv.b_2;

import wh.KeyValueStorage;

/**
 * Serializes the team member list as JSON and stores it as bytes under one fixed storage key,
 * which TeamUsersCacheReader reads with the same key.
 */
public final class TeamUsersCacheWriter {
    private final KeyValueStorage keyValueStorage;
    private final b_2 jsonConverter;

    public TeamUsersCacheWriter(KeyValueStorage keyValueStorage, b_2 jsonConverter) {
        Intrinsics.f(keyValueStorage, "keyValueStorage");
        Intrinsics.f(jsonConverter, "jsonConverter");
        this.keyValueStorage = keyValueStorage;
        this.jsonConverter = jsonConverter;
    }

    public final void saveTeamUsers(List teamUsers) {
        Intrinsics.f(teamUsers, "teamUsers");
        String s;
        try {
            b_2 converter = jsonConverter;
            converter.a();
            s = converter.c(new f_2(TeamMembersOnlineCacheRepository.TeamUser.Companion.serializer()), teamUsers);
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.logException(e);
            s = "";
        }
        KeyValueStorage storage = keyValueStorage;
        byte[] bytes = s.getBytes(kotlin.text.d_2.b);
        Intrinsics.e(bytes, "getBytes(...)");
        storage.putBytes("7465616D5F6D656D626572735F6F6E6C696E655F6361636865", bytes);
    }
}
