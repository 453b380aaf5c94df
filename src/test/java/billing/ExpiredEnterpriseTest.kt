package billing

import com.server.auditor.ssh.client.contracts.ExpiredEnterpriseBasicView
import com.server.auditor.ssh.client.presenters.ExpiredEnterpriseBasicPresenter
import com.server.auditor.ssh.client.utils.analytics.AnalyticsDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** K7: the expired Enterprise screen is set up, tracked, and continues when asked. */
@RunWith(RobolectricTestRunner::class)
class ExpiredEnterpriseTest {

    private val calls = mutableListOf<String>()

    private val view = object : ExpiredEnterpriseBasicView {
        override fun initView() { calls += "initView" }
        override fun closeScreen() { calls += "closeScreen" }
        override fun continueFlow() { calls += "continueFlow" }
        override fun openUrl(url: String) { calls += "openUrl $url" }
    }

    @Test
    fun continueIsDeliveredAndTrackedAfterTheScreenIsShown() {
        val presenter = ExpiredEnterpriseBasicPresenter()
        presenter.attachView(view)
        ShadowLooper.idleMainLooper()
        presenter.onContinueClicked()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("initView", "continueFlow"), calls)
        assertEquals(
            listOf("trackExpiredEnterpriseScreenShown", "trackExpiredEnterpriseContinueClicked"),
            AnalyticsDestination.sent.map { it.first }.takeLast(2),
        )
    }
}
