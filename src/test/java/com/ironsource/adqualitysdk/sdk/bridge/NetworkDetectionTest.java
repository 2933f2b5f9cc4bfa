/*
 * Checks presence detection and provider creation on two adapters. BidMachineAdapter's SDK class
 * loads in the test, while AbsentAdapter's getSdkClass throws NoClassDefFoundError, as touching a
 * class that is not on the classpath would. The assertions expect isPresent to be true for the
 * first and false for the second, and ActivityChecker.isBlocked to be true for the adapter that is
 * absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.bidmachine.BidMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Network detection: adapters report their network SDK's class and make its provider; providers find classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkDetectionTest {

    // An adapter of a network whose SDK the app doesn't hold: touching its class fails.
    private static final class AbsentAdapter extends BaseAdapter {
        @Override
        public Class getSdkClass() {
            // NoClassDefFoundError is an Error rather than an Exception, so isPresent is expected
            // to absorb this kind of failure and answer false instead of letting it propagate.
            throw new NoClassDefFoundError("com/example/absent/Sdk");
        }

        @Override
        public String getAdapterName() {
            return "absent";
        }

        @Override
        public String getSdkKey() {
            return "1.0";
        }

        @Override
        public AdProvider createProvider() {
            // Throwing here means the test would fail if isPresent or isBlocked ever tried to
            // build a provider for this adapter.
            throw new AssertionError("a provider was made for an absent network");
        }
    }

    @Test
    public void anAdapterOfAPresentNetworkMakesItsProviderWhichFindsPresentClassesOnly() {
        BidMachineAdapter bidMachine = new BidMachineAdapter();
        assertEquals(BidMachine.class, bidMachine.getSdkClass());
        assertTrue(bidMachine.isPresent());
        AdProvider provider = bidMachine.createProvider();
        assertTrue(provider instanceof BidMachineBridge);
        assertEquals(BidMachine.class, provider.findClass("io.bidmachine.BidMachine"));
        // findClass is expected to return the Class for a name that loads, and null, not an
        // exception, for one that does not.
        assertNull(provider.findClass("io.bidmachine.Absent"));
        // Unity's ad-unit activity is looked for only while Unity itself is present.
        assertFalse(ActivityChecker.isBlocked(new UnityAdapter()));

        assertFalse(new AbsentAdapter().isPresent());
        // The absent adapter, which isPresent reported as false just above, is expected to count
        // as blocked.
        assertTrue(ActivityChecker.isBlocked(new AbsentAdapter()));
    }
}
