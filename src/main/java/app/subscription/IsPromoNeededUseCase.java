/*
 * Decides whether a promotion should be shown by combining three status checks injected at
 * construction.
 */
package app.subscription;

import welcome.prefs.DesktopPromoStatus;
import welcome.prefs.SyroZoStatus;

import kotlin.jvm.internal.Intrinsics;

public final class IsPromoNeededUseCase {
    private final DesktopPromoStatus isDesktopPromoStartedUseCase;
    private final IsOnboardingFinishedUseCase isOnboardingFinishedUseCase;
    private final SyroZoStatus isSyroZoStartedUseCase;

    public IsPromoNeededUseCase(IsOnboardingFinishedUseCase isOnboardingFinishedUseCase, SyroZoStatus isSyroZoStartedUseCase, DesktopPromoStatus isDesktopPromoStartedUseCase) {
        Intrinsics.checkNotNullParameter(isOnboardingFinishedUseCase, "isOnboardingFinishedUseCase");
        Intrinsics.checkNotNullParameter(isSyroZoStartedUseCase, "isSyroZoStartedUseCase");
        Intrinsics.checkNotNullParameter(isDesktopPromoStartedUseCase, "isDesktopPromoStartedUseCase");
        this.isOnboardingFinishedUseCase = isOnboardingFinishedUseCase;
        this.isSyroZoStartedUseCase = isSyroZoStartedUseCase;
        this.isDesktopPromoStartedUseCase = isDesktopPromoStartedUseCase;
    }

    /**
     * True when onboarding is unfinished, or the SyroZo status has started, or the desktop promo
     * has started. For example, onboarding finished, SyroZo not started and desktop promo started
     * gives true. The checks short-circuit from left to right, so once an earlier one decides, the
     * later ones are not queried.
     */
    public final boolean shouldShowPromo() {
        return !this.isOnboardingFinishedUseCase.isOnboardingFinished() || this.isSyroZoStartedUseCase.isSyroZoStarted() || this.isDesktopPromoStartedUseCase.isDesktopPromoStarted();
    }
}
