/*
 * Context-available listener that binds a BaseActivity, which must be a MainActivity, to the
 * presenter its component manager generates, doing so only once.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import residentialmain.BaseActivity;
import com.galdenix.residential.ui.main.MainActivity;

public final class MainLaunchCallback implements OnContextAvailableListener {

    public final BaseActivity owner;

    public MainLaunchCallback(BaseActivity owner) {
        this.owner = owner;
    }

    // Binds the activity once, the first time a context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Set before binding, so any later context callback on the same owner skips this
            // block.
            owner.injected = true;
            MainActivityPresenter presenter = (MainActivityPresenter) owner.componentManager().generatedComponent();
            MainActivity activity = (MainActivity) owner;
            presenter.bind(activity);
        }
    }
}
