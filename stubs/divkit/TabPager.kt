// Stand-in for DivKit's view pager, a ViewPager (no registry serves DivKit and the androidx viewpager is not
// among the app's libraries): it remembers the page it was moved to.
package divkit

class TabPager {
    var currentItem = 0
        private set

    fun setCurrentItem(item: Int) {
        currentItem = item
    }
}
