package app.notes.editor

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.MutableState
import dialogs.ConfirmDialogs
import java.util.ArrayList

/**
 * Card body: a full-width column with an icon band on top, the template pager, and an icon band
 * below.
 */
internal class TemplateCardContent(
    private val cardColors: B.O_2,
    private val cardModifier: g0.g_2,
    private val cardScope: l5.e_2,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val templateList: ArrayList<Int>,
    private val onSelectState: MutableState<Any?>,
    private val onConfirmState: MutableState<Any?>
) : Function3<y.s_2, P.p_2, Int, Unit> {
    override fun invoke(scope: y.s_2, composer: P.p_2, flags: Int) {
        // Skips when bit 4 is set and bit 0 is clear, and the composer allows skipping.
        if ((flags and 17) == 16 && composer.A()) {
            composer.O()
            return
        }
        val modifierRoot = b0.l_2.a
        val background = androidx.compose.foundation.a_2.b(
            modifierRoot,
            (composer.k(M.B_2.a) as M.z_2).n,
            i0.N_2.a_5
        )
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.b
        val columnModifier = background.i(fillMaxWidth)
        val columnAlignment = b0.b_2.o
        val columnPolicy = y.q_2.a(y.j_2.d, columnAlignment, composer, 54)
        val keyHash = composer.P_3
        val locals = composer.m()
        val materialized = b0.a_2.d(composer, columnModifier)
        val nodeFactory = A0.i.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        P.d_2.R(composer, A0.i.e, columnPolicy)
        P.d_2.R(composer, A0.i.d, locals)
        val setKeyHash = A0.i.f
        if (composer.O || composer.J() != keyHash) {
            androidx.recyclerview.widget.k_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        P.d_2.R(composer, A0.i.c, materialized)
        // Both icon bands use this height, so the pager sits between two equal bands.
        val verticalSpacerHeight = 50f
        val topIconModifier = androidx.compose.foundation.layout.c_2.g(modifierRoot, verticalSpacerHeight)
        val topAlignment = b0.b_2.c
        ConfirmDialogs.showConfirmDialog(
            G5.d_2.C(2131099729, composer),
            null,
            topIconModifier,
            topAlignment,
            null,
            0.0f,
            null,
            composer,
            3504,
            112
        )
        val pagerModifier = y.s_2.b(fillMaxWidth)
        // The page lambda is keyed by a fixed number, which keeps its identity across
        // recompositions.
        val pageContent = X.f_2.b(
            -1772945842,
            TemplatePagerPage(
                cardModifier,
                cardScope,
                titleState,
                descriptionState,
                templateList,
                onSelectState,
                onConfirmState
            ),
            composer
        )
        G5.d_2.d(cardColors, pagerModifier, null, null, 0.0f, null, null, false, null, null, pageContent, composer, 0)
        val bottomIconModifier = androidx.compose.foundation.layout.c_2.g(modifierRoot, verticalSpacerHeight)
        val bottomAlignment = b0.b_2.i
        ConfirmDialogs.showConfirmDialog(
            G5.d_2.C(2131099728, composer),
            null,
            bottomIconModifier,
            bottomAlignment,
            null,
            0.0f,
            null,
            composer,
            3504,
            112
        )
        // Closes the column node opened above.
        composer.p(true)
    }
}
