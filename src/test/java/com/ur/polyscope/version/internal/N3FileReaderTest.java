/*
 * Tests that N3FileReader turns the lines of metadata.n3 into a marketing Version and into
 * dependency versions. Every test gets its reader from the helper, which writes the lines into a
 * fresh temporary folder. The helper then overrides getHomeDirectory to point at that folder, so
 * the user's real home is never read.
 */
package com.ur.polyscope.version.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ur.polyscope.version.Version;
import com.ur.polyscope.version.internal.VersionProperties.Key;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class N3FileReaderTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private N3FileReader reader(String... metadataLines) throws IOException {
        // With no lines the file is never written, which is how missingFileGivesNullVersion gets a
        // home without metadata.n3.
        if (metadataLines.length > 0) {
            Files.write(new File(home.getRoot(), "metadata.n3").toPath(), Arrays.asList(metadataLines));
        }
        return new N3FileReader() {
            @Override
            protected File getHomeDirectory() {
                return home.getRoot();
            }
        };
    }

    @Test
    public void readsMarketingVersionWithBuildDate() throws IOException {
        N3FileReader reader = reader("<s> <m#marketingVersion> \"3.6.0.30512\" .",
                                     "<s> <m#buildDate> \"2018-03-13T14:57:44\" .");
        // The ISO date "2018-03-13T14:57:44" is expected back as "Mar 13 2018, 14:57:44", with the
        // same clock time, so no time zone shift is expected.
        assertEquals("URSoftware 3.6.0.30512 (Mar 13 2018, 14:57:44)", reader.getMarketingVersion().toString());
    }

    @Test
    public void unreadableNumberGivesZeroAndUnreadableDateIsLeftOut() throws IOException {
        N3FileReader reader = reader("<s> <m#marketingVersion> \"3.x.0.30512\" .",
                                     "<s> <m#buildDate> \"yesterday\" .");
        // The unreadable "x" in the minor place becomes 0 while 3, 0 and 30512 are kept.
        // "yesterday" drops the date, parentheses and all.
        assertEquals("URSoftware 3.0.0.30512", reader.getMarketingVersion().toString());
    }

    @Test
    public void missingFileGivesNullVersion() throws IOException {
        assertSame(Version.NULL_VERSION, reader().getMarketingVersion());
    }

    @Test
    public void readsDependencyVersions() throws IOException {
        // The quoted value runs over two file lines, one name=version pair on each. polyscope-g5
        // is expected under POLYSCOPE and urcontrol-g5 under URCONTROL, with "-SNAPSHOT" kept as
        // the qualifier.
        VersionProperties versions = reader("<s> <m#dependencies> \"polyscope-g5=3.6.0",
                                            "urcontrol-g5=3.6.0-SNAPSHOT\" .").getVersions();
        assertEquals("PolyScope 3.6.0", versions.get(Key.POLYSCOPE).toString());
        assertEquals("URControl 3.6.0-SNAPSHOT", versions.get(Key.URCONTROL).toString());

        versions = reader("<s> <m#dependencies> \"polyscope-g5=3.6.0.30512\" .").getVersions();
        assertEquals("PolyScope 3.6.0.30512", versions.get(Key.POLYSCOPE).toString());
        // A dependency missing from the list is expected to be the NULL_VERSION instance itself,
        // hence assertSame.
        assertSame(Version.NULL_VERSION, versions.get(Key.URCONTROL));
    }

}
