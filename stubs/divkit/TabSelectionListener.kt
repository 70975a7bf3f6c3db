// Stand-in for DivKit's tab-selection listener (DivKit is served by no registry): told when a tab is selected
// again and when it is selected.
package divkit

interface TabSelectionListener {
    fun onTabReselected(tab: Tab)

    fun onTabSelected(tab: Tab)
}
