/*
 * Serves as the singleton VersionSite whose software version comes from metadata.n3. The injected
 * reader caches its result, so the file is read and parsed once per reader instance.
 */
package com.ur.polyscope.version.internal;

import com.ur.polyscope.version.Version;
import com.ur.polyscope.version.VersionSite;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Takes software versions information from metadata.n3
 */

@Singleton
public class TxtMetadataVersionSite implements VersionSite {

    private N3FileReader n3FileReader;

    @Inject
    public TxtMetadataVersionSite(N3FileReader n3FileReader) {
        this.n3FileReader = n3FileReader;
    }

    @Override
    public Version getUrSoftwareVersion() {
        return n3FileReader.getMarketingVersion();
    }

}
