/*
 * Bridges Android's view translation API to Compose semantics. createTranslationRequests turns
 * virtual ids into requests that carry each semantics node's text, keyed by the host view's
 * autofill id and the node id. dispatchTranslationResponses moves the replies to the main thread,
 * and applyTranslationResponses hands each translated text to its node's SetTextSubstitution
 * action. Ids map to nodes through the host's semanticsEntries, and any id lacking an entry, node,
 * text or action is skipped silently.
 */
package translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import java.util.function.Consumer
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

object ViewTranslationHelper {

	/**
	 * Process the responses sent by the translation service.
	 */
	fun applyTranslationResponses(
		view: TranslationHost,
		translationResponses: LongSparseArray<ViewTranslationResponse>
	) {
		// Walks the array by position and looks each response up by its key, skipping null
		// entries. Keys arrive as Long but semantics ids are Int, hence the toInt.
		for (i in 0 until translationResponses.size()) {
			val id = translationResponses.keyAt(i)
			val response = translationResponses[id] ?: continue
			attemptUpdateTranslation(view, id.toInt(), response)
		}

	}

	/**
	 * Attempt to update translation on the provided [wrapper] with the
	 * content provided in [response].
	 */
	private fun attemptUpdateTranslation(
		wrapper: TranslationHost,
		id: Int,
		response: ViewTranslationResponse
	) {
		// Any missing piece ends the update without error. Otherwise the translated text, wrapped
		// in an AnnotatedString, goes to the node's SetTextSubstitution action.
		val translation = ViewTranslationCalls.textValue(response) ?: return
		val text = translation.text ?: return
		val transState = wrapper.semanticsEntries().get(id) ?: return

		val semanticsNode = transState
			.node ?: return

		((semanticsNode.config.getOrNull(SemanticsActions.SetTextSubstitution) as AccessibilityAction<*>?)
			?.action as Function1<Any?, Any?>?)
			?.invoke(
				AnnotatedString(text.toString())
			)
	}

	/**
	 * Create Android translation requests for the provided [virtualIds]
	 * and pass each of them to [consumer].
	 */
	fun createTranslationRequests(
		wrapper: TranslationHost,
		virtualIds: LongArray,
		supportedFormats: IntArray,
		consumer: Consumer<ViewTranslationRequest>
	) {

		virtualIds.forEach { id ->

			val transState = wrapper.semanticsEntries().get(id.toInt())?: return@forEach
			// return@forEach skips only this id and moves on to the next one.
			val semanticsNode = transState.node ?: return@forEach

			ViewTranslationCalls.verificationMarker()
			val translationRequest = ViewTranslationCalls
				.requestBuilder(
					wrapper.view.autofillId,
					semanticsNode.id.toLong()
				)

			// Multiple text entries are joined with newlines, so ["Hi", "there"] becomes
			// "Hi\nthere". A node without Text produces no request.
			val text = (semanticsNode.config.getOrNull(SemanticsProperties.Text) as List<*>?)
				?.joinToString(separator = "\n") ?: return@forEach

			ViewTranslationCalls.setText(
				translationRequest,
				TranslationRequestValue.forText(AnnotatedString(text))
			)

			consumer.accept(
				translationRequest.build()
			)
		}

	}

	/**
	 * Dispatches the responses by scheduling their processing on the
	 * UI thread if necessary.
	 */
	fun dispatchTranslationResponses(
		wrapper: TranslationHost,
		translationResponses: LongSparseArray<ViewTranslationResponse>
	) {

		// View translation classes exist only from API 31, so earlier devices do nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			return
		}

		// On the main thread the responses are applied at once; from any other thread they are
		// posted to the host view's message queue.
		if (Looper.getMainLooper().thread == Thread.currentThread()) {
			applyTranslationResponses(wrapper, translationResponses)
		} else wrapper.view.post {
			applyTranslationResponses(
				wrapper,
				translationResponses
			)
		}
	}
}
