package com.valrarix.mynotes.domain.models

import Z.q_2

/**
 * Every field has a default, so NoteTemplateData() is a valid empty note.
 */
data class NoteTemplateData(
    val title: String = "",
    val dateCreation: String = "",
    val textNote: String = "",
    val reminderDate: Long = 0L,
    val imageList: q_2 = q_2(),
    val reminderRequestCode: Int? = null,
    val reminderTriggerStatus: Boolean = false,
    val linkToFileDrawnCanvas: String = ""
)
