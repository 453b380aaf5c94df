package db.models;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

public interface SessionLogAnalyticsDao {
    Flow<Map<SessionLogDbModel, ConnectionDbModel>> observeAll();

    Object getAll(Continuation<? super Map<SessionLogDbModel, ConnectionDbModel>> continuation);

    Object getByLastConnectionIds(List list, Continuation<? super Map<SessionLogDbModel, ConnectionDbModel>> continuation);

    /**
     * The log of one last connection with that connection, by the connection's id.
     */
    Object getByLastConnectionId(long id, Continuation<? super Map<SessionLogDbModel, ConnectionDbModel>> continuation);
}
