/*
 * Turns the hosts screen state into an ordered map from section headers to row data. The public
 * method makes three passes over the same item list. Each pass keeps one item kind (connection
 * entries, groups or hosts) and builds a GroupHostItemData from it, holding an id, a type string,
 * a title, a subtitle and an icon. The two use cases supply the icons and the tag subtitles. The
 * sections are then put into a LinkedHashMap in a fixed order, so the map's iteration order is the
 * order of the sections.
 */
package app.beltetec;

import android.content.Context;

import app.ui.hosticon.HostIcon;
import usecases.GetConnectionTagsUseCase;
import usecases.GetHostIconUseCase;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.ConnectionEntry;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class HostsListMapper {

    private final GetHostIconUseCase hostIconUseCase;
    private final Context context;
    /**
     * Read once in the constructor from the hosts_plurals resource, then used as a MessageFormat
     * pattern whose argument {0} is a group's count of nested hosts.
     */
    private final String hostsPluralPattern;
    private final GetConnectionTagsUseCase connectionTagsUseCase;

    public HostsListMapper(GetHostIconUseCase getHostIconUseCase, GetConnectionTagsUseCase getConnectionTagsUseCase, Context context) {
        this.hostIconUseCase = getHostIconUseCase;
        this.connectionTagsUseCase = getConnectionTagsUseCase;
        this.context = context;
        this.hostsPluralPattern = context.getResources().getString(R.string.hosts_plurals);
    }

    /**
     * Each item is tested against all three type filters, so an item that is not a
     * ConnectionEntry, GroupItem or HostItem is dropped. Inside each section the original item
     * order is kept, and every row gets false as its last argument.
     */
    public final Map<GroupsAndHostsHeader, List<GroupHostItemData>> buildGroupedHosts(HostsScreenViewModel.HostsScreenState data) {
        List<GroupHostItemData> belteTec = data.getItems().stream()
                .filter(item -> item instanceof ConnectionEntry)
                .map(connectionEntryItem -> {
                    ConnectionEntry connectionEntry = (ConnectionEntry) connectionEntryItem;
                    // The type string depends on the wrapped connection: a Host gives
                    // HISTORY_HOST_ITEM_TYPE and any other connection gives HISTORY_ITEM_TYPE. The
                    // icon is looked up from the connection's OS model type.
                    return new GroupHostItemData(connectionEntry.getItem().getConnection().getId(),
                            connectionEntry.getItem().getConnection() instanceof Host ? "HISTORY_HOST_ITEM_TYPE" : "HISTORY_ITEM_TYPE",
                            connectionEntry.getItem().getTitle(),
                            connectionEntry.getItem().getSubtitle(),
                            hostIconUseCase.getIcon(connectionEntry.getItem().getConnection().getOsModelType()),
                            false);
                })
                .collect(Collectors.toList());

        // A group's subtitle is the plural pattern formatted with its count of all nested hosts,
        // so a count of 5 is put in place of {0}. Every group row shares the single GroupIcon
        // instance.
        List<GroupHostItemData> groups = data.getItems().stream()
                .filter(item -> item instanceof GroupItem)
                .map(groupItem -> new GroupHostItemData(((GroupItem) groupItem).getGroup().getIdInDatabase(),
                        "GROUP_ITEM_TYPE",
                        ((GroupItem) groupItem).getGroup().getTitle(),
                        MessageFormat.format(hostsPluralPattern, ((GroupItem) groupItem).getGroup().getCountAllNestedHosts()),
                        HostIcon.GroupIcon.INSTANCE,
                        false))
                .collect(Collectors.toList());

        // A host's title is the model's header text. Its subtitle comes from the tags use case,
        // which gets the application context, the host model, and the state's tags and tag-host
        // links.
        List<GroupHostItemData> hosts = data.getItems().stream()
                .filter(item -> item instanceof HostItem)
                .map(hostItem -> new GroupHostItemData(((HostItem) hostItem).getModel().getId(),
                        "HOST_ITEM_TYPE",
                        ((HostItem) hostItem).getModel().getHeaderText(),
                        connectionTagsUseCase.getConnectionTags(context.getApplicationContext(), ((HostItem) hostItem).getModel(), data.getTags(), data.getTagHosts()),
                        hostIconUseCase.getIcon(((HostItem) hostItem).getModel().getOsModelType()),
                        false))
                .collect(Collectors.toList());

        // A LinkedHashMap keeps insertion order, so the puts below set the section order: quick
        // actions, Recent connections, Groups, Hosts.
        Map<GroupsAndHostsHeader, List<GroupHostItemData>> groupedHosts = new LinkedHashMap<>();

        // Quick actions are shown only at the top level, when no group is opened
        if (data.getGroupId() == null) {
            // The quick action section has an empty header and four rows. They use fixed ids from
            // -4 to -1 and empty subtitles, and each row is told apart by its own action type
            // string.
            groupedHosts.put(new GroupsAndHostsHeader(""), List.of(
                    new GroupHostItemData(
                            -4L,
                            "LOCAL_TERMINAL_ACTION_ITEM_TYPE",
                            context.getString(R.string.local_alias_hint),
                            "",
                            HostIcon.DefaultIcon.INSTANCE,
                            false
                    ),
                    new GroupHostItemData(
                            -3L,
                            "OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE",
                            context.getString(R.string.new_sftp_connection),
                            "",
                            new HostIcon.CustomIcon(R.drawable.ic_sftp_file_folder),
                            false
                    ),
                    new GroupHostItemData(
                            -2L,
                            "DISCOVER_DEVICES_ACTION_ITEM_TYPE",
                            context.getString(R.string.discover_local_hosts),
                            "",
                            HostIcon.DefaultIcon.INSTANCE,
                            false
                    ),
                    new GroupHostItemData(
                            -1L,
                            "SERIAL_DEVICES_ACTION_ITEM_TYPE",
                            context.getString(R.string.serial_connection_suggestion_title),
                            "",
                            HostIcon.DefaultIcon.INSTANCE,
                            false
                    )
            ));
        }
        // A section is added only when its list has rows. An empty state at the top level
        // therefore gives only the quick action section, and an empty state inside a group gives
        // an empty map.
        if (!belteTec.isEmpty()) {
            groupedHosts.put(new GroupsAndHostsHeader("Recent connections"), belteTec);
        }

        if (!groups.isEmpty()) {
            groupedHosts.put(new GroupsAndHostsHeader("Groups"), groups);
        }

        if (!hosts.isEmpty()) {
            groupedHosts.put(new GroupsAndHostsHeader("Hosts"), hosts);
        }

        // Returns a new LinkedHashMap copied from the working map, with the same entry order.
        return new LinkedHashMap<>(groupedHosts);
    }
}
