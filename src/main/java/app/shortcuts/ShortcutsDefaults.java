/*
 * Writes default shortcut groups to the database by cutting a flat list of key names into rows of
 * four. populateDefaults builds that list, optionally putting the pro keys ahead of the default
 * keys. It then hands the list to saveShortcutGroups, which stores one model per full row, with
 * rows spaced 100 apart in sort position.
 */
package app.shortcuts;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.AdditionalPanelKeys;

import app.di.RepositoryProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ShortcutsDefaults {

    public static void populateDefaults(boolean promotedLite) {
        RepositoryProvider.getInstance().getShortcutsTrainDBAdapter().remove(null);
        final List<String> allDefaultsToAdd = new ArrayList<>(AdditionalPanelKeys.DEFAULT_KEYS.length);
        // When promotedLite is false, the pro keys come first and a boolean preference is set to
        // true. When it is true, only the default keys are saved and the preference is left alone.
        if (!promotedLite) {
            allDefaultsToAdd.addAll(Arrays.asList(AdditionalPanelKeys.PRO_KEYS));
            TermiusStorage.getInstance().getPreferences().edit().putBoolean("key_pro_shortcuts_promoted_v2.5.5", true).apply();
        }
        allDefaultsToAdd.addAll(Arrays.asList(AdditionalPanelKeys.DEFAULT_KEYS));
        saveShortcutGroups(allDefaultsToAdd);
    }

    public static void saveShortcutGroups(List<String> shortcutGroups) {
        final DbAdapterAbstract dbAdapter = RepositoryProvider.getInstance().getShortcutsTrainDBAdapter();
        // each group holds four keys; groups are spaced 100 apart in sort position
        String[] shortcutGroupKeys = new String[]{"", "", "", ""};
        final int columns = 4;
        for (int i = 0, j = 0; i < shortcutGroups.size(); i++) {
            shortcutGroupKeys[j] = shortcutGroups.get(i);
            if (j == (columns - 1)) {
                // Integer division gives the row index: i = 3 closes row 0 at position 0, and i =
                // 7 closes row 1 at position 100. A last row with fewer than four keys never
                // reaches this branch, so 10 keys yield two rows.
                ShortcutsTrainDBModel shortcutsTrainDBModel = new ShortcutsTrainDBModel(shortcutGroupKeys, (double) (i / columns) * 100);
                dbAdapter.add(shortcutsTrainDBModel);
                j = 0;
                shortcutGroupKeys = new String[]{"", "", "", ""};
            } else {
                j++;
            }
        }
    }
}
