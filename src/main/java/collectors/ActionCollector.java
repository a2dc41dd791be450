/*
 * Flow collector that casts each emitted value to PersonInfoDomainModel, passes it to the stored
 * function and returns Unit at once, so emit never suspends. A value of any other type fails the
 * cast with ClassCastException.
 */
package collectors;

import person.domain.PersonInfoDomainModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.flow.FlowCollector;

public final class ActionCollector<T> implements FlowCollector {
    public final Function1<PersonInfoDomainModel, Unit> action;

    public ActionCollector(Function1<? super PersonInfoDomainModel, Unit> action) {
        this.action = (Function1<PersonInfoDomainModel, Unit>) action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        this.action.invoke((PersonInfoDomainModel) value);
        return Unit.INSTANCE;
    }
}
