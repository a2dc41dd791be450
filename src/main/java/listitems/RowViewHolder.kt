// The holder of a listitems.ListRow.
package listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the view a row's layout was inflated into; rows look their views up on itemView. */
open class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
