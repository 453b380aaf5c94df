package app.keychain

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet offering to add a certificate to a key: its two choices go to the listener. */
class AddSshCertificateBottomSheet : BottomSheetDialogFragment() {
    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }
}
