/*
 * Does two jobs. As a JSON parser it hands reading to LoginRequestApiModel.parseBody. As a task
 * continuation it passes a successful task's result through and turns a failed task's exception
 * into a FirebaseFirestoreException. A gRPC StatusException or StatusRuntimeException is first
 * converted from its Status by GrpcErrorConverter. Anything that is still not a Firestore
 * exception is wrapped with code UNKNOWN. PARSER and ERROR_MAPPER are two separate instances that
 * behave the same way.
 */
package app.report.json;

import android.util.JsonReader;

import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.IOException;

import remote.GrpcErrorConverter;

import tasks.Task;
import tasks.TaskContinuation;

public final class FirestoreErrorMapper implements LoginRequestApiModel.JsonParser, TaskContinuation {
   public static final FirestoreErrorMapper PARSER = new FirestoreErrorMapper();
   public static final FirestoreErrorMapper ERROR_MAPPER = new FirestoreErrorMapper();

   @Override
   public final Object parse(JsonReader reader) throws IOException {
      return LoginRequestApiModel.parseBody(reader);
   }

   @Override
   public final Object then(Task task) {
      try {
         int errorCode = GrpcErrorConverter.ERROR_CODE;
         if (task.isSuccessful()) {
            // The result is cast to Void, so a non-null result of another type throws
            // ClassCastException, which the catch below rethrows.
            return (Void) task.getResult();
         }

         // Turn gRPC failures into Firestore exceptions.
         Throwable error = task.getException();
         Status status;
         if (error instanceof StatusException) {
            status = ((StatusException) error).getStatus();
            error = GrpcErrorConverter.exceptionFromStatus(status);
         } else if (error instanceof StatusRuntimeException) {
            status = ((StatusRuntimeException) error).getStatus();
            error = GrpcErrorConverter.exceptionFromStatus(status);
         }

         // A Firestore exception is rethrown as it is, which keeps its own code and message.
         if (error instanceof FirebaseFirestoreException) {
            throw error;
         }

         throw new FirebaseFirestoreException(error.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, error);
      } catch (Throwable thrown) {
         // Everything thrown in the try leaves through sneakyThrow, including the checked
         // FirebaseFirestoreException, so then() needs no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged and
      // this method never returns.
      throw (T) thrown;
   }
}
