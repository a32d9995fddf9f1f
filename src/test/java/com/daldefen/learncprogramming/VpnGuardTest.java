package com.daldefen.learncprogramming;

import static org.junit.Assert.assertTrue;

import com.daldefen.learncprogramming.Billing.Vpn;

import java.net.NetworkInterface;

import org.junit.Test;

/**
 * Runs only where an up interface is named tun0: .ci/run starts it in a network namespace of its
 * own, and the plain test run leaves it out.
 */
public class VpnGuardTest extends ScreenTest {

    @Test
    public void aGuardedScreenClosesAndOpensVpnWhileATunnelIsUp() throws Exception {
        NetworkInterface tunnel = NetworkInterface.getByName("tun0");
        assertTrue("tun0 must be up", tunnel != null && tunnel.isUp());
        Bookmarks screen = start(Bookmarks.class);
        assertTrue(screen.isFinishing());
        started(screen, Vpn.class);
    }
}
