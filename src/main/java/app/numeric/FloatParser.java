/*
 * Parses a decimal float such as -12.5e3 from text[start, end), returning NaN on any malformed or
 * out-of-range input. Digits build a long mantissa; zeros after the last non-zero digit are held
 * back so they only shift the exponent. The dot position and an optional e/E exponent fold into
 * one power-of-ten shift, which the two tables apply. The pos field is overwritten by each call.
 */
package app.numeric;

public final class FloatParser {
    // Pre-computed powers of 10 up to 10^38
    public static final float[] POWERS_OF_TEN = {
            1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f,
            10000000.0f, 100000000.0f, 1000000000.0f, 10000000000.0f,
            100000000000.0f, 1000000000000.0f, 10000000000000.0f,
            100000000000000.0f, 1000000000000000.0f, 10000000000000000.0f,
            100000000000000000.0f, 1000000000000000000.0f,
            10000000000000000000.0f, 100000000000000000000.0f,
            1000000000000000000000.0f, 10000000000000000000000.0f,
            100000000000000000000000.0f, 1000000000000000000000000.0f,
            10000000000000000000000000.0f, 100000000000000000000000000.0f,
            1000000000000000000000000000.0f, 10000000000000000000000000000.0f,
            100000000000000000000000000000.0f, 1000000000000000000000000000000.0f,
            10000000000000000000000000000000.0f, 100000000000000000000000000000000.0f,
            1000000000000000000000000000000000.0f, 10000000000000000000000000000000000.0f,
            100000000000000000000000000000000000.0f,
            1e36f, 1e37f, 1e38f
    };
    // Pre-computed negative powers of 10 down to 10^-38
    public static final float[] NEGATIVE_POWERS_OF_TEN = {
            1.0f, 0.1f, 0.01f, 0.001f, 0.0001f, 0.00001f, 0.000001f,
            0.0000001f, 0.00000001f, 0.000000001f, 0.0000000001f,
            0.00000000001f, 0.000000000001f, 0.0000000000001f,
            0.00000000000001f, 0.000000000000001f, 0.0000000000000001f,
            0.00000000000000001f, 0.000000000000000001f,
            0.0000000000000000001f, 0.00000000000000000001f,
            0.000000000000000000001f, 0.0000000000000000000001f,
            0.00000000000000000000001f, 0.000000000000000000000001f,
            0.0000000000000000000000001f, 0.00000000000000000000000001f,
            0.000000000000000000000000001f, 0.0000000000000000000000000001f,
            0.00000000000000000000000000001f, 0.000000000000000000000000000001f,
            0.0000000000000000000000000000001f, 0.00000000000000000000000000000001f,
            0.000000000000000000000000000000001f, 0.0000000000000000000000000000000001f,
            0.00000000000000000000000000000000001f,
            1e-36f, 1e-37f, 1e-38f
    };
    /**
     * On success, pos is just past the last character consumed, so callers read it to find where
     * the number ended.
     */
    public int pos;

