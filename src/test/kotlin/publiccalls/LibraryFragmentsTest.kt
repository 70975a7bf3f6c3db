/*
 * Each test builds library objects directly over a plain Application and checks one observable
 * result: value equality and text, what a drawable measures and draws, which callback an event
 * reaches, or how permits and pointer history change. Several tests compare a wrapper with the
 * component it hands on to, such as AdEventAdapter against VectorizedSpringSpec, or
 * ViewTranslationHelper against the semantics of a real Compose tree.
 */
package publiccalls

import ads.banner.AdEventAdapter
import android.app.Application
import android.content.ClipDescription
import android.content.res.XmlResourceParser
import android.graphics.*
import android.net.Uri
import android.os.Looper
import android.util.LongSparseArray
import android.view.*
import android.view.inputmethod.*
import android.view.translation.*
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.*
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import app.vector.AndroidVectorParser
import app.wrapper.ValueHolder
import config.LabelConfig
import coroutines.sync.*
import divkit.*
import expressions.ExpressionResolver
import input.content.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import path.segment.*
import translation.*
import ui.label.*

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until Configurator builds (left-out.txt)
class LibraryFragmentsTest {
    // This is a getter, so each use returns the application Robolectric set up for the running
    // test.
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    // Shorthand for the one-dimensional vectors used below as thresholds and as start, end and
    // velocity.
    private fun v(x: Float) = AnimationVector1D(x)

    @Test fun pathSegmentsCompareHashAndPrint() {
        val quad = RelativeQuadTo(1f, 2f, 3f, 4f)
        assertEquals(quad, RelativeQuadTo(1f, 2f, 3f, 4f))
        assertNotEquals(quad, RelativeQuadTo(1f, 2f, 3f, 5f))
        assertEquals("RelativeQuadTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0)", quad.toString())
        // This holds if the hash combines float bits the way a data class does. The bits of -0f
        // are Int.MIN_VALUE, multiplying by 31 wraps back to Int.MIN_VALUE, and 0f adds 0.
        assertEquals(Int.MIN_VALUE, RelativeReflectiveQuadTo(-0f, 0f).hashCode())
        assertTrue(quad.isQuad && RelativeReflectiveCurveTo(1f, 1f, 1f, 1f).isCurve && !RelativeVerticalTo(1f).isQuad)
    }

