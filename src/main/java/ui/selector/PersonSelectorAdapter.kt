/*
 * Shows a selectable list of people, each row with a name, an avatar and a check icon. A click is
 * passed on as a request to flip that person's selection. Neither method here changes selection
 * itself. A row only looks different after an item with a new isSelected is bound.
 */
package ui.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.common.ui.personimageview.PersonImageView
import com.plumewifi.plume.R
import selector.PersonSelectorUiModel

internal class PersonSelectorAdapter(
    private val onEmployeeClicked: (employeeId: String, isSelected: Boolean) -> Unit
) : BaseAdapter<PersonSelectorAdapter.PersonViewHolder, PersonSelectorUiModel>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PersonViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_select_person,
            parent,
            false
        )
    )

    inner class PersonViewHolder(itemView: View) : ViewHolder(itemView) {

        // The three views are looked up once per holder and reused on every bind.
        private val nameTextView = itemView.findViewById<TextView>(R.id.employee_name_text_view)
        private val selectionIcon = itemView.findViewById<ImageView>(R.id.employee_selection_icon)
        private val personImage = itemView.findViewById<PersonImageView>(R.id.employee_image)
        override fun bind(item: PersonSelectorUiModel) {

            val selectionIconResourceId = if (item.isSelected) {
                R.drawable.ic_check_circle_green
            } else {
                R.drawable.ic_check_circle_gray
            }
            nameTextView.setText(item.name)
            selectionIcon.setImageResource(selectionIconResourceId)
            // An unselected row's icon is fully transparent at alpha 0 but still takes up its
            // space in the layout.
            selectionIcon.alpha = if (item.isSelected) 1f else 0f
            personImage.loadAvatar(
                url = item.employeeImageUrl,
            )
        }

        override fun onItemClick(item: PersonSelectorUiModel) {
            // Passes the negated current state, so tapping a selected person asks for deselection.
            onEmployeeClicked(item.employeeId, !item.isSelected)
        }

    }

}
