/*
 * Draws one entry of a lazy template list. For the given index it reads the NoteTemplateData and
 * keeps three remembered Boolean states across recompositions, then passes them to the template
 * and dialog composables. showTemplate and TemplateContent share one expand state. ConfirmDialogs
 * and TemplateStateSection share the styles state, and DetailDialogs and TemplateStateSection
 * share the image state. Remembered slots are read back by position, so the three remember blocks
 * must run in the same order on every pass.
 */
package app.notes.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.focus.FocusManager
import com.valrarix.mynotes.domain.models.NoteTemplateData
import dialogs.ConfirmDialogs
import dialogs.DetailDialogs
import com.valrarix.mynotes.domain.Configurator
import templates.TemplateComposables
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

internal class LazyTemplateItem(
    private val templates: List<NoteTemplateData>,
    private val titleState: MutableState<Any?>,
    private val cornerRadius: Float,
    private val modifier: FocusManager,
    private val itemScope: CoroutineScope,
    private val templateList: ArrayList<Int>,
    private val onSelectState: MutableState<Any?>,
    private val onConfirmState: MutableState<Any?>,
    private val dismissState: MutableState<Any?>,
    private val deleteState: MutableState<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // When the low bits of flags are clear, the composer is asked whether lazyItemScope
        // changed, and 4 (changed) or 2 (unchanged) is recorded; otherwise the caller's bits are
        // kept.
        var resolvedFlags = if ((flags and 6) == 0) {
            flags or (if (composer.changed(lazyItemScope)) 4 else 2)
        } else {
            flags
        }
        // Same test for index, recording 32 when it changed or 16 when it did not.
        if ((flags and 48) == 0) {
            resolvedFlags = resolvedFlags or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. For example, flags 0 with nothing
        // changed gives 2 or 16 = 18, and 18 and 147 is 18, not 146, so the body runs unless the
        // caller already set bit 128.
        if ((resolvedFlags and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Requires index < templates.size; TemplateRowContent sizes the list from the same list,
        // so valid indices come in.
        val template = templates[index]
        val sizeFlags = resolvedFlags and 126
        composer.startReplaceGroup(-1620308020)
        composer.startReplaceGroup(-329362718)
        var cachedExpand = composer.rememberedValue()
        val emptyMarker = Composer.Empty
        val equalityPolicy = structuralEqualityPolicy<Boolean>()
        // Composer.Empty marks a slot never written, so the state is created on first composition
        // and the same instance is reused afterwards.
        if (cachedExpand === emptyMarker) {
            cachedExpand = mutableStateOf(false, equalityPolicy)
            composer.updateRememberedValue(cachedExpand)
        }
        val expandState = cachedExpand as MutableState<Boolean>
        composer.endReplaceGroup()
        // Moves the index bits down into the first argument's position. For example, an unchanged
        // index with an unchanged scope gives sizeFlags 18, and 18 shr 3 = 2, and 14 = 2, or 48 =
        // 50.
        app.notes.templates.TemplateComposables.showTemplate(index, expandState, composer, ((sizeFlags shr 3) and 14) or 48)
        composer.startReplaceGroup(-329347838)
        var cachedStylesExpand = composer.rememberedValue()
        if (cachedStylesExpand === emptyMarker) {
            cachedStylesExpand = mutableStateOf(false, equalityPolicy)
            composer.updateRememberedValue(cachedStylesExpand)
        }
        val stylesExpandState = cachedStylesExpand as MutableState<Boolean>
        composer.endReplaceGroup()
        ConfirmDialogs.showNoteTemplateDetails(stylesExpandState, composer, 6)
        composer.startReplaceGroup(-329334526)
        var cachedImageExpand = composer.rememberedValue()
        if (cachedImageExpand === emptyMarker) {
            cachedImageExpand = mutableStateOf(false, equalityPolicy)
            composer.updateRememberedValue(cachedImageExpand)
        }
        val imageExpandState = cachedImageExpand as MutableState<Boolean>
        composer.endReplaceGroup()
        DetailDialogs.showNoteTemplateDetails(imageExpandState, composer, 6)
        val settings = Configurator.settingsStore
        // Keeps the change bits already worked out for lazyItemScope and index in the same
        // positions, so both callees receive them unchanged.
        val scopeFlags = resolvedFlags and 14
        val indexFlags = resolvedFlags and 112
        TemplateComposables.TemplateStateSection(
            lazyItemScope,
            index,
            titleState,
            cornerRadius,
            settings,
            modifier,
            itemScope,
            templateList,
            onSelectState,
            stylesExpandState,
            onConfirmState,
            imageExpandState,
            composer,
            0x36000180 or scopeFlags or indexFlags
        )
        TemplateComposables.TemplateContent(
            lazyItemScope,
            index,
            template,
            modifier,
            itemScope,
            dismissState,
            deleteState,
            expandState,
            composer,
            scopeFlags or 0xdb0000 or indexFlags
        )
        // Closes the outer group opened before the first remember; each inner group was closed
        // right after its own remember.
        composer.endReplaceGroup()
    }
}
