package app.notes.editor

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.notes.config.AppConfig
import app.notes.settings.SettingsCoroutine
import g0.g_2
import g5.D_2

/**
 * One class serves several actions. kind picks the branch and fixes how first, second and state
 * are cast, so the arguments must have the types that kind expects.
 */
class ActionLambda(
    private val first: Any,
    private val second: Any,
    private val state: Any,
    private val kind: Int
) : () -> Unit {

    /**
     * Kind 3 takes the else branch: state is the source list and second the target list.
     */
    constructor(state: Z.q_2<Any?>, second: Z.q_2<Any?>, first: MutableState<Boolean>) :
        this(first, second, state, 3)

    constructor(second: g_2, state: l5.e_2, first: MutableState<Boolean>) :
        this(first, second, state, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Boolean>).value = false
                val list = state as Z.q_2<Any?>
                // An empty list is left untouched. Otherwise only the last element is removed.
                if (list.isNotEmpty()) {
                    list.removeAt(list.size - 1)
                }
            }
            1 -> {
                g_2.a(second as g_2)
                D_2.u(state as l5.e_2, null, StateResetCoroutine(first as MutableState<Boolean>, null), 3)
            }
            2 -> {
                // On Android 12 and later, the system details page for this app is opened instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val launcher = first as c.g_2
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                        val uri = Uri.fromParts("package", AppConfig.getContext().packageName, null)
                        intent.setData(uri)
                    }
                    launcher.a(intent)
                } else {
                    g_2.a(second as g_2)
                    D_2.u(state as l5.e_2, null, SettingsCoroutine(2, null), 3)
                }
            }
            else -> {
                val list = state as Z.q_2<Any?>
                if (list.isNotEmpty()) {
                    (second as Z.q_2<Any?>).addAll(list)
                    (first as MutableState<Boolean>).value = false
                } else {
                    // The source list is empty: the flag stays set and a long toast is shown.
                    val message = androidx.recyclerview.widget.k_2.i(2131624048, "getString(...)")
                    Toast.makeText(AppConfig.getContext(), message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
