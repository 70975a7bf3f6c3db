package app.notes.editor

import androidx.compose.runtime.MutableState
import com.valrarix.mynotes.domain.Configurator
import app.notes.ui.EditorUi

/**
 * Content lambda that lays out a full-size background box and picks its body from the configured
 * card type.
 */
class NoteCardContent(
        private val typeDaysMenu: MutableState<*>,
        private val userText: MutableState<*>,
        private val scoreTextField: MutableState<*>,
        private val templates: Z.q_2<*>,
        private val selectedTemplate: B.e_2,
        private val onCloseMenu: MutableState<*>,
        private val typeSort: MutableState<*>,
        private val typeVisibility: MutableState<*>,
        private val checkedMenuTemplate: P.c0_2,
        private val isMenuEditor: MutableState<*>,
) : Function3<y.s_2, P.p_2, Int, Unit> {
    override fun invoke(
        scope: y.s_2,
        composer: P.p_2,
        changed: Int,
    ) {
        // Work is skipped only when the change bits masked with 0x11 equal 16 and composer.A() is
        // true. Otherwise the whole node is emitted.
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.O()
        } else {
            // Full-size box filled with the theme's background colour that hosts the card body
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(b0.l_2.a, 1.0f),
                (composer.k(M.B_2.a) as M.z_2).n, i0.N_2.a_5
            )
            val measurePolicy = y.n_2.e(b0.b_2.b, false)
            val compositeKeyHash = composer.P_3
            val localMap = composer.m()
            val materialized = b0.a_2.d(composer, modifier)
            val constructor = A0.i.b
            // Node set-up keeps a fixed order: open, create or reuse, then set the measure policy,
            // the locals, the key hash and the modifier.
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.g0()
            }
            P.d_2.R(composer, A0.i.e, measurePolicy)
            P.d_2.R(composer, A0.i.d, localMap)
            val setCompositeKeyHash = A0.i.f
            // The key hash is written only when composer.O is set or the stored value differs, so
            // unchanged nodes skip the update.
            if (composer.O || composer.J() != compositeKeyHash) {
                androidx.recyclerview.widget.k_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            P.d_2.R(composer, A0.i.c, materialized)

            // Card types 0 and 2 render the same editor content. Type 1 adds checkedMenuTemplate,
            // and type 3 shows details content. Any other type leaves the box empty.
            when (Configurator.noteType) {
                0 -> {
                    // Each branch opens with its own distinct key and closes with p(false),
                    // keeping the calls paired.
                    composer.T(-575834681)
                    EditorUi.NoteEditorContent(typeDaysMenu, userText, scoreTextField, templates, selectedTemplate, onCloseMenu, typeSort, typeVisibility, composer, 14355894)
                    composer.p(false)
                }
                1 -> {
                    composer.T(-575827747)
                    EditorUi.NoteTemplateContent(typeDaysMenu, userText, scoreTextField, templates, checkedMenuTemplate, selectedTemplate, onCloseMenu, typeSort, typeVisibility, composer, 114847158)
                    composer.p(false)
                }
                2 -> {
                    composer.T(-575820216)
                    EditorUi.NoteEditorContent(typeDaysMenu, userText, scoreTextField, templates, selectedTemplate, onCloseMenu, typeSort, typeVisibility, composer, 14355894)
                    composer.p(false)
                }
                3 -> {
                    composer.T(-575813492)
                    EditorUi.NoteDetailsContent(typeDaysMenu, userText, isMenuEditor, typeVisibility, composer, 3510)
                    composer.p(false)
                }
                else -> {
                    composer.T(-670219796)
                    composer.p(false)
                }
            }
            // Paired with the earlier composer.X(). Every path through the when reaches it.
            composer.p(true)
        }
    }
}
