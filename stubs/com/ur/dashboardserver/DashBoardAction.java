// Stand-in for the host program's dashboard server library: a command the dashboard answers.
package com.ur.dashboardserver;

public interface DashBoardAction {

    /**
     * The word that calls this action.
     */
    String getCommand();

    String execute(String parameters);

    abstract class Base implements DashBoardAction {

        private final String command;

        protected Base(String command) {
            this.command = command;
        }

        @Override
        public String getCommand() {
            return command;
        }

    }

}
