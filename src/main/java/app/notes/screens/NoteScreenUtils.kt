/*
 * Shows one saved note template as a Compose screen, and holds helpers for pointer gestures, text
 * diffs, tooltip placement and expression subscriptions. NoteTemplatePicker is the entry point. It
 * reads the template list for the current Configurator.noteType and copies the entry at the given
 * index into remembered state. It then passes that state to one of several content composables,
 * chosen by note type and by two flags, fullScreenShown and imagePagerShown. The content
 * composables change only those flags and the pager position, and the picker recomposes into the
 * card, the zoomable image pager or the full-screen text or image. The observe* extensions
 * register each expression of a shape, stroke, size, pivot, gradient center or insets with one
 * ExpressionSubscriber, so a single callback runs when any of them changes.
 */
package app.notes.screens

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.activity.compose.BackHandler
import app.notes.editor.SettingsToggleLambda
import app.notes.ui.SettingsContent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.children
import com.valrarix.mynotes.domain.Configurator
import app.ui.notes.ConfirmationDialogs
import components.NoteScreenFooter
import dialogs.InfoDialog
import diff.TextDiff
import expressions.ExpressionResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KClass
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.isActive
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.descriptors.nonNullOriginal
import model.DrawableShape
import model.EdgeInsets
import model.GradientCenter
import model.GradientCenterFixedVariant
import model.GradientCenterRelativeVariant
import model.Pivot
import model.PivotFixedVariant
import model.PivotPercentageVariant
import model.RoundedRectangleShape
import model.Shape
import model.ShapeCircle
import model.ShapeRoundedRectangle
import model.Size
import model.SizeFixedVariant
import model.SizeMatchParentVariant
import model.SizeWrapContentVariant
import model.Stroke
import model.Tooltip
import storage.NoteTemplateStore
import subscribers.ExpressionSubscriber
import units.Dimensions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Root of the Rectangle and Circle shapes declared after it, which gives both a common width and
 * height. Its companion holds the screen composables and helpers, and none of them reads shape
 * state.
 */
sealed class NoteScreenUtils {
    /**
     * A Circle reports its diameter, so radius 5f gives height 10f. The when needs no else branch
     * because the compiler accepts these two subclasses as exhaustive for the sealed class.
     */
    fun height(): Float = when (this) {
        is Rectangle -> height
        is Circle -> radius * 2
    }

    /**
     * Same rule as height: a Circle of radius 3f is 6f wide, and a Rectangle returns its stored
     * width.
     */
    fun width(): Float = when (this) {
        is Rectangle -> width
        is Circle -> radius * 2
    }

