package com.ur.polyscope.version;

/**
 * What the version presenter shows.
 */
public class VersionModel {

    /**
     * Set once, in the VersionPresenter constructor, to the version's text.
     */
    public String softwareVersion;

}
