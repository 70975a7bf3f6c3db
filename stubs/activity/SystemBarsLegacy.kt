// Forwarder for activity's private EdgeToEdgeApi23/EdgeToEdgeApi21/EdgeToEdgeBase, folded into one and
// chosen by API level as enableEdgeToEdge does; see barscompat.SystemBarsImpl.
package activity

import android.os.Build

class SystemBarsLegacy : barscompat.SystemBarsImpl(
    if (Build.VERSION.SDK_INT >= 23) "EdgeToEdgeApi23" else if (Build.VERSION.SDK_INT >= 21) "EdgeToEdgeApi21" else "EdgeToEdgeBase"
)
