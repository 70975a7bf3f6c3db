@file:OptIn(ExperimentalFoundationApi::class)

package app.notes.editor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuPositionLambda(
    private val scope: PaddingValues,
    private val userText: MutableState<TextFieldValue>,
    private val density: Density,
    private val show: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val onCloseMenu: BringIntoViewRequester,
    private val kind: Int
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(it: TextLayoutResult) {
        // The cursor rect's bottom is pushed down by the bottom padding plus 25 dp. For example,
        // 40 dp gives 65 dp before toPx converts it.
        val offsetDp = scope.calculateBottomPadding() + 25.dp
        val textRange = userText.value.selection
        // Cursor rect at the selection start, extended downward before it is brought into view
        val cursorRect = it.getCursorRect(textRange.start)
        val offset = cursorRect.copy(bottom = with(density) { offsetDp.toPx() } + cursorRect.bottom)
        // Scrolling starts only while show is true. kind chooses bring-into-view or scroll.
        if (show.value) {
            when (kind) {
                0 -> {
                    coroutineScope.launch(block = DataFetchCoroutine(onCloseMenu, offset, null) as suspend CoroutineScope.() -> Unit)
                }

                else -> {
                    coroutineScope.launch(block = DataFetchCoroutine(onCloseMenu, offset, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
