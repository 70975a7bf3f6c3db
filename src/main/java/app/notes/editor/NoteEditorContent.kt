package app.notes.editor

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import storage.NoteFileHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Builds the editor's action row: a back icon, a second icon for every type but 3, and a save
 * icon. The save handler gets the whole editor state; the others get only what they need.
 */
class NoteEditorContent(
    val focusManager: g0.g_2,
    val coroutineScope: CoroutineScope,
    val loadingState: Ref.ObjectRef<MutableState<Boolean>>,
    val onSavedRef: b.E_2,
    val extraActionState: MutableState<Boolean>,
    val canvasWidthState: MutableFloatState,
    val canvasHeightState: MutableFloatState,
    val canvasDataList: Z.q_2<CanvasData>,
    val linkToFileDrawnRef: Ref.ObjectRef<String>,
    val requestCodeOrNull: Int?,
    val titleRef: MutableState<P0.A_2>,
    val canvasDataListRef: Z.q_2<*>,
    val noteIndexState: MutableIntState,
    val dateCreationRef: MutableState<String>,
    val textNoteRef: MutableState<P0.A_2>,
    val timestampState: MutableLongState,
    val reminderRequestCodeRef: MutableState<Int?>,
    val drawableBlocks: Z.q_2<*>,
    val noteFileHelper: NoteFileHelper,
    val currentIndexState: MutableIntState,
    val reminderDateState: MutableState<Calendar>,
    val textNoteLabelColor: MutableState<i0.v_2>,
    val titleLabelColor: MutableState<i0.v_2>,
    val reminderDateLabelColor: MutableState<i0.v_2>,
) : (P.p_2, Int) -> Unit {
    override fun invoke(composer: P.p_2, changed: Int) {
        // Only when the low two bits of changed equal 2 and composer.A() holds is the body
        // skipped; any other value always emits everything below.
        if ((changed and 3) == 2 && composer.A()) {
            composer.O()
        } else {
            // Column holding a full-width row of action icons
            val modifier = b0.l_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val columnModifier = y.W_2.a(fullWidth, y.b_2.e(composer).k)
            val columnPolicy = y.q_2.a(y.j_2.c, b0.b_2.n, composer, 6)
            val columnKey = composer.P_3
            val columnLocals = composer.m()
            val columnMaterialized = b0.a_2.d(composer, columnModifier)
            val nodeFactory = A0.i.b
            // The node comes from nodeFactory when composer.O is set and is reused otherwise. The
            // same flag forces the key hash write below, so a newly created node always gets its
            // key.
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = A0.i.e
            P.d_2.R(composer, setMeasurePolicy, columnPolicy)
            val setLocals = A0.i.d
            P.d_2.R(composer, setLocals, columnLocals)
            val setKeyHash = A0.i.f
            // Otherwise the key hash is rewritten only when the stored value differs from
            // columnKey.
            if (composer.O || composer.J() != columnKey) {
                androidx.recyclerview.widget.k_2.u(columnKey, composer, columnKey, setKeyHash)
            }
            val setModifier = A0.i.c
            P.d_2.R(composer, setModifier, columnMaterialized)

            val rowBase = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val localColorScheme: P.S0_2 = M.B_2.a
            val rowBackground = androidx.compose.foundation.a_2.b(
                rowBase,
                (composer.k(localColorScheme) as M.z_2).b,
                i0.N_2.a_5
            )
            val rowPolicy = y.L_2.a(y.j_2.f, b0.b_2.m, composer, 54)
            val rowKey = composer.P_3
            val rowLocals = composer.m()
            val rowMaterialized = b0.a_2.d(composer, rowBackground)
            // The row repeats the column's create-or-reuse sequence in the same order: measure
            // policy, locals, key hash, modifier.
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            P.d_2.R(composer, setMeasurePolicy, rowPolicy)
            P.d_2.R(composer, setLocals, rowLocals)
            if (composer.O || composer.J() != rowKey) {
                androidx.recyclerview.widget.k_2.u(rowKey, composer, rowKey, setKeyHash)
            }
            P.d_2.R(composer, setModifier, rowMaterialized)

            val iconSize = 32f
            val backModifier = androidx.compose.foundation.layout.c_2.g(modifier, iconSize)
            // Each interaction source is reused unless the stored value is the marker P.l_2.a, in
            // which case a new one is made. Every composer.T here is closed by a composer.p(false)
            // before the next one opens.
            composer.T(1873352956)
            val backRemembered = composer.J()
            val empty: P.Q_2 = P.l_2.a
            val backInteraction = (if (backRemembered === empty) t.m_2.d(composer) else backRemembered) as x.j_2
            composer.p(false)
            val rippleRadius = 20f
            val backRipple = M.U_2.a(false, rippleRadius, (composer.k(localColorScheme) as M.z_2).n)
            val backClickable = androidx.compose.foundation.a_2.e(
                backModifier,
                backInteraction,
                backRipple,
                false,
                null,
                EditorClickAction(focusManager, coroutineScope, loadingState, onSavedRef, 0),
                28
            )
            j4.z_2.c(
                G5.d_2.C(2131099786, composer),
                null,
                backClickable,
                null,
                null,
                0.0f,
                NoteFileHelper.tintFilter((composer.k(localColorScheme) as M.z_2).n),
                composer,
                48,
                56
            )

            // Drawing notes have no second action
            composer.T(1873395210)
            if (Configurator.noteType != 3) {
                val extraModifier = androidx.compose.foundation.layout.c_2.g(modifier, iconSize)
                composer.T(1873406012)
                val extraRemembered = composer.J()
                val extraInteraction =
                    (if (extraRemembered === empty) t.m_2.d(composer) else extraRemembered) as x.j_2
                composer.p(false)
                val extraRipple = M.U_2.a(false, rippleRadius, (composer.k(localColorScheme) as M.z_2).n)
                composer.T(1873415034)
                // The handler is rebuilt only when focusManager or coroutineScope changed or
                // nothing is stored yet. A change to extraActionState alone keeps the old handler.
                val instancesChanged = composer.h(focusManager) or composer.h(coroutineScope)
                var extraAction = composer.J()
                if (instancesChanged || extraAction === empty) {
                    extraAction = ExtraClickAction(focusManager, coroutineScope, extraActionState)
                    composer.d0(extraAction)
                }
                @Suppress("UNCHECKED_CAST")
                val extraClick = extraAction as () -> Unit
                composer.p(false)
                val extraClickable = androidx.compose.foundation.a_2.e(
                    extraModifier,
                    extraInteraction,
                    extraRipple,
                    false,
                    null,
                    extraClick,
                    28
                )
                j4.z_2.c(
                    G5.d_2.C(2131099793, composer),
                    null,
                    extraClickable,
                    null,
                    null,
                    0.0f,
                    NoteFileHelper.tintFilter((composer.k(localColorScheme) as M.z_2).n),
                    composer,
                    48,
                    56
                )
            }
            // This composer.p(false) pairs with the composer.T before the type 3 check and runs
            // for every note type, so both branches leave the same nesting.
            composer.p(false)

            val saveModifier = androidx.compose.foundation.layout.c_2.g(modifier, iconSize)
            composer.T(1873454748)
            val saveRemembered = composer.J()
            val saveInteraction = (if (saveRemembered === empty) t.m_2.d(composer) else saveRemembered) as x.j_2
            composer.p(false)
            val saveRipple = M.U_2.a(false, rippleRadius, (composer.k(localColorScheme) as M.z_2).n)
            // The save handler is built anew on every pass, unlike the second icon's, so it always
            // captures the current state objects.
            val saveClickable = androidx.compose.foundation.a_2.e(
                saveModifier,
                saveInteraction,
                saveRipple,
                false,
                null,
                SaveClickAction(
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
                ),
                28
            )
            j4.z_2.c(
                G5.d_2.C(2131099787, composer),
                null,
                saveClickable,
                null,
                null,
                0.0f,
                NoteFileHelper.tintFilter((composer.k(localColorScheme) as M.z_2).n),
                composer,
                48,
                56
            )
            // The two composer.p(true) calls pair with the composer.X() calls for the column and
            // the row, closing the row first.
            composer.p(true)
            j4.x_2.b(0, composer)
            composer.p(true)
        }
    }
}
