/*
 * Lists selectable template items, creating one full-width view per holder. Each holder's bind
 * pushes its item into the view and attaches the adapter's current listener, so all views share
 * one listener.
 */
package freeze.mapper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.freeze.template.SelectableTemplateItem
import app.ui.view2.setMatchParentWidth
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.wifi.ui.freeze.template.SelraNexView
import com.galdenix.wifi.ui.freeze.template.SelraNexView.SelraNexViewListener

class SelraNexAdapter : BaseAdapter<SelraNexAdapter.SelraNexViewHolder, SelectableTemplateItem>() {

    /**
     * Starts as a no-op so views always have a listener; a new assignment reaches a view only when
     * it is next bound, since bind reads this field.
     */
    var selraNexViewListener: SelraNexViewListener = SelraNexViewListener.NoOpSelraNexViewListener()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelraNexViewHolder {
        return SelraNexViewHolder(SelraNexView(parent.context).apply {
            setMatchParentWidth()
        })
    }

    inner class SelraNexViewHolder(val selraNexView: SelraNexView) : ViewHolder(selraNexView) {
        override fun bind(item: SelectableTemplateItem) {
            selraNexView.setSelraNex(item)
            // Set on every bind so recycled views pick up the latest listener.
            selraNexView.selraNexViewListener = selraNexViewListener
        }
    }
}
