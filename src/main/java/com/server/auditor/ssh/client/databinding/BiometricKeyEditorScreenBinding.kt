package com.server.auditor.ssh.client.databinding

import android.view.View
import android.widget.TextView

/** The biometric key editor form's views the form looks up: its root and the certificate's expiry. */
class BiometricKeyEditorScreenBinding(val root: View, val certificateItemTime: TextView)
