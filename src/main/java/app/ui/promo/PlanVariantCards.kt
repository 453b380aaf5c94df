/*
 * Exposes two promo composables that are written in Java to Kotlin callers as ordinary composable
 * functions. Each wrapper forwards its arguments unchanged, then adds the current composer and
 * zero values for the trailing int arguments that Java composables take.
 */
package app.ui.promo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan

/* The promo's Java composables (PlanVariantCardKt, WelcomeShiftedBadgeKt) as Kotlin screens call them. */

@Composable
fun PlanVariantCard(
    plan: SubscriptionPlan,
    isDisabled: Boolean,
    index: Int,
    onSelect: (Int) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The modifier is always passed explicitly, even when the caller keeps the default, so the
    // second trailing zero is correct.
    PlanVariantCardKt.PlanVariantCard(plan, isDisabled, index, onSelect, isLoading, modifier, currentComposer, 0, 0)
}

/**
 * The badge is declared on BoxScope so it can only be placed inside a Box.
 */
@Composable
fun BoxScope.WelcomeShiftedBadge(text: String) {
    // The Box scope is passed as the first argument, where the Java function expects its receiver.
    WelcomeShiftedBadgeKt.WelcomeShiftedBadge(this, text, currentComposer, 0)
}
