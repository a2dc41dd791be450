package motiondetection;

import com.galdenix.residential.ui.meldaro.detectiondevices.MotionDetectionDevicesFragment;

/**
 * Injection hook for the motion detection devices fragment.
 */
public interface MotionDetectionDevicesFragment_GeneratedInjector {
    void injectMotionDetectionDevicesFragment(MotionDetectionDevicesFragment motionDetectionDevicesFragment);
}
