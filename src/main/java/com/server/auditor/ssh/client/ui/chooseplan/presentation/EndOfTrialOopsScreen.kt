package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R

/**
 * The plans flow's error screen after a request to the cloud failed: "Try again" goes back to the
 * request's screen with the retry result (retryLastRequestResultKey) that makes it ask again;
 * "Close" leaves the flow.
 */
class EndOfTrialOopsScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.end_of_trial_oops_title) })
            addView(Button(context).apply {
                setText(R.string.end_of_trial_oops_try_again)
                setOnClickListener {
                    val navController = findNavController()
                    navController.previousBackStackEntry?.savedStateHandle?.set(RETRY_LAST_REQUEST_RESULT_KEY, true)
                    navController.popBackStack()
                }
            })
            addView(Button(context).apply {
                setText(R.string.end_of_trial_oops_close)
                setOnClickListener { requireActivity().finish() }
            })
        }
    }

    private companion object {
        const val RETRY_LAST_REQUEST_RESULT_KEY = "retryLastRequestResultKey"
    }
}
