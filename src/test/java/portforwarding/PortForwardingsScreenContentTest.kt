package portforwarding

import app.portforwarding.PortForwardingGridFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.tileOpensAndBackArrowReturns

/** The Vaults screen's port forwarding tile opens the rules screen's content; its back arrow returns to the Vaults screen. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingsScreenContentTest {

    @Test
    fun backArrowReturnsToTheVaultsScreen() = tileOpensAndBackArrowReturns("Port Forwarding", PortForwardingGridFragment::class.java, otherTile = "Keychain")
}
