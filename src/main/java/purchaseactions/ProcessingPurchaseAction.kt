package purchaseactions

/** Where the processing-purchase screen goes once the cloud answered about the purchase. */
sealed class ProcessingPurchaseAction {
    /** The cloud acknowledged the purchase: the thanks-for-purchase screen. */
    data object NavigateToSubscription : ProcessingPurchaseAction()

    /** It did not: the oops screen, from which the request can be retried. */
    data object NavigateToEndOfTrialOops : ProcessingPurchaseAction()
}
