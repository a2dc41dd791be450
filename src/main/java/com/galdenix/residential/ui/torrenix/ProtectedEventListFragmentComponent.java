package com.galdenix.residential.ui.torrenix;

/**
 * Injection hook for the Guard home's protected events page.
 */
public interface ProtectedEventListFragmentComponent {
    void injectProtectedEventListFragment(ProtectedEventListFragment protectedEventListFragment);
}
