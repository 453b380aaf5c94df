/*
 * Base holder for team member rows that supplies theme colors and invitation text. Three colors
 * are resolved from the item view's theme lazily on first use, then cached for the holder's
 * lifetime. The choice of text color depends only on whether an invitation status is present, and
 * the primary color can be replaced by 0 when disabled.
 */
package viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.R;
import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import app.helpers.ThemeUtils;
import app.helpers.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class TeamMemberViewHolder extends RecyclerView.ViewHolder {
    private final Lazy primaryColor;
    private final Lazy textColor;
    private final Lazy secondaryTextColor;

    public TeamMemberViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // Each lazy reads the context from itemView at first access, so the theme in effect at
        // that moment is the one used.
        primaryColor = LazyKt.lazy(() -> {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            return ViewExtensionsKt.getMaterialColor(context, R.attr.colorPrimary);
        });
        textColor = LazyKt.lazy(
            () -> {
                return ThemeUtils.resolveThemeAttribute(itemView.getContext(), android.R.attr.textColor);
            }
        );

        secondaryTextColor = LazyKt.lazy(
            () -> {
                return ThemeUtils.resolveThemeAttribute(itemView.getContext(), android.R.attr.textColorSecondary);
            }
        );
    }

    public final String getInvitationText(TeamMemberInvitationStatus invitationStatus) {
        Intrinsics.checkNotNullParameter(invitationStatus, "invitationStatus");
        Context context = itemView.getContext();
        // Only PENDING maps to text; any other status throws NoWhenBranchMatchedException.
        switch (invitationStatus) {
            case PENDING:
                String string = context.getString(com.server.auditor.ssh.client.R.string.team_member_invitation_stus_pending);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private int getTextColor() {
        // Lazy values are boxed, so each color getter unwraps through Number.
        return ((Number) this.textColor.getValue()).intValue();
    }

    private int getSecondaryTextColor() {
        return ((Number) this.secondaryTextColor.getValue()).intValue();
    }

    private int getPrimaryColor() {
        return ((Number) this.primaryColor.getValue()).intValue();
    }

    /**
     * enabled = false gives 0 regardless of theme, and in that case the primary color is never
     * resolved.
     */
    public final int getPrimaryColorOrZero(boolean enabled) {
        return enabled ? getPrimaryColor() : 0;
    }

    /**
     * A null status picks the normal text color; any non-null status, PENDING included, picks the
     * secondary color.
     */
    public final int pickTextColor(TeamMemberInvitationStatus invitationStatus) {
        return invitationStatus == null ? getTextColor() : getSecondaryTextColor();
    }
}
