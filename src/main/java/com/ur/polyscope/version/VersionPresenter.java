package com.ur.polyscope.version;

import javax.inject.Inject;

/**
 * Presents the installed software's version, as text, to the views and the dashboard.
 */
public class VersionPresenter {

    private final VersionModel model = new VersionModel();

    @Inject
    public VersionPresenter(VersionSite versionSite) {
        // Read only once, here, so a version that changes in the site later is not shown.
        model.softwareVersion = versionSite.getUrSoftwareVersion().toString();
    }

    public VersionModel getModel() {
        return model;
    }

}
