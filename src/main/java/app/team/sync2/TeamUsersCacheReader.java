package app.team.sync2;

import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import logging.Logger;

import eu.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.s_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.json.Json;

import wh.KeyValueStorage;

public final class TeamUsersCacheReader {
    private final KeyValueStorage keyValueStorage;
    private final Json jsonConverter;

    public TeamUsersCacheReader(KeyValueStorage keyValueStorage, Json jsonConverter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
        this.keyValueStorage = keyValueStorage;
        this.jsonConverter = jsonConverter;
    }

    /**
     * Returns an empty list when nothing is stored, when the stored text is blank, or when parsing
     * throws IllegalArgumentException.
     */
    public final List loadTeamUsers() {
        String s = new String(KeyValueStorage.getBytes$default(keyValueStorage, "7465616D5F6D656D626572735F6F6E6C696E655F6361636865", null, 2, null), kotlin.text.d_2.b);
        // A blank value is also what the writer stores after a failed serialization, so it counts
        // as no cached users.
        if (s_2.m0(s)) {
            return CollectionsKt.n();
        }
        try {
            Json converter = jsonConverter;
            converter.a();
            Iterable iterable = (Iterable) converter.b(new ArrayListSerializer(TeamMembersOnlineCacheRepository.TeamUser.Companion.serializer()), s);
            ArrayList list = new ArrayList();
            // users without a username are skipped
            for (Object o : iterable) {
                Object o1;
                Object o2 = o1 = o;
                // The entry is kept only when its username is not blank.
                if (!s_2.m0(((TeamMembersOnlineCacheRepository.TeamUser) o1).getUsername())) {
                    list.add(o2);
                }
            }
            return list;
        } catch (IllegalArgumentException e) {
            Logger.INSTANCE.logException(e);
            return CollectionsKt.n();
        }
    }
}
