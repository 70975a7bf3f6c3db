// R8 outline (not a library class): static helpers wrapping the API-31 view-translation calls,
// forwarding to the platform. Only the members ViewTranslationHelper calls.
package translation

import android.view.autofill.AutofillId
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi

@RequiresApi(31)
object ViewTranslationCalls {
    /** The translated text value of a response, or null when it carries none. */
    @JvmStatic
    fun textValue(response: ViewTranslationResponse): TranslationResponseValue? =
        if (ViewTranslationRequest.ID_TEXT in response.keys) response.getValue(ViewTranslationRequest.ID_TEXT) else null

    /** R8's class-verification marker before the API-31 calls: does nothing. */
    @JvmStatic
    fun verificationMarker() {
    }

    /** A request builder for the virtual view [virtualId] of the view with [autofillId]. */
    @JvmStatic
    fun requestBuilder(autofillId: AutofillId?, virtualId: Long): ViewTranslationRequest.Builder =
        ViewTranslationRequest.Builder(autofillId!!, virtualId)

    /** Puts the text to translate into the request. */
    @JvmStatic
    fun setText(builder: ViewTranslationRequest.Builder, value: TranslationRequestValue): ViewTranslationRequest.Builder =
        builder.setValue(ViewTranslationRequest.ID_TEXT, value)
}
