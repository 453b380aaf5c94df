package app.ui.listener

/** Told when the vault list's upgrade row is tapped. */
interface UpgradeClickListener {
    fun onUpgradeClicked()
}

/** The vault list's callback: the upgrade row's tap (its rows' taps come through [EventListener]). */
interface Listener : UpgradeClickListener
