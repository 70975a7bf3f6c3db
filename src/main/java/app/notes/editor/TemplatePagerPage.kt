/*
 * Draws one page of the template pager: a full-size box on the theme background holding a
 * bottom-arranged column. The column contains a 150 dp clickable template image, a centered label
 * and, depending on Configurator, a 50 dp clickable lock image. Each layout node is opened with
 * startReusableNode, and every exit path must close exactly the nodes and groups it opened,
 * innermost first. Click handlers live in remembered slots and are rebuilt only when their inputs
 * change: the image builds a PasswordCheckAction for this page, and the lock builds a
 * SettingsToggleLambda over onSelectState and onConfirmState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.notes.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import androidx.compose.runtime.Updater
import foundation.ImageKt
import graphics.Painters
import layout.MeasurePolicies
import layout.UiNode
import material.TextKt
import material.ThemeLocals

/**
 * pagerModifier, pagerScope, selectedState and titleState feed only the image click, and
 * onSelectState and onConfirmState feed only the lock click. templateList supplies the image for
 * each page index.
 */
internal class TemplatePagerPage(
    private val pagerModifier: FocusManager,
    private val pagerScope: CoroutineScope,
    private val selectedState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val templateList: ArrayList<Int>,
    private val onSelectState: MutableState<Any?>,
    private val onConfirmState: MutableState<Any?>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(verticalPagerScope: PagerScope, page: Int, composer: Composer, flags: Int) {
        val modifierRoot = Modifier
        val paragraphModifier: Modifier = Modifier.fillMaxSize()
        val contentColor: ProvidableCompositionLocal<ColorScheme> = ThemeLocals.localColors
        val surfaceColor = composer.consume(contentColor).background
        val rectangleShape = RectangleShape
        val boxModifier = paragraphModifier.background(surfaceColor, rectangleShape)
        val centerAlignment = Alignment.Center
        // Centers the single column child inside the box.
        val boxPolicy = MeasurePolicies.boxMeasurePolicy(centerAlignment, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(boxModifier)
        val nodeFactory = UiNode.Constructor
        // Opens the outer box; whichever path returns, its last endNode closes this node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.SetMeasurePolicy
        Updater<Any>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocals = UiNode.SetResolvedCompositionLocals
        Updater<Any>(composer).set(boxLocals, setLocals)
        val setKeyHash = UiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
        }
        val setModifier = UiNode.SetModifier
        Updater<Any>(composer).set(boxMaterialized, setModifier)

        // Repeats the box's background and full-size modifier, so the column fills the box
        // exactly.
        val columnModifier = modifierRoot.background(
            composer.consume(contentColor).background,
            rectangleShape
        ).then(paragraphModifier)
        val columnAlignment = Alignment.CenterHorizontally
        // Stacks the image, label and optional lock box against the bottom edge, centered
        // horizontally.
        val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Bottom, columnAlignment, composer, 54)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        // Second open node, nested in the box; it stays open until the second-to-last endNode on
        // each path.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<Any>(composer).set(columnPolicy, setMeasurePolicy)
        Updater<Any>(composer).set(columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
        }
        Updater<Any>(composer).set(columnMaterialized, setModifier)

        val iconModifier = modifierRoot.size(150f.dp)
        composer.startReplaceGroup(1566787139)
        val cachedIconSource = composer.rememberedValue()
        val emptyMarker = Composer.Empty
        // Created on first composition and stored, so press state survives recomposition.
        val iconInteraction = (if (cachedIconSource === emptyMarker) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cachedIconSource) as MutableInteractionSource
        composer.endReplaceGroup()
        // Unbounded ripple with a 90 dp radius, colored with the theme background.
        val iconRipple = ripple(false, 90f.dp, composer.consume(contentColor).background)
        composer.startReplaceGroup(1566797429)
        // Infix and/xor bind before >. Flags 0 gives 0 xor 48 = 48 > 32, so composer.changed(page)
        // decides. Flags 16 gives 32, so there is no query and page counts as unchanged. Flags 32
        // gives 16, but the second test (32 == 32) marks it changed.
        val pageChanged = ((flags and 0x70) xor 0x30 > 32 && composer.changed(page)) || (flags and 0x30) == 32
        // Uses or rather than ||, so every check runs and records its input on each pass.
        val clickChanged = pageChanged or
            composer.changedInstance(pagerModifier) or
            composer.changedInstance(pagerScope) or
            composer.changed(selectedState) or
            composer.changed(titleState)
        var iconAction = composer.rememberedValue()
        // Rebuilds the click action when page or any captured handle changed, or on first
        // composition.
        if (clickChanged || iconAction === emptyMarker) {
            val created = PasswordCheckAction(page, pagerModifier, pagerScope, selectedState, titleState)
            composer.updateRememberedValue(created)
            iconAction = created
        }
        val onIconClick = iconAction as () -> Unit
        composer.endReplaceGroup()
        val clickableIcon = iconModifier.clickable(iconInteraction, iconRipple, onClick = onIconClick)
        // Requires page < templateList.size.
        ImageKt.image(
            Painters.rememberAsyncImagePainter(templateList[page], composer),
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

        // Pages 0 to 3 each get a string resource, and any other page gets an empty label.
        val pageLabel = when (page) {
            0 -> Configurator.context.getString(2131624020)
            1 -> Configurator.context.getString(2131624021)
            2 -> Configurator.context.getString(2131624022)
            3 -> Configurator.context.getString(2131624019)
            else -> ""
        }
        // Color.value is the packed ULong of the color, passed on as a Long.
        val labelColor = composer.consume(contentColor).secondary
        TextKt.text(
            pageLabel,
            modifierRoot.fillMaxWidth(1.0f),
            labelColor.value.toLong(),
            0L,
            null,
            0L,
            TextAlign.Center,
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
        composer.startReplaceGroup(1566895840)
        // The lock box is drawn when Configurator.noteType is 0, or when it is 2 and
        // Configurator.password is non-empty; any other noteType returns early.
        if (Configurator.noteType != 0) {
            if (Configurator.noteType != 2) {
                // Each early return closes the replace group, then the column, then the box, in
                // reverse of their opening, so the composer stays balanced.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                return
            }
            if (Configurator.password == "") {
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                return
            }
        }
        // Full-width box that centers the lock image under the label.
        val lockBoxModifier = modifierRoot.fillMaxWidth(1.0f)
        val lockBoxPolicy = MeasurePolicies.boxMeasurePolicy(centerAlignment, false)
        val lockBoxKeyHash = composer.compoundKeyHash
        val lockBoxLocals = composer.currentCompositionLocalMap
        val lockBoxMaterialized = composer.materialize(lockBoxModifier)
        // Third open node, nested inside the column.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<Any>(composer).set(lockBoxPolicy, setMeasurePolicy)
        Updater<Any>(composer).set(lockBoxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != lockBoxKeyHash) {
            composer.updateRememberedValue(lockBoxKeyHash); composer.apply(lockBoxKeyHash, setKeyHash)
        }
        Updater<Any>(composer).set(lockBoxMaterialized, setModifier)
        // size comes before padding, so the 10 dp top padding is taken from the 50 dp square
        // itself.
        val lockModifier = modifierRoot.size(50f.dp).padding(top = 10f.dp)
        composer.startReplaceGroup(1229617186)
        val cachedLockSource = composer.rememberedValue()
        val lockInteraction = (if (cachedLockSource === emptyMarker) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cachedLockSource) as MutableInteractionSource
        composer.endReplaceGroup()
        val lockRipple = ripple(false, 24f.dp, composer.consume(contentColor).background)
        composer.startReplaceGroup(1229627267)
        // Only the two state handles are compared, so changes to other fields leave the stored
        // lock action in place.
        val lockChanged = composer.changed(onSelectState) or composer.changed(onConfirmState)
        var lockAction = composer.rememberedValue()
        if (lockChanged || lockAction === emptyMarker) {
            lockAction = SettingsToggleLambda(onSelectState as MutableState<Boolean>, onConfirmState as MutableState<Boolean>, 2)
            composer.updateRememberedValue(lockAction)
        }
        val onLockClick = lockAction as () -> Unit
        composer.endReplaceGroup()
        val clickableLock = lockModifier.clickable(lockInteraction, lockRipple, onClick = onLockClick)
        ImageKt.image(
            Painters.rememberAsyncImagePainter(2131099804, composer),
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
        // Closes the lock box, then the replace group, then the column and the box, matching the
        // early-return order.
        composer.endNode()
        composer.endReplaceGroup()
        composer.endNode()
        composer.endNode()
    }
}
