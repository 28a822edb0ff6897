// Stand-in for the host program's com.ur.lang library: only the member this bundle calls.
package com.ur.lang;

public final class PrimitiveUtils {

    private PrimitiveUtils() {
    }

    /**
     * The number in the text, or the given default where the text is not one.
     */
    public static int parseInteger(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        }
        catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
