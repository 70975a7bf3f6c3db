/*
 * Compose content lambda for a column scope that emits one layout node. The node fills the width,
 * is painted with the theme background and is measured by a top-start box policy. Each call either
 * skips the whole group or creates or reuses the node and writes its measure policy, composition
 * locals, key hash and modifier through Updater. It then composes one EditorUi body chosen by
 * Configurator.noteType inside a replace group. The constructor's states are passed unchanged to
 * those functions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notes.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.RectangleShape
import com.valrarix.mynotes.domain.Configurator
import app.notes.ui.EditorUi
import androidx.compose.runtime.Updater
import layout.MeasurePolicies
import layout.UiNode
import material.ThemeLocals

class NoteCardContent(
        private val typeDaysMenu: MutableState<*>,
        private val userText: MutableState<*>,
        private val scoreTextField: MutableState<*>,
        private val templates: SnapshotStateList<*>,
        private val selectedTemplate: PagerState,
        private val onCloseMenu: MutableState<*>,
        private val typeSort: MutableState<*>,
        private val typeVisibility: MutableState<*>,
        private val checkedMenuTemplate: MutableLongState,
        private val isMenuEditor: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Work is skipped only when the change bits masked with 0x11 equal 16 and composer.skipping is
        // true. Otherwise the whole node is emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full-size box filled with the theme's background colour that hosts the card body
            val modifier = Modifier.fillMaxWidth(1.0f).background(
                composer.consume(ThemeLocals.localColors).background, RectangleShape
            )
            val measurePolicy = MeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The modifier is materialized against this composer before the node starts, turning
            // composed modifier elements into plain ones under the current composition locals.
            val materialized = composer.materialize(modifier)
            val constructor = UiNode.Constructor
            composer.startReusableNode()
            // inserting is true the first time this slot is composed, so a new UiNode is built
            // from its constructor; on recomposition the existing node is reused and only the
            // setters below can change it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater.set writes into the node only when the value differs from the one already
            // stored, so recompositions with the same policy and locals do no work here.
            Updater<Any>(composer).set(measurePolicy, UiNode.SetMeasurePolicy)
            Updater<Any>(composer).set(localMap, UiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = UiNode.SetCompositeKeyHash
            // The key hash is written only when composer.inserting is set or the stored value differs, so
            // unchanged nodes skip the update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<Any>(composer).set(materialized, UiNode.SetModifier)

            // noteType picks the body: 0 and 2 both show NoteEditorContent, 1 shows
            // NoteTemplateContent with checkedMenuTemplate added, 3 shows NoteDetailsContent with
            // isMenuEditor, and any other value leaves the node empty.
            when (Configurator.noteType) {
                0 -> {
                    // Each branch opens with its own distinct key and closes with endReplaceGroup(),
                    // keeping the calls paired.
                    composer.startReplaceGroup(-575834681)
                    // The trailing integer is passed as the callee's change-flags argument and is
                    // the same for both NoteEditorContent calls.
                    EditorUi.NoteEditorContent(typeDaysMenu, userText, scoreTextField, templates, selectedTemplate, onCloseMenu, typeSort, typeVisibility, composer, 14355894)
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(-575827747)
                    EditorUi.NoteTemplateContent(typeDaysMenu, userText, scoreTextField, templates, checkedMenuTemplate, selectedTemplate, onCloseMenu, typeSort, typeVisibility, composer, 114847158)
                    composer.endReplaceGroup()
                }
                2 -> {
                    composer.startReplaceGroup(-575820216)
                    EditorUi.NoteEditorContent(typeDaysMenu, userText, scoreTextField, templates, selectedTemplate, onCloseMenu, typeSort, typeVisibility, composer, 14355894)
                    composer.endReplaceGroup()
                }
                3 -> {
                    composer.startReplaceGroup(-575813492)
                    EditorUi.NoteDetailsContent(typeDaysMenu, userText, isMenuEditor, typeVisibility, composer, 3510)
                    composer.endReplaceGroup()
                }
                else -> {
                    // An empty group still gets its own key, so the slot table keeps a start/end
                    // pair even when noteType holds an unhandled value.
                    composer.startReplaceGroup(-670219796)
                    composer.endReplaceGroup()
                }
            }
            // Paired with the earlier startReusableNode(). Every path through the when reaches it.
            composer.endNode()
        }
    }
}
