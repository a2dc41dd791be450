/*
 * Injection hook the app component must implement; BaseApplicationHilt calls it once.
 */
package app.di8;

import com.galdenix.residential.application.PlumeApplication;

public interface ApplicationInjector {
  void injectApplication(PlumeApplication paramPlumeApplication);
}
