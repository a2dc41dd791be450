/*
 * Binds the row that offers adding a user-defined entry: it shows addNewTitle and deviceTitle and
 * calls onAddUserDefinedSelectionAction on a tap. Identity comes only from the hash of the
 * deviceTitle given at construction.
 */
package app.devicedetails.ui

import android.widget.TextView
import com.plumewifi.plume.R
import listitems.ListRow
import listitems.RowViewHolder

internal class CategoryBrandModelNewItem(
    deviceTitle: String,
    addNewTitle: String,
    onAddUserDefinedSelectionAction: () -> Unit
) : ListRow<RowViewHolder>() {

    var deviceTitle = deviceTitle
    val addNewTitle = addNewTitle
    var onAddUserDefinedSelectionAction = onAddUserDefinedSelectionAction

    /**
     * Fixed at construction, so assigning deviceTitle later changes the text shown on the next
     * bind but not the id, equality or hash.
     */
    private val titleHash = deviceTitle.hashCode()

    override fun bindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val tvNew: TextView = viewHolder.itemView.findViewById(R.id.category_brand_model_new_item_new_label)
        tvNew.text = addNewTitle
        viewHolder.itemView.setOnClickListener {
            // The property is read when the tap happens, so a newly assigned action takes effect
            // without rebinding.
            onAddUserDefinedSelectionAction.invoke()
        }
        val tvName = viewHolder.itemView.findViewById<TextView>(R.id.category_brand_model_new_item_name_label)
        tvName?.text = deviceTitle
    }

    override fun getItemId(): Long {
        return titleHash.toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that: CategoryBrandModelNewItem = other as CategoryBrandModelNewItem
        return titleHash == that.titleHash
    }

    override fun getLayoutId(): Int {
        return R.layout.view_item_category_brand_model_new_item
    }

    override fun hashCode(): Int {
        return titleHash
    }

    companion object {
        const val viewType = 0
    }
}
