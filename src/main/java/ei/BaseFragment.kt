package ei

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's modal action sheets: a bottom sheet dialog. */
open class BaseFragment : BottomSheetDialogFragment()
