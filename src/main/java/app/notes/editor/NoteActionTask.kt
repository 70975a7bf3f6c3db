/*
 * Packs four editor actions into one no-argument callback, chosen by caseIndex: leaving the editor
 * after clearing focus, adding the current drawn path to a list, clearing the text field, and
 * deleting the current note. The four fields are untyped, and each branch casts them to what it
 * needs, so one field holds different objects in different cases. Branches 0 and 2 hand their
 * delayed work to coroutines launched in the given scope. The delete branch runs synchronously: it
 * rewrites the note type's JSON file, cancels a reminder alarm or deletes a drawing file, then
 * navigates back.
 */
package app.notes.editor

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.broadcastReceiver.NotificationReceiver
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every field is cast inside invoke(), so passing objects of the wrong type for the chosen case
 * fails with a ClassCastException only when the callback runs.
 */
class NoteActionTask(
    val viewModel: Any?,
    val scope: Any?,
    val textState: Any?,
    val activity: Any?,
    // Selects which of the merged actions invoke() runs
    val caseIndex: Int
) : () -> Unit {

    /**
     * A typed entry point for case 2: a MutableState<String> text, a FocusManager, a scope and a
     * LazyListState, with caseIndex fixed at 2.
     */
    constructor(
        textState: MutableState<String>,
        viewModel: FocusManager?,
        scope: CoroutineScope?,
        activity: LazyListState?
    ) : this(viewModel, scope, textState, activity, 2)

    override fun invoke() {
        when (caseIndex) {
            // Here textState must be a Ref.ObjectRef whose element is a MutableState<Boolean>,
            // because DelayedBackPressCoroutine casts it that way.
            0 -> {
                (viewModel as FocusManager).clearFocus()
                val task = DelayedBackPressCoroutine(
                    textState as kotlin.jvm.internal.Ref.ObjectRef<*>,
                    activity as ComponentActivity?
                )
                (scope as CoroutineScope).launch { task.run() }
            }

            // In this case scope is a MutableState holding the Path being drawn, textState holds
            // its Color, and activity is a float state.
            1 -> {
                val viewModelState = scope as MutableState<Any?>
                val data = CanvasData(
                    (scope as MutableState<*>).value as Path,
                    (textState as MutableState<*>).value as Color,
                    ((activity as MutableFloatState).value as Number).toFloat()
                )
                (viewModel as SnapshotStateList<Any?>).add(data)
                // Replacing the path with an empty one keeps the stored CanvasData from sharing
                // later drawing with the next path.
                viewModelState.value = Path()
            }

            2 -> {
                (textState as MutableState<String>).value = ""
                (viewModel as FocusManager).clearFocus()
                // The text is cleared and focus dropped at once, before the launched refresh runs.
                val task = DelayedRefreshJob(activity as LazyListState)
                (scope as CoroutineScope).launch { task.refresh() }
            }

            else -> {
                val appContext: Context = Configurator.appContext
                var template: File? = null
                // Template file for the current note type
                when (Configurator.noteType) {
                    0 -> { template = Configurator.notesFile }
                    1 -> { template = Configurator.remindersFile }
                    2 -> { template = Configurator.secureFile }
                    3 -> { template = Configurator.drawingFile }
                }
                // A noteType outside 0 to 3 leaves template null, and this throws a
                // NullPointerException.
                template!!
                val listIndex = viewModel as MutableIntState
                val currentListIndex = listIndex.value as Number
                // When the file is missing, nothing is rewritten, but the alarm, drawing and
                // navigation steps below still run.
                if (template.exists()) {
                    val text = template.readText()
                    val gson = Gson()
                    val type = TypeToken.getParameterized(ArrayList::class.java, NoteTemplateData::class.java).type
                    val listA = gson.fromJson(text, TypeToken.get(type))
                    listA as ArrayList<Any?>
                    // The entry at the current list index is removed. For example, with three
                    // saved notes and index 1, the middle one goes and two are written back. An
                    // index outside the list throws IndexOutOfBoundsException.
                    listA.removeAt(currentListIndex.toInt())
                    val updatedText = gson.toJson(listA)
                    updatedText!!
                    template.writeText(updatedText)
                }
                // Reminders keep an alarm request code in scope. A null code means no alarm to
                // cancel.
                if (Configurator.noteType == 1) {
                    val requestCodeState = scope as MutableState<Int?>
                    val requestCodeState2 = requestCodeState.value
                    if (requestCodeState2 != null) {
                        val code = requestCodeState2.toInt()
                        val alarmManager = Configurator.appContext.getSystemService(AlarmManager::class.java)
                        if (alarmManager != null) {
                            val intent = Intent(
                                Configurator.appContext,
                                NotificationReceiver::class.java
                            ).apply {
                                putExtra("titleNotification", "")
                                putExtra("textNotification", "")
                                putExtra("idCode", code)
                                putExtra("requestCode", code)
                            }
                            // Android matches a PendingIntent by its request code and its target
                            // receiver, not by extras. So this intent finds the alarm scheduled
                            // with the same code, and cancel() removes it.
                            val pendingIntent = PendingIntent.getBroadcast(
                                Configurator.appContext,
                                code,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or
                                        PendingIntent.FLAG_CANCEL_CURRENT
                            )
                            alarmManager.cancel(pendingIntent)
                        }
                    }
                }
                // Drawings also keep an image file whose path sits in the in-memory list that
                // textState holds. It is read at the same index, because that list is separate
                // from the JSON file just rewritten.
                if (Configurator.noteType == 3) {
                    val listIndex2 = listIndex.value as Number
                    val linkToFileDrawnCanvas =
                        ((textState as SnapshotStateList<*>)[listIndex2.toInt()] as NoteTemplateData).linkToFileDrawnCanvas
                    val drawFile = File(linkToFileDrawnCanvas)
                    if (drawFile.exists()) {
                        drawFile.delete()
                    }
                }
                // Every note type ends by leaving the editor, unless activity is null.
                val activityRef = activity as ComponentActivity?
                activityRef?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
