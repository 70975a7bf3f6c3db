/*
 * Supplies the text content of a button row as a plain Function3 object rather than a composable
 * lambda, so one instance can be shared wherever it is needed. Each instance draws a single label
 * chosen by its index. The companion's eight constants pre-build indices 0 to 7.
 */
package app.notes.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import forward.runComposable

import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator

class TextButtonContent(@JvmField val index: Int) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * These are preallocated instances, so callers reuse a shared object instead of allocating one
     * per composition.
     */
    companion object {
        @JvmField val OPTION_0 = TextButtonContent(0)
        @JvmField val OPTION_1 = TextButtonContent(1)
        @JvmField val OPTION_2 = TextButtonContent(2)
        @JvmField val OPTION_3 = TextButtonContent(3)
        @JvmField val OPTION_4 = TextButtonContent(4)
        @JvmField val OPTION_5 = TextButtonContent(5)
        @JvmField val OPTION_6 = TextButtonContent(6)
        @JvmField val OPTION_7 = TextButtonContent(7)
    }

    // The composable lambda body of a TextButton (RowScope.() -> Unit), as the runtime calls it.
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        // The string is resolved on every invocation rather than once at construction.
        val ctx = Configurator.context

        Text(
            text = ctx.getString(labelRes),
        )

    }

    /**
     * Even indices 0 to 6 map to sort_date_on and 1, 3 and 5 map to sort_date_off. Any other
     * index, including 7, negatives and larger values such as 9, falls to sort_date_off.
     */
    private val labelRes: Int
        get() = when (index) {
            0 -> R.string.sort_date_on
            1 -> R.string.sort_date_off
            2 -> R.string.sort_date_on
            3 -> R.string.sort_date_off
            4 -> R.string.sort_date_on
            5 -> R.string.sort_date_off
            6 -> R.string.sort_date_on
            else -> R.string.sort_date_off
        }

}
