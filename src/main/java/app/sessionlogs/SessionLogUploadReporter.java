/*
 * Reports failed session log uploads to the error tracker. reportUploadFailure captures a
 * SessionLogIllegalStateException carrying the cause. In the logger's scope callback it adds an
 * error breadcrumb describing the step, the cause and any extra fields; report simply forwards to
 * it.
 */
package app.sessionlogs;

import app.di.AppLifecycleTracker;
import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.IScope;
import logging.Logger;
import logging.SentryEventFactory;
import errors.ErrorTags;

import java.util.Map;
import java.util.Set;

public abstract class SessionLogUploadReporter {
    public static final SessionLogUploadReporterCompanion Companion = new SessionLogUploadReporterCompanion();

    public static final class SessionLogUploadReporterCompanion {

        private SessionLogUploadReporterCompanion() {
        }

        /**
         * The breadcrumb records whether started activities exist, the cause and the step name,
         * then copies every extra entry. Extra keys must be strings. An extra key equal to one of
         * the built-in keys replaces that value, because it is set later.
         */
        private static final void buildSentryEvent(String errorCause, UploadingStep uploadingStep, Map
                breadcrumbExtra, IScope scope) {
            Breadcrumb event = SentryEventFactory.createBreadcrumb("Session Log File Upload", ErrorTags.SessionLogs.INSTANCE);
            event.setLevel(SentryLevel.ERROR);
            event.setData("is_app_in_foreground", AppLifecycleTracker.INSTANCE.getHasStartedActivities());
            event.setData("error_cause", errorCause);
            event.setData("uploading_step", uploadingStep.getName());
            for (Map.Entry entry : (Set<Map.Entry>) breadcrumbExtra.entrySet()) {
                event.setData((String) entry.getKey(), entry.getValue());
            }
            scope.addBreadcrumb(event);
        }

        public final void reportUploadFailure(UploadingStep uploadingStep, String errorCause, Map
                breadcrumbExtra) {
            // The same cause text becomes both the exception message and the breadcrumb's
            // error_cause data.
            Logger.INSTANCE.captureExceptionWithScope(new SessionLogIllegalStateException(errorCause),
                    scope -> buildSentryEvent(errorCause, uploadingStep, breadcrumbExtra, scope));
        }

        /** Reports a step that could not go on (the scheduler's checks before an upload is queued). */
        public final void report(UploadingStep step, String errorCause, Map params) {
            reportUploadFailure(step, errorCause, params);
        }
    }
}
