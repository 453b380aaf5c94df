package binding

import android.view.View

/** The views of a settings editor's layout (SSH or Telnet), as its editor class binds them. */
interface EditorBinding {
    val root: View
}
