/*
 * Pairs an image's nullable uri and its name with a selection flag held in Compose state.
 */
package com.valrarix.mynotes.domain.models

import androidx.compose.runtime.MutableState

data class UserPublicImageData (
    val uri: String?,
    val imageName: String,
    val imagesSelected: MutableState<Boolean>
)
