/*
 * Shows the update-info screen inside a navigation host whose graph starts at the update fragment,
 * and keeps the user on it by ignoring back.
 */
package com.server.auditor.ssh.client.navigation;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import app.helpers.ThemeUtils;

public final class UpdateInfoActivity extends TransparentStatusBarActivity {

    private void lockPortraitOnPhone() {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        // Phones are locked to portrait before creation; tablets keep any orientation.
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lockPortraitOnPhone();
        ThemeUtils.applyTheme(this, TermiusStorage.getInstance().getThemeResId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        // The nav host lives in activity_update_info, so this lookup must come after
        // setContentView.
        NavController navController = Navigation.findNavController(this, R.id.main_content);
        NavGraph navGraph = navController.getGraph();
        navGraph.setStartDestination(R.id.updateTheAppFragment);
    }

    /**
     * The empty body ignores back presses entirely.
     */
    @Override
    public void onBackPressed() {
    }
}
