/*
 * Draws one page of the phone pager. Given the pager receiver and a page index, it takes that
 * entry from SftpAnnouncementContent.getPhonePages() and invokes it with the current composer.
 * SftpAnnouncementLambdas registers it as pagerContent under key 999758887.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.pager.PagerScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

final class PagerContent implements Function4 {

    public static final PagerContent instance = new PagerContent();

    public final void arrangementArrangement(
            PagerScope p0,
            int p1,
            Composer $composer,
            int $changed
    ) {
        // A null pager receiver causes a throw before the page is looked up.
        Intrinsics.checkNotNullParameter(p0, "$this$HorizontalPager");

        // This body has no skip check, so every call looks up and runs its page. p1 must be a
        // valid index into the phone pages: for example, 0 runs the first entry with change bits
        // 0.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    999758887,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$999758887.<anonymous> (SftpAnnouncement.kt:209)"
            );
        }

        ((Function2) SftpAnnouncementContent.getPhonePages().get(p1))
                .invoke($composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The arguments are unboxed in this order: pager receiver, page index, Composer and change
        // bits.
        arrangementArrangement((PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
