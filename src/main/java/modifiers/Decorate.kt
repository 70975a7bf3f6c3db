package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/**
 * Blurs the content by radius dp, as a secure note's image preview is.
 */
fun Modifier.decorate(radius: Int): Modifier = blur(radius.dp)
