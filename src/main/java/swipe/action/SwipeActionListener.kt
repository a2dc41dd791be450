package swipe.action

import androidx.recyclerview.widget.RecyclerView

interface SwipeActionListener {

    /**
     * Called each time the touch helper asks for swipe directions, so it can fire more than once
     * per gesture.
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
