// Stand-in for DivKit's view pager (obfuscated O1.k_2, a ViewPager; no registry serves DivKit and the
// androidx viewpager is not among the app's libraries): it remembers the page it was moved to.
package O1

class k_2 {
    var currentItem = 0
        private set

    fun setCurrentItem(item: Int) {
        currentItem = item
    }
}
