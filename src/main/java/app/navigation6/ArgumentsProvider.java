/*
 * Interface that exposes an integer id and an argument Bundle.
 */
package app.navigation6;

import android.os.Bundle;

public interface ArgumentsProvider {
    Bundle getArguments();

    int getId();
}
