package viewmodelcard;

import com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard;

/** Injects the motion alerts card; the view component implements it. */
public interface MotionAlertsStateCardInjector {
    void injectMotionAlertsStateCard(MotionAlertsStateCard motionAlertsStateCard);
}
