/*
 * Rejects a candidate whose member, cast to AnnotatedMethod, returns 1 from t() and String.class
 * from v(0), unless its mode is PROPERTIES. All other candidates pass.
 */
package serialization;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import creator.CreatorCandidate;

import java.util.function.Predicate;

public final class CreatorCandidatePredicate implements Predicate {
    public static final CreatorCandidatePredicate instance = new CreatorCandidatePredicate();

    @Override
    public final boolean test(Object candidate) {
        // Anything that is not a CreatorCandidate makes this cast throw ClassCastException.
        CreatorCandidate entry = (CreatorCandidate) candidate;
        return !(((AnnotatedMethod) entry.member).t() == 1
                && ((AnnotatedMethod) entry.member).v(0) == String.class
                && entry.mode != JsonCreator.Mode.PROPERTIES);
    }
}
