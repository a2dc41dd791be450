package settingscard;

import android.content.Context;
import android.util.AttributeSet;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import motion.state.MotionSettingsViewState;
import motionlisteners.BaseInjectableCardView;

/**
 * Base of the motion settings card: the injectable card base, handing each view state to
 * renderState.
 */
public abstract class BaseSettingsCard extends BaseInjectableCardView<MotionSettingsViewState, ErrorState> {

    public BaseSettingsCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public abstract void renderState(ViewState viewState);

    @Override
    public void renderViewState(MotionSettingsViewState viewState) {
        renderState(viewState);
    }
}
