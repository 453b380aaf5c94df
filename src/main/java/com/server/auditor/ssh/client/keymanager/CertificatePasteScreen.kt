/*
 * Shows a Compose paste form for an SSH certificate. The form is seeded from the screen's Bundle
 * argument and reads and writes two Compose state fields. Editing clears the error flag.
 * Submitting trims the text and runs the Keygen certificate check, then either sets the error flag
 * or sends the trimmed text to the SshCertificateScreenViewModel singleton as a parcelable result.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshCertificateScreenViewModel
import com.valmenex.termius.libtermius.Keygen
import kotlinx.parcelize.Parcelize

/** The certificate paste form: an OpenSSH certificate line, checked when it is added. */
class CertificatePasteScreen : Fragment() {

    /**
     * Holds only the trimmed text that passed the certificate check.
     */
    @Parcelize
    data class PasteCertificateResultData(val certificate: String) : Parcelable

    private var certificateText by mutableStateOf("")
    /**
     * Every edit clears this flag, so the error shows only until the text is changed after a
     * failed submit.
     */
    private var isInvalid by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the form starts empty, and its add button stays disabled.
        certificateText = arguments?.let { CertificatePasteScreenArgs.fromBundle(it).certificate }.orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PasteForm(
                    text = certificateText,
                    onTextChange = {
                        certificateText = it
                        isInvalid = false
                    },
                    hint = stringResource(R.string.paste_certificate_hint),
                    error = if (isInvalid) stringResource(R.string.paste_certificate_invalid) else null,
                    onSubmit = ::submit,
                )
            }
        }

    /** Text that is no SSH certificate stays on the form with an error. */
    fun submit() {
        val certificate = certificateText.trim()
        // The trimmed text is both checked and sent, so whitespace around a pasted line is never
        // part of the result.
        if (!Keygen.checkPublicKeyIsCertificate(certificate)) {
            isInvalid = true
            return
        }
        SshCertificateScreenViewModel.getInstance().sendFragmentAction(
            SshCertificateScreenViewModel.Action.Result(CertificatePasteScreen.PasteCertificateResultData(certificate))
        )
    }
}
