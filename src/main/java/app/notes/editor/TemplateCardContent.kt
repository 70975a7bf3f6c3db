/*
 * Lays out a full-size column on the theme background: a 50 dp top image, a vertical pager in the
 * middle, and a 50 dp bottom image. The column node is opened by hand through the composer, its
 * children are emitted inside it, and endNode closes it last. Pages are drawn by
 * TemplatePagerPage, which receives the card's focus manager, coroutine scope, template list and
 * state handles unchanged, while cardColors holds the pager position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notes.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import androidx.compose.runtime.Updater
import foundation.ImageKt
import foundation.Pagers
import graphics.Painters
import layout.MeasurePolicies
import layout.UiNode
import material.ThemeLocals
import runtime.ComposableLambdas

internal class TemplateCardContent(
    private val cardColors: PagerState,
    private val cardModifier: FocusManager,
    private val cardScope: CoroutineScope,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val templateList: ArrayList<Int>,
    private val onSelectState: MutableState<Any?>,
    private val onConfirmState: MutableState<Any?>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Emits nothing when the caller marked the scope unchanged (bit 16 set, bit 1 clear) and
        // the composer is skipping.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifierRoot = Modifier
        val background = modifierRoot.background(
            composer.consume(ThemeLocals.localColors).background,
            RectangleShape
        )
        // Also serves as the base of the pager's weighted modifier below.
        val fillMaxWidth: Modifier = Modifier.fillMaxSize()
        val columnModifier = background.then(fillMaxWidth)
        val columnAlignment = Alignment.CenterHorizontally
        // Arrangement.Bottom would pack children at the bottom, but the pager's weight(1f) takes
        // all the free height, so the images end up at the top and bottom edges.
        val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Bottom, columnAlignment, composer, 54)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val nodeFactory = UiNode.Constructor
        // createNode builds the column on first insertion, and useNode reuses the existing node on
        // recomposition; the endNode at the end closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<Any>(composer).set(columnPolicy, UiNode.SetMeasurePolicy)
        Updater<Any>(composer).set(locals, UiNode.SetResolvedCompositionLocals)
        val setKeyHash = UiNode.SetCompositeKeyHash
        // The composite key hash is remembered and written to the node only on insertion or when
        // it differs from the stored one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        Updater<Any>(composer).set(materialized, UiNode.SetModifier)
        val verticalSpacerHeight = 50f
        val topIconModifier = modifierRoot.size(verticalSpacerHeight.dp)
        val topAlignment = Alignment.TopCenter
        ImageKt.image(
            Painters.painterResource(2131099729, composer),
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
        // weight exists only in ColumnScope, hence with(scope). The pager gets full width and all
        // height left over after the two 50 dp images.
        val pagerModifier = with(scope) { fillMaxWidth.weight(1f) }
        val pageContent = ComposableLambdas.rememberComposableLambda(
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
        // Only the pager state, modifier and page content are set; every other pager argument is
        // null, zero or false.
        Pagers.verticalPager(cardColors, pagerModifier, null, null, 0.0f, null, null, false, null, null, pageContent, composer, 0)
        val bottomIconModifier = modifierRoot.size(verticalSpacerHeight.dp)
        val bottomAlignment = Alignment.BottomCenter
        ImageKt.image(
            Painters.painterResource(2131099728, composer),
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
        // Closes the column node opened by startReusableNode; the pager and both images are its
        // children.
        composer.endNode()
    }
}
