// Written for the build: the holder of a listitems.ListRow, which neither tree holds.
package listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the view a row's layout was inflated into; rows look their views up on itemView. */
open class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
