/*
 * Exposes the software version to the dashboard server as the read-only "polyscopeversion"
 * command. Any parameters are ignored, and the reply is the softwareVersion text from the
 * presenter's current model.
 */
package com.ur.polyscope.version.internal;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.dashboardserver.ReadOnlyDashboardAction;
import com.ur.polyscope.version.VersionPresenter;

import javax.inject.Inject;

@ReadOnlyDashboardAction
public class QueryPolyscopeVersion extends DashBoardAction.Base {

    private VersionPresenter presenter;

    @Inject
    public QueryPolyscopeVersion(VersionPresenter presenter) {
        super("polyscopeversion");
        this.presenter = presenter;
    }

    @Override
    public String execute(String parameters) {
        return presenter.getModel().softwareVersion;
    }

}
