/*
 * Binds one selectable row: a checkbox whose state comes from the isSelected lambda, an optional
 * icon, a name and an optional brand subtitle. A toggle, made on the checkbox or anywhere on the
 * row, reaches onItemCheck through CategoryBrandModelCheckedListener, which reads
 * valvaDorItemModel at the moment of the change. The row keeps no selection of its own; it only
 * shows what isSelected reports for the title's name.
 */
package app.devicedetails.ui

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.device.typing2.DeviceSubtitle
import app.device.typing2.DeviceTypeItemNameUiModel
import app.device.typing2.ValvaDorItemUiModel
import app.ui.view2.gone
import app.ui.view2.setImageResourceSafe
import app.ui.view2.visible
import com.plumewifi.plume.R
import listitems.ListRow
import listitems.RowViewHolder

internal class CategoryBrandModelItem(
    valvaDorItemModel: ValvaDorItemUiModel,
    isSelected: (String) -> Boolean,
    onItemCheck: (DeviceTypeItemNameUiModel, DeviceSubtitle, Boolean) -> Unit
) : ListRow<RowViewHolder>() {

    var valvaDorItemModel = valvaDorItemModel
    val isSelected = isSelected
    val onItemCheck = onItemCheck

    /**
     * Hash is fixed from the initial title; replacing valvaDorItemModel later does not change
     * the id or identity.
     */
    private val modelHash = valvaDorItemModel.title.hashCode()

    override fun bindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val view = viewHolder.itemView
        val cbMain: CheckBox = view.findViewById(R.id.category_brand_model_switch)
        val ivIcon: ImageView = view.findViewById(R.id.category_brand_model_image)
        // Detach the listener so restoring the checked state does not report a change
        cbMain.setOnCheckedChangeListener(null)
        cbMain.isChecked = isSelected(valvaDorItemModel.title.name)
        cbMain.setOnCheckedChangeListener(CategoryBrandModelCheckedListener(this))
        val iconResourceId = valvaDorItemModel.iconResourceId
        if (iconResourceId != null) {
            ivIcon.setImageResourceSafe(iconResourceId)
        } else {
            // With no icon the image is cleared, so no drawable from an earlier bind of this view
            // stays on screen.
            ivIcon.setImageDrawable(null)
        }
        // A tap anywhere on the row clicks the checkbox, which toggles it and so fires the
        // listener the same way a direct tap does.
        view.setOnClickListener { cbMain.performClick() }

        val tvName = viewHolder.itemView.findViewById<TextView>(R.id.category_brand_model_new_item_name_label)
        tvName?.text = valvaDorItemModel.title.localizedName

        // None hides the subtitle label; BrandSubtitle makes it visible again, since an earlier
        // bind may have hidden it, and fills it with the brand's localized name.
        when (val subtitle = valvaDorItemModel.subtitle) {
            is DeviceSubtitle.None -> viewHolder.itemView.findViewById<TextView>(R.id.category_brand_model_new_item_name_sub_label)?.gone()
            is DeviceSubtitle.BrandSubtitle -> {
                viewHolder.itemView.findViewById<TextView>(R.id.category_brand_model_new_item_name_sub_label)?.visible()
                viewHolder.itemView.findViewById<TextView>(R.id.category_brand_model_new_item_name_sub_label)?.text = subtitle.brandName.localizedName
            }
        }
    }

    override fun getItemId(): Long {
        return modelHash.toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that: CategoryBrandModelItem = other as CategoryBrandModelItem
        // Both the fixed title hash and the current answer of isSelected must match, so an old and
        // a new row for the same title stop being equal once the selection changes.
        return modelHash == that.modelHash
                && isSelected(valvaDorItemModel.title.name) == that.isSelected(that.valvaDorItemModel.title.name)
    }

    override fun hashCode(): Int {
        var result = modelHash
        // Selection feeds the hash too: for a title hash of 10 this is 31 * 10 + 1231 = 1541 when
        // selected and 31 * 10 + 1237 = 1547 when not.
        result = 31 * result + isSelected(valvaDorItemModel.title.name).hashCode()
        return result
    }

    override fun getLayoutId(): Int {
        return R.layout.view_item_category_brand_model
    }

    companion object {
        const val viewType = 0
    }
}
