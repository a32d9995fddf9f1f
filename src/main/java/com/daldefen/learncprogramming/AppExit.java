package com.daldefen.learncprogramming;

import android.os.Process;

/**
 * Ends the back path of the detail screens and of Vpn: back there leaves the app, ending its
 * process after the screen has finished.
 */
public final class AppExit {

    private AppExit() {
    }

    public static void exit() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Back from a reading screen (tut_open, solution_open) leaves the app in the same way.
     */
    public static void onBack() {
        exit();
    }
}
