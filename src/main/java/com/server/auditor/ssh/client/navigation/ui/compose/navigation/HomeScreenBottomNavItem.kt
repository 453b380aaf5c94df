package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.server.auditor.ssh.client.R
import kotlinx.serialization.Serializable

/**
 * The home screen's tabs: each is a navigation route (composable<HomeScreenBottomNavItem.Vaults>)
 * and carries the icon and title its navigation item shows (NavIcons.NavIcon).
 */
@Serializable
sealed class HomeScreenBottomNavItem(
    @get:DrawableRes val iconResId: Int,
    @get:StringRes val titleResId: Int,
) {
    @Serializable
    data object Vaults : HomeScreenBottomNavItem(R.drawable.ic_nav_vaults, R.string.home_tab_vaults)

    @Serializable
    data object Connections :
        HomeScreenBottomNavItem(R.drawable.ic_nav_connections, R.string.home_tab_connections)

    @Serializable
    data object Profile : HomeScreenBottomNavItem(R.drawable.ic_nav_profile, R.string.home_tab_profile)
}
