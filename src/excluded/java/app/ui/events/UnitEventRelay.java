/*
 * Turns each onEvent callback into a Unit emission on a PublishSubject, so only subscribers
 * present at that moment receive it.
 */
package app.ui.events;

import common.EventContracts;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class UnitEventRelay implements EventContracts.EventListener {
    public final PublishSubject<Unit> subject = PublishSubject.create();

    @Override
    public final void onEvent() {
        PublishSubject<Unit> publishSubject = this.subject;
        if (publishSubject != null) {
            publishSubject.onNext(Unit.INSTANCE);
        }
    }
}
