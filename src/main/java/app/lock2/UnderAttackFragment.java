/*
 * Inflates a fixed layout and hands itself to a PinScreenViewModel scoped to the hosting activity,
 * so it gets the activity's instance rather than one of its own.
 */
package app.lock2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.pincode.PinScreenViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UnderAttackFragment extends Fragment implements PinScreenView {

    /**
     * Nothing is resolved at construction: the store, extras and factory come from requireActivity
     * only on the first getValue, which throws if the fragment is not yet attached.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(PinScreenViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory()
    );

    private PinScreenViewModel getViewModel() {
        return (PinScreenViewModel) viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.termius_is_under_attack_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The fragment is attached here, so the activity lookups inside the lazy view model
        // succeed.
        getViewModel().updateFragmentView(this);
    }
}
