/*
 * Draws a collapsible header row whose click toggles the ExpandableGroup it was given and turns
 * the arrow icon to match. bindExpandableGroup has to run before bindViewHolder, a click or
 * equals, since each reads the lateinit group and throws if it is still unset. Identity rests on
 * the hash of the name, so headers with equal names share an item id.
 */
package app.devicedetails.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view2.visibleIf as setVisibleIf
import com.plumewifi.plume.R
import listitems.ExpandableGroup
import listitems.ExpandableItem
import listitems.ListRow
import listitems.RowViewHolder

internal class CategoryBrandModelHeaderItem(categoryBrandModelName: String) : ListRow<RowViewHolder>(),
    ExpandableItem {

    val categoryBrandModelName = categoryBrandModelName

    /**
     * Equality, hashCode and getItemId all use this hash, never the name string itself.
     */
    private val nameHash = categoryBrandModelName.hashCode()
    private lateinit var expandableGroup: ExpandableGroup

    override fun bindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val view = viewHolder.itemView
        val tvTitle = view.findViewById<TextView>(R.id.category_brand_model_header_name_label)

        tvTitle?.text = categoryBrandModelName

        view.setOnClickListener {
            // Flips the group's state first so the icon update that follows reads the new value.
            expandableGroup.setExpanded(!expandableGroup.isExpanded)
            updateExpandIcon(viewHolder)
        }

        updateExpandIcon(viewHolder)

        // A header without a name collapses to zero height and is hidden
        val hasName = categoryBrandModelName.isNotEmpty()
        val layout = viewHolder.itemView.findViewById<LinearLayout>(R.id.category_brand_model_header_view)
        layout.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (hasName) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        layout.setVisibleIf(hasName)
    }

    private fun updateExpandIcon(holder: RowViewHolder) {
        val buttonView = holder.itemView.findViewById<ImageView>(R.id.category_brand_model_header_expand_button)
        // Expanded leaves the icon unturned; collapsed turns it 270 degrees.
        buttonView.rotation = if (expandableGroup.isExpanded) 0f else 270f
    }

    override fun getItemId(): Long {
        return nameHash.toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that: CategoryBrandModelHeaderItem = other as CategoryBrandModelHeaderItem
        // Two headers are equal only when their name hashes match, their groups hold the same
        // number of children and getChild returns equal children at each compared index.
        return if (nameHash == that.nameHash) {
            if (expandableGroup.childCount == that.expandableGroup.childCount) {
                for (i in 1..expandableGroup.childCount) {
                    if (expandableGroup.getChild(i) != that.expandableGroup.getChild(i)) {
                        return false
                    }
                }
            } else return false
            true
        } else false
    }

    override fun getLayoutId(): Int {
        return R.layout.view_item_category_brand_model_header
    }

    override fun hashCode(): Int {
        var result = nameHash
        // For a name hash of 5 this gives 31 * 5 + 1 = 156; the children play no part, so headers
        // that compare equal still get equal hashes.
        result = 31 * result + 1
        return result
    }

    override fun bindExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
    }

    companion object {
        const val viewType = 0
    }
}
