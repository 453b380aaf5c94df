/*
 * Looks up hosts and builds chain titles for a host icon view, reporting every result through the
 * Callback given at construction instead of returning it. sendHost and the private OS-type lookup
 * both load the not-deleted host rows from HostsDBAdapter, convert them with HostListConverter and
 * scan the list for a matching id. onChainTypeSelected sends "host" chains to that lookup and
 * reports "group" chains as the group icon type directly. showChainTitle builds a localized title
 * with the entity name styled bold. Nothing is kept between calls apart from the three
 * collaborators.
 */
package app.torlelio;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

import app.assist.HostListConverter;

import app.helpers.SpanUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HostIconPresenter {
    private final HostListConverter repository;
    private final Callback callback;
    private final HostsDBAdapter hostsAdapter;
    public static final int maxSize = 8;

    private static final ConstructorMarker $constructor_marker = new ConstructorMarker(null);

    /**
     * All three collaborators are required, and each null check throws before any field is
     * assigned.
     */
    public HostIconPresenter(HostsDBAdapter hostBDAdapter,
                             HostListConverter hostDBRepositoryOptimized,
                             Callback callback) {

        Intrinsics.checkNotNullParameter(hostBDAdapter, "hostBDAdapter");
        Intrinsics.checkNotNullParameter(hostDBRepositoryOptimized, "hostDBRepositoryOptimized");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.hostsAdapter = hostBDAdapter;
        this.repository = hostDBRepositoryOptimized;
        this.callback = callback;
    }

    /**
     * Reloads and converts the whole host list on every call, then scans all of it without
     * stopping early, so if several hosts share the id the last one wins. A missing host and a
     * host with no OS type both fall back to OsModelType.none, so the callback is invoked exactly
     * once per call.
     */
    private final void sendOsModelType(long hostId) {
        HostListConverter repository = this.repository;
        List<HostDBModel> listItem = this.hostsAdapter.getItemListWhichNotDeleted();
        Intrinsics.checkNotNullExpressionValue(listItem, "getItemListWhichNotDeleted(...)");
        List<Host> connection = repository.convertHosts(listItem);
        BaseConnection resultHost = null;

        for (BaseConnection baseConnection : connection) {
            if (baseConnection.getId() == hostId) {
                resultHost = baseConnection;
            }
        }

        HostIconUtil.OsModelType resultType = resultHost != null ? resultHost.getOsModelType() : null;
        if (resultType != null) {
            this.callback.onOsModelType(resultType);
        } else {
            this.callback.onOsModelType(HostIconUtil.OsModelType.none);
        }
    }

    /**
     * Same lookup as the OS-type path, but the match is passed to onHost as it is: when no host
     * has the id, onHost receives null.
     */
    public final void sendHost(long hostId) {
        HostListConverter repository = this.repository;
        List<HostDBModel> listItem = this.hostsAdapter.getItemListWhichNotDeleted();
        Intrinsics.checkNotNullExpressionValue(listItem, "getItemListWhichNotDeleted(...)");
        List<Host> connection = repository.convertHosts(listItem);

        BaseConnection resultHost = null;

        for (BaseConnection baseConnection : connection) {
            if (baseConnection.getId() == hostId) {
                resultHost = baseConnection;
            }
        }

        this.callback.onHost((Host) resultHost);
    }

    /**
     * Only the exact strings "host" and "group" have an effect, and any other chain type leaves
     * the callback untouched. For "group" the icon type is reported without reading the database.
     */
    public final void onChainTypeSelected(long hostId, String chainType) {
        Intrinsics.checkNotNullParameter(chainType, "chainType");
        if (!Intrinsics.areEqual(chainType, "host")) {
            if (Intrinsics.areEqual(chainType, "group")) {
                this.callback.onOsModelType(HostIconUtil.OsModelType.group);
            }
        } else {
            this.sendOsModelType(hostId);
        }
    }

    public final void showChainTitle(String entityName, String chainType) {
        Intrinsics.checkNotNullParameter(entityName, "entityName");
        Intrinsics.checkNotNullParameter(chainType, "chainType");

        // The name and a bold StyleSpan are handed to SpanUtils together, so the name carries its
        // styling before it is appended to the title text.
        SpannableStringBuilder string = SpanUtils.companion.applySpan(new SpannableStringBuilder(entityName), entityName, new StyleSpan(Typeface.BOLD));
        SpannableStringBuilder chainTitle;
        // Any chainType other than "host" takes the group format, which places the name between
        // the group title and its closing string. For a host the result is the host title, a
        // space, then the name.
        if (Intrinsics.areEqual(chainType, "host")) {
            chainTitle = (new SpannableStringBuilder((CharSequence) (TermiusApplication.getTermiusAppContext().getString(R.string.current_host_title)))).append((CharSequence) " ").append((CharSequence) string);
        } else {
            chainTitle = (new SpannableStringBuilder((CharSequence) (TermiusApplication.getTermiusAppContext().getString(R.string.current_group_title)))).append((CharSequence) " ").append((CharSequence) string).append((CharSequence) " ").append((CharSequence) TermiusApplication.getTermiusAppContext().getString(R.string.current_group_title_finish));
        }

        Callback callback = this.callback;
        Intrinsics.checkNotNull(chainTitle);
        callback.onTitle(chainTitle);
    }


    public interface Callback {
        void onHost(Host host);

        void onTitle(SpannableStringBuilder title);

        void onOsModelType(HostIconUtil.OsModelType osModelType);
    }

    private static final class ConstructorMarker {
        private ConstructorMarker() {

        }

        public ConstructorMarker(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
