/*
 * Abstract failure carrying a FirebaseException and a message, both supplied by subclasses.
 */
package firebase.failure;

import com.google.firebase.FirebaseException;

public abstract class FailureResult {

    public abstract FirebaseException getException();

    public abstract String getMessage();
}
