package keychain

import app.keychain.KeychainFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.tileOpensAndBackArrowReturns

/** D1: the Vaults screen's keychain tile opens the keychain screen's content; its back arrow returns to the Vaults screen. */
@RunWith(RobolectricTestRunner::class)
class KeychainScreenContentTest {

    @Test
    fun backArrowReturnsToTheVaultsScreen() = tileOpensAndBackArrowReturns("Keychain", KeychainFragment::class.java, otherTile = "Port Forwarding")
}
