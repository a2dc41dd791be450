/*
 * Two stateless outcomes, success and failure, each a subclass with a single shared instance.
 */
package security.datamodel;

public abstract class OperationState {

    public static final class Success extends OperationState {

        public static final Success instance = new Success();

    }

    public static final class Failure extends OperationState {

        public static final Failure instance = new Failure();

    }

}
