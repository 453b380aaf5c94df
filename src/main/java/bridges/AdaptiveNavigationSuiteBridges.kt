@file:JvmName("AdaptiveNavigationSuiteBridges")

package bridges

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType

// Bridges for androidx.compose.material3.adaptive.navigationsuite: NavigationSuiteType's members,
// whose JVM names hold '-'. A NavigationSuiteType travels through the Java as its String
// description, which is also what its toString gives.

private val navigationSuiteTypes = listOf(
    NavigationSuiteType.ShortNavigationBarCompact,
    NavigationSuiteType.ShortNavigationBarMedium,
    NavigationSuiteType.WideNavigationRailCollapsed,
    NavigationSuiteType.WideNavigationRailExpanded,
    NavigationSuiteType.NavigationBar,
    NavigationSuiteType.NavigationRail,
    NavigationSuiteType.NavigationDrawer,
    NavigationSuiteType.None,
)

/** NavigationSuiteType.box-impl */
fun box(description: String): NavigationSuiteType =
    navigationSuiteTypes.first { it.toString() == description }

/** NavigationSuiteType.unbox-impl */
fun unbox(type: NavigationSuiteType): String = type.toString()

/** NavigationSuiteType.equals-impl0 */
fun equals(first: String, second: String): Boolean = box(first) == box(second)

/** NavigationSuiteType.Companion.getNavigationRail-QfFTkUs */
fun getNavigationRail(): String = unbox(NavigationSuiteType.NavigationRail)

/** NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo-JYfApLo (the type as its String) */
fun calculateFromAdaptiveInfo(adaptiveInfo: androidx.compose.material3.adaptive.WindowAdaptiveInfo): String =
    unbox(androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(adaptiveInfo))

/** NavigationSuiteType.Companion.getNavigationBar-QfFTkUs */
fun getNavigationBar(): String = unbox(NavigationSuiteType.NavigationBar)

/** NavigationSuiteType.Companion.getNone-QfFTkUs */
fun getNone(): String = unbox(NavigationSuiteType.None)
