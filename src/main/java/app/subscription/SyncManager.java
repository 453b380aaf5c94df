/*
 * Holds one shared SyncManager that routes sync requests through a DelayedAction. Each triggerSync
 * restarts the throttledSync DelayedAction, created with a 2000L argument. Its task asks a lazily
 * resolved SyncServiceHelper to start a full sync. getInstance creates the instance on first call
 * using double-checked locking on the volatile instance field.
 */
package app.subscription;

import app.di.RepositoryProvider;
import app.ui.events.DelayedAction;

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SyncManager {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;
    private final DelayedAction throttledSync;
    private final Lazy syncHelperLazy;
    private static volatile SyncManager instance;

    private SyncManager() {
        // The helper is looked up from RepositoryProvider on first use, not at construction, so
        // creating the singleton does not touch the provider.
        this.syncHelperLazy = LazyKt.lazy(() -> {
            return SyncManager.syncHelperLazy$lambda$0();
        });
        // syncHelperLazy is assigned before this line, and createSyncTask only builds a lambda. So
        // the task never runs against an unset field.
        this.throttledSync = new DelayedAction(null, 2000L, createSyncTask(), 1, null);
    }

    private final SyncServiceHelper getSyncHelper() {
        return (SyncServiceHelper) this.syncHelperLazy.getValue();
    }

    private final Function0 createSyncTask() {
        return () -> {
            return SyncManager.createSyncTask$lambda$1(SyncManager.this);
        };
    }

    /**
     * Each run of the task starts a full sync. The first run also performs the lazy helper lookup.
     */
    private static final Unit createSyncTask$lambda$1(SyncManager syncManager) {
        syncManager.getSyncHelper().startFullSync();
        return Unit.INSTANCE;
    }

    private static final SyncServiceHelper syncHelperLazy$lambda$0() {
        return RepositoryProvider.getInstance().getSyncServiceHelper();
    }

    public static SyncManager getInstance() {
        return companion.getOrCreateInstance();
    }

    public final void triggerSync() {
        // Calls do not start a sync directly; each one restarts the same DelayedAction.
        this.throttledSync.restart();
    }

    /**
     * Used by getOrCreateInstance to call the private constructor.
     */
    public SyncManager(DefaultConstructorMarker this_$iv) {
        this();
    }

    public static final SyncManager access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(SyncManager syncManager) {
        instance = syncManager;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * The first read skips the lock once an instance exists. The second read, inside
         * synchronized, stops two threads that both saw null from creating two instances. Because
         * the field is volatile, other threads see the instance only after it is fully
         * constructed.
         */
        public final SyncManager getOrCreateInstance() {
            SyncManager it = SyncManager.access$getInstance$cp();
            if (it == null) {
                synchronized (this) {
                    SyncManager instance = SyncManager.access$getInstance$cp();
                    if (instance == null) {
                        instance = new SyncManager(null);
                        SyncManager.access$setInstance$cp(instance);
                    }
                    it = instance;
                }
            }
            return it;
        }
    }
}
