package app.notes.editor

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback that captures every editor state holder so the save coroutine can read and update
 * them; it holds no logic of its own.
 */
class NoteSaveLauncher(
    val viewModel: FocusManager,
    val scope: CoroutineScope,
    val titleRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val widthState: MutableFloatState,
    val heightState: MutableFloatState,
    val canvasList: SnapshotStateList<*>,
    val pageRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val pageIndex: Int?,
    val titleState: MutableState<String>,
    val templateList: SnapshotStateList<*>,
    val listIndexState: MutableIntState,
    val dateState: MutableState<Int?>,
    val tagState: MutableState<String>,
    val colorState: MutableLongState,
    val flagState: MutableState<*>,
    val canvasState: SnapshotStateList<*>,
    val fileProvider: a2.e_2,
    val selectedState: MutableIntState,
    val loadingState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val contentState: MutableState<String>,
    val errorState: MutableState<Boolean>,
    val activity: ComponentActivity?
) : () -> Unit {

    override fun invoke() {
        // Runs synchronously before the launch, the same order the other editor actions use.
        viewModel.clearFocus()
        // The save runs inside scope, so cancelling that scope stops it part way.
        scope.launch {
            NoteSaveCoroutine(
                titleRef,
                widthState,
                heightState,
                canvasList,
                pageRef,
                pageIndex,
                titleState,
                templateList,
                listIndexState,
                dateState,
                tagState,
                colorState,
                flagState,
                canvasState,
                fileProvider,
                selectedState,
                loadingState,
                viewModel,
                scope,
                visibleState,
                contentState,
                errorState,
                activity
            ).run()
        }
    }
}
