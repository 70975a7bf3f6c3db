// Forwarder for activity's EdgeToEdge.DefaultLightScrim, the
// scrim enableEdgeToEdge's light style uses; internal to Kotlin callers, so reached here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package activity

object BarDefaults {
    @JvmField
    val scrim: Int = androidx.activity.DefaultLightScrim
}
