/*
 * Adapter that always shows exactly one card, and a click on it calls the supplied callback. The
 * card shows no per-position data, so binding is empty and all setup happens when the holder is
 * created.
 */
package freeze.mapper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.view2.setMatchParentWidth
import com.galdenix.wifi.ui.freeze.template.NewSyraVoCardView

class NewSyraVoAdapter(
    private val cardClickListener: () -> Unit
) : RecyclerView.Adapter<NewSyraVoAdapter.NewSyraVoViewHolder>() {

    override fun getItemCount(): Int {
        // A fixed count of one keeps the single card in the list whatever data exists elsewhere.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSyraVoViewHolder {
        return NewSyraVoViewHolder(NewSyraVoCardView(parent.context).also {
            it.setOnClickListener { cardClickListener() }
            // Full-width so the card spans the list.
            it.setMatchParentWidth()
        })
    }

    override fun onBindViewHolder(holder: NewSyraVoViewHolder, position: Int) {

    }

    inner class NewSyraVoViewHolder(
        view: NewSyraVoCardView
    ) : RecyclerView.ViewHolder(view) {

    }
}
