// Stand-in for DivKit's tab: [position] is its position among the tabs.
package divkit

class Tab(val position: Int)
