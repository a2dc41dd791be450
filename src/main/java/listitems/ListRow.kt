// The list-row base of the device-typing rows (app.devicedetails.ui.CategoryBrandModel*Item), with only what those rows
// and their section adapter use.
package listitems

/**
 * One row of a section list: it names its layout, which is also its view type, and binds its data onto the holder
 * that layout was inflated into.
 */
abstract class ListRow<VH : RowViewHolder> {

    abstract fun bindViewHolder(viewHolder: VH, position: Int)

    abstract fun getLayoutId(): Int

    open fun getItemId(): Long = hashCode().toLong()
}
