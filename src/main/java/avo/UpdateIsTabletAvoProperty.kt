package avo

import com.server.auditor.ssh.client.utils.analytics.Analytics

/** Tells analytics whether the app runs in the tablet layout, once per change. */
class UpdateIsTabletAvoProperty(
    private val avoProperty: TabletAvoPropertyStore,
    private val analytics: Analytics,
) {
    fun update(isTablet: Boolean) {
        if (avoProperty.getReported() == isTablet) return
        avoProperty.setReported(isTablet)
        analytics.setIsTablet(isTablet)
    }
}
