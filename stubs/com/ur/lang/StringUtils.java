// Stand-in for the host program's com.ur.lang library: only the member this bundle calls.
package com.ur.lang;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

}
