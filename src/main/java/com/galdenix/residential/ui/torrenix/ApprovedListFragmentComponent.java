package com.galdenix.residential.ui.torrenix;

/**
 * Injection hook for the approved list fragment.
 */
public interface ApprovedListFragmentComponent {
    void injectApprovedListFragment(ApprovedListFragment approvedListFragment);
}
