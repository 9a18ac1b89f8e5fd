// Stand-in for the resource class R of AgentWeb (com.just.agentweb): the app's code reads its own colours
// through this name, so each field is the app's resource id of the same name.
package com.just.agentweb;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int white = com.sellevan.fitness.R.color.white;
    }
}
