package ads.banner

import A3.H_2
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
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import pointer.ProducedPointerEvent
import pointer.RawPointerData
import pointer.RawPointerEvent
import pointer.ScreenPositionCalculator
import q4.k_2
import q4.o_2
import q4.z_2
import w5.j_2
import x1.f_2

/**
 * One class serving several roles; [kind] selects the behaviour and [target] holds the wrapped object.
 */
class AdEventAdapter(
    val kind: Int,
    val target: Any
) : BannerAdEventListener, k_2, VectorizedFiniteAnimationSpec<AnimationVector>, DimensionAnimations, t4.a_2 {

    constructor(typefaceProvider: o3.b_2) : this(2, typefaceProvider)

    constructor(controller: H_2, callback: a2.e_2) : this(8, controller)

    constructor(source: B4.a_2, variables: r4.c_2) : this(16, source) {
        I4.a_2.d(v3.i(2, this))
    }

    constructor(source: Density) : this(4, FlingCalculatorHolder(ViewConfiguration.getScrollFriction(), source))

    constructor(view: TextView) : this(15, f_2(view))

    constructor(text: EditText) : this(14, u5.r_2(text))

    /**
     * Only kind 18 gets a target built with minutes as its time unit. Every other kind gets
     * p.l_2(null).
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            18 -> C5.l_2(B5.d_2.i, TimeUnit.MINUTES)
            else -> LongSparseArray<Any?>()
        }
    )

    constructor(stream: FileInputStream) : this(13, j_2(stream, e5.a_2.a))

    /**
     * With no threshold, this wraps a kind-5 adapter whose threshold is fixed at 0.01f.
     */
    constructor(damping: Float, stiffness: Float, visibilityThreshold: AnimationVector?) : this(
        7,
        VectorizedPerDimensionSpec(
            if (visibilityThreshold != null) {
                SpringAnimations(damping, stiffness, visibilityThreshold)
            } else {
                AdEventAdapter(damping, stiffness)
            }
        )
    )

    constructor(damping: Float, stiffness: Float) : this(5, FloatSpringSpec(damping, stiffness, 0.01f))

    private fun onTabUnselected(tab: o_2) {}

    /**
     * The result is always false, but the cast still throws if target is not a VectorizedPerDimensionSpec.
     */
    override val isInfinite: Boolean get() {
        target as VectorizedPerDimensionSpec
        return false
    }

    override fun getDurationNanos(start: AnimationVector, end: AnimationVector, velocity: AnimationVector): Long {
        return (target as VectorizedPerDimensionSpec).getDurationNanos(start, end, velocity)
    }

    override fun getValueFromNanos(time: Long, start: AnimationVector, end: AnimationVector, velocity: AnimationVector): AnimationVector {
        return (target as VectorizedPerDimensionSpec).getValueFromNanos(time, start, end, velocity)
    }

    /**
     * Kind 1 does nothing here. Every other kind expects target to be z_2.
     */
    override fun f(tab: o_2) {
        when (kind) {
            1 -> {}
            else -> {
                val tabsView = target as z_2
                // With no listener attached, the tab is ignored.
                if (tabsView.J == null) {
                    return
                }
                val position = tab.b
                val items = tabsView.K
                if (items != null) {
                    // A missing item or an item without an action dispatches nothing.
                    val item = items[position] as G3.a_2?
                    val action = if (item == null) null else item.a.c
                    if (action != null) {
                        val binding = (tabsView.J as q4.e_2).a.i
                        val bindingContext = binding.a
                        val divView = bindingContext.a
                        val actionHandler = divView?.getActionHandler()
                        // The action is reported with "click" as its reason.
                        binding.b.a(divView, bindingContext.b, action, "click", actionHandler)
                    }
                }
            }
        }
    }

    override fun g(tab: o_2) {
        when (kind) {
            1 -> {
                (target as O1.k_2).setCurrentItem(tab.b)
            }
            else -> {
                val listener = (target as z_2).J
                if (listener != null) {
                    (listener as q4.e_2).a.c.setCurrentItem(tab.b)
                }
            }
        }
    }

    override fun get(name: String): r4.b_2? {
        return (target as H_2).c.get(name) as r4.b_2?
    }

    /**
     * Each pointer is paired with what was stored for the same id on the previous call.
     */
    fun produce(event: RawPointerEvent, positionCalculator: ScreenPositionCalculator): ProducedPointerEvent {
        val pointers = event.pointers as ArrayList<*>
        val changes = LongSparseArray<Any?>(pointers.size)
        for (index in 0 until pointers.size) {
            val data = pointers[index] as RawPointerData
            // target must be the map kept across calls.
            val previousPointers = target as LongSparseArray<Any?>
            val previous = previousPointers.get(data.id) as pointer.PreviousPointerData?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On a pointer's first sighting, its current time and position stand in as previous,
            // and previous down is false.
            if (previous == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousTime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                data.id,
                pointer.PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousTime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta, data.originalEventPosition
                )
            )
            // Only pointers with data.down set are remembered. Others are removed, so a reused id
            // starts fresh.
            if (data.down) {
                previousPointers.put(data.id, pointer.PreviousPointerData(data.uptime, data.positionOnScreen, data.down))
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

    override fun onAdClicked() {}

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}

    override fun onAdLoaded() {
        val ready = (target as Ref.BooleanRef).element
    }

    override fun onImpression(impressionData: ImpressionData?) {}

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}

    /**
     * For kind 5 the same A_2 is returned for every index.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return when (kind) {
            5 -> target as FloatSpringSpec
            else -> target as FloatAnimationSpec
        }
    }
}
