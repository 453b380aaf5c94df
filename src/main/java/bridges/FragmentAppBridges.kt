@file:JvmName("FragmentAppBridges")

package bridges

import androidx.lifecycle.ViewModelStoreOwner

// Bridges for androidx.fragment.app: members the decompiled Java calls that Java cannot reach
// (synthetic accessors and names holding '-').

/** FragmentViewModelLazyKt.access$viewModels$lambda-1: the owner behind the lazy. */
fun viewModels_lambda_1(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = owner.value
