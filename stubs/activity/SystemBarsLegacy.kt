// Forwarder for activity's private EdgeToEdgeApi23/EdgeToEdgeApi21/EdgeToEdgeBase, folded into one and
// chosen by API level as enableEdgeToEdge does; see barscompat.SystemBarsImpl.
package activity

import android.os.Build

class SystemBarsLegacy : barscompat.SystemBarsImpl(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) "EdgeToEdgeApi23" else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) "EdgeToEdgeApi21" else "EdgeToEdgeBase"
)
