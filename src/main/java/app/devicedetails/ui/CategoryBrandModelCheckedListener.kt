/*
 * Forwards each checked-state change of the row's checkbox to the owner's onItemCheck, with the
 * title and subtitle of the owner's current model.
 */
package app.devicedetails.ui

import android.widget.CompoundButton

internal class CategoryBrandModelCheckedListener(private val owner: CategoryBrandModelItem): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        owner.onItemCheck.let {
            with(owner.valvaDorItemModel) {
                it.invoke(this.title, this.subtitle, isChecked)
            }
        }
    }
}
