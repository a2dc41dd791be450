/*
 * Turns full-screen mode on for the fragment once its activity is created, and again on every
 * resume. This reapplies the setting each time the fragment comes back to the foreground.
 */
package com.galdenix.common.ui.core.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import valnorix.FragmentWindowKt;

public class BehindStatusBarFragment extends Fragment {

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentWindowKt.setFullScreen(this, true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentWindowKt.setFullScreen(this, true);
    }

}
