/*
 * Contract that binds a presenter to a MainActivity view.
 */
package app.main;

import com.galdenix.residential.ui.main.MainActivity;

public interface MainActivityPresenter {
    void bind(MainActivity view);
}
