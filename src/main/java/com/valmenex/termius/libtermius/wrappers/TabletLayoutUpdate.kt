/*
 * Pushes the current tablet-layout flag into the helper's updateIsTabletAvoProperty.
 */
package com.valmenex.termius.libtermius.wrappers

fun updateIsTabletLayout(helper: TerminalSessionHelper, isTabletLayout: Boolean) {
    helper.updateIsTabletAvoProperty.update(isTabletLayout)
}
