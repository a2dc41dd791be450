package collectors;

import person.domain.PersonInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.flow.FlowCollector;

public final class ActionCollector<T> implements FlowCollector {
    public final Function1<PersonInfo, Unit> action;

    public ActionCollector(Function1<? super PersonInfo, Unit> action) {
        this.action = (Function1<PersonInfo, Unit>) action;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        this.action.invoke((PersonInfo) value);
        return Unit.INSTANCE;
    }
}
