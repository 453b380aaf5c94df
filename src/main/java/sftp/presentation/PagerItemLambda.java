/*
 * Draws one page of the tablet pager. Given the pager receiver and a page index, it takes that
 * entry from SftpAnnouncementContent.getTabletPages() and invokes it with the current composer and
 * change bits 0. SftpAnnouncementLambdas registers it as pagerItemLambda under key 121960409.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.pager.PagerScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

final class PagerItemLambda implements Function4 {

    public static final PagerItemLambda instance = new PagerItemLambda();

    public final void arrangementArrangement(
            PagerScope p0,
            int p1,
            Composer $composer,
            int $changed
    ) {
        // If the pager receiver is null, this throws before any page runs.
        Intrinsics.checkNotNullParameter(p0, "$this$HorizontalPager");

        // There is no skip check ahead of this, so each call renders the page. p1 must index an
        // existing tablet page; for example, 2 selects the third entry.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    121960409,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$121960409.<anonymous> (SftpAnnouncement.kt:338)"
            );
        }

        ((Function2) SftpAnnouncementContent.getTabletPages().get(p1))
                .invoke($composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The arguments are unboxed as pager receiver, page index, Composer and change bits. Any
        // other types make the casts fail.
        arrangementArrangement(
                (PagerScope) p1,
                ((Number) p2).intValue(),
                (Composer) p3,
                ((Number) p4).intValue()
        );

        return Unit.INSTANCE;
    }
}
