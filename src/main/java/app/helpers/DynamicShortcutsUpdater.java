/*
 * Rebuilds the launcher's dynamic shortcuts so that they point at the three hosts used most. Hosts
 * are loaded from the database, ranked, and turned into shortcuts whose intent asks MainActivity
 * to connect to a host id. On a lock-state or analytics opt-out condition, all dynamic shortcuts
 * are removed and none are added. Each call replaces the whole shortcut set.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.assist.HostListConverter;
import app.di.RepositoryProvider;
import app.di.ServiceLocator;
import app.lock.LockStateChecker;
import app.sorting.HostComparators;

public abstract class DynamicShortcutsUpdater {
    public static void updateDynamicShortcuts(Context context) {
        // ShortcutManager exists only from API 25 (N_MR1), so earlier devices skip all shortcut
        // work.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        // If any one of these three conditions holds, the existing shortcuts are cleared and no
        // new ones are published.
        if (LockStateChecker.isLockDisabled(context) || LockStateChecker.isLockPatternDisabled(context)
            || ServiceLocator.instance.getAnalyticsDestination().isOptedOut()) {
            shortcutManager.removeAllDynamicShortcuts();
            return;
        }

        List<Host> topHosts = getTopHostsForShortcuts();
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (Host h : topHosts) {
            // The action and the "shortcut_connection_id" extra are what MainActivity reads to
            // pick the host to open.
            Intent intent = new Intent("android.intent.action.CONNECT_HOST", Uri.EMPTY, context, MainActivity.class);
            intent.putExtra("shortcut_connection_id", h.getId());

            NoOpUtils.doNothing();

            // A shortcut id is "id" plus the host id, for example "id42". The same host therefore
            // keeps the same id across rebuilds.
            ShortcutInfo shortcut = ShortcutBuilderFactory.createBuilder(context, "id" + h.getId())
                                                                                   .setShortLabel(h.getHeaderText())
                                                                                   .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_new_host))
                                                                                   .setIntent(intent)
                                                                                   .build();
            shortcuts.add(shortcut);
        }
        // Clearing first means hosts that dropped out of the top three don't linger as stale
        // shortcuts.
        shortcutManager.removeAllDynamicShortcuts();
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    private static List<Host> getTopHostsForShortcuts() {
        HostListConverter hostListConverter = new HostListConverter();
        List<Host> hostList = hostListConverter.convertHosts(RepositoryProvider.getInstance().getHostsDBAdapter().getItemListWhichNotDeleted());
        HostComparators.ComparatorSet comparators = HostComparators.comparators;
        Comparator nameComparator  = comparators.getNameComparator();
        Comparator<Host> lastUsedComparator = comparators.getLastUsedComparator();

        // Ranks hosts by use counter, highest first. A tie is broken by the last-used comparator
        // with its arguments reversed, and a remaining tie by name in ascending order. For
        // example, counters 5, 9, 9 put the two 9s first, ordered by recency.
        Comparator<Host> comparator = (o1, o2) -> {
            int comp = Integer.valueOf(o2.getUseCounter()).compareTo(
                    o1.getUseCounter());
            if (comp == 0) {
                comp = lastUsedComparator.compare(o2, o1);
            }
            if (comp == 0) {
                return nameComparator.compare(o1, o2);
            }
            return comp;
        };
        Collections.sort(hostList, comparator);
        // This keeps at most three hosts: fewer hosts give a shorter list, and none gives an empty
        // one.
        return hostList.subList(0, Math.min(3, hostList.size()));
    }
}
