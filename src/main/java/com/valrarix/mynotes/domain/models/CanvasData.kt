/*
 * Groups a Compose path with the colour and stroke width used to draw it.
 */
package com.valrarix.mynotes.domain.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

data class CanvasData(
    val pathCanvas: Path,
    val color: Color,
    val strokeWidth: Float,
)
