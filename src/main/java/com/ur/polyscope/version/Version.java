/*
 * Holds a version as fixed values and formats it as text. Each public constructor passes through
 * the private one, which sets every field once. toString joins the name and the three dotted
 * numbers, then adds the build number, qualifier and date only where each is present.
 */
package com.ur.polyscope.version;

import com.ur.lang.StringUtils;

/**
 * A named software version: major, minor and bugfix numbers, an optional build number or
 * qualifier, and the build date.
 */
public class Version {

    /**
     * Used when no version is known. Its null build and empty qualifier and date make toString
     * give just "Unknown 0.0.0".
     */
    public static final Version NULL_VERSION = new Version("Unknown", 0, 0, 0, "");

    private final String name;
    private final int major;
    private final int minor;
    private final int bugfix;
    /**
     * Boxed so that null can mean there is no build number. Only the int constructor sets it, and
     * that one passes an empty qualifier, so no public constructor gives both a build number and a
     * qualifier.
     */
    private final Integer build;
    private final String buildDate;
    private final String qualifier;

    public Version(String name, int major, int minor, int bugfix, int build, String buildDate) {
        this(name, major, minor, bugfix, Integer.valueOf(build), buildDate, "");
    }

    public Version(String name, int major, int minor, int bugfix, String buildDate) {
        this(name, major, minor, bugfix, null, buildDate, "");
    }

    public Version(String name, int major, int minor, int bugfix, String buildDate, String qualifier) {
        this(name, major, minor, bugfix, null, buildDate, qualifier);
    }

    private Version(String name, int major, int minor, int bugfix, Integer build, String buildDate,
                    String qualifier) {
        this.name = name;
        this.major = major;
        this.minor = minor;
        this.bugfix = bugfix;
        this.build = build;
        this.buildDate = buildDate;
        this.qualifier = qualifier;
    }

    /**
     * For example "PolyScope 3.6.0.30512 (Mar 13 2018, 10:57:44)" or "PolyScope 3.6.0-SNAPSHOT".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append(' ').append(major).append('.').append(minor).append('.')
                                                    .append(bugfix);
        if (build != null) {
            text.append('.').append(build);
        }
        // Null and empty count as the same here, so the empty qualifier that the other
        // constructors pass adds no dash.
        if (!StringUtils.isNullOrEmpty(qualifier)) {
            text.append('-').append(qualifier);
        }
        if (!StringUtils.isNullOrEmpty(buildDate)) {
            text.append(" (").append(buildDate).append(')');
        }
        return text.toString();
    }

}
