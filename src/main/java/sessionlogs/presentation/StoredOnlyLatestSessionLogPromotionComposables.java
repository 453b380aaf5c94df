/*
 * Wraps two lambdas once at class initialisation, each under the key its singleton traces with:
 * the contact-us button label and a lambda that composes the promotion with fixed inputs. Only the
 * button label is handed out, through getContactUsButtonContent.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StoredOnlyLatestSessionLogPromotionComposables {
    public static final StoredOnlyLatestSessionLogPromotionComposables INSTANCE = new StoredOnlyLatestSessionLogPromotionComposables();

    private static Function3 contactUsButtonContent = ComposableLambdaKt.composableLambdaInstance(1153281017, false, StoredOnlyLatestPromotionButtonLambda.INSTANCE);

    private static Function2 promotionPreviewContent = ComposableLambdaKt.composableLambdaInstance(215548678, false, StoredOnlyLatestPromotionLambda.INSTANCE);

    public final Function3 getContactUsButtonContent() {
        return contactUsButtonContent;
    }
}
