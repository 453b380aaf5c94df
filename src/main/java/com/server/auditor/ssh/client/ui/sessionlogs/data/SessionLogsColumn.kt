/*
 * Defines the six Session Logs table columns as a sealed, serializable set, where each data class
 * stores only whether it is expanded. Header text and icon are resolved from resources during
 * composition. Each width comes from constants in that class's companion object. Expansion is
 * changed by replacing a column with makeCopy, never by mutating it. animatedWidth then springs
 * the on-screen width from the old target to the new one whenever the instance it is called on has
 * a different isExpanded.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.data

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import app.ui.components.isTablet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed interface representing all possible columns in the Session Logs table.
 *
 * Each column type provides its header name and icon, its widths in the
 * expanded and collapsed states and its current expansion state.
 *
 * ## Column Width Behavior
 *
 * Columns have two width modes:
 * - **Expanded**: uses [expandedWidth]
 * - **Collapsed**: uses [collapsedWidth]
 *
 * ## Space Distribution
 *
 * [canFillAvailableSpace] tells whether a column may take extra table width.
 * It is `true` by default; the Time and Action columns return `false`.
 *
 * @property name Display name of the column for headers
 * @property icon Icon for the column header
 * @property isExpanded Current expansion state of the column
 */
@Serializable
sealed interface SessionLogsColumn {

    val name: String
        @Composable get

    val icon: ImageVector
        @Composable get

    /**
     * Each subclass returns a fixed companion constant, so widths never depend on content or
     * screen size.
     */
    fun expandedWidth(): Dp

    /**
     * Every column shown collapses to the same 60.dp.
     */
    fun collapsedWidth(): Dp

    fun canFillAvailableSpace(): Boolean = true

    /**
     * A constructor val in every subclass, so it cannot change after construction; a toggled
     * column is a new instance.
     */
    val isExpanded: Boolean

    // Columns can be collapsed only on non-tablet layouts by default.
    @Composable
    fun isCollapsible() = !isTablet()

    /**
     * The interface cannot call a data class copy, so each subclass forwards to its own copy.
     * User(true).makeCopy(false) yields User(false) and keeps the subtype, so the column's
     * position and serial name are preserved.
     */
    fun makeCopy(isExpanded: Boolean): SessionLogsColumn

    @Composable
    fun animatedWidth(): State<Dp> {
        // The target is chosen from isExpanded on every recomposition. For Host, collapsing
        // changes the target from 180.dp to 60.dp, and the value springs there at stiffness 400.
        // The Dp visibility threshold decides how close the value must get before the animation
        // counts as settled.
        val animatedWidth = animateDpAsState(
            targetValue = if (isExpanded) expandedWidth() else collapsedWidth(),
            label = "SessionLogsColumnWidthAnimation",
            animationSpec = spring(stiffness = 400f, visibilityThreshold = Dp.VisibilityThreshold)
        )

        // Callers receive the State rather than a Dp, so each read picks up the current animation
        // frame.
        return animatedWidth
    }

    /**
     * The serial name, not the Kotlin class name, identifies the subtype in encoded data. Changing
     * it would stop previously stored columns from decoding. If isExpanded is absent from the
     * data, it defaults to true.
     */
    @Serializable
    @SerialName("SessionLogsTimeColumn")
    data class Time(@SerialName("isExpanded") override val isExpanded: Boolean = true) : SessionLogsColumn {

        override val name: String
            @Composable get() = stringResource(R.string.session_logs_table_column_time)

        override val icon: ImageVector
            @Composable get() = ImageVector.vectorResource(R.drawable.ic_calendar)

        override fun expandedWidth(): Dp {
            return DEFAULT_EXPANDED_WIDTH
        }

        override fun collapsedWidth(): Dp {
            return DEFAULT_COLLAPSED_WIDTH
        }

        override fun canFillAvailableSpace(): Boolean {
            return false
        }

        /**
         * Overrides the non-tablet default, so Time is never collapsible even on phones.
         */
        @Composable
        override fun isCollapsible(): Boolean = false

        override fun makeCopy(isExpanded: Boolean): SessionLogsColumn {
            return copy(isExpanded = isExpanded)
        }

        companion object {

            /**
             * At 83.dp this is the narrowest expanded width, and it is only 23.dp wider than the
             * collapsed width.
             */
            private val DEFAULT_EXPANDED_WIDTH = 83.dp

            private val DEFAULT_COLLAPSED_WIDTH = 60.dp
        }
    }

    @Serializable
    @SerialName("SessionLogsUserColumn")
    data class User(@SerialName("isExpanded") override val isExpanded: Boolean = true) : SessionLogsColumn {

        override val name: String
            @Composable get() = stringResource(R.string.session_logs_table_column_user)

