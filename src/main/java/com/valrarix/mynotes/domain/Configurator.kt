package com.valrarix.mynotes.domain

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController
import prefs.Preferences
import reminder.ReminderScheduler
import storage.NoteTemplateStore
import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.yandex.mobile.ads.common.MobileAds
import java.io.File
import java.io.StringWriter

/**
 * lateinit fields in the companion are set in onCreate; reading one before that throws
 * UninitializedPropertyAccessException.
 */
class Configurator : Application() {

    companion object {
        lateinit var appContext: Context
        lateinit var drawableNotesImage: File
        lateinit var preferences: Preferences
        // The home pager's state: its page is the current note kind
        lateinit var settingsStore: PagerState
        lateinit var fileStore: NavHostController
        lateinit var notesFile: File
        lateinit var remindersFile: File
        lateinit var drawingFile: File
        lateinit var secureFile: File
        lateinit var securePassword: String
        @JvmField
        val darkThemeState = mutableStateOf(false)
        var sessionFlag = false

        val context: Context
            get() = appContext

        /**
         * The current note kind: 0 text notes, 1 reminders, 2 secure notes, 3 drawings.
         */
        val noteType: Int
            get() = settingsStore.currentPage

        /**
         * The saved secure-notes password, "" when none is set; read at each use, so it follows a
         * change.
         */
        val password: String
            get() = preferences.get("", "password_secure_notes")

        /**
         * Removes note index of the current kind from its file, with its alarm and its drawing.
         */
        fun deleteTemplate(templates: List<NoteTemplateData>, index: Int, requestCode: Int?) {
            val file = when (noteType) {
                0 -> notesFile
                1 -> remindersFile
                2 -> secureFile
                else -> drawingFile
            }
            NoteTemplateStore.writeAll(file, NoteTemplateStore.readAll(file).apply { removeAt(index) })
            if (requestCode != null) {
                ReminderScheduler().cancel(requestCode)
            }
            if (noteType == 3) {
                File(templates[index].linkToFileDrawnCanvas).delete()
            }
        }

        /**
         * Opens note index of the current kind in the editor.
         */
        fun useTemplate(index: Int) {
            fileStore.navigate("ShowNoteScreen/$index")
        }

        fun ensureJsonFile(file: File) {
            // Renames the short keys of older saved notes to the current field names
            if (file.exists()) {
                val gson = Gson()
                val array: JsonArray = gson.fromJson(file.readText(), JsonArray::class.java)

                val renameRules = mapOf(
                    "a" to "title",
                    "b" to "dateCreation",
                    "c" to "textNote",
                    "d" to "imageList"
                )
                val transformedArray = JsonArray()

                for (item in array) {
                    val oldObj = item.asJsonObject
                    val newObj = JsonObject()

                    for ((oldKey, value) in oldObj.entrySet()) {
                        // Keys without a rule keep their name, so "a" becomes "title" while
                        // "reminderDate" stays as it is.
                        val newKey = renameRules[oldKey] ?: oldKey
                        // A null value is stored as JsonNull so the key is kept in the rewritten
                        // object.
                        newObj.add(newKey, value ?: JsonNull.INSTANCE)
                    }

                    transformedArray.add(newObj)
                }

                // An empty array is not written back, so the file is left untouched.
                if (transformedArray.size() > 0) {
                    val writer = StringWriter()
                    gson.toJson(transformedArray, gson.newJsonWriter(writer))
                    file.writeText(writer.toString())
                }
            }
            // Default JSON content for a new file
            else {
                // A new file gets a one-element list holding a template with all defaults.
                val defaultJsonList = arrayListOf(NoteTemplateData())
                val defaultJsonContent = Gson().toJson(defaultJsonList)
                file.writeText(defaultJsonContent)
                return
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        preferences = Preferences(appContext)
        settingsStore = PagerState { 4 }

        // Note storage files
        notesFile = File(appContext.filesDir, "MyNotes.json")
        remindersFile = File(appContext.filesDir, "MyReminders.json")
        secureFile = File(appContext.filesDir, "MySecure.json")
        drawingFile = File(appContext.filesDir, "MyDrawing.json")

        //Create Drawable notes image directory
        drawableNotesImage = File(appContext.filesDir, "DrawableNotesImage")
        // mkdir creates only this last directory; filesDir is the existing parent.
        if (!drawableNotesImage.exists()){
            drawableNotesImage.mkdir()
        }

        // Create if not exists or migrate
        ensureJsonFile(notesFile)
        ensureJsonFile(remindersFile)
        ensureJsonFile(secureFile)
        ensureJsonFile(drawingFile)

        // Activating Dark Theme
        darkThemeState.value = preferences.get(false, "activating_dark_theme")
        // An empty string is returned when no password has been saved.
        securePassword = preferences.get("", "password_secure_notes")

        // Yandex mobile ads init
        MobileAds.initialize(this) { }
    }
}
