package app.notes.editor

import kotlinx.coroutines.launch

/**
 * Click callback that captures every editor state holder so the save coroutine can read and update
 * them; it holds no logic of its own.
 */
class NoteSaveLauncher(
    val viewModel: g0.g_2,
    val scope: l5.e_2,
    val titleRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val widthState: P.a0_2,
    val heightState: P.a0_2,
    val canvasList: Z.q_2<*>,
    val pageRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val pageIndex: Int?,
    val titleState: P.X_2<String>,
    val templateList: Z.q_2<*>,
    val listIndexState: P.b0_2,
    val dateState: P.X_2<Int?>,
    val tagState: P.X_2<String>,
    val colorState: P.c0_2,
    val flagState: P.X_2<*>,
    val canvasState: Z.q_2<*>,
    val fileProvider: a2.e_2,
    val selectedState: P.b0_2,
    val loadingState: P.X_2<Boolean>,
    val visibleState: P.X_2<Boolean>,
    val contentState: P.X_2<String>,
    val errorState: P.X_2<Boolean>,
    val activity: b.E_2?
) : () -> Unit {

    override fun invoke() {
        // Runs synchronously before the launch, the same order the other editor actions use.
        g0.g_2.a(viewModel)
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
