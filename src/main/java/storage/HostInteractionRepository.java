package storage;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.room.AppDatabase;

import db.models.HostInteractionDao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Repository class for managing host interactions within the application.
 */
public final class HostInteractionRepository {

    /** Companion object for providing access to the singleton instance of HostInteractionRepository. */
    public static final class Companion {

        /**
         * The marker argument is ignored; this overload only forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /** The shared repository; the context is only used for the first creation. */
        public final HostInteractionRepository getInstance(Context context) {
            return obtain(context);
        }

        /**
         * Default-argument form of {@link #obtain(Context)}: uses the application context when bit 0 of
         * {@code mask} is set.
         */
        public static HostInteractionRepository obtain$default(Companion companion, Context context, int mask, Object unused) {
            // Only bit 0 of mask matters; when it is set the passed context is ignored in favour
            // of the application context.
            return companion.obtain((mask & 1) != 0 ? TermiusApplication.getTermiusAppContext() : context);
        }

        /**
         * Provides access to the singleton instance of HostInteractionRepository.
         *
         * @param context The context to initialize the repository if it's not already initialized.
         * @return The singleton instance of HostInteractionRepository.
         */
        public final HostInteractionRepository obtain(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // Fast path without locking; relies on the volatile instance field so a fully built
            // repository is seen by other threads.
            HostInteractionRepository hostInteractionRepository = HostInteractionRepository.getInstance();
            if (hostInteractionRepository != null) {
                return hostInteractionRepository;
            }

            // Double-checked locking: the second read inside the lock stops two threads from each
            // building a repository and one overwriting the other.
            synchronized (this) {
                HostInteractionRepository oldInstance = HostInteractionRepository.getInstance();
                if (oldInstance != null) {
                    return oldInstance;
                }

                // The context is used only on first creation; later calls return the existing
                // instance whatever context they pass.
                AppDatabase.Companion companion = AppDatabase.Companion;
                HostInteractionDao hostActionsDao = companion.getInstance(context).hostInteractionDao();
                HostInteractionRepository instance = new HostInteractionRepository(hostActionsDao);
                setInstance(instance);
                return instance;
            }
        }
    }

    private final HostInteractionDao hostInteractionDao;

    /**
     * Volatile is needed for the unlocked read in obtain to be correct.
     */
    private static volatile HostInteractionRepository instance;

    public static final Companion Companion = new Companion(null);

    public HostInteractionRepository(HostInteractionDao hostInteractionDao) {
        Intrinsics.checkNotNullParameter(hostInteractionDao, "hostInteractionDao");
        this.hostInteractionDao = hostInteractionDao;
    }

    /**
     * Deletes the host interactions of the given remote host.
     *
     * @param continuation The continuation to be completed once the operation is done.
     * @return The result of the operation.
     */
    public final Object removeHostInteraction(long remoteHostId, Continuation continuation) {
        // If the DAO call suspended, the suspension marker must be passed straight back so the
        // caller's coroutine resumes later; otherwise the unit value is returned.
        Object  object = hostInteractionDao.deleteByRemoteHostId(remoteHostId, continuation);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }


    /**
     * Looks up the host interaction of the given remote host.
     *
     * @param continuation The continuation to be completed once the operation is done.
     * @return The result of the operation.
     */
    public final Object findHostInteraction(long remoteHostId, Continuation<? super db.models.HostInteractionDbModel> continuation) {
        // Returns the DAO result unchanged, including the suspension marker.
        return hostInteractionDao.getByRemoteHostId(remoteHostId, continuation);
    }

    /** The shared repository over the application's database. */
    public static HostInteractionRepository obtain() {
        return Companion.obtain$default(Companion, null, 1, null);
    }

    /**
     * Inserts a list of host interactions into the repository.
     *
     * @param hostInteractions The list of host interactions to be inserted.
     * @param continuation The continuation to be completed once the operation is done.
     * @return The result of the operation.
     */
    public final Object insertHostInteractions(List hostInteractions, Continuation continuation) {
        // Same suspension handling as removeHostInteraction: pass the marker through, else return
        // unit.
        Object object = hostInteractionDao.insertAll(hostInteractions, continuation);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears all host interactions from the repository.
     *
     * @param continuation The continuation to be completed once the operation is done.
     * @return The result of the operation.
     */
    public final Object clearHostInteractions(Continuation continuation) {
        Object object = hostInteractionDao.deleteAll(continuation);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /** Clears everything, as signing out does. */
    public final Object clearAll(Continuation continuation) {
        return clearHostInteractions(continuation);
    }

    public static final HostInteractionRepository getInstance() {
        return instance;
    }

    /**
     * Public setter bypasses the lock in obtain; a value set here is what obtain returns from then
     * on.
     */
    public static final void setInstance(HostInteractionRepository hostInteractionRepository) {
        instance = hostInteractionRepository;
    }

    /** Compose stability marker. */
    public static final int $stable;

    static {
        // Value 8 is written by the static initializer and must not change independently of the
        // class shape.
        $stable = 8;
    }
}
