/*
 * Builds and renders the rows of the widget's list. On each onDataSetChanged it clears the rows
 * and, when the "is_widget_enabled" preference is true, rebuilds them from the live terminal
 * sessions followed by every non-deleted host, sorted by the saved sort preference. getCount and
 * getViewAt then read that shared list, choosing a row layout by theme mode and attaching fill-in
 * intents that merge into the click template set by SaListWidgetProvider. Tag data used for host
 * descriptions is loaded once in the constructor.
 */
package com.server.auditor.ssh.client.screenwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import app.helpers.BitmapUtils;
import app.helpers.ThemeUtils;

import app.assist.HostListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.di.KeyValueRepository;
import app.di.RepositoryProvider;

import usecases.GetConnectionTagsUseCase;

import app.groups.HostUtils;

import app.sorting.HostComparators;

public class ScreenListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context = null;
    /**
     * Maps each sort type to its host comparator; filled once in the static block below.
     */
    private static final Map sortComparators = new HashMap<>();
    /**
     * Rows in display order, sessions first and then hosts; rewritten only through
     * onDataSetChanged.
     */
    private List items = new ArrayList();
    private KeyValueRepository preferences;
    private final GetConnectionTagsUseCase descriptionBuilder;
    private ArrayList hostGroups;
    private ArrayList identities;

    public ScreenListRemoteViewsFactory(Context context) {
        // Applies the stored theme mode to this context; OS icons are later resolved through it.
        ThemeUtils.applyTheme(context, TermiusStorage.getInstance().getThemeMode());
        this.context = context;
        preferences = TermiusStorage.getInstance().getPreferences();
        descriptionBuilder = new GetConnectionTagsUseCase();
        // Loaded once here and reused on every rebuild; onDataSetChanged does not reload these
        // lists.
        hostGroups = new ArrayList(RepositoryProvider.getInstance().getTagHostDBAdapter().getItemListWhichNotDeleted());
        identities = new ArrayList(RepositoryProvider.getInstance().getTagDBAdapter().getItemListWhichNotDeleted());
    }

    static {
        // A sort type with an entry here gets its comparator in getComparator; a type without one
        // yields null.
        sortComparators.put(TermiusSortType.ByNameAscending, HostComparators.comparators.getNameAscending());
        sortComparators.put(TermiusSortType.ByNameDescending, HostComparators.comparators.getNameDescending());
        sortComparators.put(TermiusSortType.ByDateDescending, HostComparators.comparators.getDateDescending());
        sortComparators.put(TermiusSortType.ByDateAscending, HostComparators.comparators.getDateAscending());
    }

    // Builds the list on a worker thread and waits for it to finish.
    private void buildItems(List activeConnections) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Sessions are appended before hosts, which fixes the section order of the list.
                buildActiveConnectionItems(activeConnections);
                buildHostItems(activeConnections);
            }
        };
        // Joining blocks the caller until both sections are appended, so items is complete when
        // onDataSetChanged returns.
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Appends one Terminals row per active session; a null list adds nothing.
     */
    private void buildActiveConnectionItems(List activeConnections) {
        if (activeConnections == null) {
            return;
        }
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        // Hosts are loaded only to find each session's host and take its OS icon; a session with
        // no matching host keeps a null icon, and getViewAt leaves the image untouched.
        List hosts = new HostListConverter().convertHosts(hostDBAdapter.getItemListWhichNotDeleted());
        boolean first = true;
        for (Object connectionElement : activeConnections) {
            ActiveConnection connection = (ActiveConnection) connectionElement;
            long id = connection.getId();
            ScreenListItemModel model = new ScreenListItemModel();
            if (!TextUtils.isEmpty(connection.getAlias())) {
                model.setTitle(connection.getAlias());
            } else {
                // Without an alias the title falls back to the authority of the session URI, for
                // example "user@example:22".
                model.setTitle(connection.getUri().getAuthority());
            }
            for (Object hostObj : hosts) {
                Host host = (Host) hostObj;
                HostUtils.prepareHost(host);

                if (connection.getHostId() != null && connection.getHostId().equals(host.getId())) {
                    model.setIcon(HostIconUtil.getOsIcon(host.getOsModelType()).getDrawable(context));
                }
            }
            model.setType(ScreenListItemModel.TypeItem.Terminals);
            model.setConnection(connection);
            model.setItemId((int) id);
            // Only the first session row gets the section header.
            if (first) {
                model.setHeader(true);
            }
            first = false;
            items.add(model);
        }

    }

    /**
     * Appends one Hosts row per non-deleted host, in the order given by the saved sort type.
     */
    private void buildHostItems(List activeConnections) {
        DbAdapterAbstract hostsDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        List hosts = new HostListConverter().convertHosts(hostsDBAdapter.getItemListWhichNotDeleted());
        Collections.sort(hosts, getComparator());
        boolean first = true;
        for (Object hostObj : hosts) {
            ScreenListItemModel model = new ScreenListItemModel();
            Host host = (Host) hostObj;
            HostUtils.prepareHost(host);
            String title = host.getAlias();
            // The title falls back to the host address when the alias is empty or null.
            if (TextUtils.isEmpty(host.getAlias())) {
                title = host.getHost();
            }
            model.setTitle(title);
            model.setConnection(host);
            model.setType(ScreenListItemModel.TypeItem.Hosts);
            if (first) {
                model.setHeader(true);
            }
            first = false;
            boolean connectionConnected = false;
            model.setCount(0);
            // Counts sessions whose host id equals this host's id; with two matches the count goes
            // 0, 1, 2 and the subtitle ends as "Active: 2", with Locale.ENGLISH fixing the digit
            // format.
            if (activeConnections != null) {
                for (Object activeConnectionElement : activeConnections) {
                    ActiveConnection activeConnection = (ActiveConnection) activeConnectionElement;
                    if (activeConnection.getHostId() != null && activeConnection.getHostId().equals(model.getConnection().getId())) {
                        connectionConnected = true;
                        model.setIcon(HostIconUtil.getOsIcon(host.getOsModelType()).getDrawable(context));
                        model.setCount(model.getCount() + 1);
                        model.setSubtitle(String.format(
                                Locale.ENGLISH,
                                "Active: %d",
                                model.getCount()
                        ));
                    }
                }
            }
            // Hosts with no live session show the tag-based description instead of a session
            // count.
            if (!connectionConnected) {
                model.setIcon(HostIconUtil.getOsIcon(host.getOsModelType()).getDrawable(context));
                model.setSubtitle(descriptionBuilder.buildDescription(context, host, hostGroups, identities));
            }

            items.add(model);
        }
    }

    protected Comparator getComparator() {
        return (Comparator) sortComparators.get(getSortType());
    }

    protected TermiusSortType getSortType() {
        TermiusSortType sortType = HostSortDefaults.DEFAULT_SORT_TYPE;
        // Matches the saved name against enum names; a missing or unrecognised value falls back to
        // the default sort type.
        String sortName = preferences.getString("termius_hosts_sort_type", sortType.name());
        for (TermiusSortType sortEnum : TermiusSortType.getEntries()) {
            if (sortEnum.name().equals(sortName))
                return sortEnum;
        }
        return sortType;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        // When the preference is off the list stays empty, so the widget shows its lock text in
        // the empty view.
        boolean isPro = preferences.getBoolean("is_widget_enabled", false);
        if (isPro) {
            items.clear();
            // One snapshot of the sessions feeds both builders, so session rows and host counts
            // agree.
            List activeConnections = SessionManager.getInstance().getActiveTerminalConnection();
            buildItems(activeConnections);
        } else
            items.clear();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        int themeMode = TermiusStorage.getInstance().getThemeMode();
        RemoteViews rView = switch (themeMode) {
            case 0 ->
                    new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_list_item_white);
            case 1 ->
                    new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_list_item_dark);
            default ->
                    new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_list_item);
        };
        // The host may ask for a position past the end if the list shrank after getCount; an empty
        // themed row is returned in that case.
        if (position >= items.size()) {
            return rView;
        }
        ScreenListItemModel item = (ScreenListItemModel) items.get(position);
        rView.setTextViewText(R.id.header_text, item.getTitle());
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            Bitmap bitmap = BitmapUtils.toBitmap(drawable);
            if (bitmap != null)
                rView.setImageViewBitmap(R.id.icon_image, bitmap);
        }
        rView.setTextViewText(R.id.footer_text, item.getSubtitle());
        if (((ScreenListItemModel) items.get(position)).isHeader()) {
            rView.setViewVisibility(R.id.tvHeaderListItem, View.VISIBLE);
            rView.setTextViewText(R.id.tvHeaderListItem, ((ScreenListItemModel) items.get(position)).getType().toString());
        } else {
            rView.setViewVisibility(R.id.tvHeaderListItem, View.GONE);
        }
        Intent clickIntentTemplate = new Intent();
        // Terminal rows show the more button, whose own fill-in intent carries the session id as
        // "connection_close_item", while a tap on the row carries it as "active_connection_item".
        if (item.getType() == ScreenListItemModel.TypeItem.Terminals) {
            rView.setViewVisibility(R.id.button_more, View.VISIBLE);
            rView.setImageViewResource(R.id.button_more, 2131231381);
            clickIntentTemplate.putExtra("active_connection_item", item.getItemId());
            Intent closeIntentTemplate = new Intent();
            closeIntentTemplate.putExtra("connection_close_item", item.getItemId());
            rView.setOnClickFillInIntent(R.id.button_more, closeIntentTemplate);
        } else {
            rView.setViewVisibility(R.id.button_more, View.INVISIBLE);
            // Host rows add "host_item" only when a host id is present; otherwise the click
            // carries no extra.
            if (item.getConnection().getHostId() != null)
                clickIntentTemplate.putExtra("host_item", item.getConnection().getHostId());
        }
        // Fill-in extras are merged into the mutable template from SaListWidgetProvider, so the
        // click reaches MainActivity with action "action_on_click".
        rView.setOnClickFillInIntent(R.id.llHomeScreenListViewItem, clickIntentTemplate);

        return rView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the widget host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and declared unstable, since the rows are rebuilt and reordered
        // on every data change.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
