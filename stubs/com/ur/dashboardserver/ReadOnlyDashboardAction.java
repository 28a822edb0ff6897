// Stand-in for the host program's dashboard server library: marks an action that changes nothing.
package com.ur.dashboardserver;

public @interface ReadOnlyDashboardAction {

}
