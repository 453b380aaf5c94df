/*
 * Holds the views of the terminal AI card, inflated from layout ai. Every property is looked up by
 * id when the object is built, in declaration order, and each lookup ends in !!, so a missing id
 * throws NullPointerException at construction. inflate is the only factory, and unlike the Java
 * holders it accepts a null parent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R

/** The views of the terminal's AI card (layout ai). */
class AiBinding private constructor(val root: ConstraintLayout) {
    /**
     * Properties are initialized top to bottom, so when several ids are missing, the first one
     * listed here is the one that throws.
     */
    val aiAssistantCard: FrameLayout = root.findViewById<FrameLayout>(R.id.ai_assistant_card)!!
    val requestLayout: ConstraintLayout = root.findViewById<ConstraintLayout>(R.id.request_layout)!!
    val resultLayout: ConstraintLayout = root.findViewById<ConstraintLayout>(R.id.result_layout)!!
    /**
     * Flow and Barrier helpers are found by id like the visible widgets, so they must also be
     * present in the layout.
     */
    val aiRequestFlow: Flow = root.findViewById<Flow>(R.id.ai_request_flow)!!
    val aiRequestHint: TextView = root.findViewById<TextView>(R.id.ai_request_hint)!!
    val aiRequestLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.ai_request_layout)!!
    val aiRequestField: TextInputEditText = root.findViewById<TextInputEditText>(R.id.ai_request_field)!!
    val aiRequestButton: ConstraintLayout = root.findViewById<ConstraintLayout>(R.id.ai_request_button)!!
    val aiRequestButtonLayout: FrameLayout = root.findViewById<FrameLayout>(R.id.ai_request_button_layout)!!
    val aiMagicWand: ImageView = root.findViewById<ImageView>(R.id.ai_magic_wand)!!
    val aiLottieProgress: LottieAnimationView = root.findViewById<LottieAnimationView>(R.id.ai_lottie_progress)!!
    val aiRequestError: TextView = root.findViewById<TextView>(R.id.ai_request_error)!!
    val aiResultFlow: Flow = root.findViewById<Flow>(R.id.ai_result_flow)!!
    val aiResultText: TextView = root.findViewById<TextView>(R.id.ai_result_text)!!
    val aiRequestImmutableEdit: ImageView = root.findViewById<ImageView>(R.id.ai_request_immutable_edit)!!
    val aiResultScriptLayout: TextInputLayout = root.findViewById<TextInputLayout>(R.id.ai_result_script_layout)!!
    val aiResultScript: TextInputEditText = root.findViewById<TextInputEditText>(R.id.ai_result_script)!!
    val aiResultScriptBarrier: Barrier = root.findViewById<Barrier>(R.id.ai_result_script_barrier)!!
    val aiCancel: TextView = root.findViewById<TextView>(R.id.ai_cancel)!!
    val aiPasteSnippet: TextView = root.findViewById<TextView>(R.id.ai_paste_snippet)!!
    val aiRunSnippet: TextView = root.findViewById<TextView>(R.id.ai_run_snippet)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AiBinding {
            val view: View = inflater.inflate(R.layout.ai, parent, false)
            // With a null parent the safe call skips addView, so attachToParent true with no
            // parent yields a detached root instead of an exception.
            if (attachToParent) parent?.addView(view)
            // The cast assumes the layout's root is a ConstraintLayout; the property lookups then
            // run during this constructor call.
            return AiBinding(view as ConstraintLayout)
        }
    }
}
