package com.valrarix.mynotes.domain.models

import androidx.compose.ui.graphics.Color
import i0.M_2

/**
 * Keeps a path together with the color and width it is drawn with.
 */
data class CanvasData(
    val pathCanvas: M_2,
    val color: Color,
    val strokeWidth: Float,
)
