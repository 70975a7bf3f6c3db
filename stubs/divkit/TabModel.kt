// Stand-in for DivKit's tab model (DivKit is served by no registry): its item [item], whose
// [Item.titleClickAction] is the action run when the tab's title is clicked (null for none).
package divkit

class TabModel(val item: Item) {
    class Item(val titleClickAction: Any?)
}
