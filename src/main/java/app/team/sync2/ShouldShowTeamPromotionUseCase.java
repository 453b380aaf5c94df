/*
 * Decides whether the team promotion is shown by combining a dismissal flag from the promotions
 * repository, an enabled flag from storage and the access status computed by
 * GetTeamAccessStatusUseCase.
 */
package app.team.sync2;

import promotions.PromotionsRepository;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.internal.Intrinsics;

import up.TeamAccessStatus;

public final class ShouldShowTeamPromotionUseCase {
    private final TermiusStorage termiusStorage;
    private final PromotionsRepository promotionsRepository;
    private final GetTeamAccessStatusUseCase getTeamAccessStatusUseCase;

    public ShouldShowTeamPromotionUseCase(TermiusStorage termiusStorage, PromotionsRepository promotionsRepository, GetTeamAccessStatusUseCase getTeamAccessStatusUseCase) {
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(promotionsRepository, "promotionsRepository");
        Intrinsics.checkNotNullParameter(getTeamAccessStatusUseCase, "getTeamAccessStatusUseCase");
        this.termiusStorage = termiusStorage;
        this.promotionsRepository = promotionsRepository;
        this.getTeamAccessStatusUseCase = getTeamAccessStatusUseCase;
    }

    public final boolean shouldShowTeamPromotion() {
        boolean promotionDismissed = promotionsRepository.isPromotionDismissed();
        // Only Available counts here; Unavailable and NoTeam both give false.
        boolean hasTeamAccess = getTeamAccessStatusUseCase.getAccessStatus() instanceof TeamAccessStatus.Available;
        boolean isEnabled = termiusStorage.isTeamPromotionEnabled();
        // All three lookups have already run, so each source is read on every call; a dismissed
        // promotion returns false whatever the access status or enabled flag says.
        return !promotionDismissed && isEnabled && hasTeamAccess;
    }
}
