/*
 * Task that calls the given no-argument function each time perform runs and then returns -1. It
 * passes its name and the flag true to the Task constructor.
 */
package tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionTask extends Task {
    public final Function0<Unit> function;

    public FunctionTask(String name, Function0<Unit> function) {
        super(name, true);
        this.function = function;
    }

    @Override
    public final long perform() {
        this.function.invoke();
        return -1;
    }
}
