package text.direction;

/**
 * Some common/standard {@link TextDirectionHeuristic} implementations.
 */
public final class TextDirectionHeuristics {

    /**
     * Always decides that the direction of the text is left to right.
     */
    public static final FixedDirectionHeuristic LTR = new FixedDirectionHeuristic(null, false);
    /**
     * Always decides that the direction of the text is right to left.
     */
    public static final FixedDirectionHeuristic RTL = new FixedDirectionHeuristic(null, true);
    /**
     * Decides the direction of text as the direction of the first strong directional codepoint, or
     * LTR if there is none.
     */
    public static final FixedDirectionHeuristic FIRST_STRONG_LTR;
    /**
     * Decides the direction of text as the direction of the first strong directional codepoint, or
     * RTL if there is none.
     */
    public static final FixedDirectionHeuristic FIRST_STRONG_RTL;

    static {
        FirstStrongAlgorithm firstStrong;
        FirstStrongAlgorithm firstStrong2;
        firstStrong = FirstStrongAlgorithm.INSTANCE;
        FIRST_STRONG_LTR = new FixedDirectionHeuristic(firstStrong, false);
        firstStrong2 = FirstStrongAlgorithm.INSTANCE;
        FIRST_STRONG_RTL = new FixedDirectionHeuristic(firstStrong2, true);
    }

    /**
     * Finds the first character with strong direction within the first length characters. Shared
     * through INSTANCE; it holds no state.
     */
    public static final class FirstStrongAlgorithm implements TextDirectionAlgorithm {
        public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        // Returns 0 for RTL, 1 for LTR and 2 when no strong directional character was found.
        @Override
        public final int checkRtl(CharSequence charSequence, int length) {
            // Only the prefix [0, length) is scanned. Callers must keep length within the
            // sequence's bounds.
            int end = length + 0;
            int result = 2;
            // The loop stops as soon as a strong character settles the result. Later characters
            // never override it.
            for (int index = 0; index < end && result == 2; index++) {
                // Works per UTF-16 char, so a supplementary codepoint is read as its two surrogate
                // halves.
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                FixedDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.LTR;
                // 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT. It skips the branch and reaches
                // result = 1 below.
                if (directionality != 0) {
                    // RIGHT_TO_LEFT (1) and RIGHT_TO_LEFT_ARABIC (2) both count as RTL.
                    if (directionality == 1 || directionality == 2) {
                        result = 0;
                        continue;
                    } else {
                        switch (directionality) {
                            // LRE (14) and LRO (15) break out of the switch and count as LTR.
                            case 14:
                            case 15:
                                break;
                            // RLE (16) and RLO (17) count as RTL.
                            case 16:
                            case 17:
                                result = 0;
                                continue;
                            // Weak, neutral and undefined directionalities leave the result at 2
                            // so the scan goes on. For example, "123 abc" stays at 2 through "123
                            // " and becomes 1 at 'a'.
                            default:
                                result = 2;
                                continue;
                        }
                    }
                }
                // Reached only for LTR, LRE or LRO. The continue statements above bypass it for
                // every other case.
                result = 1;
            }
            return result;
        }
    }

    /**
     * checkRtl must return 0 for RTL, 1 for LTR, or any other value for undecided. isRtl maps
     * undecided to defaultResult().
     */
    public interface TextDirectionAlgorithm {
        int checkRtl(CharSequence charSequence, int length);
    }

    /**
     * Gives a heuristic a fixed fallback direction. With a null algorithm, that fallback is the
     * whole answer.
     */
    public static final class FixedDirectionHeuristic extends BaseDirectionHeuristic {
        public final boolean alwaysRtl;

        /**
         * Pass alwaysRtl true to fall back to RTL when the algorithm is null or undecided.
         */
        public FixedDirectionHeuristic(TextDirectionAlgorithm textDirectionAlgorithm, boolean alwaysRtl) {
            super(textDirectionAlgorithm);
            this.alwaysRtl = alwaysRtl;
        }

        @Override
        public final boolean defaultResult() {
            return this.alwaysRtl;
        }
    }

    public abstract static class BaseDirectionHeuristic implements TextDirectionHeuristic {
        public final TextDirectionAlgorithm algorithm;

        @Override
        public final boolean isRtl(CharSequence charSequence, int length) {
            // Rejects a null sequence, a negative length, or a length longer than the sequence. An
            // empty sequence with length 0 is accepted.
            if (charSequence == null || length < 0 || charSequence.length() - length < 0) {
                throw new IllegalArgumentException();
            }
            TextDirectionAlgorithm textDirectionAlgorithm = this.algorithm;
            // With no algorithm the text is not inspected at all, as with LTR and RTL.
            if (textDirectionAlgorithm == null) {
                return defaultResult();
            }
            int checkRtl = textDirectionAlgorithm.checkRtl(charSequence, length);
            // 1 means LTR. Any other non-zero value means no strong character, so the fallback
            // decides.
            if (checkRtl != 0) {
                return checkRtl != 1 ? defaultResult() : false;
            }
            return true;
        }

        public abstract boolean defaultResult();

        public BaseDirectionHeuristic(TextDirectionAlgorithm textDirectionAlgorithm) {
            this.algorithm = textDirectionAlgorithm;
        }
    }
}
