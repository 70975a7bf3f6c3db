/*
 * One saved note of any kind, stored by Gson as an element of a JSON array in that kind's file.
 */
package com.valrarix.mynotes.domain.models

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Every field has a default, so NoteTemplateData() is the entry written into a newly created file.
 */
data class NoteTemplateData(
    val title: String = "",
    val dateCreation: String = "",
    val textNote: String = "",
    val reminderDate: Long = 0L,
    val imageList: SnapshotStateList<String> = SnapshotStateList(),
    val reminderRequestCode: Int? = null,
    val reminderTriggerStatus: Boolean = false,
    val linkToFileDrawnCanvas: String = ""
)
