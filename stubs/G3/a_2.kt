// Stand-in for DivKit's tab model (obfuscated G3.a_2; DivKit is served by no registry): its item [a], whose
// [Item.c] is the action run when the tab's title is clicked (null for none).
package G3

class a_2(val a: Item) {
    class Item(val c: Any?)
}
