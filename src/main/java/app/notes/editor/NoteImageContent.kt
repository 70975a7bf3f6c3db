/*
 * Renders one of two composable bodies chosen by caseIndex, with capturedValue and capturedState
 * supplying the data. Case 0 draws a slider bound to a MutableFloatState and keeps its change and
 * finish callbacks as remembered values in replace groups. Any other case builds a column node
 * holding a box with a clickable, cropped image that Coil loads from a UserPublicImageData uri.
 * The box also shows a gradient and a tinted check overlay when the image is selected, and a
 * caption text follows below the box. Each startReplaceGroup and startReusableNode is closed by
 * its matching end call in the order written, which keeps the composer's slot table in step.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notes.editor


import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.Context
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

import app.notes.components.SliderThumbContent
import app.notes.images.ImageClickAction
import coil.request.ImageRequest
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.UserPublicImageData
import androidx.compose.runtime.Updater
import foundation.ImageKt
import graphics.Painters
import layout.MeasurePolicies
import layout.UiNode
import material.Sliders
import material.TextKt
import material.ThemeLocals
import runtime.ComposableLambdas

/**
 * caseIndex is fixed at construction, so a given instance always renders the same branch on every
 * invocation.
 */
@OptIn(ExperimentalMaterial3Api::class)
class NoteImageContent(val caseIndex: Int, val capturedValue: Any?, val capturedState: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (caseIndex) {
        // p1 must be an AnimatedVisibilityScope, p2 the composer and p3 a Number; any other type throws
        // ClassCastException.
        0 -> {
            p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // The slider fills the width, with 10dp added below it and then 20dp on each
            // horizontal side.
            val modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(bottom = 10f.dp)
                .padding(horizontal = 20f.dp)
            // capturedValue must be a MutableFloatState, and its value must be a Number.
            val sliderState: MutableFloatState = capturedValue as MutableFloatState
            // The slider is given this value; changes come back through onValueChangeLambda, which
            // writes into the same sliderState.
            val sliderValue = (sliderState.value as Number).toFloat()
            // Passed to the slider as its value range, so the track spans 1 through 50.
            val valueRange = 1.0f..50.0f
            val thumbColor = Color.DarkGray
            val activeColor = Color.LightGray
            val inactiveColor = Color.Unspecified
            // Color.Unspecified (16L) marks an unspecified colour; those entries fall back to the theme
            // defaults
            val defaults = Sliders.defaultColors(composer.consume(ThemeLocals.localColors))
            // Traced with these inputs: the thumb is DarkGray and both track slots are LightGray.
            // Because inactiveColor is Unspecified, the third slot, the inactive tick slot and
            // every disabled slot take their colours from the theme defaults.
            val colors = SliderColors(
                if (thumbColor != Color.Unspecified) thumbColor else defaults.thumbColor,
                if (activeColor != Color.Unspecified) activeColor else defaults.activeTrackColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.activeTickColor,
                if (activeColor != Color.Unspecified) activeColor else defaults.inactiveTrackColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.inactiveTickColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.disabledThumbColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.disabledActiveTrackColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.disabledActiveTickColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.disabledInactiveTrackColor,
                if (inactiveColor != Color.Unspecified) inactiveColor else defaults.disabledInactiveTickColor
            )
            // Each remembered callback sits in its own replace group with a fixed key, so each
            // keeps its own slot across recompositions.
            composer.startReplaceGroup(461374679)
            val stateChanged = composer.changed(sliderState)
            var onValueChange = composer.rememberedValue()
            // The lambda is rebuilt only when composer.changed(sliderState) returns true or the stored
            // value is Composer.Empty; otherwise the stored instance, bound to the earlier sliderState,
            // is reused.
            if (stateChanged || onValueChange === Composer.Empty) {
                // The new slider value is written straight into sliderState.
                onValueChange = { value: Float -> sliderState.value = value }
                composer.updateRememberedValue(onValueChange)
            }
            val onValueChangeLambda = onValueChange as Function1<Float, Unit>
            // endReplaceGroup has to run before the second group starts and before rememberedValue
            // is read; otherwise the lookup would read the first group's slot.
            var onValueChangeFinished = composer.run { endReplaceGroup(); startReplaceGroup(461382142); rememberedValue() }
            // Only the Composer.Empty check guards this, so a later change to capturedState does not
            // replace the stored MutableStateAction.
            if (onValueChangeFinished === Composer.Empty) {
                // capturedState must be a MutableState or the cast throws; the action is built
                // with case 0.
                onValueChangeFinished = MutableStateAction(capturedState as MutableState<*>, 0)
                composer.updateRememberedValue(onValueChangeFinished)
            }
            val onValueChangeFinishedLambda = onValueChangeFinished as Function0<Unit>
            composer.endReplaceGroup()
            // The thumb is a remembered composable lambda that wraps SliderThumbContent with
            // sliderState, and ContentLambdaHolder.contentLambda goes in the following argument.
            Sliders.slider(
                sliderValue,
                onValueChangeLambda,
                modifier,
                false,
                onValueChangeFinishedLambda,
                colors,
                null,
                50,
                ComposableLambdas.rememberComposableLambda(2051915999, SliderThumbContent(2, sliderState), composer),
                ContentLambdaHolder.contentLambda,
                valueRange,
                composer,
                918577536
            )
            Unit
        }
        else -> {
            // Every caseIndex other than 0 runs this branch; p1 must be a ColumnScope, and p3
            // carries the changed flags tested below.
            p1 as ColumnScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val rowModifier = Modifier.fillMaxWidth(1.0f)
                val verticalAlignment = Alignment.CenterHorizontally
                // Children are stacked from the top and centred horizontally.
                val rowPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, verticalAlignment, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                val nodeFactory = UiNode.Constructor
                // On first insertion this creates the column's layout node, and on recomposition
                // it reuses the existing node. The Updater calls that follow write the node's
                // measure policy, locals, key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNode.SetMeasurePolicy
                Updater<Any>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = UiNode.SetResolvedCompositionLocals
                Updater<Any>(composer).set(rowLocals, setLocals)
                val setHash = UiNode.SetCompositeKeyHash
                // The hash is written only when composer.inserting is true or the stored value differs
                // from rowHash.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                val setModifier = UiNode.SetModifier
                Updater<Any>(composer).set(rowMaterialized, setModifier)
                // A box node is opened inside the column before the column ends. It holds the
                // image and the overlay and is closed by the first endNode after the overlay
                // group.
                val boxPolicy = MeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<Any>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<Any>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, setHash)
                }
                Updater<Any>(composer).set(boxMaterialized, setModifier)
                // The image gets 20dp of vertical padding, a 200dp square size and then a 16dp
                // rounded clip. Because clickable is applied after clip, its ripple is drawn
                // inside the rounded shape.
                val contentScale = ContentScale.Crop
                val verticalPadding = 20f
                val paddedModifier = Modifier.padding(vertical = verticalPadding.dp)
                val imageHeight = 200f
                val sizedModifier = paddedModifier.size(imageHeight.dp)
                val cornerRadius = 16f
                val clippedModifier = sizedModifier.clip(RoundedCornerShape(cornerRadius.dp))
                composer.startReplaceGroup(483480859)
                // capturedValue must be UserPublicImageData here, and it also keys the
                // click-action group below.
                val data = capturedValue as UserPublicImageData
                val dataChanged = composer.changed(data)
                var onClick = composer.rememberedValue()
                // The click action is rebuilt when data changes; capturedState must be a SnapshotStateList or
                // the cast throws.
                if (dataChanged || onClick === Composer.Empty) {
                    onClick = ImageClickAction(data, capturedState as SnapshotStateList<*>)
                    composer.updateRememberedValue(onClick)
                }
                val onClickLambda = onClick as Function0<Unit>
                composer.endReplaceGroup()
                val clickableModifier = clippedModifier.clickable(onClick = onClickLambda)
                // Both Coil requests in this branch are built from Configurator.appContext; this
                // one loads data.uri with crossfade.
                val context: Context = Configurator.appContext
                val imageRequest = ImageRequest.Builder(context)
                imageRequest.data(data.uri)
                imageRequest.crossfade(true)
                // ContentScale.Crop makes the loaded picture fill the 200dp square and cuts off
                // whatever overflows.
                ImageKt.image(
                    Painters.rememberAsyncImagePainter(imageRequest.build(), composer),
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
                // The overlay is placed in its own replace group, so the slots after it keep their
                // position whether or not the overlay is composed.
                composer.startReplaceGroup(483536807)
                if (data.imagesSelected.value) {
                    // The overlay repeats the image's padding and size, so it lies exactly over
                    // the image inside the box.
                    val overlayModifier = Modifier
                        .padding(vertical = verticalPadding.dp)
                        .size(imageHeight.dp)
                    val colorSchemeLocal: ProvidableCompositionLocal<ColorScheme> = ThemeLocals.localColors
                    val gradientColors = listOf(
                        Color.Transparent,
                        composer.consume(colorSchemeLocal).secondary
                    )
                    val gradientStart = Offset(0.0f, 0.0f)
                    // An end y of positive infinity stretches the gradient over the full height,
                    // running from transparent at the top to the theme's secondary colour at the
                    // bottom.
                    val gradientEnd = Offset(0.0f, Float.POSITIVE_INFINITY)
                    val overlay = overlayModifier
                        .background(
                            Brush.linearGradient(gradientColors, gradientStart, gradientEnd),
                            RoundedCornerShape(cornerRadius.dp)
                        )
                        .clip(RoundedCornerShape(cornerRadius.dp))
                    val checkContext: Context = Configurator.appContext
                    val checkRequest = ImageRequest.Builder(checkContext)
                    checkRequest.data(R.drawable.nothome_check)
                    checkRequest.crossfade(true)
                    val checkPainter = Painters.rememberAsyncImagePainter(checkRequest.build(), composer)
                    // With SrcIn, the check image keeps its shape, and its opaque pixels take the
                    // theme's onBackground colour.
                    val markColor = composer.consume(colorSchemeLocal).onBackground
                    val filter: ColorFilter
                    // From API 29 the filter is a BlendModeColorFilter; below it, the converted colour and
                    // mode are wrapped in a PorterDuffColorFilter. Both branches take the same
                    // markColor and SrcIn (5).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        filter = BlendModeColorFilter(markColor.toArgb(), android.graphics.BlendMode.SRC_IN)
                    } else {
                        val color = markColor.toArgb()
                        val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
                        filter = PorterDuffColorFilter(color, mode)
                    }
                    ImageKt.image(
                        checkPainter,
                        null,
                        overlay,
                        null,
                        contentScale,
                        0.0f,
                        filter.asComposeColorFilter(),
                        composer,
                        24624,
                        40
                    )
                }
                // Closing the overlay group and then the box node makes the text below the
                // column's next child.
                composer.endReplaceGroup()
                composer.endNode()
                val textModifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = 40f.dp)
                    .padding(bottom = verticalPadding.dp)
                // The caption is the R.string.quantity text, one space, then imageName; for an
                // imageName of photo1 it ends in " photo1". It is centred, has 40dp side padding
                // and 20dp bottom padding, and uses the onPrimary colour.
                TextKt.text(
                    "${Configurator.appContext.getString(R.string.quantity)} ${data.imageName}",
                    textModifier,
                    composer.consume(ThemeLocals.localColors).onPrimary.value.toLong(),
                    0L,
                    null,
                    0L,
                    TextAlign.Center,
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
                // Closes the column node opened at the start of this branch.
                composer.endNode()
            }
            Unit
        }
    }

}