        override val icon: ImageVector
            @Composable get() = ImageVector.vectorResource(R.drawable.ic_profile_avatar_grey)

        override fun expandedWidth(): Dp {
            return DEFAULT_EXPANDED_WIDTH
        }

        override fun collapsedWidth(): Dp {
            return DEFAULT_COLLAPSED_WIDTH
        }

        override fun makeCopy(isExpanded: Boolean): SessionLogsColumn {
            return copy(isExpanded = isExpanded)
        }

        companion object {

            /**
             * At 200.dp this is the widest expanded column, so collapsing it saves the most space
             * (140.dp).
             */
            private val DEFAULT_EXPANDED_WIDTH = 200.dp

            private val DEFAULT_COLLAPSED_WIDTH = 60.dp
        }
    }

    @Serializable
    @SerialName("SessionLogsDeviceColumn")
    data class Device(@SerialName("isExpanded") override val isExpanded: Boolean = true) : SessionLogsColumn {

        override val name: String
            @Composable get() = stringResource(R.string.session_logs_table_column_device)

        override val icon: ImageVector
            @Composable get() = ImageVector.vectorResource(R.drawable.ic_log_devices)

        override fun expandedWidth(): Dp {
            return DEFAULT_EXPANDED_WIDTH
        }

        override fun collapsedWidth(): Dp {
            return DEFAULT_COLLAPSED_WIDTH
        }

        override fun makeCopy(isExpanded: Boolean): SessionLogsColumn {
            return copy(isExpanded = isExpanded)
        }

        companion object {

            private val DEFAULT_EXPANDED_WIDTH = 160.dp

            private val DEFAULT_COLLAPSED_WIDTH = 60.dp
        }
    }

    @Serializable
    @SerialName("SessionLogsLocationColumn")
    data class Location(@SerialName("isExpanded") override val isExpanded: Boolean = true) : SessionLogsColumn {

        override val name: String
            @Composable get() = stringResource(R.string.session_logs_table_column_location)

        override val icon: ImageVector
            @Composable get() = ImageVector.vectorResource(R.drawable.ic_location_icon)

        override fun expandedWidth(): Dp {
            return DEFAULT_EXPANDED_WIDTH
        }

        override fun collapsedWidth(): Dp {
            return DEFAULT_COLLAPSED_WIDTH
        }

        /**
         * Overrides the non-tablet default, so Location keeps its expanded width everywhere unless
         * isExpanded is set false some other way.
         */
        @Composable
        override fun isCollapsible(): Boolean = false

        override fun makeCopy(isExpanded: Boolean): SessionLogsColumn {
            return copy(isExpanded = isExpanded)
        }

        companion object {

            private val DEFAULT_EXPANDED_WIDTH = 150.dp

            private val DEFAULT_COLLAPSED_WIDTH = 60.dp
        }
    }

    @Serializable
    @SerialName("SessionLogsActionColumn")
    data class Action(@SerialName("isExpanded") override val isExpanded: Boolean = true) : SessionLogsColumn {

        override val name: String
            @Composable get() = stringResource(R.string.session_logs_table_column_action)

        override val icon: ImageVector
            @Composable get() = ImageVector.vectorResource(R.drawable.ic_log_event)

        override fun expandedWidth(): Dp {
            return DEFAULT_EXPANDED_WIDTH
        }

        override fun collapsedWidth(): Dp {
            return DEFAULT_COLLAPSED_WIDTH
        }

        override fun canFillAvailableSpace(): Boolean {
            return false
        }

        override fun makeCopy(isExpanded: Boolean): SessionLogsColumn {
            return copy(isExpanded = isExpanded)
        }

        companion object {

            /**
             * Location uses the same 150.dp.
             */
            private val DEFAULT_EXPANDED_WIDTH = 150.dp

            private val DEFAULT_COLLAPSED_WIDTH = 60.dp
        }
    }

    @Serializable
    @SerialName("SessionLogsHostColumn")
    data class Host(@SerialName("isExpanded") override val isExpanded: Boolean = true) : SessionLogsColumn {

        override val name: String
            @Composable get() = stringResource(R.string.session_logs_table_column_host)

        override val icon: ImageVector
            @Composable get() = ImageVector.vectorResource(R.drawable.ic_log_host)

        override fun expandedWidth(): Dp {
            return DEFAULT_EXPANDED_WIDTH
        }

        override fun collapsedWidth(): Dp {
            return DEFAULT_COLLAPSED_WIDTH
        }

        override fun makeCopy(isExpanded: Boolean): SessionLogsColumn {
            return copy(isExpanded = isExpanded)
        }

        companion object {

            /**
             * Collapsing this column saves 120.dp (180 to 60).
             */
            private val DEFAULT_EXPANDED_WIDTH = 180.dp

            private val DEFAULT_COLLAPSED_WIDTH = 60.dp
        }
    }
}
