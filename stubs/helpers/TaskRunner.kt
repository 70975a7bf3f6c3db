// Stand-in for an unidentified task runner (perhaps OkHttp's TaskRunner); [shared] is its shared instance.
package helpers

class TaskRunner {
    companion object {
        @JvmField
        val shared = TaskRunner()
    }
}