    @Test fun vectorParserLabelAndValueHolder() {
        // Only strokeWidth is set. strokeAlpha is therefore missing from the typed array, and
        // getNamedFloat falls back to the 0.5 default passed below.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.strokeWidth, "2.5").build()
        val parser = AndroidVectorParser(attrs as XmlResourceParser)
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.strokeWidth, android.R.attr.strokeAlpha))
        assertEquals(listOf(2.5f, 0.5f), listOf(parser.getNamedFloat(array, "strokeWidth", 0, 1f), parser.getNamedFloat(array, "strokeAlpha", 1, 0.5f)))
        // Upper-case M is an absolute move and lower-case l a relative line, so the string yields
        // MoveTo(0, 0) and RelativeLineTo(10, 10).
        assertEquals(listOf(PathNode.MoveTo(0f, 0f), PathNode.RelativeLineTo(10f, 10f)), parser.pathBuffer.parsePathString("M0,0 l10,10").toNodes())
        val config = LabelConfig("12", 20f, Color.BLACK, offsetX = 3f, offsetY = -4f)
        // The 100 by 40 bounds put the centre at (50, 20), which the draw check below relies on.
        val label = LabelDrawable(config).apply { setBounds(0, 0, 100, 40) }
        // Before any draw the width already holds the text; text is drawn over a clear ground.
        assertEquals(listOf((LabelText(config).paint.measureText("12") + 3f).toInt(), PixelFormat.TRANSLUCENT), listOf(label.intrinsicWidth, label.opacity))
        var drawn: Triple<String, Float, Float>? = null
        // This Canvas has no bitmap behind it. Only drawText is overridden, so the label's text
        // call is recorded and nothing else is checked.
        label.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn = Triple(text, x, y) }
        })
        val text = LabelText(config)
        // Expected x is 50 - textWidth + 3 (offsetX) and y is 20 + textY - 4 (offsetY), both taken
        // from a fresh LabelText with the same config.
        assertEquals(Triple("12", 50f - text.textWidth + 3f, 20f + text.textY - 4f), drawn)
        assertEquals(24, label.intrinsicHeight)
        // kind depends on which constructor argument carries the payload: 1 when the payload comes
        // first, 0 when the Boolean comes first.
        assertEquals(listOf(1, 0), listOf(ValueHolder(firstpayload.FirstPayload(), true).kind, ValueHolder(true, secondpayload.SecondPayload()).kind))
    }

    @Test fun themeResetAfterKindZeroLeavesTheColoursColours() {
        val states = List(8) { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        // The same eight states go through kind 0 and then kind 1. Afterwards the seventh state is
        // still null and the eighth holds Color.White.
        for (kind in 0..1) states.let { app.notes.editor.ThemeResetLambda(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], kind)() }
        assertEquals(listOf(null, androidx.compose.ui.graphics.Color.White), states.takeLast(2).map { it.value })
    }

    @Test fun committedContentGoesToTheCallbackFirst() {
        val uri = Uri.parse("content://notes/image.png")
        // unwrap() yields the platform InputContentInfo that commitContent takes.
        val info = InputContentInfoImpl(uri, ClipDescription("image", arrayOf("image/png")), null).unwrap() as InputContentInfo
        var received: Uri? = null
        // commitContent returns the callback's answer. Here the callback stores the URI and
        // returns true.
        assertTrue(ContentInputConnection(BaseInputConnection(View(context), false)) { p, _, _ -> received = p.contentUri; true }.commitContent(info, 0, null))
        assertEquals(uri, received)
        // When the callback refuses, commitContent reports false.
        assertFalse(ContentInputConnection(BaseInputConnection(View(context), false)) { _, _, _ -> false }.commitContent(info, 0, null))
    }

    @Test fun cancellingAWaiterReleasesItsPermit() = runBlocking {
        val semaphore = SemaphoreImpl(1)
        // The single permit is taken with "owner", so the waiter below has to suspend.
        assertTrue(semaphore.tryAcquire("owner"))
        // UNDISPATCHED runs the body at once, so the cancel handler is registered before launch
        // returns. A job cancelled before it starts would never register the handler, and the
        // permit count would stay at 0.
        val waiter = launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Unit> { it.invokeOnCancellation(CancelHandler(semaphore, CancellableContinuationImpl(it), 1)) }
        }
        // Cancellation runs CancelHandler, which gives the permit back and clears the owner.
        waiter.cancel()
        assertEquals(1, semaphore.availablePermits)
        assertNull(semaphore.owner)
        // The first segment has id 3 and no predecessor. SegmentFactoryAlt then links segment 4
        // back to it through prev.
        val first = SegmentFactory.factory(3L, null) as SemaphoreSegment
        assertEquals(first, (SegmentFactoryAlt.factory(4, first) as SemaphoreSegment).prev)
    }

    @Test fun translationRequestAndResponseUseTheNodeText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { androidx.compose.foundation.layout.Column { Text("hello"); Text("cat"); Text("dog") } }
        // Idling the main looper runs the composition, so the semantics tree exists before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, and its first child is the view that
        // holds the semantics.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        val host = TranslationHost(root)
        val ids = listOf("hello", "cat", "dog").map { text ->
            host.semanticsEntries().values.first { it.node!!.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }.node!!.id
        }
        val requests = mutableListOf<ViewTranslationRequest>()
        // Id 9999 matches no node, so only "hello" yields a request.
        ViewTranslationHelper.createTranslationRequests(host, longArrayOf(ids[0].toLong(), 9999L), intArrayOf(), requests::add)
        assertEquals("hello", requests.single().getValue(ViewTranslationRequest.ID_TEXT).text.toString())
        val responses = LongSparseArray<ViewTranslationResponse>()
        // The third response carries no text value, so "dog" gets no TextSubstitution.
        listOf("bonjour", "chat", null).forEachIndexed { i, text ->
            val builder = ViewTranslationResponse.Builder(root.autofillId)
            if (text != null) builder.setValue(ViewTranslationRequest.ID_TEXT, TranslationResponseValue.Builder(0).setText(text).build())
            responses.put(ids[i].toLong(), builder.build())
        }
        ViewTranslationHelper.dispatchTranslationResponses(host, responses)
        assertEquals(listOf("bonjour", "chat", null), ids.map { host.semanticsEntries()[it]!!.node!!.config.getOrNull(SemanticsProperties.TextSubstitution)?.text })
    }

    @Test fun adapterKindsAnimateDispatchAndFindVariables() {
        // Both a given threshold and a null one must match the spring spec.
        for (threshold in listOf(v(0.5f), null)) {
            val adapter = AdEventAdapter(0.4f, 300f, threshold)
            val spring = VectorizedSpringSpec(0.4f, 300f, threshold)
            // Both animations are sampled 50 ms in, moving from 0 to 100 with no starting
            // velocity.
            assertEquals(spring.getValueFromNanos(50_000_000, v(0f), v(100f), v(0f)), adapter.getValueFromNanos(50_000_000, v(0f), v(100f), v(0f)))
        }
        val pager = TabPager()
        val dispatched = mutableListOf<Any?>()
        val bar = TabTitleBar().apply { tabModels = listOf(TabModel(TabModel.Item("open")), TabModel(TabModel.Item(null))) }
        bar.host = TabbedCardHost(TabbedCardHost.Card(pager, TabbedCardHost.EventManager(TabbedCardHost.BindingContext(TabbedCardHost.DivView("handler"), ExpressionResolver())) { _, _, action, reason, handler ->
            dispatched.addAll(listOf(action, reason, handler))
        }))
        // Reselecting tab 0 dispatches its "open" action with reason "click" and the DivView's
        // handler. Reselecting tab 1 dispatches nothing, because its action is null. Selecting tab
        // 1 moves the pager to 1.
        AdEventAdapter(3, bar).run { onTabReselected(Tab(0)); onTabReselected(Tab(1)); onTabSelected(Tab(1)) }
        assertEquals(listOf("open", "click", "handler", 1), dispatched + pager.currentItem)
        // Built around the pager alone, selecting tab 2 moves the pager straight to 2.
        AdEventAdapter(1, pager).onTabSelected(Tab(2))
        assertEquals(2, pager.currentItem)
        val controller = VariableController().apply { variables["x"] = Variable("x", 5) }
        assertEquals(5, AdEventAdapter(controller, object : ControllerCallback {}).get("x")?.value)
        // Building the adapter registers a MergedCallback whose target is the adapter itself. The
        // registry is a global list, so the newest entry is last.
        assertSame(AdEventAdapter(VariableSource(), VariableHolder()), (ObserverRegistry.observers.last() as MergedCallback).target)
        assertEquals(14, AdEventAdapter(EditText(context)).kind)
    }

    @Test fun producePairsEachPointerWithItsPreviousEvent() {
        val producer = AdEventAdapter(6)
        fun change(uptime: Long, screen: Long, down: Boolean): pointer.PointerChange {
            val data = pointer.RawPointerData(1, uptime, screen, screen + 1, down, 1f, 1, emptyList(), 0, screen)
            // The lambda adds 100 to a position. changes[1] is the change for pointer id 1.
            return producer.produce(pointer.RawPointerEvent(uptime, arrayListOf(data)), { it + 100 }).changes[1] as pointer.PointerChange
        }
        // With no history, the first event reports its own uptime 10, position 6 (screen + 1) and
        // not pressed.
        assertEquals(listOf(10L, 6L, false), change(10, 5, true).run { listOf(previousUptime, previousPosition, previousPressed) })
        // The event at uptime 26 reports the first event's uptime 10 and pressed state true. Its
        // position is 105: the first screen value 5 passed through the +100 lambda.
        assertEquals(listOf(10L, 105L, true), change(26, 9, false).run { listOf(previousUptime, previousPosition, previousPressed) })
        // The previous event was an up, so previousPressed is false.
        assertFalse(change(40, 9, true).previousPressed)
    }
}
