/*
 * Fills a lazy row with one item per template. It reads the Ref's current list once per call and
 * uses that same list for the item count, the content-type lookup and a LazyTemplateItem that
 * draws each index, so all three agree for that pass. The state handles are forwarded under
 * different names: pagerState becomes the item's titleState, titleState becomes its onSelectState,
 * descriptionState its onConfirmState, imageState its dismissState and selectionState its
 * deleteState.
 */
package app.notes.editor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import com.valrarix.mynotes.domain.models.NoteTemplateData
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class TemplateRowContent(
    private val templates: Ref.ObjectRef<List<NoteTemplateData>>,
    private val pagerState: MutableState<Any?>,
    private val itemSpacing: Float,
    private val rowModifier: FocusManager,
    private val rowScope: CoroutineScope,
    private val templateList: ArrayList<Int>,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val imageState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRowScope: LazyListScope) {
        val itemCount = templates.element.size
        // Passed as the content-type lookup; it returns null for every index, so all items share
        // one content type.
        val keyFactory = ListItemAccessor(items = templates.element, kind = 0)
        val itemContent = LazyTemplateItem(
            templates = templates.element,
            titleState = pagerState,
            cornerRadius = itemSpacing,
            modifier = rowModifier,
            itemScope = rowScope,
            templateList = templateList,
            onSelectState = titleState,
            onConfirmState = descriptionState,
            dismissState = imageState,
            deleteState = selectionState
        )
        // One interval holding every template, drawn by a tracked composable lambda
        val trackedContent = composableLambdaInstance(-1091073711, true, itemContent)
        // A null key means items are keyed by position, so each item's remembered state follows
        // its index when the list changes.
        lazyRowScope.items(
            itemCount,
            null,
            keyFactory
        ) { index -> trackedContent(this, index, currentComposer, 0) }
    }
}