    companion object {
        /**
         * The switch edits a local copy of the dark-theme flag. Only OK writes it to
         * Configurator.darkThemeState and saves it; Cancel and outside dismissal leave the theme
         * unchanged.
         */
        @JvmStatic
        @Composable
        fun showGeneralSettingsDialog(openDialogGeneralSettings: MutableState<Boolean>) {
            // Nothing is composed while the flag is false. The remembered darkTheme copy below is
            // therefore dropped when the dialog closes and seeded again on the next open.
            if (openDialogGeneralSettings.value) {
                // Runs on every recomposition while the dialog is open, because it is not inside
                // remember. Each run overwrites darkThemeState with the stored preference.
                Configurator.darkThemeState.value = Configurator.preferences.get(false, "activating_dark_theme")
                // remember reads darkThemeState only on the first composition of this opening of
                // the dialog. Later recompositions keep the user's unsaved switch position even
                // though the line above resets darkThemeState.
                val darkTheme = remember { mutableStateOf(Configurator.darkThemeState.value) }
                val context = LocalContext.current
                // The encode-password option of SettingsContent, held while the dialog is open.
                val encodePassword = remember { mutableStateOf(false) }
                // Tapping outside or pressing back only clears the open flag, so the local switch
                // value is discarded.
                AlertDialog(
                    onDismissRequest = { openDialogGeneralSettings.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            Configurator.darkThemeState.value = darkTheme.value
                            SettingsToggleLambda(darkTheme, openDialogGeneralSettings, 3)()
                        }) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = SettingsToggleLambda(darkTheme, openDialogGeneralSettings, 0)) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                    },
                    text = {
                        Column {
                            // encodePassword is created here and handed to SettingsContent, so its
                            // value survives recompositions for as long as the dialog stays open.
                            SettingsContent(context, encodePassword)
                            Switch(checked = darkTheme.value, onCheckedChange = { darkTheme.value = it })
                        }
                    }
                )
            }
        }

        /**
         * Card body used when noteType is 3. It shows a date header, a title line and the image
         * decoded from the path in imageState, separated by short divider bars. Tapping the image
         * sets fullScreenState, and NoteTemplatePicker then swaps the card for ImageNoteContent.
         */
        @JvmStatic
        @Composable
        fun NoteDetailsContent(
            titleState: MutableState<String>,
            dateState: MutableState<String>,
            imageState: MutableState<String?>,
            fullScreenState: MutableState<Boolean>
        ) {
            Column {
                // The header joins a resource string and the stored date with one space. It is
                // right-aligned on a full-width onPrimary band.
                Text(
                    text = Configurator.context.getString(2131624023) + " " + dateState.value,
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onPrimary).padding(10.dp),
                    color = MaterialTheme.colorScheme.background,
                    textAlign = TextAlign.End
                )
                Text(
                    text = Configurator.context.getString(2131624170),
                    modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                // maxLines 1 with Ellipsis keeps a long title on a single line that ends in an
                // ellipsis, so the image below never moves down.
                Text(
                    text = titleState.value,
                    modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A bar 5% of the card width and 2dp tall serves as a short divider. The same
                // pattern separates the sections in every card body below.
                Box(
                    modifier = Modifier.fillMaxWidth(0.05f).padding(vertical = 5.dp).height(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
                // The file is decoded again on every recomposition. When decodeFile gives null,
                // for example for a file it cannot read, no image is drawn and the tap target
                // disappears with it.
                val bitmap: Bitmap? = BitmapFactory.decodeFile(imageState.value)
                // The ripple is unbounded with a 1000dp radius, so press feedback can spread past
                // the image bounds across the card.
                if (bitmap != null) Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)
                        .padding(vertical = 10.dp).padding(horizontal = 15.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 1000.dp, color = MaterialTheme.colorScheme.background),
                            onClick = { fullScreenState.value = true }
                        )
                        .imePadding()
                )
                Box(
                    modifier = Modifier.fillMaxWidth(0.05f).padding(top = 5.dp).padding(bottom = 20.dp).height(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
            }
        }

        /**
         * Full-screen view of the drawing at bitmapPath. Both the back handler and a tap on the
         * image clear fullScreenState, which returns NoteTemplatePicker to the card layout.
         */
        @JvmStatic
        @Composable
        fun ImageNoteContent(
            bitmapPath: MutableState<String?>,
            fullScreenState: MutableState<Boolean>
        ) {
            // Back closes this view and stays on the screen.
            BackHandler(true) { fullScreenState.value = false }
            Column {
                // When decoding gives null, the column stays empty, and back is then the only way
                // out of this view.
                val bitmap: Bitmap? = BitmapFactory.decodeFile(bitmapPath.value)
                if (bitmap != null) Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)
                        .padding(vertical = 10.dp).padding(horizontal = 15.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 1000.dp, color = MaterialTheme.colorScheme.background),
                            onClick = { fullScreenState.value = false }
                        )
                        .imePadding()
                )
            }
        }

        /**
         * Card body for noteType 1. It shows the same sections as NoteEditorContent with a
         * reminder-time block inserted under the date header, and it uses the same flags to open
         * the image pager and the full-screen text.
         */
        @JvmStatic
        @Composable
        fun NoteTemplateContent(
            titleState: MutableState<String>,
            dateState: MutableState<String>,
            textState: MutableState<String>,
            imageList: SnapshotStateList<String>,
            reminderDate: MutableLongState,
            pagerState: PagerState,
            infoDialogShown: MutableState<Boolean>,
            imagePagerShown: MutableState<Boolean>,
            fullScreenShown: MutableState<Boolean>
        ) {
            Column {
                Text(
                    text = Configurator.context.getString(2131624023) + " " + dateState.value,
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onPrimary).padding(10.dp),
                    color = MaterialTheme.colorScheme.background,
                    textAlign = TextAlign.End
                )
                // Configurator.noteType is read directly rather than passed in, so this block
                // appears only while the global type is 1, whichever caller composes this
                // function.
                if (Configurator.noteType == 1) {
                    Text(
                        text = Configurator.context.getString(2131624154),
                        modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                    // Reads reminderDate as milliseconds since the epoch. It formats the value as
                    // day.month.year / 24-hour time in the default locale and time zone, and
                    // builds a new formatter on each recomposition.
                    Text(
                        text = SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.getDefault()).format(Date(reminderDate.value)),
                        modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                    Box(
                        modifier = Modifier.fillMaxWidth(0.05f).padding(top = 5.dp).height(2.dp)
                            .background(MaterialTheme.colorScheme.onPrimary)
                    )
                }
                Text(
                    text = Configurator.context.getString(2131624170),
                    modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = titleState.value,
                    modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Box(
                    modifier = Modifier.fillMaxWidth(0.05f).padding(top = 5.dp).height(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
                // With no images, the pager and its divider are both left out, so the title
                // divider is followed directly by the text label.
                if (imageList.isNotEmpty()) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        // centers a fixed-size page on the screen
                        contentPadding = PaddingValues(
                            horizontal = (with(LocalDensity.current) {
                                // The padding comes from the whole display width, not the card's
                                // width, and the card's own 15dp margins are not subtracted. For a
                                // 360dp display it is (360 − 170) / 2 = 95dp on each side.
                                Resources.getSystem().displayMetrics.widthPixels.toDp()
                            } - 170.dp) / 2
                        ),
                        pageSize = PageSize.Fixed(140.dp),
                        pageSpacing = 10.dp
                    ) { page ->
                        Image(
                            bitmap = BitmapFactory.decodeFile(imageList[page]).asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.clickable { imagePagerShown.value = true }
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(0.05f).padding(top = 10.dp).height(2.dp)
                            .background(MaterialTheme.colorScheme.onPrimary)
                    )
                }
                Text(
                    text = Configurator.context.getString(2131624149),
                    modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                // The body fills the rest of the card and scrolls inside it. Tapping it sets
                // fullScreenShown, so the picker shows NoteTextContent instead of the card.
                Text(
                    text = textState.value,
                    modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp).padding(top = 5.dp)
                        .verticalScroll(rememberScrollState())
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 1000.dp, color = MaterialTheme.colorScheme.background),
                            onClick = { fullScreenShown.value = true }
                        )
                        .imePadding(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Justify
                )
                // The last divider has an extra 20dp of bottom padding, which keeps it off the
                // card's lower edge.
                Box(
                    modifier = Modifier.fillMaxWidth(0.05f).padding(top = 10.dp).padding(bottom = 20.dp).height(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
            }
        }

        /**
         * Default card body for every note type other than 1 and 3: date header, title, an
         * optional image pager and the scrollable text. Tapping a pager image raises
         * imagePagerShown and tapping the text raises fullScreenShown, and NoteTemplatePicker
         * switches layout on either flag.
         */
        @JvmStatic
        @Composable
        fun NoteEditorContent(
            titleState: MutableState<String>,
            dateState: MutableState<String>,
            textState: MutableState<String>,
            imageList: SnapshotStateList<String>,
            pagerState: PagerState,
            infoDialogShown: MutableState<Boolean>,
            imagePagerShown: MutableState<Boolean>,
            fullScreenShown: MutableState<Boolean>
        ) {
            Column {
                Text(
                    text = Configurator.context.getString(2131624023) + " " + dateState.value,
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onPrimary).padding(10.dp),
                    color = MaterialTheme.colorScheme.background,
                    textAlign = TextAlign.End
                )
                Text(
                    text = Configurator.context.getString(2131624170),
                    modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                Text(
                    text = titleState.value,
                    modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Box(
                    modifier = Modifier.fillMaxWidth(0.05f).padding(top = 5.dp).height(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
                // The small pager shares pagerState with NoteImageSection, so the full-screen
                // pager opens on the page shown here.
                if (imageList.isNotEmpty()) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        // centers a fixed-size page on the screen
                        contentPadding = PaddingValues(
                            horizontal = (with(LocalDensity.current) {
                                Resources.getSystem().displayMetrics.widthPixels.toDp()
                            } - 170.dp) / 2
                        ),
                        pageSize = PageSize.Fixed(140.dp),
                        pageSpacing = 10.dp
                    ) { page ->
                        Image(
                            bitmap = BitmapFactory.decodeFile(imageList[page]).asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.clickable { imagePagerShown.value = true }
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(0.05f).padding(top = 10.dp).height(2.dp)
                            .background(MaterialTheme.colorScheme.onPrimary)
                    )
                }
                Text(
                    text = Configurator.context.getString(2131624149),
                    modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                // Tapping the text only raises fullScreenShown. The text itself is read-only here
                // and is never edited through this view.
                Text(
                    text = textState.value,
                    modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp).padding(top = 5.dp)
                        .verticalScroll(rememberScrollState())
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 1000.dp, color = MaterialTheme.colorScheme.background),
                            onClick = { fullScreenShown.value = true }
                        )
                        .imePadding(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Justify
                )
                Box(
                    modifier = Modifier.fillMaxWidth(0.05f).padding(top = 10.dp).padding(bottom = 20.dp).height(2.dp)
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
            }
        }

        /**
         * Full-screen view of the note text. Back or a tap anywhere on the text clears
         * fullScreenState and returns to the card.
         */
        @JvmStatic
        @Composable
        fun NoteTextContent(
            textState: MutableState<String>,
            fullScreenState: MutableState<Boolean>
        ) {
            // Back closes this view and stays on the screen.
            BackHandler(true) { fullScreenState.value = false }
            Column {
                Text(
                    text = Configurator.context.getString(2131624149),
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)
                        .padding(top = 10.dp).padding(horizontal = 10.dp).padding(bottom = 5.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                // verticalScroll comes before padding, so the 10dp padding scrolls with the text
                // instead of staying fixed at the edges.
                Text(
                    text = textState.value,
                    modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
                        .verticalScroll(rememberScrollState()).padding(10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 1000.dp, color = MaterialTheme.colorScheme.background),
                            onClick = { fullScreenState.value = false }
                        )
                        .imePadding(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Justify
                )
            }
        }

        /**
         * Full-screen pager over every path in imageNote. It shares pagerState with the card's
         * small pager, so both stay on the same page, and back clears shownState.
         */
        @JvmStatic
        @Composable
        fun NoteImageSection(
            imageNote: SnapshotStateList<String>,
            index: Int,
            pagerState: PagerState,
            shownState: MutableState<Boolean>
        ) {
            // Back closes this view and stays on the screen.
            BackHandler(true) { shownState.value = false }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            ) { page ->
                Image(
                    bitmap = BitmapFactory.decodeFile(imageNote[page]).asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Runs again whenever index changes. The picker passes pagerState.currentPage, so
            // after the first composition this usually scrolls to the page already showing.
            LaunchedEffect(index) {
                pagerState.scrollToPage(index)
            }
        }

        /**
         * Shows the template at index from the file for the current note type, with back, delete
         * and use actions; a null index starts every field empty. Each piece of state is
         * remembered without keys, so a later change of index does not reload the fields. The
         * composable routes between the card, the zoomable pager and the full-screen views using
         * fullScreenShown and imagePagerShown.
         */
        @JvmStatic
        @Composable
        fun NoteTemplatePicker(index: Int?) {
            val templates = remember {
                // Maps noteType 0 to 3 onto its file. Any other value yields null, and the !!
                // below then throws NullPointerException on the first composition.
                val file = when (Configurator.noteType) {
                    0 -> Configurator.notesFile
                    1 -> Configurator.remindersFile
                    2 -> Configurator.secureFile
                    3 -> Configurator.drawingFile
                    else -> null
                }
                // Read only once thanks to remember. The same templates object is later handed to
                // deleteTemplate.
                NoteTemplateStore.readAll(file!!)
            }
            // Each field is seeded from the entry at index, or from an empty default when index is
            // null.
            val titleState = remember { mutableStateOf(if (index != null) templates[index].title else "") }
            val dateState = remember { mutableStateOf(if (index != null) templates[index].dateCreation else "") }
            val textState = remember { mutableStateOf(if (index != null) templates[index].textNote else "") }
            // Without an index, a fresh empty state list stands in, so the size checks and pagers
            // always have a list to read.
            val imageList = remember {
                if (index != null) templates[index].imageList else mutableStateListOf()
            }
            val reminderDate = remember {
                mutableLongStateOf(if (index != null) templates[index].reminderDate else 0L)
            }
            val reminderRequestCode = remember {
                mutableStateOf(if (index != null) templates[index].reminderRequestCode else null)
            }
            // When index is null this is 0, so delete and use then receive index 0.
            val selectedIndex = remember { mutableIntStateOf(index ?: 0) }
            // The page count lambda reads imageList.size whenever the pager asks, so the count
            // follows the list's current size.
            val pagerState = rememberPagerState { imageList.size }
            val canvasLink = remember {
                mutableStateOf(if (index != null) templates[index].linkToFileDrawnCanvas else null)
            }
            // Captured during composition because the delete callback and the back button run
            // later, outside composition, and cannot read the local there.
            val backOwner = LocalOnBackPressedDispatcherOwner.current
            val showDeleteDialog = remember { mutableStateOf(false) }
            // On confirm, the selected template is deleted together with its reminder request
            // code, and then back is triggered so the screen closes. That order means the deletion
            // happens before this screen leaves. The empty lambda is the cancel action.
            ConfirmationDialogs.showConfirmationDialog(
                Configurator.context.getString(2131623984),
                Configurator.context.getString(2131623982),
                Configurator.context.getString(2131623978),
                Configurator.context.getString(2131623977),
                showDeleteDialog,
                {
                    Configurator.deleteTemplate(templates, selectedIndex.intValue, reminderRequestCode.value)
                    backOwner?.onBackPressedDispatcher?.onBackPressed()
                },
                {},
                currentComposer,
                0
            )
            val infoDialogShown = remember { mutableStateOf(false) }
            InfoDialog(infoDialogShown, null)
            val imagePagerShown = remember { mutableStateOf(false) }
            val fullScreenShown = remember { mutableStateOf(false) }
            // Three exclusive layouts are chosen from the two flags: the card with its action row,
            // the zoomable image pager, or the full-screen text or image. The footer follows all
            // of them.
            Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.onBackground).fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing)
            ) {
                if (!fullScreenShown.value && !imagePagerShown.value) {
                    // The card takes the height the action row leaves, so a long text scrolls inside it.
                    Card(
                        modifier = Modifier.weight(1f).fillMaxWidth().padding(top = 15.dp, bottom = 20.dp)
                            .padding(horizontal = 15.dp).imePadding()
                            .shadow(20.dp, RoundedCornerShape(15.dp), ambientColor = Color.Black, spotColor = Color.Black)
                    ) {
                        // noteType 3 shows the drawing from canvasLink, 1 shows the reminder card,
                        // and every other value shows the plain editor card.
                        when (Configurator.noteType) {
                            3 -> NoteDetailsContent(titleState, dateState, canvasLink, fullScreenShown)
                            1 -> NoteTemplateContent(
                                titleState, dateState, textState, imageList, reminderDate, pagerState,
                                infoDialogShown, imagePagerShown, fullScreenShown
                            )
                            else -> NoteEditorContent(
                                titleState, dateState, textState, imageList, pagerState,
                                infoDialogShown, imagePagerShown, fullScreenShown
                            )
                        }
                    }
                    // Action row under the card. From left to right it holds back, delete (which
                    // only opens the confirmation dialog) and use template.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onPrimary),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Image(
                                painter = painterResource(2131099786),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 20.dp, color = MaterialTheme.colorScheme.background),
                                    onClick = { backOwner?.onBackPressedDispatcher?.onBackPressed() }
                                ),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background)
                            )
                            Image(
                                painter = painterResource(2131099790),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 20.dp, color = MaterialTheme.colorScheme.background),
                                    onClick = { showDeleteDialog.value = true }
                                ),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background)
                            )
                            // useTemplate receives only the selected index; the loaded templates
                            // list is not passed with it.
                            Image(
                                painter = painterResource(2131099791),
                                contentDescription = null,
                                modifier = Modifier.size(32.dp).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 20.dp, color = MaterialTheme.colorScheme.background),
                                    onClick = { Configurator.useTemplate(selectedIndex.intValue) }
                                ),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background)
                            )
                        }
                    }
                } else if (!fullScreenShown.value && imagePagerShown.value) {
                    // Zoom and pan are remembered only inside this branch, so closing the image
                    // pager drops both values.
                    val scale = remember { mutableFloatStateOf(1f) }
                    val offset = remember { mutableStateOf(Offset.Zero) }
                    // reset zoom when another image is shown
                    LaunchedEffect(pagerState.currentPage) {
                        scale.floatValue = 1f
                        offset.value = Offset.Zero
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .pointerInput(Unit) {
                                // Each gesture event multiplies the scale and adds the pan, so two
                                // 2x pinches give scale 4f. No lower or upper bound is applied to
                                // either value.
                                detectTransformGestures { _, pan, zoom, _ ->
                                    scale.floatValue *= zoom
                                    offset.value += pan
                                }
                            }
                            .graphicsLayer {
                                // The layer reads scale and offset inside its block, so gesture
                                // updates only redraw the layer instead of recomposing the pager.
                                scaleX = scale.floatValue
                                scaleY = scale.floatValue
                                translationX = offset.value.x
                                translationY = offset.value.y
                            }
                            .imePadding()
                    ) {
                        // Passing currentPage as index keeps the full-screen pager on the page
                        // that was current in the card's pager, since both use pagerState.
                        NoteImageSection(imageList, pagerState.currentPage, pagerState, imagePagerShown)
                    }
                } else {
                    // Full-screen branch: text types 0 to 2 share NoteTextContent, and type 3
                    // shows the drawing. Any other type shows nothing here but the footer.
                    Box(modifier = Modifier.fillMaxWidth().imePadding()) {
                        when (Configurator.noteType) {
                            0 -> NoteTextContent(textState, fullScreenShown)
                            1 -> NoteTextContent(textState, fullScreenShown)
                            2 -> NoteTextContent(textState, fullScreenShown)
                            3 -> ImageNoteContent(canvasLink, fullScreenShown)
                        }
                    }
                }
                // Composed after every branch, so the footer sits under whichever view is active.
                NoteScreenFooter()
            }
        }

        // Waits until no pointer of the current gesture is pressed any more.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
            // Starts from currentEvent, so it returns at once when the last event already had
            // every pointer up. Using the Final pass lets other handlers see each event first.
            var event = currentEvent
            while (event.changes.any { it.pressed }) {
                event = awaitPointerEvent(PointerEventPass.Final)
            }
        }

        /**
         * Runs block once per gesture inside one pointer-event scope, then waits for every pointer
         * to lift before starting again. Because of that wait, a single touch sequence never
         * triggers block twice. If block throws CancellationException while the caller's coroutine
         * is still active, the gesture counts as aborted: the loop waits for pointers up and
         * continues. If the caller was cancelled, the exception is rethrown and ends the loop.
         */
        @JvmStatic
        suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
            // Captured outside awaitPointerEventScope, so the loop and the catch check the
            // cancellation of the caller's coroutine.
            val currentContext = coroutineContext
            awaitPointerEventScope {
                while (currentContext.isActive) {
                    try {
                        block()
                        awaitAllPointersUp()
                    } catch (e: CancellationException) {
                        if (currentContext.isActive) {
                            awaitAllPointersUp()
                        } else {
                            throw e
                        }
                    }
                }
            }
        }

        /**
         * Finds the one changed range between left and right by trimming their common prefix and
         * suffix. When left is longer, the work is done with the arguments swapped, so the loops
         * below can assume right.length >= left.length. Equal strings give a zero-length change,
         * and two empty strings give TextDiff(0, 0, 0).
         */
        @JvmStatic
        fun diffStrings(left: String, right: String): TextDiff {
            if (left.length > right.length) {
                val diff = diffStrings(right, left)
                return TextDiff(diff.position, diff.subtract, diff.length)
            }

            // Skip the common prefix and suffix; what remains is the changed range.
            var rightEnd = right.length - 1
            val lengthDiff = right.length - left.length
            var start = 0
            // start stops before rightEnd, which leaves at least right's last character for the
            // suffix loop. For "ab" against "ab" it stops at 1.
            while (start < rightEnd && start < left.length && left[start] == right[start]) {
                start++
            }
            // Characters are compared aligned from the end, with left shifted by lengthDiff. The
            // check never crosses start, so prefix and suffix cannot claim the same character. For
            // "abc" against "abxc", 'c' matches and rightEnd drops from 3 to 2, then 'b' against
            // 'x' stops the loop.
            while (rightEnd - lengthDiff >= start && left[rightEnd - lengthDiff] == right[rightEnd]) {
                rightEnd--
            }
            // Makes rightEnd exclusive; in the example above it goes from 2 back to 3.
            rightEnd++
            val changed = rightEnd - start
            // Continuing the example: changed is 3 − 2 = 1 and the last argument is 1 − 1 = 0.
            // That gives TextDiff(2, 1, 0): one character of right at position 2 stands where left
            // had none.
            return TextDiff(start, changed, changed - lengthDiff)
        }

        /**
         * Returns the point at which the tooltip view goes relative to anchor. x is in window
         * coordinates and y is measured from rect.top. The ordinal of the evaluated position
         * selects one of three columns and one of three rows, and the optional offset, converted
         * to pixels, is added last.
         */
        @JvmStatic
        fun computeTooltipPosition(
            view: View,
            anchor: View,
            divTooltip: Tooltip,
            rect: Rect,
            resolver: ExpressionResolver
        ): Point {
            val anchorPosition = IntArray(2)
            anchor.getLocationInWindow(anchorPosition)
            // Only y is shifted by rect.top; x stays in window coordinates.
            anchorPosition[1] = anchorPosition[1] - rect.top
            val point = Point(anchorPosition[0], anchorPosition[1])
            val position = divTooltip.position.evaluate(resolver)

            // Ordinals 0, 1 and 7 put the tooltip's right edge on the anchor's left edge. Ordinals
            // 2, 6 and 8 center it horizontally, and 3, 4 and 5 start it at the anchor's right
            // edge.
            point.x += when (position.ordinal) {
                0, 1, 7 -> -view.width
                2, 6, 8 -> anchor.width / 2 - view.width / 2
                3, 4, 5 -> anchor.width
                else -> throw NoWhenBranchMatchedException()
            }

            // Ordinals 1, 2 and 3 place it above, 5, 6 and 7 below, and 0, 4 and 8 centered
            // vertically. Example for ordinal 2, with the anchor at (100, 300), rect.top 50,
            // anchor 80x40 and view 60x30: x = 100 + 40 − 30 = 110 and y = 250 − 30 = 220.
            point.y += when (position.ordinal) {
                0, 4, 8 -> anchor.height / 2 - view.height / 2
                1, 2, 3 -> -view.height
                5, 6, 7 -> anchor.height
                else -> throw NoWhenBranchMatchedException()
            }

            val displayMetrics = anchor.resources.displayMetrics
            val offset = divTooltip.offset
            // Each offset axis is converted with the anchor's display metrics, and a missing
            // offset adds 0 on both axes.
            point.x += if (offset != null) Dimensions.toPx(offset.x, displayMetrics, resolver) else 0
            point.y += if (offset != null) Dimensions.toPx(offset.y, displayMetrics, resolver) else 0
            return point
        }

        /**
         * Searches depth-first from view through its descendants for a tooltip whose id equals
         * tag. It returns the tooltip together with the view whose tag list held it. A view's own
         * list is checked before its children, and the first match wins.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findTooltipByTag(view: View, tag: String): Pair<Tooltip, View>? {
            // A missing tag, or one that is not a List, is skipped through as?, and the search
            // moves on to the children.
            val tooltips = view.getTag(2131230839) as? List<*>
            if (tooltips != null) {
                for (tooltip in tooltips as List<Tooltip>) {
                    if (tooltip.id == tag) {
                        return Pair(tooltip, view)
                    }
                }
            }
            if (view is ViewGroup) {
                for (child in view.children) {
                    val found = findTooltipByTag(child, tag)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Returns the class captured by a contextual descriptor. A nullable wrapper has a
         * nonNullOriginal different from itself, so the function repeats on that original. For a
         * non-null descriptor nonNullOriginal is the descriptor itself, which ends the recursion
         * with null for any other kind.
         */
        @JvmStatic
        fun SerialDescriptor.capturedKClass(): KClass<*>? = when {
            kind == SerialKind.CONTEXTUAL -> capturedKClass
            nonNullOriginal !== this -> nonNullOriginal.capturedKClass()
            else -> null
        }

        /**
         * Subscribes callback to the drawable's color, then its shape and stroke through the
         * helpers below. A null drawable adds nothing.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeShapeDrawable(
            drawable: DrawableShape?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (drawable != null) {
                val shapeDrawable = drawable.value
                addSubscription(shapeDrawable.color.observe(resolver, callback))
                observeShape(shapeDrawable.shape, resolver, callback)
                observeStroke(shapeDrawable.stroke, resolver, callback)
            }
        }

        /**
         * Top and bottom are always watched. Left and right are watched only when start and end
         * are both null; otherwise start and end take their place, and a missing one of that pair
         * passes null to addSubscription.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeEdgeInsets(
            insets: EdgeInsets?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (insets == null) return
            addSubscription(insets.top.observe(resolver, callback))
            addSubscription(insets.bottom.observe(resolver, callback))
            val end = insets.end
            val start = insets.start
            if (start == null && end == null) {
                addSubscription(insets.left.observe(resolver, callback))
                addSubscription(insets.right.observe(resolver, callback))
            } else {
                addSubscription(start?.observe(resolver, callback))
                addSubscription(end?.observe(resolver, callback))
            }
        }

        /**
         * Watches both value and unit, so a change to either one fires callback; a null size adds
         * nothing.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeFixedSize(
            size: FixedSize?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (size == null) return
            addSubscription(size.value.observe(resolver, callback))
            addSubscription(size.unit.observe(resolver, callback))
        }

        /**
         * Fixed pivots watch their optional value and their unit, and percentage pivots watch
         * their single value. Null or any other variant adds nothing.
         */
        @JvmStatic
        fun ExpressionSubscriber.observePivot(
            pivot: Pivot?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (pivot is PivotFixedVariant) {
                val fixed = pivot.value
                addSubscription(fixed.value?.observe(resolver, callback))
                addSubscription(fixed.unit.observe(resolver, callback))
            } else if (pivot is PivotPercentageVariant) {
                addSubscription(pivot.value.value.observe(resolver, callback))
            }
        }

        /**
         * Fixed centers watch unit and value, and relative centers watch their one value. Null or
         * any other variant adds nothing.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeGradientCenter(
            center: GradientCenter?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (center is GradientCenterFixedVariant) {
                val fixed = center.value
                addSubscription(fixed.unit.observe(resolver, callback))
                addSubscription(fixed.value.observe(resolver, callback))
            } else if (center is GradientCenterRelativeVariant) {
                addSubscription(center.value.value.observe(resolver, callback))
            }
        }

        /**
         * Watches the optional background color, the corner radius, the item width and height, and
         * the stroke. Each goes through a helper that returns early on null.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeRoundedRectangle(
            shape: RoundedRectangleShape?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (shape == null) return
            addSubscription(shape.backgroundColor?.observe(resolver, callback))
            observeFixedSize(shape.cornerRadius, resolver, callback)
            observeFixedSize(shape.itemWidth, resolver, callback)
            observeFixedSize(shape.itemHeight, resolver, callback)
            observeStroke(shape.stroke, resolver, callback)
        }

        /**
         * A rounded rectangle goes to observeRoundedRectangle. A circle watches its optional
         * background color, radius and stroke. Null or any other shape adds nothing.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeShape(
            shape: Shape?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (shape is ShapeRoundedRectangle) {
                observeRoundedRectangle(shape.value, resolver, callback)
            } else if (shape is ShapeCircle) {
                val circle = shape.value
                addSubscription(circle.backgroundColor?.observe(resolver, callback))
                observeFixedSize(circle.radius, resolver, callback)
                observeStroke(circle.stroke, resolver, callback)
            }
        }

        /**
         * Fixed sizes watch value and unit, and match-parent sizes watch only their optional
         * weight. Wrap-content watches its constrained flag and both optional bounds, and each
         * missing part reaches addSubscription as null.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeSize(
            size: Size?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (size != null) {
                if (size is SizeFixedVariant) {
                    val fixed = size.value
                    addSubscription(fixed.value.observe(resolver, callback))
                    addSubscription(fixed.unit.observe(resolver, callback))
                } else if (size is SizeMatchParentVariant) {
                    addSubscription(size.value.weight?.observe(resolver, callback))
                } else if (size is SizeWrapContentVariant) {
                    val wrapContent = size.value
                    addSubscription(wrapContent.constrained?.observe(resolver, callback))
                    val minSize = wrapContent.minSize
                    addSubscription(minSize?.value?.observe(resolver, callback))
                    addSubscription(minSize?.unit?.observe(resolver, callback))
                    val maxSize = wrapContent.maxSize
                    addSubscription(maxSize?.value?.observe(resolver, callback))
                    addSubscription(maxSize?.unit?.observe(resolver, callback))
                }
            }
        }

        /**
         * Watches color, width and unit, so restyling any part of the stroke fires callback once
         * per changed expression.
         */
        @JvmStatic
        fun ExpressionSubscriber.observeStroke(
            stroke: Stroke?,
            resolver: ExpressionResolver,
            callback: (Any) -> Unit
        ) {
            if (stroke == null) return
            addSubscription(stroke.color.observe(resolver, callback))
            addSubscription(stroke.width.observe(resolver, callback))
            addSubscription(stroke.unit.observe(resolver, callback))
        }

        @JvmStatic
        fun ensureEditorHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection == null || info.hintText != null) return

            var parent = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        /**
         * Builds a scroll modifier in a fixed order: clip the content to the scroll axis, draw the
         * default overscroll effect, then attach scrollable with the given state, fling behavior,
         * interaction source and bring-into-view spec.
         */
        @JvmStatic
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun scrollableModifier(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            bringIntoViewSpec: BringIntoViewSpec? = null
        ): Modifier {
            // One effect instance feeds both effectModifier and scrollable, so the overscroll that
            // is drawn matches the drags that scrollable reports to it.
            val overscrollEffect = ScrollableDefaults.overscrollEffect()
            return modifier
                .clipScrollableContainer(orientation)
                .then(overscrollEffect.effectModifier)
                .scrollable(
                    state = state,
                    orientation = orientation,
                    overscrollEffect = overscrollEffect,
                    enabled = enabled,
                    reverseDirection = LocalLayoutDirection.current != LayoutDirection.Rtl ||
                        orientation == Orientation.Vertical,
                    flingBehavior = flingBehavior,
                    interactionSource = interactionSource,
                    bringIntoViewSpec = bringIntoViewSpec
                )
        }

        // Any failure while starting is reported to the completion before it is rethrown.
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun <R, T> startCoroutineCancellable(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ) {
            // Creates the coroutine bound to receiver and completion and wraps it with the
            // dispatcher from completion's context. It then resumes with Unit, so the block starts
            // through that dispatcher and can be cancelled before its first step.
            try {
                block.createCoroutineUnintercepted(receiver, completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit))
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                // Rethrowing after resumeWith means the caller also sees the failure, in addition
                // to completion.
                throw e
            }
        }
    }
}

/** A rectangle of [width] by [height]. */
data class Rectangle(val width: Float, val height: Float) : NoteScreenUtils()

/** A circle of [radius]: its width and height are its diameter. */
data class Circle(val radius: Float) : NoteScreenUtils()
