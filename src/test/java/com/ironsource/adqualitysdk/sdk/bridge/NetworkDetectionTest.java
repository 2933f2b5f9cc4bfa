package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.unity3d.services.ads.adunit.AdUnitActivity;

import io.bidmachine.BidMachine;

import java.util.Collections;
import java.util.List;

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
            throw new AssertionError("a provider was made for an absent network");
        }
    }

    @Test
    public void adapterOfAPresentNetworkReportsItsClassAndCreatesItsProvider() {
        BidMachineAdapter bidMachine = new BidMachineAdapter();
        assertEquals(BidMachine.class, bidMachine.getSdkClass());
        assertTrue(bidMachine.isPresent());
        assertTrue(bidMachine.createProvider() instanceof BidMachineBridge);
        // Unity's ad-unit activity is looked for only while Unity itself is present.
        assertFalse(ActivityChecker.isBlocked(new UnityAdapter()));
        assertEquals(AdUnitActivity.class, new UnityAdapter.ActivityAdapter().getSdkClass());
        assertTrue(new UnityAdapter.ActivityAdapter().createProvider() instanceof UnityProvider.AdUnitProvider);

        assertFalse(new AbsentAdapter().isPresent());
        assertTrue(ActivityChecker.isBlocked(new AbsentAdapter()));
    }

    @Test
    public void providerFindsAPresentClassByNameAndNotAnAbsentOne() {
        AdProvider provider = new BidMachineAdapter().createProvider();
        assertEquals(BidMachine.class, provider.findClass("io.bidmachine.BidMachine"));
        assertNull(provider.findClass("io.bidmachine.Absent"));
        // The scripts reach it through the provider's functions.
        List<Object> args = Collections.<Object>singletonList("io.bidmachine.BidMachine");
        assertEquals(BidMachine.class, provider.invoke("findClass", args, null));
        assertNull(provider.invoke("noSuchFunction", args, null));
    }
}
