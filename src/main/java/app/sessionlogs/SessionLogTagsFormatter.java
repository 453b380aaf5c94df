/*
 * Builds the comma-separated tag text shown for a session log's last connection. Blank tags are
 * dropped first. Local and serial connections show only their own tags, while other types get a
 * host tag from the use case placed in front of them.
 */
package app.sessionlogs;

import android.content.Context;

import com.server.auditor.ssh.client.models.UsedHost;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import kotlin.collections.CollectionsKt;

import bridges.KotlinCollectionsBridges;
import db.models.ConnectionDbModel;
import kotlin.text.StringsKt;
import usecases.GetConnectionTagsUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SessionLogTagsFormatter {

    public static final SessionLogTagsFormatterCompanion Companion = new SessionLogTagsFormatterCompanion();

    private final GetConnectionTagsUseCase getConnectionTagsUseCase;

    public SessionLogTagsFormatter(GetConnectionTagsUseCase getConnectionTagsUseCase) {
        this.getConnectionTagsUseCase = getConnectionTagsUseCase;
    }

    public final String buildConnectionTags(Context context, ConnectionDbModel lastConnection) {
        ConnectionType connectionType = lastConnection.getType();
        List connectionTags = lastConnection.getTags();
        Iterable tagsToFilter = connectionTags;
        Collection nonBlankTags = new ArrayList();
        // Empty and whitespace-only tags are removed, so the joined text has no empty entries
        // between commas.
        for (Object element : tagsToFilter) {
            String tag = (String) element;
            if (!StringsKt.isBlank(tag)) {
                nonBlankTags.add(element);
            }
        }
        List filteredConnectionTags = (List) nonBlankTags;
        switch (connectionType) {
            case local:
            case serial:
                // Joined with ", " and the bridge's other defaults; with no tags left the result
                // is an empty string.
                return KotlinCollectionsBridges.joinToString$default(filteredConnectionTags, ", ", null, null, 0, null, null, 62, null);
            default:
                // The host tag comes from the use case with two empty lists as its extra
                // arguments. It is always placed first, even when the connection has no tags of
                // its own.
                String hostTag = this.getConnectionTagsUseCase.getHostTag(context, new UsedHost(lastConnection), CollectionsKt.emptyList(), CollectionsKt.emptyList());
                List resultTags = CollectionsKt.createListBuilder();
                resultTags.add(hostTag);
                resultTags.addAll(filteredConnectionTags);
                List resultTagsList = CollectionsKt.build(resultTags);
                // For example, tags "prod", " " and "db" on an SSH connection give the host tag
                // followed by ", prod, db".
                return KotlinCollectionsBridges.joinToString$default(resultTagsList, ", ", null, null, 0, null, null, 62, null);
        }
    }

    public static final class SessionLogTagsFormatterCompanion {

        private SessionLogTagsFormatterCompanion() {
        }
    }
}
