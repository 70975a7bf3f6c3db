// Stand-in for DivKit's TextDiff (com.yandex.div.core.util.mask), which no registry serves: the one changed
// range between two strings, from [position]: [length] characters in the new string, [subtract] in the old.
package diff

data class TextDiff(val position: Int, val length: Int, val subtract: Int)
