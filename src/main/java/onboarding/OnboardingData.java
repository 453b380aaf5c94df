/*
 * Immutable value object holding title, description and image resource ids together with a plan
 * source and an isAttrImage flag; equals, hashCode and toString all use exactly these five fields.
 */
package onboarding;

import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingData {

    private final int title;
    private final int description;
    private final int imageResId;
    private final Avo.ChoosePlanSource planSource;
    private final boolean isAttrImage;

    /**
     * planSource must be non-null or the constructor throws; the int ids are stored as given, with
     * no range check.
     */
    public OnboardingData(int title, int description, int imageResId, Avo.ChoosePlanSource planSource, boolean isAttrImage) {
        Intrinsics.checkNotNullParameter(planSource, "planSource");
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
        this.planSource = planSource;
        this.isAttrImage = isAttrImage;
    }

    public final int getDescription() {
        return description;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final Avo.ChoosePlanSource getPlanSource() {
        return planSource;
    }

    public final int getTitle() {
        return title;
    }

    public final boolean isAttrImage() {
        return isAttrImage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingData)) {
            return false;
        }
        OnboardingData that = (OnboardingData) other;
        if (this.title != that.title) {
            return false;
        }
        if (this.description != that.description) {
            return false;
        }
        if (this.imageResId != that.imageResId) {
            return false;
        }
        // planSource is compared with !=, so it matches only when both objects hold the same
        // instance.
        if (this.planSource != that.planSource) {
            return false;
        }
        return this.isAttrImage == that.isAttrImage;
    }

    @Override
    public int hashCode() {
        // Java's multiply-by-31 scheme, with int overflow wrapping. For title 1, description 2 and
        // imageResId 3: 1*31+2 = 33, 33*31+3 = 1026, then (1026*31 + source hash)*31 plus 1231 for
        // true or 1237 for false.
        int i = Integer.hashCode(this.title);
        return (((((((i * 31) + Integer.hashCode(this.description)) * 31) + Integer.hashCode(this.imageResId)) * 31) + this.planSource.hashCode()) * 31) + Boolean.hashCode(this.isAttrImage);
    }

    @Override
    public String toString() {
        int title = this.title;
        int description = this.description;
        int imageResId = this.imageResId;
        Avo.ChoosePlanSource planSource = this.planSource;
        boolean isAttrImage = this.isAttrImage;
        // For ids 1, 2 and 3, a source printing as X and a false flag, this gives
        // OnboardingData(title=1, description=2, imageResId=3, planSource=X, isAttrImage=false).
        return "OnboardingData(title=" + title + ", description=" + description + ", imageResId=" + imageResId + ", planSource=" + planSource + ", isAttrImage=" + isAttrImage + ")";
    }
}
