/*
 * Draws the secure-notes screen as one column. It starts with a title, a description and a 2 dp
 * divider. Next comes either a centred empty-list message or a lazy list of the notes. A bottom
 * row with two icon buttons ends the column. The constructor's state holders are passed to the
 * lambdas built here: the list content gets notesState and onSelect, the unlock icon gets onSelect
 * and searchState, and the delete icon gets onSelect, onDelete and searchState. Because notesState
 * is a snapshot list, reading isEmpty during composition makes the screen recompose and switch
 * branches when notes are added or removed.
 */
package app.notes.ui

import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.UserPublicImageData

import androidx.compose.foundation.lazy.LazyListScope
import app.startup.TaggedLambda

import app.notes.editor.ActionLambda
import app.notes.editor.StartupAction

/**
 * None of these four holders is written in this class. They are only read or forwarded to the list
 * content and the two click handlers.
 */
internal class SecureNotesScreen(
    private val notesState: SnapshotStateList<UserPublicImageData>,
    private val onSelect: SnapshotStateList<UserPublicImageData>,
    private val searchState: MutableState<Boolean>,
    private val onDelete: SnapshotStateList<UserPublicImageData>,
){
    @Composable
    operator fun invoke(){

        // onBackground fills the whole column, and the lazy list repeats the same colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.onBackground)
        ) {
            Text(
                text = Configurator.context.getString(R.string.secure_notes_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
            )
            Text(
                text = Configurator.context.getString(R.string.secure_notes_description),
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .padding(horizontal = 10.dp),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 12.sp,
                textAlign = TextAlign.Start,
            )
            // A full-width 2 dp bar in onPrimary separates the header from the list area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(MaterialTheme.colorScheme.onPrimary)
            )

            // Both branches use weight(1f), so either one fills the space between the header and
            // the bottom row. The list content is built by remember with no keys, so it keeps the
            // notesState and onSelect instances from the first composition. It is cast to the
            // LazyListScope receiver type that LazyColumn expects.
            if(notesState.isEmpty())
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // maxLines = 1 keeps the empty message to a single line.
                    Text(
                        text = Configurator.context.getString(R.string.secure_notes_empty_list),
                        color = MaterialTheme.colorScheme.secondary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            else LazyColumn(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onBackground)
                    .weight(1f)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember { TaggedLambda(3, notesState, onSelect) } as LazyListScope.() -> Unit,
            )

            // On API level VANILLA_ICE_CREAM (35) and newer the bottom padding is 80 dp, otherwise
            // 20 dp. Padding comes before background, so the padded strip is not filled with
            // onPrimary.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) 80.dp else
                            20.dp
                    )
                    .background(MaterialTheme.colorScheme.onPrimary),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click handler is remembered with searchState as its only key, so a new
                // onSelect instance alone does not rebuild it. The ripple is unbounded, with a 20
                // dp radius around the 32 dp icon.
                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = false,
                                radius = 20.dp,
                                color = MaterialTheme.colorScheme.background
                            ),
                            onClick = remember(searchState) { StartupAction(2, onSelect, searchState) } as () -> Unit,
                        ),
                    painter = painterResource(id = R.drawable.lock_open),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background),
                )

                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = false,
                                radius = 20.dp,
                                color = MaterialTheme.colorScheme.background
                            ),
                            onClick = remember(onDelete, searchState) {
                                // This handler is rebuilt when onDelete or searchState changes.
                                // onSelect is captured from whichever build last ran with these
                                // keys, and the result is used without a cast.
                                ActionLambda(onSelect, onDelete, searchState)
                            },
                        ),
                    painter = painterResource(id = R.drawable.delete),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background),
                )
            }
        }

    }
}
