package storage;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;

import db.models.TeamDeviceDao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Repository for managing team devices data.
 *
 * <p>This class uses the {@link TeamDeviceDao} to look up, insert and clear team device entities.
 *
 * @param teamDevicesDao The DAO used to access team device data.
 */
public final class TeamDevicesRepository {

    /** Companion object for accessing the singleton instance of TeamDevicesRepository. */
    public static final class Companion {

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /** The shared repository; the context is only used for the first creation. */
        public final TeamDevicesRepository getInstance(Context context) {
            return obtain(context);
        }

        /**
         * Default-argument form of {@link #obtain(Context)}: uses the application context when bit 0 of
         * {@code mask} is set.
         */
        public static TeamDevicesRepository obtain$default(Companion companion, Context context, int mask, Object unused) {
            // Only bit 0 of mask matters; when set, the application context replaces the passed
            // one.
            return companion.obtain((mask & 1) != 0 ? TermiusApplication.getTermiusAppContext() : context);
        }

        /**
         * Retrieves the singleton instance of TeamDevicesRepository.
         *
         * @param context The application context.
         * @return The singleton instance of TeamDevicesRepository.
         */
        public final TeamDevicesRepository obtain(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Unlocked fast path; correct only because instance is volatile.
            TeamDevicesRepository teamDevicesRepository = TeamDevicesRepository.getInstance();
            if (teamDevicesRepository != null) {
                return teamDevicesRepository;
            }
            // Recheck under the lock so concurrent first callers share one repository.
            synchronized (this) {
                TeamDevicesRepository oldInstance = TeamDevicesRepository.getInstance();
                if (oldInstance != null) {
                    return oldInstance;
                }
                // The context is only used for the first creation.
                AppDatabase.Companion companion = AppDatabase.Companion;
                TeamDeviceDao teamDevicesDao = companion.getInstance(context).teamDevicesDao();
                TeamDevicesRepository instance = new TeamDevicesRepository(teamDevicesDao);
                setInstance(instance);
                return instance;
            }
        }
    }

    private final TeamDeviceDao teamDevicesDao;
    private static volatile TeamDevicesRepository instance;

    public static final Companion Companion = new Companion(null);

    public TeamDevicesRepository(TeamDeviceDao teamDevicesDao) {
        Intrinsics.checkNotNullParameter(teamDevicesDao, "teamDevicesDao");
        this.teamDevicesDao = teamDevicesDao;
    }

    /**
     * Looks up a team device by its ID.
     *
     * @param id The ID of the team device.
     * @return The result of the operation.
     */
    public final Object findTeamDevice(long id, Continuation continuation) {
        // Returns the DAO result as is, including the suspension marker.
        return teamDevicesDao.getById(id, continuation);
    }

    /**
     * Inserts a list of team devices into the repository.
     *
     * @param teamDevices The list of team devices to be inserted.
     * @return The result of the operation.
     */
    public final Object insertTeamDevices(List teamDevices, Continuation continuation) {
       // Unlike clearTeamDevices, the DAO result is returned unchanged rather than mapped to unit.
       return teamDevicesDao.insertAll(teamDevices, continuation);
    }

    /**
     * Clears all team devices from the repository.
     *
     * @return The result of the operation.
     */
    public final Object clearTeamDevices(Continuation continuation) {
        // A suspension marker is passed back untouched; any completed result becomes unit.
        Object object = teamDevicesDao.deleteAll(continuation);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /** Clears everything, as signing out does. */
    public final Object clearAll(Continuation continuation) {
        return clearTeamDevices(continuation);
    }

    /** The shared repository over the application's database. */
    public static TeamDevicesRepository obtain() {
        return Companion.obtain(TermiusApplication.getTermiusAppContext());
    }

    public static final TeamDevicesRepository getInstance() {
        return instance;
    }

    /**
     * Public setter bypasses the lock in obtain and replaces the cached instance.
     */
    public static final void setInstance(TeamDevicesRepository teamDevicesRepository) {
        instance = teamDevicesRepository;
    }


     /** Compose stability marker. */
     public static final int $stable;

     static {
         $stable = 8;
     }
}
