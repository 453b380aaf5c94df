/*
 * Reads two boolean feature switches from the application's resources, so their values come from
 * resource configuration rather than code. The Resources object is fetched once from the
 * application singleton when an instance is created.
 */
package app.helpers;

import android.content.res.Resources;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceFlags {
    private final Resources resources;

    public ResourceFlags() {
        Resources resources = TermiusApplication.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        this.resources = resources;
    }

    public final boolean isUnsavedChangesAlertEnabled() {
        return this.resources.getBoolean(R.bool.ft_unsaved_changes_alert);
    }

    public final boolean isPurchaseDismissedEnabled() {
        return this.resources.getBoolean(R.bool.purchase_dismissed_enable);
    }
}
