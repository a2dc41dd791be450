/*
 * Animation callback that emits Unit on the given subject each time the event fires. A null
 * subject makes the event a no-op.
 */
package animation;

import app.common.mapper.AnimationCallbacks;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class CompletionSubjectNotifier implements AnimationCallbacks.Callback {
    public final PublishSubject subject;

    public CompletionSubjectNotifier(PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public final void onEvent() {
        PublishSubject publishSubject = this.subject;
        if (publishSubject != null) {
            publishSubject.onNext(Unit.INSTANCE);
        }
    }
}