    public final float parseFloat(String text, int start, int end) {
        pos = start;
        if (start >= end) {
            return Float.NaN;
        }

        char firstChar = text.charAt(start);
        // The sign is applied only at the end, so "-0" yields negative zero.
        boolean isNegative = firstChar == '-';
        boolean hasSign = isNegative || firstChar == '+';
        if (hasSign) {
            pos++;
        }

        int mantissaStart = pos;
        long mantissa = 0;
        // digitsAfterExponent counts digits from the first non-zero one through the latest
        // non-zero one, zeros between included; it stays 0 while only zeros are seen.
        int digitsAfterExponent = 0;
        int precedingZeros = 0;
        // exponentDelta holds zeros seen after the last non-zero digit; they enter the mantissa
        // only if another non-zero digit follows.
        int exponentDelta = 0;
        boolean seenDot = false;
        // dotPosition is the count of characters between mantissaStart and the dot.
        int dotPosition = 0;

        // Main parsing loop
        while (pos < end) {
            char ch = text.charAt(pos);

            // Handle zeros (leading or trailing)
            if (ch == '0') {
                if (digitsAfterExponent == 0) {
                    precedingZeros++; // Leading zero (not part of mantissa yet)
                } else {
                    exponentDelta++;        // Trailing zero (adjust exponent later)
                }
            }
            // Handle non-zero digits (1-9)
            else if (ch >= '1' && ch <= '9') {
                // Example "10.5": at '5' the 1 and the pending zero give totalDigits 2, the zero
                // is flushed (mantissa 10) and the digit appended, giving mantissa 105 and
                // digitsAfterExponent 3.
                int totalDigits = digitsAfterExponent + exponentDelta;

                // Apply deferred exponent adjustments
                while (exponentDelta > 0) {
                    if (mantissa > (Long.MAX_VALUE / 10)) {
                        return Float.NaN; // Overflow protection
                    }
                    mantissa *= 10;
                    --exponentDelta;
                }

                // Add current digit to mantissa
                if (mantissa > (Long.MAX_VALUE / 10)) {
                    return Float.NaN;
                }
                int digit = ch - '0';
                // The guard lets mantissa reach Long.MAX_VALUE / 10 (922337203685477580); times 10
                // that is 9223372036854775800, so a digit of 8 or 9 wraps negative and is caught
                // below.
                mantissa = (mantissa * 10) + digit;
                digitsAfterExponent = totalDigits + 1;

                if (mantissa < 0) {
                    return Float.NaN; // Overflow check
                }
            }
            // Handle decimal point
            else if (ch == '.') {
                if (seenDot) {
                    break; // Second decimal point -> exit parsing
                }
                dotPosition = pos - mantissaStart;
                seenDot = true;
            }
            // Any other character -> exit parsing
            else {
                break;
            }
            pos++; // Advance position
        }

        // Validate decimal point followed by digits
        if (seenDot && (pos - mantissaStart == dotPosition + 1)) {
            // A dot must be followed by a digit: for "1." or "1.e5" the loop ends with pos -
            // mantissaStart 2 and dotPosition 1.
            return Float.NaN; // Decimal point not followed by digit
        }

        // Handle case when no non-zero digits found yet
        if (digitsAfterExponent == 0) {
            // If we have leading zeros, treat as zero value
            if (precedingZeros != 0) {
                // Only zeros, as in "0.00": mantissa stays 0 and one digit is assumed so the range
                // check passes.
                digitsAfterExponent = 1;
            } else {
                return Float.NaN; // No digits at all
            }
        }

        // Calculate exponent from decimal point position
        if (seenDot) {
            // This replaces any held-back trailing zeros with the shift set by the dot. Example
            // "0.05": dotPosition 1, precedingZeros 2, digitsAfterExponent 1, giving exponentDelta
            // -2 and 5 × 0.01.
            exponentDelta = dotPosition - precedingZeros - digitsAfterExponent;
        }

        // Parse optional exponent part (e/E)
        if (pos < end) {
            char ch = text.charAt(pos);
            if (ch == 'E' || ch == 'e') {
                pos++; // Move past 'e'/'E'
                if (pos == end) {
                    return Float.NaN; // Nothing after 'E'
                }

                // Parse exponent sign and digits
                ch = text.charAt(pos);
                boolean exponentIsNegative = false;
                boolean noAdditionalDigits = false;

                switch (ch) {
                    case '-':
                        exponentIsNegative = true;
                        pos++;
                        break;

                    case '+':
                        pos++;
                        break;

                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;

                    // Any other character after 'e' means no exponent: pos steps back onto the
                    // 'e', leaving it unconsumed, so "1ex" gives 1 with pos at the 'e'.
                    default:
                        noAdditionalDigits = true;
                        --pos;
                        break;
                }
                if (!noAdditionalDigits) {
                    // Parse exponent value
                    int digitsOfSign = pos;
                    int exponent = 0;
                    while (pos < end) {
                        ch = text.charAt(pos);
                        if (ch < '0' || ch > '9') {
                            break;
                        }
                        if (exponent > ((Integer.MAX_VALUE - 9) / 10)) {
                            return Float.NaN; // Exponent overflow
                        }
                        int digit = ch - '0';
                        exponent = (exponent * 10) + digit;
                        pos++;
                    }
                    // A sign with no digits after it, as in "1e+", fails.
                    if (pos == digitsOfSign) {
                        return Float.NaN; // No digits after sign
                    }

                    // Apply exponent sign
                    if (exponentIsNegative) {
                        exponent = -exponent;
                    }
                    exponentDelta += exponent;
                }
            }
        }

        // Check exponent range
        int totalExponent = digitsAfterExponent + exponentDelta;
        // totalExponent is one more than the decimal exponent of the leading digit, e.g. 3 for
        // "100" (one digit, shift 2) and -1 for "0.05".
        if (totalExponent > 39 || totalExponent < -44) {
            return Float.NaN; // Out of range
        }

        // Convert to float
        float result = mantissa;

        // Apply positive exponent
        if (exponentDelta > 0) {
            // With totalExponent at most 39 and digitsAfterExponent at least 1, exponentDelta is
            // at most 38, the last index of POWERS_OF_TEN.
            result *= POWERS_OF_TEN[exponentDelta];
        }
        // Apply negative exponent
        else if (exponentDelta < 0) {
            // The mantissa has at most 19 digits, so exponentDelta is at least -63 and this loop
            // runs at most twice; e.g. -50 becomes -30 and uses NEGATIVE_POWERS_OF_TEN[30].
            while (exponentDelta < -38) {
                result = (float) (result * 1e-20); // Handle very negative exponents
                exponentDelta += 20;
            }
            result *= NEGATIVE_POWERS_OF_TEN[-exponentDelta];
        }

        // Apply sign and return
        return isNegative ? -result : result;
    }
}
