/*
 * Exercises NoteScreenUtils helpers with plain values, hand-laid-out views and a live Compose
 * activity under Robolectric. ExpressionSubscriber keeps subscriptions only for the variable parts
 * of a value, and setting a variable on the resolver pushes the new value to the callback. The
 * tooltip test pins the anchor's window location, so every placement can be worked out by hand.
 * The gesture test feeds raw MotionEvents into the ComposeView, advancing the looper between them.
 */
package publiccalls

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.*
import android.view.inputmethod.*
import android.widget.*
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.*
import androidx.compose.foundation.layout.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.test.core.app.ApplicationProvider
import diff.TextDiff
import expressions.Expression.*
import expressions.*
import app.notes.screens.*
import kotlin.coroutines.*
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.builtins.nullable
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import subscribers.ExpressionSubscriber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteScreenUtilsHelpersTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * with(NoteScreenUtils) brings its extension helpers, such as width and diffStrings, into
     * scope.
     */
    @Test fun shapesDiffsDescriptorsCoroutinesAndObservers() = with(NoteScreenUtils) {
        // A Circle of radius 5 is 10 wide, and a Rectangle(3, 2) is 2 high.
        assertEquals(listOf(10f, 2f), listOf(Circle(5f).width(), Rectangle(3f, 2f).height()))
        // Going from "abc" to "abXYc" changes position 2, inserting 2 characters and removing 0.
        // The reverse removes those 2 characters.
        assertEquals(listOf(TextDiff(2, 2, 0), TextDiff(2, 0, 2)), listOf(diffStrings("abc", "abXYc"), diffStrings("abXYc", "abc")))
        assertEquals(String::class, ContextualSerializer(String::class).nullable.descriptor.capturedKClass())
        var result: Result<Int>? = null
        // Under EmptyCoroutineContext there is no dispatcher, so the block runs on "abcd" and the
        // result is set before the call returns.
        startCoroutineCancellable<String, Int>({ length }, "abcd", Continuation(EmptyCoroutineContext) { result = it })
        assertEquals(4, result!!.getOrThrow())
        val resolver = ExpressionResolver()
        val seen = mutableListOf<Any>()
        val subscriber = ExpressionSubscriber()
        // Only the width is a variable, so setting w to 3 calls the callback once, with 3.
        subscriber.observeStroke(Stroke(Constant(0), Variable("w", 0L), Constant(SizeUnit.DP)), resolver) { seen.add(it) }
        resolver.set("w", 3L)
        assertEquals(listOf<Any>(3L), seen)
        val side = Variable("side", 0L)
        subscriber.observeEdgeInsets(EdgeInsets(side, side, side, side, start = side), resolver) {}
        assertEquals(4, subscriber.subscriptions.size) // constants and the missing end are not kept
    }

    @Test fun tooltipIsPlacedForEachPositionAndFoundByTag() {
        val anchor = object : View(context) {
            override fun getLocationInWindow(out: IntArray) { out[0] = 100; out[1] = 300 }
        }.apply { layout(0, 0, 80, 40) }
        val view = View(context).apply { layout(0, 0, 60, 20) }
        val px = Dimension(Constant(4.0), Constant(SizeUnit.PX))
        val points = Tooltip.Position.values().map {
            // Anchor at (100, 300), 80 by 40; view 60 by 20; offset 4; the rect's top of 50 is
            // subtracted from y. The centred case gives x = 100 + (80 - 60) / 2 + 4 = 114 and y =
            // 300 + (40 - 20) / 2 - 50 + 4 = 264. Left is 100 - 60 + 4 = 44, right is 100 + 80 + 4
            // = 184, above is 300 - 20 - 50 + 4 = 234, and below is 300 + 40 - 50 + 4 = 294.
            NoteScreenUtils.computeTooltipPosition(view, anchor, Tooltip("t", Constant(it), Point(px, px)), Rect(0, 50, 0, 0), ExpressionResolver())
        }.map { it.x to it.y }
        assertEquals(listOf(44 to 264, 44 to 234, 114 to 234, 184 to 234, 184 to 264, 184 to 294, 114 to 294, 44 to 294, 114 to 264), points)
        val tooltip = Tooltip("hint", Constant(Tooltip.Position.TOP))
        val child = View(context).apply { setTag(2131230839, listOf(tooltip)) }
        // The tooltip is found by its id "hint" and returned paired with the child whose tag holds
        // it.
        assertEquals(tooltip to child, NoteScreenUtils.findTooltipByTag(FrameLayout(context).apply { addView(child) }, "hint"))
        val info = EditorInfo().also { NoteScreenUtils.ensureEditorHint(BaseInputConnection(child, false), it, TextView(context).also(FrameLayout(context)::addView)) }
        // The TextView has no hint, so the EditorInfo's hintText stays null.
        assertNull(info.hintText)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Test fun gesturesAndScrollingRunInAComposeView() {
        var gestures = 0
        var scrolled = 0f
        // The state consumes every delta in full and adds it to scrolled.
        val state = ScrollableState { scrolled += it; it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(NoteScreenUtils.scrollableModifier(Modifier.fillMaxSize(), state, Orientation.Vertical, true, null, null)
                .pointerInput(Unit) { with(NoteScreenUtils) { awaitEachGesture { awaitFirstDown(); gestures++ } } })
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        val (down, move) = MotionEvent.ACTION_DOWN to MotionEvent.ACTION_MOVE
        // A down at y 300, three moves up to 100, an up, and a second down give two gestures and a
        // drag of 200 pixels.
        listOf(down to 300f, move to 280f, move to 200f, move to 100f, MotionEvent.ACTION_UP to 100f, down to 300f).forEachIndexed { i, (action, y) ->
            root.dispatchTouchEvent(MotionEvent.obtain(0, 16L * i, action, 100f, y, 0))
            // Advancing 16 ms after each event lets Compose handle that touch and draw a frame
            // before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        assertEquals(2, gestures)
        assertTrue(scrolled > 0) // dragged up: content scrolls forward
    }
}
