/*
 * Opens the Vpn activity with a boolean extra named "Vpn" or "Abnormal", or with none, and checks
 * the heading and body it shows. Pressing OK finishes the screen, while pressing back both
 * finishes it and kills the app's process.
 */
package com.daldefen.learncprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.daldefen.learncprogramming.Billing.Vpn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class VpnTest {

    /**
     * The extra's name chooses the texts, and its value is always true here.
     */
    private Vpn open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Vpn.class).putExtra(extra, true);
        return Robolectric.buildActivity(Vpn.class, intent).setup().get();
    }

    @Test
    public void showsTheTextOfEachExtraAndOkLeaves() {
        Vpn vpn = open("Vpn");
        assertEquals("VPN Detected", ((TextView) vpn.findViewById(R.id.heading)).getText().toString());
        assertEquals("Please turn off your VPN connection to continue ...", vpn.bodyText.getText().toString());
        vpn.findViewById(R.id.ok).performClick();
        assertTrue(vpn.isFinishing());

        Vpn abnormal = open("Abnormal");
        assertEquals("Something went wrong", abnormal.headingText.getText().toString());
        assertEquals("ERROR! Please restart the app to continue ...", abnormal.bodyText.getText().toString());

        // The guards open it with no extra.
        Vpn guarded = Robolectric.buildActivity(Vpn.class).setup().get();
        assertEquals("VPN Detected", guarded.headingText.getText().toString());
        assertEquals("Please turn off your VPN connection to continue ...", guarded.bodyText.getText().toString());
    }

    @Test
    public void backLeavesTheApp() {
        // Clears earlier kills so the check below sees only this test's process kill.
        ShadowProcess.clearKilledProcesses();
        Vpn vpn = open("Vpn");
        vpn.onBackPressed();
        assertTrue(vpn.isFinishing());
        // Back does more than finish: the process with the app's own pid is reported killed.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
