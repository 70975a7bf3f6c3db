// Stand-in for activity-compose's private DefaultActivityContentLayoutParams:
// the layout params setContent adds its ComposeView with.
package content

import android.view.ViewGroup

object ContentDefaults {
    @JvmField
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
