/*
 * Gives typed, final references to a constraint-rooted layout with a view pager, a Compose host
 * for tabs, three key views, keyboard and popup containers, left and right button columns and a
 * pager guideline. Two inflate overloads lead to bind, the shorter one passing no parent. bind
 * resolves fourteen children in a fixed order and takes one more reference straight from the root.
 * It returns a complete instance or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView;
import com.server.auditor.ssh.client.widget.ScrollableViewPager;

public final class TerminalMainContentBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout additionalKeyboardContainer;

    public final FrameLayout additionalPopupLayout;

    public final FrameLayout aiPopupLayout;

    /**
     * The Compose host is only located here; nothing in this class sets its content.
     */
    public final androidx.compose.ui.platform.ComposeView composeTerminalTabLayout;

    public final KeyTextView gestureKey;

    public final LinearLayout leftHardButtonLayout;

    public final FrameLayout mainAdditionalKeysContainer;

    public final KeyTextView manageKey;

    public final KeyTextView moreKey;

    /**
     * Holds the same object as rootView, because bind takes it from the root rather than searching
     * for it.
     */
    public final ConstraintLayout rootConstraintLayout;

    public final LinearLayout rightHardButtonLayout;

    public final View tabsBackgroundView;

    public final ScrollableViewPager terminalViewPager;

    public final Guideline topPagerGap;

    public final LinearLayout transparentLayoutForViewKeyboard;

    private TerminalMainContentBinding(ConstraintLayout rootView, LinearLayout additionalKeyboardContainer, FrameLayout additionalPopupLayout, FrameLayout aiPopupLayout, androidx.compose.ui.platform.ComposeView composeTerminalTabLayout, KeyTextView gestureKey, LinearLayout leftHardButtonLayout, FrameLayout mainAdditionalKeysContainer, KeyTextView manageKey, KeyTextView moreKey, ConstraintLayout rootConstraintLayout, LinearLayout rightHardButtonLayout, View tabsBackgroundView, ScrollableViewPager terminalViewPager, Guideline topPagerGap, LinearLayout transparentLayoutForViewKeyboard) {
        this.rootView = rootView;
        this.additionalKeyboardContainer = additionalKeyboardContainer;
        this.additionalPopupLayout = additionalPopupLayout;
        this.aiPopupLayout = aiPopupLayout;
        this.composeTerminalTabLayout = composeTerminalTabLayout;
        this.gestureKey = gestureKey;
        this.leftHardButtonLayout = leftHardButtonLayout;
        this.mainAdditionalKeysContainer = mainAdditionalKeysContainer;
        this.manageKey = manageKey;
        this.moreKey = moreKey;
        this.rootConstraintLayout = rootConstraintLayout;
        this.rightHardButtonLayout = rightHardButtonLayout;
        this.tabsBackgroundView = tabsBackgroundView;
        this.terminalViewPager = terminalViewPager;
        this.topPagerGap = topPagerGap;
        this.transparentLayoutForViewKeyboard = transparentLayoutForViewKeyboard;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attach false, so no addView is attempted; with no parent, the
     * root's XML layout params have nothing to be generated against and are not applied.
     */
    public static TerminalMainContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TerminalMainContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, with attaching done as a separate step; attachToParent true
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.ssh_terminal_main_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TerminalMainContentBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks to the shared error path; id is written before each lookup so
        // the message names the view that was absent.
        missingId: {
            id = R.id.additional_keyboard_container;
            LinearLayout additionalKeyboardContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (additionalKeyboardContainer == null) {
                break missingId;
            }

            id = R.id.additional_popup_layout;
            FrameLayout additionalPopupLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (additionalPopupLayout == null) {
                break missingId;
            }

            id = R.id.ai_popup_layout;
            FrameLayout aiPopupLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (aiPopupLayout == null) {
                break missingId;
            }

            id = R.id.compose_terminal_tab_layout;
            // The fully qualified ComposeView type is cast directly; a view of another type with
            // this id throws ClassCastException instead of the missing-view error.
            androidx.compose.ui.platform.ComposeView composeTerminalTabLayout = (androidx.compose.ui.platform.ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (composeTerminalTabLayout == null) {
                break missingId;
            }

            id = R.id.gesture_key;
            KeyTextView gestureKey = (KeyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gestureKey == null) {
                break missingId;
            }

            id = R.id.left_hard_button_layout;
            LinearLayout leftHardButtonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftHardButtonLayout == null) {
                break missingId;
            }

            id = R.id.main_additional_keys_container;
            FrameLayout mainAdditionalKeysContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (mainAdditionalKeysContainer == null) {
                break missingId;
            }

            id = R.id.manage_key;
            KeyTextView manageKey = (KeyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (manageKey == null) {
                break missingId;
            }

            id = R.id.more_key;
            KeyTextView moreKey = (KeyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (moreKey == null) {
                break missingId;
            }

            // This reference skips the lookup pattern and does not touch id, so a root of the
            // wrong type throws ClassCastException here rather than reaching the missing-view
            // message.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.right_hard_button_layout;
            LinearLayout rightHardButtonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightHardButtonLayout == null) {
                break missingId;
            }

            id = R.id.tabs_background_view;
            // Kept as a plain View, so any view type with this id is accepted.
            View tabsBackgroundView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabsBackgroundView == null) {
                break missingId;
            }

            id = R.id.terminal_view_pager;
            // The pager must be the project's ScrollableViewPager type, not a plain pager, or the
            // cast fails.
            ScrollableViewPager terminalViewPager = (ScrollableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (terminalViewPager == null) {
                break missingId;
            }

            id = R.id.top_pager_gap;
            Guideline topPagerGap = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topPagerGap == null) {
                break missingId;
            }

            // This is the last check; passing it means all fourteen lookups succeeded.
            id = R.id.transparentLayoutForViewKeyboard;
            LinearLayout transparentLayoutForViewKeyboard = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (transparentLayoutForViewKeyboard == null) {
                break missingId;
            }

            // rootView and rootConstraintLayout are passed the same root object.
            return new TerminalMainContentBinding((ConstraintLayout) rootView, additionalKeyboardContainer, additionalPopupLayout, aiPopupLayout, composeTerminalTabLayout, gestureKey, leftHardButtonLayout, mainAdditionalKeysContainer, manageKey, moreKey, rootConstraintLayout, rightHardButtonLayout, tabsBackgroundView, terminalViewPager, topPagerGap, transparentLayoutForViewKeyboard);
        }
        // Example: if gesture_key is missing, the four lookups before it pass, id holds that id,
        // and the NullPointerException names package:id/gesture_key.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
