package engine

import ui.KnownHostsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.tileOpensAndBackArrowReturns

/** The known hosts destination draws its list through KnownHostScreenContent; its back arrow returns to the Vaults screen. */
@RunWith(RobolectricTestRunner::class)
class KnownHostScreenContentTest {

    @Test
    fun backArrowReturnsToTheVaultsScreen() = tileOpensAndBackArrowReturns("Known Hosts", KnownHostsFragment::class.java, otherTile = "Port Forwarding")
}
