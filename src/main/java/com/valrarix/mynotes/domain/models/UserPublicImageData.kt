package com.valrarix.mynotes.domain.models

import P.X_2

/**
 * uri may be null while imageName is always set.
 */
data class UserPublicImageData (
    val uri: String?,
    val imageName: String,
    val imagesSelected: X_2
)
