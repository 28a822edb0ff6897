/*
 * Wires the version components into injection. QueryPolyscopeVersion is added to the
 * DashBoardAction extension point, and TxtMetadataVersionSite becomes the VersionSite
 * implementation. load adds nothing further.
 */
package com.ur.polyscope.version.internal;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.version.VersionSite;

/**
 * Binds the version site and the dashboard version query.
 */
public class VersionServiceBinder implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
        binder.bindToExtensionPoint(DashBoardAction.class, QueryPolyscopeVersion.class);
        binder.bindClass(VersionSite.class, TxtMetadataVersionSite.class);
    }

    @Override
    public void load(Builder builder) {
    }

}
