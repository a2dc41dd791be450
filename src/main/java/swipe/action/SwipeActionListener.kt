package swipe.action

import androidx.recyclerview.widget.RecyclerView

interface SwipeActionListener {

    /**
     * Called once when the touch helper selects a row for swiping; onDragStarted likewise when it
     * selects one for dragging.
     */
    fun onSwipeStarted(viewHolder: RecyclerView.ViewHolder)

    fun onDragStarted(viewHolder: RecyclerView.ViewHolder)

    class NoOpSwipeActionListener : SwipeActionListener {

        override fun onSwipeStarted(viewHolder: RecyclerView.ViewHolder) {
            // Do nothing
        }

        override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
            // Do nothing
        }
    }
}
