// The base of the device-typing section adapter (ValvaDorSectionAdapter), with only what that adapter and its callers
// use.
package section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitems.ListRow
import listitems.RowViewHolder

/** The holder of a section's rows: the rows' own holder under the name the section adapter gives it. */
typealias SectionViewHolder = RowViewHolder

/**
 * A RecyclerView adapter over a flat list of rows; each row's layout is its view type, and the row binds itself.
 */
abstract class SectionAdapter<VH : RowViewHolder> : RecyclerView.Adapter<VH>() {

    private var rows: List<ListRow<*>> = emptyList()

    fun getItem(position: Int): ListRow<*> = rows[position]

    /** Replaces every row and redraws the list. */
    fun update(newRows: List<ListRow<*>>) {
        rows = newRows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].getLayoutId()

    override fun getItemId(position: Int): Long = rows[position].getItemId()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) as VH

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (rows[position] as ListRow<VH>).bindViewHolder(holder, position)
    }
}
