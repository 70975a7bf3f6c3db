package app.notes.editor

import M.N0_2
import P.S0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import com.valrarix.mynotes.domain.Configurator
import dialogs.ConfirmDialogs
import java.util.ArrayList

/**
 * One pager page: a filled box around a column that holds a clickable icon from
 * templateList[page], a label for pages 0 to 3, and, depending on settings, a lock button.
 */
internal class TemplatePagerPage(
    private val pagerModifier: g0.g_2,
    private val pagerScope: l5.e_2,
    private val selectedState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val templateList: ArrayList<Int>,
    private val onSelectState: MutableState<Any?>,
    private val onConfirmState: MutableState<Any?>
) : Function4<B.H_2, Int, P.p_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(verticalPagerScope: B.H_2, page: Int, composer: P.p_2, flags: Int) {
        val modifierRoot = b0.l_2.a
        val paragraphModifier: FillElement = androidx.compose.foundation.layout.c_2.b
        val contentColor: S0_2 = M.B_2.a
        val surfaceColor = (composer.k(contentColor) as M.z_2).n
        val rectangleShape = i0.N_2.a_5
        val boxModifier = androidx.compose.foundation.a_2.b(paragraphModifier, surfaceColor, rectangleShape)
        val centerAlignment = b0.b_2.f
        val boxPolicy = y.n_2.e(centerAlignment, false)
        val boxKeyHash = composer.P_3
        val boxLocals = composer.m()
        val boxMaterialized = b0.a_2.d(composer, boxModifier)
        val nodeFactory = A0.i.b
        // Node start: insert mode creates a new node, otherwise the existing node is reused, and
        // the same setters then apply to both.
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = A0.i.e
        P.d_2.R(composer, setMeasurePolicy, boxPolicy)
        val setLocals = A0.i.d
        P.d_2.R(composer, setLocals, boxLocals)
        val setKeyHash = A0.i.f
        // The key hash is written only on insert or when it differs from the cached slot value.
        if (composer.O || composer.J() != boxKeyHash) {
            androidx.recyclerview.widget.k_2.u(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = A0.i.c
        P.d_2.R(composer, setModifier, boxMaterialized)

        val columnModifier = androidx.compose.foundation.a_2.b(
            modifierRoot,
            (composer.k(contentColor) as M.z_2).n,
            rectangleShape
        ).i(paragraphModifier)
        val columnAlignment = b0.b_2.o
        val columnPolicy = y.q_2.a(y.j_2.d, columnAlignment, composer, 54)
        val columnKeyHash = composer.P_3
        val columnLocals = composer.m()
        val columnMaterialized = b0.a_2.d(composer, columnModifier)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        P.d_2.R(composer, setMeasurePolicy, columnPolicy)
        P.d_2.R(composer, setLocals, columnLocals)
        if (composer.O || composer.J() != columnKeyHash) {
            androidx.recyclerview.widget.k_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        P.d_2.R(composer, setModifier, columnMaterialized)

        val iconModifier = androidx.compose.foundation.layout.c_2.g(modifierRoot, 150f)
        // The interaction source is created once and then reused; the empty marker means nothing
        // is cached yet.
        composer.T(1566787139)
        val cachedIconSource = composer.J()
        val emptyMarker = P.l_2.a
        val iconInteraction = (if (cachedIconSource === emptyMarker) t.m_2.d(composer) else cachedIconSource) as x.j_2
        composer.p(false)
        val iconRipple = M.U_2.a(false, 90f, (composer.k(contentColor) as M.z_2).n)
        composer.T(1566797429)
        // Worked bits: flags 0x20 means changed, 0x10 means unchanged, and 0 asks the composer to
        // compare page with its stored value.
        val pageChanged = ((flags and 0x70) xor 0x30 > 32 && composer.d(page)) || (flags and 0x30) == 32
        val clickChanged = pageChanged or
            composer.h(pagerModifier) or
            composer.h(pagerScope) or
            composer.f(selectedState) or
            composer.f(titleState)
        var iconAction = composer.J()
        // The click lambda is rebuilt when any captured value changes or nothing is cached, so it
        // never keeps an old page.
        if (clickChanged || iconAction === emptyMarker) {
            val created = PageIconClick(page, pagerModifier, pagerScope, selectedState, titleState)
            composer.d0(created)
            iconAction = created
        }
        val onIconClick = iconAction as () -> Unit
        composer.p(false)
        val clickableIcon = androidx.compose.foundation.a_2.e(iconModifier, iconInteraction, iconRipple, false, null, onIconClick, 28)
        // templateList needs an entry for every page index, or this throws
        // IndexOutOfBoundsException.
        ConfirmDialogs.showConfirmDialog(
            s0.c_2.H(templateList[page], composer),
            null,
            clickableIcon,
            centerAlignment,
            null,
            0.0f,
            null,
            composer,
            3120,
            112
        )

        // Only pages 0 to 3 map to a string resource.
        val pageLabel = when (page) {
            0 -> Configurator.context.getString(2131624020)
            1 -> Configurator.context.getString(2131624021)
            2 -> Configurator.context.getString(2131624022)
            3 -> Configurator.context.getString(2131624019)
            else -> ""
        }
        val labelColor = (composer.k(contentColor) as M.z_2).f
        N0_2.b(
            pageLabel,
            androidx.compose.foundation.layout.c_2.b(modifierRoot, 1.0f),
            labelColor,
            0L,
            null,
            0L,
            U0.g_2(3),
            0L,
            0,
            false,
            1,
            0,
            null,
            composer,
            48,
            3072,
            122360
        )

        // The lock icon shows on page 0, and on page 2 only when a password is set
        composer.T(1566895840)
        // Settings value 0 always shows the lock button, value 2 shows it only when a password is
        // set, and any other value skips it.
        if (Configurator.noteType != 0) {
            if (Configurator.noteType != 2) {
                // An early return must still close, in order, the group opened above, the column
                // node and the box node.
                composer.p(false)
                composer.p(true)
                composer.p(true)
                return
            }
            if (Configurator.password == "") {
                composer.p(false)
                composer.p(true)
                composer.p(true)
                return
            }
        }
        val lockBoxModifier = androidx.compose.foundation.layout.c_2.b(modifierRoot, 1.0f)
        val lockBoxPolicy = y.n_2.e(centerAlignment, false)
        val lockBoxKeyHash = composer.P_3
        val lockBoxLocals = composer.m()
        val lockBoxMaterialized = b0.a_2.d(composer, lockBoxModifier)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        P.d_2.R(composer, setMeasurePolicy, lockBoxPolicy)
        P.d_2.R(composer, setLocals, lockBoxLocals)
        if (composer.O || composer.J() != lockBoxKeyHash) {
            androidx.recyclerview.widget.k_2.u(lockBoxKeyHash, composer, lockBoxKeyHash, setKeyHash)
        }
        P.d_2.R(composer, setModifier, lockBoxMaterialized)
        val lockModifier = androidx.compose.foundation.layout.b_2.j(
            androidx.compose.foundation.layout.c_2.g(modifierRoot, 50f),
            0.0f,
            10f,
            0.0f,
            0.0f,
            13
        )
        composer.T(1229617186)
        val cachedLockSource = composer.J()
        val lockInteraction = (if (cachedLockSource === emptyMarker) t.m_2.d(composer) else cachedLockSource) as x.j_2
        composer.p(false)
        val lockRipple = M.U_2.a(false, 24f, (composer.k(contentColor) as M.z_2).n)
        composer.T(1229627267)
        val lockChanged = composer.f(onSelectState) or composer.f(onConfirmState)
        var lockAction = composer.J()
        // Same caching as the icon click, rebuilt only when either state changes.
        if (lockChanged || lockAction === emptyMarker) {
            lockAction = StatePairAction(onSelectState, onConfirmState, 2)
            composer.d0(lockAction)
        }
        val onLockClick = lockAction as () -> Unit
        composer.p(false)
        val clickableLock = androidx.compose.foundation.a_2.e(lockModifier, lockInteraction, lockRipple, false, null, onLockClick, 28)
        ConfirmDialogs.showConfirmDialog(
            s0.c_2.H(2131099804, composer),
            null,
            clickableLock,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )
        // Closes the lock box, the lock group, the column and the outer box; this order must match
        // the opens.
        composer.p(true)
        composer.p(false)
        composer.p(true)
        composer.p(true)
    }
}
