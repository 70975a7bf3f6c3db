/*
 * Zero-argument callback whose work is chosen by kind, casting its three untyped slots to whatever
 * that branch needs on each call. The secondary constructors fix kind at 3 and 1, and other kinds
 * come through the primary constructor. Depending on kind, it closes two flags and drops a list's
 * last item, clears focus and starts a coroutine, opens system settings, or copies one snapshot
 * list into another.
 */
package app.notes.editor

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reminders.ScheduleAlarmCheck

class ActionLambda(
    private val first: Any,
    private val second: Any,
    private val state: Any,
    private val kind: Int
) : () -> Unit {

    /**
     * Arguments are reordered into the slots: the source list becomes state, the target list
     * second and the flag first, and kind 3 falls to the else branch.
     */
    constructor(state: SnapshotStateList<*>, second: SnapshotStateList<*>, first: MutableState<Boolean>) :
        this(first, second, state, 3)

    constructor(second: FocusManager, state: CoroutineScope, first: MutableState<Boolean>) :
        this(first, second, state, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Boolean>).value = false
                val list = state as SnapshotStateList<Any?>
                if (list.isNotEmpty()) {
                    // Only the last element is removed; an empty list is left untouched.
                    list.removeAt(list.size - 1)
                }
            }
            1 -> {
                (second as FocusManager).clearFocus()
                (state as CoroutineScope).launch { DelayedFlagCoroutine(first as MutableState<Boolean>).run() }
            }
            2 -> {
                // From Android 12 (API 31) the launcher opens this app's details page in system
                // settings; older versions clear focus and launch ScheduleAlarmCheck(2) instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val launcher = first as ActivityResultLauncher<Intent>
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                        val uri = Uri.fromParts("package", Configurator.context.packageName, null)
                        intent.setData(uri)
                    }
                    launcher.launch(intent)
                } else {
                    (second as FocusManager).clearFocus()
                    (state as CoroutineScope).launch(block = ScheduleAlarmCheck(2))
                }
            }
            else -> {
                val list = state as SnapshotStateList<Any?>
                // The flag is cleared only after a non-empty copy; an empty source leaves both the
                // target and the flag alone and shows a long toast with a string loaded by
                // resource id.
                if (list.isNotEmpty()) {
                    (second as SnapshotStateList<Any?>).addAll(list)
                    (first as MutableState<Boolean>).value = false
                } else {
                    val message = Configurator.appContext.getString(2131624048)
                    Toast.makeText(Configurator.context, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
