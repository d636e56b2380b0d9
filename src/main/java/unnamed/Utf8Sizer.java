package unnamed;

/**
 * Counts UTF-8 bytes without encoding. For example, "a€😀" gives 1 + 3 + 4 = 8.
 */
public final class Utf8Sizer {

    private Utf8Sizer() {
    }

    /**
     * Returns the number of {@code UTF-8} bytes needed to encode {@code string}.
     */
    public static long utf8Size(String string) {
        return utf8Size(string, 0, string.length());
    }

    /**
     * Returns the number of {@code UTF-8} bytes needed to encode the substring of {@code string}
     * from {@code beginIndex} to {@code endIndex}. Unpaired surrogates count as one byte each.
     */
    public static long utf8Size(String string, int beginIndex, int endIndex) {
        if (string == null) {
            throw new IllegalArgumentException("string == null");
        }
        if (beginIndex < 0) {
            throw new IllegalArgumentException("beginIndex < 0: " + beginIndex);
        }
        if (endIndex < beginIndex) {
            throw new IllegalArgumentException(
                    "endIndex < beginIndex: " + endIndex + " < " + beginIndex);
        }
        if (endIndex > string.length()) {
            throw new IllegalArgumentException(
                    "endIndex > string.length: " + endIndex + " > " + string.length());
        }

        // A long avoids overflow. Up to three bytes per char can exceed the int range on very long
        // strings.
        long result = 0;
        int i = beginIndex;
        while (i < endIndex) {
            char c = string.charAt(i);

            if (c < 0x80) {
                // One byte character
                result += 1;
            } else if (c < 0x800) {
                // Two byte character
                result += 2;
            } else if (c >= 0xD800 && c <= 0xDFFF) {
                // At the end of the range, 0x00 is used in place of the next char. A high
                // surrogate at endIndex - 1 therefore counts as unpaired, even if the string
                // continues.
                char nextChar = (i + 1 < endIndex) ? string.charAt(i + 1) : 0x00;
                // Only a high surrogate (D800 to DBFF) followed by a low one forms a pair. A lone
                // low surrogate, or a pair in reverse order, counts as one byte.
                if (c <= 0xDBFF && nextChar >= 0xDC00 && nextChar <= 0xDFFF) {
                    // A valid surrogate pair is a four byte character.
                    result += 4;
                    i += 2;
                    continue;
                }
                // An unpaired surrogate is counted as a single byte.
                result += 1;
                i += 1;
                continue;
            } else {
                // Three byte character
                result += 3;
            }
            i++;
        }
        return result;
    }

}
