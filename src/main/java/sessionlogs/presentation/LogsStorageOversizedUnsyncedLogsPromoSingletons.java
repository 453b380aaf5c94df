/*
 * Holds the composable-lambda wrappers for the oversized-unsynced-logs promo, created once at
 * class initialization from the render singletons. The button wrapper is exposed through
 * getPromoButtonContent on the shared INSTANCE.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: LogsStorageOversizedUnsyncedLogsPromo.kt */
public final class LogsStorageOversizedUnsyncedLogsPromoSingletons {
    public static final LogsStorageOversizedUnsyncedLogsPromoSingletons INSTANCE = new LogsStorageOversizedUnsyncedLogsPromoSingletons();
    private static Function2 promoBodyContent = ComposableLambdaKt.composableLambdaInstance(-1662721278, false, PromoBodyLambda.INSTANCE);
    /**
     * Key -1917817583 matches the key that CreateAccountButtonLambda passes to traceEventStart.
     */
    private static Function3 promoButtonContent = ComposableLambdaKt.composableLambdaInstance(-1917817583, false, CreateAccountButtonLambda.INSTANCE);

    public final Function3 getPromoButtonContent() {
        return promoButtonContent;
    }
}
