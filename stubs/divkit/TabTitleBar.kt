// Stand-in for DivKit's tab title bar: [host] is the host it reports to (none until attached) and [tabModels]
// the tabs' models.
package divkit

class TabTitleBar {
    var host: Any? = null

    var tabModels: List<*>? = null
}
