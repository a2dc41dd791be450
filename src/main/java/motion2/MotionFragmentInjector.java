/*
 * Injection contract that fills the members of a given MotionFragment.
 */
package motion2;

import com.galdenix.residential.ui.motion.MotionFragment;

public interface MotionFragmentInjector {
    void injectMotionFragment(MotionFragment motionFragment);
}
