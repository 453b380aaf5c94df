/*
 * Holds typed references to the views of the new_chaining_hosts_edit_fragment layout, so callers
 * do not have to look each one up by id. inflate builds the view tree and hands its root to bind.
 * bind can also be called on a tree built elsewhere. It resolves twelve child ids in a fixed order
 * and then creates the object through the private constructor. Every field is final and set once,
 * and getRoot returns the ConstraintLayout that the lookups started from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ChainingHostsEditBinding {
  /**
   * Private and read only through getRoot. bind casts the passed view to ConstraintLayout, so a
   * tree whose root is another class fails with ClassCastException, but only after all twelve
   * child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout addHostLayout;

  @NonNull
  public final MaterialButton addHostToChainButton;

  @NonNull
  public final ConstraintLayout chainEditContentLayout;

  @NonNull
  public final ConstraintLayout chainLayout;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final AppCompatTextView connectionTitle;

  @NonNull
  public final ConstraintLayout finalHost;

  @NonNull
  public final AppCompatImageView finalHostIcon;

  @NonNull
  public final AppCompatTextView finalHostTextView;

  @NonNull
  public final AppCompatImageView finalItemBackground;

  @NonNull
  public final RecyclerView hostsRecyclerView;

  @NonNull
  public final AppCompatImageView mainArrow;

  /**
   * Only bind calls this. The arguments are positional, and several share a type: four
   * ConstraintLayout children besides the root, three AppCompatImageView, two MaterialButton and
   * two AppCompatTextView. Swapping two arguments of the same type would still compile but would
   * wire the wrong view into a field.
   */
  private ChainingHostsEditBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout addHostLayout, @NonNull MaterialButton addHostToChainButton,
      @NonNull ConstraintLayout chainEditContentLayout, @NonNull ConstraintLayout chainLayout,
      @NonNull MaterialButton clearButton, @NonNull AppCompatTextView connectionTitle,
      @NonNull ConstraintLayout finalHost, @NonNull AppCompatImageView finalHostIcon,
      @NonNull AppCompatTextView finalHostTextView, @NonNull AppCompatImageView finalItemBackground,
      @NonNull RecyclerView hostsRecyclerView, @NonNull AppCompatImageView mainArrow) {
    this.root = root;
    this.addHostLayout = addHostLayout;
    this.addHostToChainButton = addHostToChainButton;
    this.chainEditContentLayout = chainEditContentLayout;
    this.chainLayout = chainLayout;
    this.clearButton = clearButton;
    this.connectionTitle = connectionTitle;
    this.finalHost = finalHost;
    this.finalHostIcon = finalHostIcon;
    this.finalHostTextView = finalHostTextView;
    this.finalItemBackground = finalItemBackground;
    this.hostsRecyclerView = hostsRecyclerView;
    this.mainArrow = mainArrow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChainingHostsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of parent,
    // while parent still supplies layout params. Attaching is done explicitly below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.new_chaining_hosts_edit_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChainingHostsEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // reaches the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.add_host_layout;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is assigned to a typed local, so a view of the wrong class under this id throws
      // ClassCastException here instead of taking the missing-id path.
      ConstraintLayout addHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (addHostLayout == null) {
        break missingId;
      }

      id = R.id.add_host_to_chain_button;
      MaterialButton addHostToChainButton = ViewBindings.findChildViewById(rootView, id);
      if (addHostToChainButton == null) {
        break missingId;
      }

      id = R.id.chain_edit_content_layout;
      ConstraintLayout chainEditContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chainEditContentLayout == null) {
        break missingId;
      }

      id = R.id.chain_layout;
      ConstraintLayout chainLayout = ViewBindings.findChildViewById(rootView, id);
      if (chainLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      // Both MaterialButton ids, add_host_to_chain_button and clear_button, are required. A layout
      // variant that omits either one makes bind throw.
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.connection_title;
      AppCompatTextView connectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionTitle == null) {
        break missingId;
      }

      id = R.id.finalHost;
      ConstraintLayout finalHost = ViewBindings.findChildViewById(rootView, id);
      if (finalHost == null) {
        break missingId;
      }

      id = R.id.final_host_icon;
      AppCompatImageView finalHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (finalHostIcon == null) {
        break missingId;
      }

      id = R.id.finalHostTextView;
      AppCompatTextView finalHostTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalHostTextView == null) {
        break missingId;
      }

      id = R.id.final_item_background;
      AppCompatImageView finalItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (finalItemBackground == null) {
        break missingId;
      }

      id = R.id.hosts_recycler_view;
      // The RecyclerView is only located here. This class attaches no adapter or layout manager to
      // it.
      RecyclerView hostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hostsRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_arrow;
      AppCompatImageView mainArrow = ViewBindings.findChildViewById(rootView, id);
      if (mainArrow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ChainingHostsEditBinding((ConstraintLayout) rootView, addHostLayout,
          addHostToChainButton, chainEditContentLayout, chainLayout, clearButton, connectionTitle,
          finalHost, finalHostIcon, finalHostTextView, finalItemBackground, hostsRecyclerView,
          mainArrow);
    }
    // Example: if chain_layout is absent, the first three lookups succeed and id is
    // R.id.chain_layout at the break. getResourceName then turns it into a package:id/chain_layout
    // style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException, so code that wants to handle a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
