package app.notes.editor

/**
 * Never reads sliderState and draws the same fixed box each time, skipping when the flags allow.
 */
internal object SliderPositionsContent : Function3<M.u0_2, P.p_2, Int, Unit> {
    override fun invoke(sliderState: M.u0_2, composer: P.p_2, flags: Int) {
        if ((flags and 17) == 16 && composer.A()) {
            composer.O()
            return
        }
        y.n_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.c(b0.l_2.a, 8f),
                    1.0f
                ),
                i0.v_2.e,
                E.e_2.a(4)
            ),
            composer,
            0
        )
    }
}
