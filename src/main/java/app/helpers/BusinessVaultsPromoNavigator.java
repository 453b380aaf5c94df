/*
 * Opens the business vaults promo flow by starting NavigationPopUpWhenLargeActivity with the
 * BusinessVaultsPromoFlow destination. Callers reach it through the static companion instance.
 */
package app.helpers;

import android.content.Context;

import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BusinessVaultsPromoNavigator {
    public static final PromoCompanion companion = new PromoCompanion(null);

    public static final class PromoCompanion {
        /**
         * The marker is ignored. This constructor only delegates to the private one, which lets
         * the static field build the companion by passing null.
         */
        public PromoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private PromoCompanion() {
        }

        public final void openBusinessVaultsPromo(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            NavigationPopUpWhenLargeActivity.Companion.start(context,
                    NavigationPopUpWhenLargeActivity.NavigationDestination.BusinessVaultsPromoFlow.INSTANCE);
        }
    }
}
