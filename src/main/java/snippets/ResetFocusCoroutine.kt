package snippets

import androidx.compose.ui.platform.SoftwareKeyboardController
import progress.LoadingHolder
import storage.SnippetIds
import storage.SnippetsRepository

internal suspend fun resetFocusCoroutine(
    loading: LoadingHolder,
    onReset: SoftwareKeyboardController?,
    repository: SnippetsRepository,
) {
    // Loading is set before the reset and refresh so the indicator covers the whole refresh; a
    // null onReset is skipped.
    loading.setLoading(true)
    onReset?.hide()
    val ids = SnippetIds.current()
    repository.refresh(ids)
}
