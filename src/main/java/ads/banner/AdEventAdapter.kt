/*
 * Adapter whose constructors each pick a kind code and a wrapped target, so one class can act as a
 * banner ad listener, a tab selection listener, a vectorized animation spec, a per-dimension float
 * spec source, a variable provider and a pointer event producer. Most methods cast target to the
 * type they need: the animation methods need a per-dimension spec, get(name) needs a variable
 * controller, the tab callbacks need a pager or title bar, and produce needs a LongSparseArray.
 * Calling a method on an adapter built with another target fails with ClassCastException.
 */
package ads.banner

import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.unit.Density
import animation.DimensionAnimations
import animation.FlingCalculatorHolder
import animation.SpringAnimations
import animation.VectorizedPerDimensionSpec
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import divkit.ControllerCallback
import divkit.MergedCallback
import divkit.ObserverRegistry
import divkit.Tab
import divkit.TabModel
import divkit.TabPager
import divkit.TabSelectionListener
import divkit.TabTitleBar
import divkit.TabbedCardHost
import divkit.TypefaceProvider
import divkit.Variable
import divkit.VariableController
import divkit.VariableHolder
import divkit.VariableProvider
import divkit.VariableSource
import helpers.EditTextHelper
import helpers.IdlePool
import helpers.LineReader
import helpers.TaskRunner
import helpers.TextViewHelper
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import pointer.PointerChange
import pointer.PreviousPointerData
import pointer.ProducedPointerEvent
import pointer.RawPointerEvent
import pointer.ScreenPositionCalculator

/**
 * One class serving several roles; [kind] selects the behaviour and [target] holds the wrapped object.
 */
