package app.notes.editor

import M.N0_2
import M.r0_2

import P.R0_2
import P.S0_2

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

import app.notes.components.SliderThumbContent
import app.notes.images.ImageClickAction
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.UserPublicImageData

/**
 * caseIndex picks the body: 0 builds the slider, any other value builds the image row.
 * capturedValue and capturedState are cast differently in each case, so they must match the
 * caseIndex given.
 */
class NoteImageContent(val caseIndex: Int, val capturedValue: Any?, val capturedState: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (caseIndex) {
        // p1 must be an r.p_2, p2 the composer and p3 a Number; any other type throws
        // ClassCastException.
        0 -> {
            p1 as r.p_2
            val composer = p2 as P.p_2
            (p3 as Number).toInt()
            val modifier = androidx.compose.foundation.layout.b_2.i(
                androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.b(b0.l_2.a, 1.0f),
                    0.0f, 0.0f, 0.0f, 10f, 7
                ),
                20f, 0.0f, 2
            )
            // capturedValue must be a P.a0_2, and its value must be a Number.
            val sliderState: R0_2 = capturedValue as P.a0_2
            val sliderValue = (sliderState.value as Number).toFloat()
            val valueRange = b5.d_2(1.0f, 50.0f)
            val thumbColor = i0.v_2.c
            val activeColor = i0.v_2.e
            val inactiveColor = i0.v_2.m
            // 16L marks an unspecified colour; those entries fall back to the theme defaults
            val defaults = M.h0_2.a(composer.k(M.B_2.a) as M.z_2)
            // Ten colour slots: thumbColor fills only the first, activeColor the second and
            // fourth, inactiveColor the other seven. Each one falls back to its own slot in
            // defaults.
            val colors = M.f0_2(
                if (thumbColor != 16L) thumbColor else defaults.a,
                if (activeColor != 16L) activeColor else defaults.b,
                if (inactiveColor != 16L) inactiveColor else defaults.c,
                if (activeColor != 16L) activeColor else defaults.d,
                if (inactiveColor != 16L) inactiveColor else defaults.e,
                if (inactiveColor != 16L) inactiveColor else defaults.f,
                if (inactiveColor != 16L) inactiveColor else defaults.g,
                if (inactiveColor != 16L) inactiveColor else defaults.h,
                if (inactiveColor != 16L) inactiveColor else defaults.i,
                if (inactiveColor != 16L) inactiveColor else defaults.j
            )
            composer.T(461374679)
            val stateChanged = composer.f(sliderState)
            var onValueChange = composer.J()
            // The lambda is rebuilt only when composer.f(sliderState) returns true or the stored
            // value is P.l_2.a; otherwise the stored instance, bound to the earlier sliderState,
            // is reused.
            if (stateChanged || onValueChange === P.l_2.a) {
                onValueChange = J4.a_2(3, sliderState)
                composer.d0(onValueChange)
            }
            val onValueChangeLambda = onValueChange as Function1<Float, Unit>
            var onValueChangeFinished = androidx.recyclerview.widget.k_2.h(composer, false, 461382142)
            // Only the P.l_2.a check guards this, so a later change to capturedState does not
            // replace the stored MutableStateAction.
            if (onValueChangeFinished === P.l_2.a) {
                onValueChangeFinished = MutableStateAction(capturedState as P.X_2, 0)
                composer.d0(onValueChangeFinished)
            }
            val onValueChangeFinishedLambda = onValueChangeFinished as Function0<Unit>
            composer.p(false)
            r0_2.a(
                sliderValue,
                onValueChangeLambda,
                modifier,
                false,
                onValueChangeFinishedLambda,
                colors,
                null,
                50,
                X.f_2.b(2051915999, SliderThumbContent(2, sliderState), composer),
                NoteImageLambdas.sliderTrack,
                valueRange,
                composer,
                918577536
            )
            Unit
        }
        else -> {
            p1 as y.s_2
            val composer = p2 as P.p_2
            // Skipping needs bit 0x10 set and bit 0x01 clear: changed = 0x12 gives 0x10 and may
            // skip; 0x11 gives 0x11 and never skips.
            val changed = (p3 as Number).toInt()
            // skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x11) == 16 && composer.A()) {
                composer.O()
            } else {
                val rowModifier = androidx.compose.foundation.layout.c_2.b(b0.l_2.a, 1.0f)
                val verticalAlignment = b0.b_2.o
                val rowPolicy = y.q_2.a(y.j_2.c, verticalAlignment, composer, 48)
                val rowHash = composer.P_3
                val rowLocals = composer.m()
                val rowMaterialized = b0.a_2.d(composer, rowModifier)
                val nodeFactory = A0.i.b
                composer.X()
                // The row and the box repeat the same steps: create or reuse the node, then set
                // measure policy, locals, hash and modifier in that order.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = A0.i.e
                P.d_2.R(composer, setMeasurePolicy, rowPolicy)
                val setLocals = A0.i.d
                P.d_2.R(composer, setLocals, rowLocals)
                val setHash = A0.i.f
                // The hash is written only when composer.O is true or the stored value differs
                // from rowHash.
                if (composer.O || composer.J() != rowHash) {
                    androidx.recyclerview.widget.k_2.u(rowHash, composer, rowHash, setHash)
                }
                val setModifier = A0.i.c
                P.d_2.R(composer, setModifier, rowMaterialized)
                val boxPolicy = y.n_2.e(b0.b_2.b, false)
                val boxHash = composer.P_3
                val boxLocals = composer.m()
                val boxMaterialized = b0.a_2.d(composer, b0.l_2.a)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                P.d_2.R(composer, setMeasurePolicy, boxPolicy)
                P.d_2.R(composer, setLocals, boxLocals)
                if (composer.O || composer.J() != boxHash) {
                    androidx.recyclerview.widget.k_2.u(boxHash, composer, boxHash, setHash)
                }
                P.d_2.R(composer, setModifier, boxMaterialized)
                val contentScale = y0.i.a
                // The overlay below reuses verticalPadding, imageHeight and cornerRadius so it
                // lines up with the image; changing a size here alone would misalign the overlay.
                val verticalPadding = 20f
                val paddedModifier = androidx.compose.foundation.layout.b_2.i(b0.l_2.a, 0.0f, verticalPadding, 1)
                val imageHeight = 200f
                val sizedModifier = androidx.compose.foundation.layout.c_2.g(paddedModifier, imageHeight)
                val cornerRadius = 16f
                val clippedModifier = s0.c_2.o(sizedModifier, E.e_2.a(cornerRadius))
                composer.T(483480859)
                val data = capturedValue as UserPublicImageData
                val dataChanged = composer.f(data)
                var onClick = composer.J()
                // The click action is rebuilt when data changes; capturedState must be a Z.q_2 or
                // the cast throws.
                if (dataChanged || onClick === P.l_2.a) {
                    onClick = ImageClickAction(data, capturedState as Z.q_2<*>)
                    composer.d0(onClick)
                }
                val onClickLambda = onClick as Function0<Unit>
                composer.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.f(clippedModifier, false, null, onClickLambda, 7)
                // A new request is built from the application context on every pass through this
                // branch, with data.uri as its source.
                val context: Context = Configurator.appContext
                val imageRequest = b2.h(context)
                imageRequest.c = data.uri
                imageRequest.b()
                j4.z_2.c(
                    s0.c_2.H(imageRequest.a(), composer),
                    null,
                    clickableModifier,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    composer,
                    24624,
                    104
                )
                composer.T(483536807)
                // The gradient and the check mark are drawn only while data.imagesSelected.value
                // is true.
                if (data.imagesSelected.value) {
                    val overlayModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.b_2.i(b0.l_2.a, 0.0f, verticalPadding, 1),
                        imageHeight
                    )
                    val colorSchemeLocal: S0_2 = M.B_2.a
                    val gradientColors = listOf(
                        i0.v_2(i0.v_2.l),
                        i0.v_2((composer.k(colorSchemeLocal) as M.z_2).f)
                    )
                    val gradientStart = G5.l_2.c(0.0f, 0.0f)
                    // x is 0 at both ends, so the gradient changes only vertically, from the first
                    // colour at the top downward.
                    val gradientEnd = G5.l_2.c(0.0f, Float.POSITIVE_INFINITY)
                    val overlay = s0.c_2.o(
                        androidx.compose.foundation.a_2.a(
                            overlayModifier,
                            i0.G_2(gradientColors, gradientStart, gradientEnd),
                            E.e_2.a(cornerRadius)
                        ),
                        E.e_2.a(cornerRadius)
                    )
                    val checkContext: Context = Configurator.appContext
                    val checkRequest = b2.h(checkContext)
                    checkRequest.c = R.drawable.nothome_check
                    checkRequest.b()
                    val checkPainter = s0.c_2.H(checkRequest.a(), composer)
                    val markColor = (composer.k(colorSchemeLocal) as M.z_2).o
                    val filter: ColorFilter
                    // From API 29 the filter comes from i0.o_2; below it, the converted colour and
                    // mode are wrapped in a PorterDuffColorFilter. Both branches take the same
                    // markColor and 5.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = i0.o_2.a.a(markColor, 5)
                    } else {
                        val color = i0.N_2.D(markColor)
                        val mode: PorterDuff.Mode = i0.N_2.G(5)
                        filter = PorterDuffColorFilter(color, mode)
                    }
                    j4.z_2.c(
                        checkPainter,
                        null,
                        overlay,
                        null,
                        contentScale,
                        0.0f,
                        i0.n_2(markColor, 5, filter),
                        composer,
                        24624,
                        40
                    )
                }
                composer.p(false)
                composer.p(true)
                val textModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.b(b0.l_2.a, 1.0f),
                        40f, 0.0f, 2
                    ),
                    0.0f, 0.0f, 0.0f, verticalPadding, 7
                )
                // The text is the quantity string, one space, then imageName; for example "Qty:"
                // and "a.png" give "Qty: a.png".
                N0_2.b(
                    "${Configurator.appContext.getString(R.string.quantity)} ${data.imageName}",
                    textModifier,
                    (composer.k(M.B_2.a) as M.z_2).b,
                    0L,
                    null,
                    0L,
                    U0.g_2(3),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    48,
                    3120,
                    120312
                )
                composer.p(true)
            }
            Unit
        }
    }

}
