package com.ur.polyscope.version;

/**
 * Source of the installed software's version.
 */
public interface VersionSite {

    /**
     * Must not return null: the presenter calls toString on the result at once.
     */
    Version getUrSoftwareVersion();

}
