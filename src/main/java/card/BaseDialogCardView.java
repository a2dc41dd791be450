/*
 * Gives a card view its dependencies from its own constructor. inject() fetches the generated
 * component from a view component manager made on first use, casts it to UserRatingCardInjector
 * and passes this view in.
 */
package card;

import android.content.Context;
import android.util.AttributeSet;

import com.galdenix.common.ui.core.base.BaseCardView;
import com.galdenix.residential.ui.feedback.widget.UserRatingCard;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

/**
 * Base card view that injects itself through Hilt while it is being constructed. Any subclass must
 * be a UserRatingCard, or the cast in inject() fails.
 */
public abstract class BaseDialogCardView<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseCardView<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    /**
     * Set before the injector is called, so any later inject() call returns at once.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((UserRatingCardInjector) componentManager().generatedComponent()).injectUserRatingCard((UserRatingCard) this);
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            // Made once and then reused, so generatedComponent() and inject() work with the same
            // manager.
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    public BaseDialogCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Runs after the CardView constructor returns but before a subclass constructor body, so a
        // subclass already has its dependencies there.
        inject();
    }
}
