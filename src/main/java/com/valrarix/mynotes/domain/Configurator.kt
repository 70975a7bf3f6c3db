package com.valrarix.mynotes.domain

import settings.SettingsStore
import files.FileStore
import core.AppFiles
import content.ContentPayload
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
        lateinit var noteRepository: ContentPayload
        lateinit var settingsStore: SettingsStore
        lateinit var fileStore: FileStore
        lateinit var notesFile: File
        lateinit var remindersFile: File
        lateinit var drawingFile: File
        lateinit var secureFile: File
        lateinit var securePassword: String
        val darkThemeState = mutableStateOf(false)
        var sessionFlag = false

        fun ensureJsonFile(file: File) {
            // Renames the short keys of older saved notes to the current field names
            if (file.exists()) {
                val gson = Gson()
                val array: JsonArray = gson.fromJson(AppFiles.getNotesFile().readText(), JsonArray::class.java)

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
                    AppFiles.getNotesFile().writeText(writer.toString())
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
        noteRepository = ContentPayload(AppFiles.getAppContext())

        // Note storage files
        notesFile = File(AppFiles.getAppContext().filesDir, "MyNotes.json")
        remindersFile = File(AppFiles.getAppContext().filesDir, "MyReminders.json")
        secureFile = File(AppFiles.getAppContext().filesDir, "MySecure.json")
        drawingFile = File(AppFiles.getAppContext().filesDir, "MyDrawing.json")

        //Create Drawable notes image directory
        drawableNotesImage = File(AppFiles.getAppContext().filesDir, "DrawableNotesImage")
        // mkdir creates only this last directory; filesDir is the existing parent.
        if (!drawableNotesImage.exists()){
            drawableNotesImage.mkdir()
        }

        // Create if not exists or migrate
        ensureJsonFile(AppFiles.getNotesFile())
        ensureJsonFile(AppFiles.getRemindersFile())
        ensureJsonFile(AppFiles.getSecureFile())
        ensureJsonFile(AppFiles.getDrawingFile())

        // Activating Dark Theme
        darkThemeState.value = AppFiles.getPreferences().get(false, "activating_dark_theme")
        // An empty string is returned when no password has been saved.
        securePassword = AppFiles.getPreferences().get("", "password_secure_notes")

        // Yandex mobile ads init
        MobileAds.initialize(this) { }
    }
}
