/*
 * Emits the editor's action bar as a hand-written composable body: a full-width column padded by
 * the safe-drawing insets, holding a row of 32 dp tinted icons spaced evenly, with a footer under
 * the row. The class is itself the (Composer, Int) lambda, so every value the click handlers need
 * is captured as a constructor property and passed on to the handler objects. Node creation,
 * remembered slots and replace groups are driven directly through the Composer. Each start call
 * must therefore be matched by its end call in the same order on every pass, or the slot table
 * falls out of step with the emitted nodes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notes.editor

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import components.NoteScreenFooter
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import storage.NoteFileHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Updater
import foundation.ImageKt
import graphics.Painters
import layout.MeasurePolicies
import layout.UiNode
import layout.WindowInsetsHolder
import material.ThemeLocals

/**
 * focusManager, coroutineScope, loadingState, onSavedRef and extraActionState also feed the first
 * two click handlers. Every other property is only passed through to NoteSaveLauncher when the
 * last icon's handler is built.
 */
class NoteEditorContent(
    val focusManager: FocusManager,
    val coroutineScope: CoroutineScope,
    val loadingState: Ref.ObjectRef<MutableState<Boolean>>,
    val onSavedRef: ComponentActivity,
    val extraActionState: MutableState<Boolean>,
    val canvasWidthState: MutableFloatState,
    val canvasHeightState: MutableFloatState,
    val canvasDataList: SnapshotStateList<CanvasData>,
    val linkToFileDrawnRef: Ref.ObjectRef<String>,
    val requestCodeOrNull: Int?,
    val titleRef: MutableState<TextFieldValue>,
    val canvasDataListRef: SnapshotStateList<*>,
    val noteIndexState: MutableIntState,
    val dateCreationRef: MutableState<String>,
    val textNoteRef: MutableState<TextFieldValue>,
    val timestampState: MutableLongState,
    val reminderRequestCodeRef: MutableState<Int?>,
    val drawableBlocks: SnapshotStateList<String>,
    val noteFileHelper: NoteFileHelper,
    val currentIndexState: MutableIntState,
    val reminderDateState: MutableState<Calendar>,
    val textNoteLabelColor: MutableState<Color>,
    val titleLabelColor: MutableState<Color>,
    val reminderDateLabelColor: MutableState<Color>,
) : (Composer, Int) -> Unit {
    /**
     * Emits or skips the whole column group in one call; its only results are the nodes and
     * remembered slots it leaves in the composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only when the low two bits of changed equal 2 and composer.skipping holds is the body
        // skipped; any other value always emits everything below.
        if ((changed and 3) == 2 && composer.skipping) {
            // Skipping keeps the column, row, icons and footer from the last pass, so none of the
            // click handlers are rebuilt on this pass.
            composer.skipToGroupEnd()
        } else {
            // Column holding a full-width row of action icons
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            val columnModifier = fullWidth.windowInsetsPadding(WindowInsetsHolder.current(composer).safeDrawing)
            // Arrangement.Top with Alignment.Start stacks the row above the footer, both starting
            // at the column's left edge.
            val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 6)
            // The key, locals and materialized modifier are read before startReusableNode, so they
            // describe the position in the parent at which the column node is emitted.
            val columnKey = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = UiNode.Constructor
            // The node comes from nodeFactory when composer.inserting is set and is reused otherwise. The
            // same flag forces the key hash write below, so a newly created node always gets its
            // key.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.SetMeasurePolicy
            Updater<Any>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = UiNode.SetResolvedCompositionLocals
            Updater<Any>(composer).set(columnLocals, setLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            // Keeping the key hash in a remembered slot means an unchanged key costs no apply on
            // later passes; it is written only for a new node or a changed key.
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey); composer.apply(columnKey, setKeyHash)
            }
            val setModifier = UiNode.SetModifier
            Updater<Any>(composer).set(columnMaterialized, setModifier)

            val rowBase = modifier.fillMaxWidth(1.0f)
            val localColorScheme: ProvidableCompositionLocal<ColorScheme> = ThemeLocals.localColors
            // The row background is read from the theme through consume, so a change of colour
            // scheme recomposes this body and repaints the row.
            val rowBackground = rowBase.background(
                composer.consume(localColorScheme).onPrimary,
                RectangleShape
            )
            // SpaceEvenly leaves equal gaps before, between and after the icons, so the row stays
            // balanced whether the note type gives two icons or three; Alignment.Bottom lines up
            // their lower edges.
            val rowPolicy = MeasurePolicies.rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Bottom, composer, 54)
            val rowKey = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowBackground)
            // This repeats the column's node steps for the row with the same factory and setters.
            // The row becomes the column's child because the column's endNode has not run yet.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<Any>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<Any>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey); composer.apply(rowKey, setKeyHash)
            }
            Updater<Any>(composer).set(rowMaterialized, setModifier)

            // One 32 dp size is shared by every icon. The 20 dp ripple radius is more than half of
            // that (16 dp), so the ripple reaches slightly past the icon's square.
            val iconSize = 32f
            val backModifier = modifier.size(iconSize.dp)
            // Each interaction source is reused unless the stored value is the marker Composer.Empty, in
            // which case a new one is made. Every startReplaceGroup here is closed by an endReplaceGroup()
            // before the next one opens.
            composer.startReplaceGroup(1873352956)
            val backRemembered = composer.rememberedValue()
            val empty: Any? = Composer.Empty
            val backInteraction = (if (backRemembered === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else backRemembered) as MutableInteractionSource
            composer.endReplaceGroup()
            val rippleRadius = 20f
            // With bounded set to false the ripple is drawn as a circle of the given radius, not
            // clipped to the clickable. It uses the same theme background colour that tints the
            // icon.
            val backRipple = ripple(false, rippleRadius.dp, composer.consume(localColorScheme).background)
            // NoteActionTask is created anew on every pass that is not skipped, not kept in a
            // remembered slot as the middle icon's handler is.
            val backClickable = backModifier.clickable(
                backInteraction,
                backRipple,
                true,
                null,
                onClick = NoteActionTask(focusManager, coroutineScope, loadingState, onSavedRef, 0)
            )
            ImageKt.image(
                Painters.painterResource(2131099786, composer),
                null,
                backClickable,
                null,
                null,
                0.0f,
                ColorFilter.tint(composer.consume(localColorScheme).background),
                composer,
                48,
                56
            )

            // Drawing notes have no second action
            composer.startReplaceGroup(1873395210)
            // For note type 3 this branch emits nothing, so the row holds two icons; every other
            // type gives three.
            if (Configurator.noteType != 3) {
                val extraModifier = modifier.size(iconSize.dp)
                composer.startReplaceGroup(1873406012)
                val extraRemembered = composer.rememberedValue()
                val extraInteraction =
                    (if (extraRemembered === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else extraRemembered) as MutableInteractionSource
                composer.endReplaceGroup()
                val extraRipple = ripple(false, rippleRadius.dp, composer.consume(localColorScheme).background)
                composer.startReplaceGroup(1873415034)
                // The checks are joined with or, not ||, so both changedInstance calls always run
                // and the composer's slot positions stay aligned whichever value changed.
                val instancesChanged = composer.changedInstance(focusManager) or composer.changedInstance(coroutineScope)
                var extraAction = composer.rememberedValue()
                // A new ActionLambda is built only when focusManager or coroutineScope is a
                // different instance, or when nothing is stored yet. Otherwise the stored handler
                // keeps the extraActionState it captured earlier.
                if (instancesChanged || extraAction === empty) {
                    extraAction = ActionLambda(focusManager, coroutineScope, extraActionState)
                    composer.updateRememberedValue(extraAction)
                }
                @Suppress("UNCHECKED_CAST")
                val extraClick = extraAction as () -> Unit
                composer.endReplaceGroup()
                val extraClickable = extraModifier.clickable(
                    extraInteraction,
                    extraRipple,
                    true,
                    null,
                    onClick = extraClick
                )
                ImageKt.image(
                    Painters.painterResource(2131099793, composer),
                    null,
                    extraClickable,
                    null,
                    null,
                    0.0f,
                    ColorFilter.tint(composer.consume(localColorScheme).background),
                    composer,
                    48,
                    56
                )
            }
            // This endReplaceGroup() pairs with the startReplaceGroup before the type 3 check and runs
            // for every note type, so both branches leave the same nesting.
            composer.endReplaceGroup()

            val saveModifier = modifier.size(iconSize.dp)
            composer.startReplaceGroup(1873454748)
            val saveRemembered = composer.rememberedValue()
            val saveInteraction = (if (saveRemembered === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else saveRemembered) as MutableInteractionSource
            composer.endReplaceGroup()
            val saveRipple = ripple(false, rippleRadius.dp, composer.consume(localColorScheme).background)
            // Like the first icon's handler, NoteSaveLauncher is built on each pass that is not
            // skipped, so it always captures this object's current property references, ending
            // with onSavedRef.
            val saveClickable = saveModifier.clickable(
                saveInteraction,
                saveRipple,
                true,
                null,
                onClick = NoteSaveLauncher(
                    focusManager,
                    coroutineScope,
                    loadingState,
                    canvasWidthState,
                    canvasHeightState,
                    canvasDataList,
                    linkToFileDrawnRef,
                    requestCodeOrNull,
                    titleRef,
                    canvasDataListRef,
                    noteIndexState,
                    dateCreationRef,
                    textNoteRef,
                    timestampState,
                    reminderRequestCodeRef,
                    drawableBlocks,
                    noteFileHelper,
                    currentIndexState,
                    reminderDateState,
                    textNoteLabelColor,
                    titleLabelColor,
                    reminderDateLabelColor,
                    onSavedRef
                )
            )
            ImageKt.image(
                Painters.painterResource(2131099787, composer),
                null,
                saveClickable,
                null,
                null,
                0.0f,
                ColorFilter.tint(composer.consume(localColorScheme).background),
                composer,
                48,
                56
            )
            // The two endNode() calls pair with the startReusableNode() calls for the column and
            // the row, closing the row first.
            composer.endNode()
            // The footer is emitted after the row's endNode, so it becomes the column's second
            // child, below the icon row.
            forward.runComposable(composer) { NoteScreenFooter() }
            composer.endNode()
        }
    }
}
