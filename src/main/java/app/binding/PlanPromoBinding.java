/*
 * Binds an already existing constraint-rooted view that holds four guidelines, one Flow and four
 * buttons. No inflate method is declared, so callers must obtain the view themselves and pass it
 * to bind. bind checks all nine children in a fixed order and returns a populated instance, or
 * throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class PlanPromoBinding {
    private final ConstraintLayout rootView;

    /**
     * Guidelines are invisible layout anchors, yet bind still requires each one, so removing a
     * guideline from the layout makes bind throw.
     */
    public final Guideline bottomGuide;

    public final Flow buttonsFlow;

    public final MaterialButton buyTeamButton;

    public final Guideline endGuide;

    public final MaterialButton laterButton;

    public final Guideline startGuide;

    public final Guideline topGuide;

    public final MaterialButton tryFreeButton;

    public final MaterialButton yourCurrentPlanButton;

    private PlanPromoBinding(ConstraintLayout rootView, Guideline bottomGuide, Flow buttonsFlow, MaterialButton buyTeamButton, Guideline endGuide, MaterialButton laterButton, Guideline startGuide, Guideline topGuide, MaterialButton tryFreeButton, MaterialButton yourCurrentPlanButton) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.buttonsFlow = buttonsFlow;
        this.buyTeamButton = buyTeamButton;
        this.endGuide = endGuide;
        this.laterButton = laterButton;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
        this.tryFreeButton = tryFreeButton;
        this.yourCurrentPlanButton = yourCurrentPlanButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlanPromoBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that the code after the block knows which lookup
        // broke out; the last value written is always the failing id.
        missingId: {
            id = R.id.bottom_guide;
            // findChildViewById searches below the given root, so the root's own id is never
            // matched by these lookups.
            Guideline bottomGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.buttons_flow;
            // A view with this id that is not a Flow throws ClassCastException here, which escapes
            // bind without the missing-view message.
            Flow buttonsFlow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonsFlow == null) {
                break missingId;
            }

            id = R.id.buy_team_button;
            MaterialButton buyTeamButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buyTeamButton == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.later_button;
            MaterialButton laterButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            id = R.id.try_free_button;
            MaterialButton tryFreeButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tryFreeButton == null) {
                break missingId;
            }

            id = R.id.your_current_plan_button;
            MaterialButton yourCurrentPlanButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (yourCurrentPlanButton == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout; this cast is the only check of that
            // and throws ClassCastException otherwise.
            return new PlanPromoBinding((ConstraintLayout) rootView, bottomGuide, buttonsFlow, buyTeamButton, endGuide, laterButton, startGuide, topGuide, tryFreeButton, yourCurrentPlanButton);
        }
        // Example: with buy_team_button absent, the two earlier lookups pass, id holds the
        // button's id, and the message ends with its package:id/buy_team_button name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
