/*
 * Saves the editor's note as a suspend block run in a coroutine. It sets the loading flag to false
 * and waits half a second; for note type 3 it then paints the strokes over any earlier image and
 * writes a PNG. Next it checks the fields in a fixed order. If they pass, it either inserts a new
 * note into the JSON list file chosen by note type, when that file exists, or replaces the entry
 * at currentIndexState, and for type 1 it schedules or re-schedules an alarm. All inputs are
 * shared Compose state holders and Ref cells, read at run time, with results written back to
 * linkToFileDrawnRef and the label colours.
 */
package app.notes.editor

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.input.TextFieldValue
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.broadcastReceiver.NotificationReceiver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reminder.ReminderScheduler
import save.NoteAddedTask
import save.NoteUpdatedTask
import storage.NoteFileHelper
import storage.NoteTemplateStore
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * A requestCodeOrNull of 0 gives a note whose image name is built from the title and counters. Any
 * other value, null included, reuses the name of the file already in linkToFileDrawnRef.
 */
class NoteSaveCoroutine(
    val loadingState: Ref.ObjectRef<MutableState<Boolean>>,
    val canvasWidthState: MutableFloatState,
    val canvasHeightState: MutableFloatState,
    val canvasDataList: SnapshotStateList<CanvasData>,
    val linkToFileDrawnRef: Ref.ObjectRef<String>,
    val requestCodeOrNull: Int?,
    val titleRef: MutableState<TextFieldValue>,
    val canvasDataListRef: SnapshotStateList<*>,
    val noteIndexState: MutableIntState,
    val dateCreationRef: MutableState<String>,
    val textNoteRef: MutableState<TextFieldValue>,
    val timestampState: MutableLongState,
    val reminderRequestCodeRef: MutableState<Int?>,
    val drawableBlocks: SnapshotStateList<String>,
    val noteFileHelper: NoteFileHelper,
    val currentIndexState: MutableIntState,
    val reminderDateState: MutableState<Calendar>,
    val focusManager: FocusManager,
    val coroutineScope: CoroutineScope,
    val textNoteLabelColor: MutableState<Color>,
    val titleLabelColor: MutableState<Color>,
    val reminderDateLabelColor: MutableState<Color>,
    val onSavedRef: ComponentActivity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A failed check only turns one label red and launches nothing; a passing save writes the
     * notes file at most once and then launches one finishing task.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is changed before suspending, so observers see the new value during the 500 ms
        // delay rather than after the save work.
        loadingState.element.value = false
        delay(500L)
        val noteType = Configurator.noteType
        val drawableNotesImage = Configurator.drawableNotesImage
        // Only note type 3 renders and writes a bitmap; every other type still gets a .png path
        // stored in linkToFile below.
        // Nothing is drawn, deleted or written while the title is blank, as the check below then
        // refuses the save.
        if (noteType == 3 && titleRef.value.text.isNotBlank()) {
            // Draws the previous image and all strokes onto a bitmap, then stores it as PNG
            val imageBitmap = ImageBitmap(
                canvasWidthState.value.toInt(),
                canvasHeightState.value.toInt()
            )
            val canvas = Canvas(imageBitmap)
            val drawnImageFile = File(linkToFileDrawnRef.element)
            // The previous image is painted first so the strokes land on top of it; without that
            // file, or when it cannot be decoded, the strokes go onto an empty bitmap.
            val image: Bitmap? = if (drawnImageFile.exists()) BitmapFactory.decodeFile(linkToFileDrawnRef.element) else null
            if (image != null) {
                val imageResult = image.asImageBitmap()
                val imageOffset = Offset(0.0f, 0.0f)
                val imagePaint = Paint()
                canvas.drawImage(imageResult, imageOffset, imagePaint)
            }
            // Strokes are drawn in list order, so later entries cover earlier ones. Each stroke
            // gets a fresh Paint in stroke style with its own colour and width.
            for (drawingData in canvasDataList) {
                val path = drawingData.pathCanvas
                val strokePaint = Paint()
                strokePaint.color = drawingData.color
                strokePaint.strokeWidth = drawingData.strokeWidth
                strokePaint.style = PaintingStyle.Stroke
                canvas.drawPath(path, strokePaint)
            }
            // Worked example: with requestCodeOrNull 0, title Trip, 2 entries in canvasDataListRef
            // and noteIndexState 5, the name is Trip_2_5. With any other code, an existing
            // /dir/Trip_2_5.png yields Trip_2_5 again.
            val fName = if (requestCodeOrNull == 0) {
                "${titleRef.value.text}_${canvasDataListRef.size}_${noteIndexState.value}"
            } else {
                File(linkToFileDrawnRef.element).name.substringBeforeLast(".")
            }
            // The old image is removed before the new one is written; when the name is reused, the
            // new PNG takes its place in drawableNotesImage.
            val mut = File(linkToFileDrawnRef.element)
            if (mut.exists()) {
                mut.delete()
            }
            val imageOutputFile = File(drawableNotesImage, "$fName.png")
            // use closes the stream even if compress throws; the quality value of 100 has no
            // effect, because PNG is lossless.
            FileOutputStream(imageOutputFile).use { out ->
                imageBitmap.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
        // The same naming rule, now with the extension, runs for every note type.
        // linkToFileDrawnRef therefore points into drawableNotesImage even when nothing was drawn
        // or a check below fails.
        val fName = if (requestCodeOrNull == 0) {
            "${titleRef.value.text}_${canvasDataListRef.size}_${noteIndexState.value}.png"
        } else {
            "${File(linkToFileDrawnRef.element).name.substringBeforeLast(".")}.png"
        }
        val fileDrawn = File(drawableNotesImage, fName)
        linkToFileDrawnRef.element = fileDrawn.toString()
        val linkToFile = linkToFileDrawnRef.element
        // Marks the first missing field instead of saving
        if (timestampState.value == 0L && Configurator.noteType == 1) {
            reminderDateLabelColor.value = Color.Red
        } else if (titleRef.value.text.isBlank()) {
            titleLabelColor.value = Color.Red
        } else if (textNoteRef.value.text.isBlank() && Configurator.noteType != 3) {
            textNoteLabelColor.value = Color.Red
        } else if (currentIndexState.value == 0) {
            val index: Int?
            if (Configurator.noteType == 1) {
                // The last request code is read, increased and saved back before use, so 41
                // becomes 42 both in preferences and as this note's alarm code. At Int.MAX_VALUE
                // it restarts at 1 instead of overflowing.
                val requestCode = (Configurator.preferences.get(0, "requestCode") as Number).toInt()
                index = if (requestCode < Int.MAX_VALUE) {
                    val code = requestCode + 1
                    Configurator.preferences.save(code, "requestCode")
                    code
                } else {
                    Configurator.preferences.save(1, "requestCode")
                    1
                }
            } else {
                index = null
            }
            // Only type 1 stores the chosen reminder time; every other type stores 0 and a null
            // index.
            val note = NoteTemplateData(
                titleRef.value.text,
                dateCreationRef.value,
                textNoteRef.value.text,
                if (Configurator.noteType == 1) reminderDateState.value.timeInMillis else 0L,
                drawableBlocks,
                index,
                false,
                linkToFile
            )
            val notesFile = when (Configurator.noteType) {
                0 -> Configurator.notesFile
                1 -> Configurator.remindersFile
                2 -> Configurator.secureFile
                3 -> Configurator.drawingFile
                else -> null
            }
            // If the file is missing, nothing is written, but the alarm and the added-note task
            // below still run.
            if (notesFile!!.exists()) {
                val jsonNeedData = notesFile.readText()
                val gson = Gson()
                val type = TypeToken.getParameterized(ArrayList::class.java, NoteTemplateData::class.java).type
                // The parameterized TypeToken lets Gson return the elements as NoteTemplateData
                // instead of generic maps.
                val existNotes: ArrayList<NoteTemplateData> = gson.fromJson(jsonNeedData, type)
                // Position 0 holds the default template that every notes file starts with, so the
                // new note goes in at 1, first of the stored notes.
                val insertIndex = 1
                // Adding at index 1 moves each later note up one place; on an empty list, add
                // throws IndexOutOfBoundsException.
                existNotes.add(insertIndex, note)
                val arrayNotesUpdate = gson.toJson(existNotes)
                notesFile.writeText(arrayNotesUpdate!!)
            }
            if (Configurator.noteType == 1 && index != null) {
                // The stored index is used as both the alarm's request code and its id. The update
                // branch passes the same kind of number from reminderRequestCodeRef when it
                // cancels an alarm.
                val alarmController = ReminderScheduler()
                alarmController.schedule(
                    reminderDateState.value.timeInMillis,
                    index,
                    index,
                    titleRef.value.text,
                    textNoteRef.value.text
                )
            }
            // Focus is cleared first, and the finishing task is launched in the captured
            // coroutineScope, not in the scope passed to invoke.
            focusManager.clearFocus()
            coroutineScope.launch(block = NoteAddedTask(onSavedRef))
        } else {
            // An update keeps the reminder time and request code held in state rather than drawing
            // a new code from preferences.
            val note = NoteTemplateData(
                titleRef.value.text,
                dateCreationRef.value,
                textNoteRef.value.text,
                timestampState.value,
                drawableBlocks,
                reminderRequestCodeRef.value,
                false,
                linkToFile
            )
            val notesFile = when (Configurator.noteType) {
                0 -> Configurator.notesFile
                1 -> Configurator.remindersFile
                2 -> Configurator.secureFile
                3 -> Configurator.drawingFile
                else -> null
            }
            NoteTemplateStore.replaceAt(notesFile!!, currentIndexState.value, note)
            if (Configurator.noteType == 1) {
                val cancelCode = reminderRequestCodeRef.value
                if (cancelCode != null) {
                    val alarmManager = Configurator.context.getSystemService(AlarmManager::class.java)
                    if (alarmManager != null) {
                        // Cancelling matches the pending intent by request code and by the
                        // intent's component, action, data and categories. Extras are ignored, so
                        // the empty title and text still match the alarm that was set.
                        val intent = Intent(Configurator.context, NotificationReceiver::class.java)
                        intent.putExtra("titleNotification", "")
                        intent.putExtra("textNotification", "")
                        intent.putExtra("idCode", cancelCode)
                        intent.putExtra("requestCode", cancelCode)
                        val pendingIntent = PendingIntent.getBroadcast(
                            Configurator.context,
                            cancelCode,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                        alarmManager.cancel(pendingIntent)
                    }
                }
                // After the cancel, the alarm is set again with the same code at timestampState,
                // so an edited time replaces the old alarm instead of adding a second one.
                val scheduleCode = reminderRequestCodeRef.value
                if (scheduleCode != null) {
                    val alarmController = ReminderScheduler()
                    alarmController.schedule(
                        timestampState.value,
                        scheduleCode,
                        scheduleCode,
                        titleRef.value.text,
                        textNoteRef.value.text,
                    )
                }
            }
            focusManager.clearFocus()
            // As in the add branch, focus is cleared first, but the task launched here is
            // NoteUpdatedTask, with the same activity.
            coroutineScope.launch(block = NoteUpdatedTask(onSavedRef))
        }
    }
}
