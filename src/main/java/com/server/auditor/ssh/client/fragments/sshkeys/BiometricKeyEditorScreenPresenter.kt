package com.server.auditor.ssh.client.fragments.sshkeys

import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData

/** What the biometric key editor's form asks of its presenter for the sheets and menus around it. */
interface BiometricKeyEditorScreenPresenter {
    fun onCopySshKeyOrCertificate()
    fun onShareCertificate()
    fun onDeleteCertificate()
    fun onSaveSshCertificateInFile()
    fun onShareSshKeyByCertificate()
    fun onShareSshKeyByKey()
    fun onCertificateSheetPrimaryAction()
    fun onCertificateSheetSecondaryAction()
    fun onKeyImported(editKeyData: EditKeyData)
    fun onImportCertificate(fragment: Fragment)
    fun onShowImportOptions()
    fun onCopyPublicKey(text: String)
    fun onGeneratePubToken()
}