class AdEventAdapter(
    val kind: Int,
    val target: Any
) : BannerAdEventListener, TabSelectionListener, VectorizedFiniteAnimationSpec<AnimationVector>, DimensionAnimations, VariableProvider {

    constructor(typefaceProvider: TypefaceProvider) : this(2, typefaceProvider)

    /**
     * Kind 8: get(name) reads variables from this controller.
     */
    constructor(controller: VariableController, callback: ControllerCallback) : this(8, controller)

    /**
     * Kind 16: each construction also registers, with ObserverRegistry, a kind-2 MergedCallback
     * wrapping this adapter.
     */
    constructor(source: VariableSource, variables: VariableHolder) : this(16, source) {
        ObserverRegistry.register(MergedCallback(2, this))
    }

    /**
     * Kind 4: target is a fling calculator built from the platform's scroll friction and the given
     * density.
     */
    constructor(source: Density) : this(4, FlingCalculatorHolder(ViewConfiguration.getScrollFriction(), source))

    constructor(view: TextView) : this(15, TextViewHelper(view))

    constructor(text: EditText) : this(14, EditTextHelper(text))

    /**
     * Only kind 18 gets a target built with minutes as its time unit. Every other kind gets
     * an empty LongSparseArray.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            18 -> IdlePool(TaskRunner.shared, TimeUnit.MINUTES)
            else -> LongSparseArray<Any?>()
        }
    )

    /**
     * Kind 13: target reads the stream as US-ASCII text.
     */
    constructor(stream: FileInputStream) : this(13, LineReader(stream, Charsets.US_ASCII))

    /**
     * Kind 7 builds the VectorizedPerDimensionSpec that isInfinite and the four nanos and velocity
     * methods delegate to.
     */
    constructor(damping: Float, stiffness: Float, visibilityThreshold: AnimationVector?) : this(
        7,
        VectorizedPerDimensionSpec(
            if (visibilityThreshold != null) {
                SpringAnimations(damping, stiffness, visibilityThreshold)
            } else {
                // With no visibility threshold, the dimensions come from a kind-5 adapter, so they
                // all share one FloatSpringSpec whose threshold is 0.01.
                AdEventAdapter(damping, stiffness)
            }
        )
    )

    constructor(damping: Float, stiffness: Float) : this(5, FloatSpringSpec(damping, stiffness, 0.01f))

    private fun onTabUnselected(tab: Tab) {}

    /**
     * The result is always false, but the cast still throws if target is not a VectorizedPerDimensionSpec.
     */
    override val isInfinite: Boolean get() {
        target as VectorizedPerDimensionSpec
        return false
    }

    /**
     * This is pure delegation to the kind-7 spec; the velocity methods further down work the same
     * way.
     */
    override fun getDurationNanos(start: AnimationVector, end: AnimationVector, velocity: AnimationVector): Long {
        return (target as VectorizedPerDimensionSpec).getDurationNanos(start, end, velocity)
    }

    override fun getValueFromNanos(time: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (target as VectorizedPerDimensionSpec).getValueFromNanos(time, start, end, velocity)
    }

    /**
     * Kind 1 does nothing here. Every other kind expects target to be a TabTitleBar.
     */
    override fun onTabReselected(tab: Tab) {
        when (kind) {
            1 -> {}
            else -> {
                val tabsView = target as TabTitleBar
                // With no host there is no card to send the title's click action to, so
                // reselection does nothing.
                if (tabsView.host == null) {
                    return
                }
                val position = tab.position
                val items = tabsView.tabModels
                if (items != null) {
                    // The model is looked up by the tab's position. If there is no model, or it
                    // has no titleClickAction, nothing happens.
                    val item = items[position] as TabModel?
                    val action = if (item == null) null else item.item.titleClickAction
                    if (action != null) {
                        // The action runs through the host card's event manager as a "click",
                        // using the binding's resolver and the div view's action handler; a null
                        // div view also gives a null handler.
                        val binding = (tabsView.host as TabbedCardHost).card.eventManager
                        val bindingContext = binding.bindingContext
                        val divView = bindingContext.divView
                        val actionHandler = divView?.getActionHandler()
                        binding.actionBinder.handleAction(divView, bindingContext.resolver, action, "click", actionHandler)
                    }
                }
            }
        }
    }

    override fun onTabSelected(tab: Tab) {
        when (kind) {
            // Kind 1 moves the pager directly. Other kinds go through the title bar's host card
            // and do nothing while no host is attached.
            1 -> {
                (target as TabPager).setCurrentItem(tab.position)
            }
            else -> {
                val listener = (target as TabTitleBar).host
                if (listener != null) {
                    (listener as TabbedCardHost).card.pager.setCurrentItem(tab.position)
                }
            }
        }
    }

    override fun get(name: String): Variable? {
        // The entry is looked up by name and cast to Variable?, so an entry of another type fails
        // the cast.
        return (target as VariableController).variables.get(name) as Variable?
    }

    /**
     * Builds per-pointer changes by pairing each pointer's current data with what was stored for
     * its id on the previous call. A pointer seen for the first time uses its own current time and
     * position as previous values, with previousDown false. For example, id 3 down at uptime 100
     * and again at 116 gives previousTime 100 and previousDown true. When it is reported up, the
     * change still carries previousDown true, and the entry is then removed.
     */
    fun produce(event: RawPointerEvent, positionCalculator: ScreenPositionCalculator): ProducedPointerEvent {
        val pointers = event.pointers
        // Keyed by pointer id and sized to the number of pointers.
        val changes = LongSparseArray<Any?>(pointers.size)
        for (index in 0 until pointers.size) {
            val data = pointers[index]
            val previousPointers = target as LongSparseArray<Any?>
            val previous = previousPointers.get(data.id) as PreviousPointerData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // Previous positions are stored in screen coordinates and mapped back to local
                // ones with the current calculator.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousTime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousTime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta, data.originalEventPosition
                )
            )
            // Only pointers with data.down set are remembered. Others are removed, so a reused id
            // starts fresh.
            if (data.down) {
                previousPointers.put(data.id, PreviousPointerData(data.uptime, data.positionOnScreen, data.down))
            } else {
                previousPointers.remove(data.id)
            }
        }
        return ProducedPointerEvent(changes, event)
    }

    override fun getVelocityFromNanos(time: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (target as VectorizedPerDimensionSpec).getVelocityFromNanos(time, start, end, velocity)
    }

    override fun getEndVelocity(start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (target as VectorizedPerDimensionSpec).getEndVelocity(start, end, velocity)
    }

    /**
     * onAdLoaded expects target to be the BooleanRef that AdBanner passes with kind 0; the other
     * banner callbacks have empty bodies.
     */
    override fun onAdClicked() {}

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}

    override fun onAdLoaded() {
        val ready = (target as Ref.BooleanRef).element
    }

    override fun onImpression(impressionData: ImpressionData?) {}

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}

    /**
     * For kind 5 the same FloatSpringSpec is returned for every index.
     */
    override fun get(index: Int): FloatAnimationSpec {
        // The index is not read. Other kinds return target itself as a FloatAnimationSpec.
        return when (kind) {
            5 -> target as FloatSpringSpec
            else -> target as FloatAnimationSpec
        }
    }
}
