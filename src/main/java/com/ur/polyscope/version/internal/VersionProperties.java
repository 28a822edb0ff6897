/*
 * Parses java.util.Properties text that lists component versions, and turns the entry for a
 * requested component into a Version. The Key enum pairs each property name to look up with the
 * display name given to the resulting Version. get reads the raw value, and parseVersion splits it
 * into numeric parts. A missing or empty entry yields Version.NULL_VERSION.
 */
package com.ur.polyscope.version.internal;

import com.ur.lang.PrimitiveUtils;
import com.ur.lang.StringUtils;
import com.ur.polyscope.version.Version;
import com.ur.util.logging.Log;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Properties;

/**
 * Holds raw data from the properties file
 */
class VersionProperties {

    public enum Key {
        POLYSCOPE("polyscope-g5", "PolyScope"), URCONTROL("urcontrol-g5", "URControl");

        private final String lookup;
        private final String name;

        private Key(String lookup, String name) {
            this.lookup = lookup;
            this.name = name;
        }

    }

    private Properties versions = new Properties();

    static VersionProperties createEmpty() {
        // Loading an empty string yields no entries, so every get on the result returns
        // Version.NULL_VERSION.
        return new VersionProperties(new StringReader(""));
    }

    VersionProperties(Reader source) {
        try {
            versions.load(source);
        }
        catch (IOException e) {
            // A read failure is logged, and any entries loaded before it remain.
            Log.error("Cannot load data from source", e);
        }
    }

    public Version get(Key key) {
        String version = (String) versions.get(key.lookup);
        if (StringUtils.isNullOrEmpty(version)) {
            return Version.NULL_VERSION;
        }
        return parseVersion(key.name, version);
    }

    private Version parseVersion(String name, String version) {
        // This regex matches version patterns with /, . or - separating the parts
        // Possible to-SNAPSHOT as well as revision parts are optional
        String[] split = version.split("[/.-]");
        if (split.length == 3) {
            return new Version(name, //
                               asInt(split[0]), asInt(split[1]), asInt(split[2]), "");
        }
        else if (split.length > 3 && split[3].equals("SNAPSHOT")) {
            return new Version(name, //
                               asInt(split[0]), asInt(split[1]), asInt(split[2]), "", //
                               split[3]);
        }
        else {
            return new Version(name, //
                               asInt(split[0]), asInt(split[1]), asInt(split[2]), asInt(split[3]), "");
        }
    }

    private int asInt(String number) {
        return PrimitiveUtils.parseInteger(number, 0);
    }

}
