/*
 * Contract for objects that report a RegistrationMethod through method().
 */
package model.result;

import app.registration2.RegistrationMethod;

public interface ResultProvider {
    RegistrationMethod method();
}
