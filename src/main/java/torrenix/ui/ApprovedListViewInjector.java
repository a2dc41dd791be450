/*
 * Declares the hook through which ApprovedListView receives injected dependencies.
 */
package torrenix.ui;

import com.galdenix.residential.ui.torrenix.widgets.ApprovedListView;

public interface ApprovedListViewInjector {
    void injectApprovedListView(ApprovedListView approvedListView);
}
