/*
 * Routes a click on any view it is attached to into BlockedListView.toggleContent, passing the
 * list view and item id fixed when the listener was built, so each item needs its own listener.
 */
package torrenix.ui;

import android.view.View;

import com.galdenix.residential.ui.torrenix.widgets.BlockedListView;

public final class BlockedListViewClickListener implements View.OnClickListener {
    public final BlockedListView blockedListView;
    public final long itemId;

    public BlockedListViewClickListener(BlockedListView blockedListView, long itemId) {
        this.blockedListView = blockedListView;
        this.itemId = itemId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BlockedListView.toggleContent(this.blockedListView, this.itemId);
    }
}
