// Stand-in for the private cache field of material-icons' Icons.Filled.Info (`_info`), which Java can't
// reach: the image VectorIconContent builds once and keeps.
package graphics

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmField
    var info: ImageVector? = null
}
