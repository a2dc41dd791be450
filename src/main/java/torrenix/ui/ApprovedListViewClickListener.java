/*
 * Forwards a click to ApprovedListView's companion toggleContent, supplying the list view and item
 * id stored at construction; the clicked view itself is ignored.
 */
package torrenix.ui;

import android.view.View;

import com.galdenix.residential.ui.torrenix.widgets.ApprovedListView;

public final class ApprovedListViewClickListener implements View.OnClickListener {
    public final ApprovedListView approvedListView;
    public final long itemId;

    public ApprovedListViewClickListener(ApprovedListView approvedListView, long itemId) {
        this.approvedListView = approvedListView;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        ApprovedListView.Companion.toggleContent(this.approvedListView, this.itemId);
    }
}
