/*
 * Wraps two promotion lambdas once at class initialisation, each under the key its singleton
 * traces with. One is the manage-button label, and the other composes the promotion with fixed
 * inputs. Only the manage-button label has a getter.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OversizedUnsyncedLogsPromoComposables {
    public static final OversizedUnsyncedLogsPromoComposables INSTANCE = new OversizedUnsyncedLogsPromoComposables();

    private static Function3 manageButtonContent = ComposableLambdaKt.composableLambdaInstance(-1820132866, false, OversizedUnsyncedLogsPromoManageLambda.INSTANCE);

    private static Function2 promotionPreviewContent = ComposableLambdaKt.composableLambdaInstance(320127452, false, OversizedUnsyncedLogsPromoButtonLambda.INSTANCE);

    public final Function3 getManageButtonContent() {
        return manageButtonContent;
    }
}
