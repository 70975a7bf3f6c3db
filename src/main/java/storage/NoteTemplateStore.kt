package storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrarix.mynotes.domain.models.NoteTemplateData
import java.io.File

/**
 * A notes file is a JSON array of NoteTemplateData, written with Gson as the editor writes it.
 */
object NoteTemplateStore {
    private val gson = Gson()
    private val listType = TypeToken.getParameterized(ArrayList::class.java, NoteTemplateData::class.java).type

    fun readAll(file: File): MutableList<NoteTemplateData> = gson.fromJson(file.readText(), listType)

    fun replaceAt(file: File, index: Int, data: NoteTemplateData) {
        val notes = readAll(file)
        notes[index] = data
        writeAll(file, notes)
    }

    fun writeAll(file: File, notes: List<NoteTemplateData>) = file.writeText(gson.toJson(notes))
}
