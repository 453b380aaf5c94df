package storage;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;
import com.server.auditor.ssh.client.room.RecordDao;

import db.models.SessionLogAnalyticsDbModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Repository class for managing session log analytics records within the application.
 */
public final class RecordRepository {

    /**
     * Companion object for creating instances of RecordRepository.
     * It provides a factory method to create a RecordRepository instance.
     */
    public static final class Companion {

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Factory method to create a RecordRepository instance.
         *
         * @return A RecordRepository instance configured with the appropriate RecordDao.
         */
        public final RecordRepository create() {
            // Unlike the other repositories, each call builds a new RecordRepository; only the
            // database itself is shared.
            AppDatabase.Companion companion = AppDatabase.Companion;
            Context appContext = TermiusApplication.getTermiusAppContext();
            // Asserts the application context is non-null before it is used to open the database.
            Intrinsics.checkNotNullExpressionValue(appContext, "getTermiusAppContext(...)");

            RecordDao dao = companion.getInstance(appContext).recordDao();
            return new RecordRepository(dao);
        }
    }

    public static final Companion Companion = new Companion(null);

    private final RecordDao recordDao;

    public RecordRepository(RecordDao recordDao) {
        Intrinsics.checkNotNullParameter(recordDao, "dao");
        this.recordDao = recordDao;
    }

    /**
     * Inserts a new record log into the repository.
     *
     * @param connectionUuid The UUID of the connection associated with the record.
     * @param timeStart The start time of the record.
     * @param continuation The continuation to be completed once the operation is done.
     * @return The result of the operation.
     */
    public final Object insertRecord(String connectionUuid, long timeStart, Continuation continuation) {
        // Id 0 is passed so the database can assign the key; the 1 and null fill the remaining
        // model fields as given.
        SessionLogAnalyticsDbModel data = new SessionLogAnalyticsDbModel(0L, connectionUuid, timeStart, 1, null);
        Object object = recordDao.insert(data, continuation);
        // A suspended insert returns the suspension marker, which must be passed back untouched;
        // otherwise unit is returned.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /**
     * Deletes a record log from the repository.
     *
     * @param connectionUuid The UUID of the connection associated with the record log to be deleted.
     * @return The result of the operation.
     */
    public final Object deleteRecord(String connectionUuid, Continuation continuation) {
        // Deletes by connection UUID; same marker-or-unit return rule as insertRecord.
        Object object = recordDao.deleteByConnectionUuid(connectionUuid, continuation);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /** Compose stability marker. */
    public static final int $stable;

    static {
        $stable = 8;
    }
}
