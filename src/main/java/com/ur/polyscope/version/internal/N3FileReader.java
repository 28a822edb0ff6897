/*
 * Reads metadata.n3 from the user's home directory once, during construction, into one text
 * buffer. Version queries are then answered by searching that buffer with regular expressions.
 * Each getter runs its pattern only on the first call and caches the result. A missing entry is
 * cached as Version.NULL_VERSION, an empty VersionProperties or an empty string, so later calls
 * never search again. The marketing version includes the build date, so getMarketingVersion also
 * triggers getBuildDate. If the file is absent or cannot be read, the buffer stays empty and every
 * getter returns its empty default.
 */
package com.ur.polyscope.version.internal;

import com.ur.lang.PrimitiveUtils;
import com.ur.polyscope.version.Version;
import com.ur.util.logging.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

/**
 * Handles value parsing from metadata.n3.
 * 
 */
class N3FileReader {
    /**
     * Each pattern captures the quoted literal that follows a predicate ending in the given name.
     * Because '.' does not match a newline, a match cannot run across lines.
     */
    private static final Pattern BUILD_DATE_VERSION_PATTERN = Pattern.compile(".*#buildDate> \"([^\"]*)\"");
    private static final Pattern MARKETING_VERSION_PATTERN = Pattern.compile(".*#marketingVersion> \"([^\"]*)\"");
    private static final Pattern DEPENDENCIES_PATTERN = Pattern.compile(".*#dependencies> \"([^\"]*)\"");

    /**
     * Written only by loadData during construction; the getters only read it afterwards.
     */
    private final StringBuilder contents = new StringBuilder();
    private Version marketingVersion;
    private VersionProperties versions;
    private String buildDate;

    N3FileReader() {
        File metadataFile = new File(getHomeDirectory(), "metadata.n3");
        try {
            // If metadata.n3 doesn't exist, simply return default values
            if (metadataFile.exists()) {
                loadData(new FileReader(metadataFile));
            }
        } catch (IOException e) {
            // A read failure is logged and swallowed, and the buffer keeps any lines appended
            // before the failure.
            Log.error("Cannot load data from metadata.n3 file", e);
        }
    }

    /**
     * Called from the constructor, so an override runs before a subclass's own fields are
     * initialized.
     */
    protected File getHomeDirectory() {
        return new File(System.getProperty("user.home"));
    }

    /**
     * Loads file contents into a single buffer for further searchings
     * 
     * @param source
     *            Input reader of the file
     * @throws IOException
     */
    private void loadData(Reader source) throws IOException {
        BufferedReader reader = new BufferedReader(source);
        while (reader.ready()) {
            // The appended '\n' restores the line break that readLine strips, so each statement
            // stays on its own line for the patterns.
            contents.append(reader.readLine()).append('\n');
        }
        reader.close();
    }

    Version getMarketingVersion() {
        if (marketingVersion == null) {
            // find scans from the start of the buffer, so only the first marketingVersion entry is
            // used.
            Matcher matcher = MARKETING_VERSION_PATTERN.matcher(contents);
            if (matcher.find()) {
                String version = matcher.group(1);
                // Marketing versions currently represent major, minor, bugfix and build versions
                String[] split = version.split("\\.");
                marketingVersion = new Version("URSoftware", //
                                               asInt(split[0]), asInt(split[1]), //
                                               asInt(split[2]), asInt(split[3]), //
                                               getBuildDate());
            }
            else {
                // Caching a non-null NULL_VERSION stops the absent entry from being searched for
                // on every call.
                marketingVersion = Version.NULL_VERSION;
            }
        }
        return marketingVersion;
    }

    VersionProperties getVersions() {
        // Software dependencies are saved in metadata.n3 as a serialized java.util.Properties,
        // we simply parse the data into an instance of this class
        if (versions == null) {
            Matcher matcher = DEPENDENCIES_PATTERN.matcher(contents);
            if (matcher.find()) {
                String dependencies = matcher.group(1);
                // The captured literal is handed to Properties.load as-is, so each name=value pair
                // inside it becomes one entry.
                versions = new VersionProperties(new StringReader(dependencies));
            }
            else {
                // An empty instance makes every lookup return Version.NULL_VERSION, so callers
                // never get null.
                versions = VersionProperties.createEmpty();
            }
        }
        return versions;
    }

    String getBuildDate() {
        // We need only the date when the software version was built
        if (buildDate == null) {
            Matcher matcher = BUILD_DATE_VERSION_PATTERN.matcher(contents);
            if (matcher.find()) {
                String iso8601Date = matcher.group(1);
                try {
                    Calendar calendar = DatatypeConverter.parseDateTime(iso8601Date);
                    // The parsed instant is formatted in the JVM's default time zone and locale:
                    // abbreviated month, two-digit day, year, then 24-hour time.
                    buildDate = new SimpleDateFormat("MMM dd yyyy, HH:mm:ss").format(calendar.getTime());
                }
                catch (Exception e) {
                    Log.warning("Cannot parse build date: " + iso8601Date, e);
                    // An unparsable date is cached as empty, so the warning is logged only once.
                    buildDate = "";
                }
            }
            else {
                buildDate = "";
            }
        }
        return buildDate;
    }

    private int asInt(String number) {
        return PrimitiveUtils.parseInteger(number, 0);
    }

}
