/*
 * Holds the current status of one InfoActivityRequest as one of five RequestStatus variants,
 * starting at the shared idle singleton and resettable to it, and lets one optional callback be
 * told when a request is started. startRequest always records the request as initiated before it
 * tries the listener, so the status changes even when nobody listens; the caller learns that from
 * the false result. Other states are written directly through setStatus, since the tracker itself
 * only ever sets idle or initiated. Listener and status are plain fields with no synchronization.
 */
package app.obleza.state;

import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the status of an InfoActivityRequest and notifies a listener when a request is started.
 */
public final class RequestTracker {
    /**
     * Starts as idle, so getStatus().getRequest() throws until a request is started or a status is
     * set.
     */
    private RequestStatus status = RequestStatus.IdleStatus.INSTANCE;
    /**
     * Single Kotlin no-argument callback; setting a new one replaces the previous one, and null
     * means nobody is notified.
     */
    private Function0 listener;

    public void setListener(final Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * After this, startRequest still records the initiated status but returns false.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Reuses the idle singleton, dropping the reference to the previous request.
     */
    public void resetStatus() {
        status = RequestStatus.IdleStatus.INSTANCE;
    }

    public boolean hasListener() {
        return listener != null;
    }

    /**
     * Returns true only when a listener was present and invoked. The status is set first, so the
     * listener can already read the new initiated status through getStatus; if the listener
     * throws, the status stays updated and the exception propagates to the caller.
     */
    public boolean startRequest(final InfoActivityRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        status = new RequestStatus.InitiatedStatus(request);
        // Read once into a local so the null check and the invoke use the same reference.
        Function0 currentListener = this.listener;
        if (currentListener != null) {
            currentListener.invoke();
            return true;
        } else {
            return false;
        }
    }

    public void setStatus(final RequestStatus requestStatus) {
        Intrinsics.checkNotNullParameter(requestStatus, "requestStatus");
        status = requestStatus;
    }

    public RequestStatus getStatus() {
        return status;
    }

    /**
     * The private constructor limits subclasses to the nested ones. Every variant except idle
     * carries a non-null request; two statuses of the same variant are equal when their requests
     * are equal, while different variants holding the same request are never equal.
     */
    public abstract static class RequestStatus {
        private RequestStatus() {}

        public abstract InfoActivityRequest getRequest();

        public static final class IdleStatus extends RequestStatus {
            public static final IdleStatus INSTANCE = new IdleStatus();

            private IdleStatus() {
                super();
            }

            @Override
            public InfoActivityRequest getRequest() {
                // Idle has no request, so callers must check the variant before asking for one.
                throw new IllegalStateException();
            }
        }

        public static final class PresentedStatus extends RequestStatus {
            private final InfoActivityRequest request;

            public PresentedStatus(final InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof PresentedStatus)) return false;
                PresentedStatus that = (PresentedStatus) other;
                if (!Intrinsics.areEqual(this.request, that.request)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Matches equals, which compares only the request.
                return request.hashCode();
            }

            public String toString() {
                return "Presented(request=" + this.request + ")";
            }
        }

        /**
         * Same shape as PresentedStatus; only the class, and so the equals check, tells them
         * apart.
         */
        public static final class ResolvedStatus extends RequestStatus {
            private final InfoActivityRequest request;

            public ResolvedStatus(final InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof ResolvedStatus)) return false;
                ResolvedStatus that = (ResolvedStatus) other;
                if (!Intrinsics.areEqual(this.request, that.request)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            public String toString() {
                return "Resolved(request=" + this.request + ")";
            }
        }

        /**
         * The variant startRequest creates on every call.
         */
        public static final class InitiatedStatus extends RequestStatus {
            private final InfoActivityRequest request;

            public InitiatedStatus(final InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof InitiatedStatus)) return false;
                InitiatedStatus that = (InitiatedStatus) other;
                if (!Intrinsics.areEqual(this.request, that.request)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            public String toString() {
                return "Initiated(request=" + this.request + ")";
            }
        }

        /**
         * Like the other request-carrying variants, only set from outside through setStatus.
         */
        public static final class CanceledStatus extends RequestStatus {
            private final InfoActivityRequest request;

            public CanceledStatus(final InfoActivityRequest request) {
                super();
                Intrinsics.checkNotNullParameter(request, "request");
                this.request = request;
            }

            @Override
            public InfoActivityRequest getRequest() {
                return request;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof CanceledStatus)) return false;
                CanceledStatus that = (CanceledStatus) other;
                if (!Intrinsics.areEqual(this.request, that.request)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return request.hashCode();
            }

            public String toString() {
                return "Canceled(request=" + this.request + ")";
            }
        }
    }
}
