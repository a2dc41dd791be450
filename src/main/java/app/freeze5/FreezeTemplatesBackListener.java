/*
 * Connects an ActionAppBar to the FreezeTemplatesFragment it holds. One callback is forwarded to
 * the fragment's view model, and the other is left empty.
 */
package app.freeze5;

import com.galdenix.common.ui.core.widgets.ActionAppBar;
import com.galdenix.residential.ui.freeze.template.FreezeTemplatesFragment;

/**
 * The navigation button (onSaveClicked) goes back; the action button does nothing.
 */
public final class FreezeTemplatesBackListener implements ActionAppBar.ActionListener {
    public final FreezeTemplatesFragment fragment;

    public FreezeTemplatesBackListener(FreezeTemplatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuClicked() {

    }

    @Override
    public void onSaveClicked() {
        // The view model is looked up on each click rather than captured at construction, so the
        // current one is used.
        fragment.getViewModel().navigateBack();
    }
}
