package com.ur.polyscope.version.internal;

import com.ur.polyscope.version.Version;
import com.ur.polyscope.version.VersionSite;

/**
 * Fixed version source that never reads metadata.n3, so it always reports the same PolyScope
 * version.
 */
public class InMemoryVersionSite implements VersionSite {

    @Override
    public Version getUrSoftwareVersion() {
        return new Version("PolyScope", 3, 6, 0, 0, "");
    }

}
