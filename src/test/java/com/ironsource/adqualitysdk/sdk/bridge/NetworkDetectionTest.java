package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.unity3d.services.UnityServices;

import java.util.Arrays;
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
        UnityAdapter unity = new UnityAdapter();
        assertEquals(UnityServices.class, unity.getSdkClass());
        assertTrue(unity.isPresent());
        assertTrue(unity.createProvider() instanceof UnityProvider);
        // Unity's ad-unit activity is looked for only while Unity itself is present.
        assertFalse(ActivityChecker.isBlocked(unity));
        assertTrue(new UnityAdapter.ActivityAdapter().createProvider() instanceof UnityProvider.AdUnitProvider);

        assertFalse(new AbsentAdapter().isPresent());
        assertTrue(ActivityChecker.isBlocked(new AbsentAdapter()));
    }

    @Test
    public void providerFindsAPresentClassByNameAndNotAnAbsentOne() {
        AdProvider provider = new UnityAdapter().createProvider();
        assertEquals(UnityServices.class, provider.findClass("com.unity3d.services.UnityServices"));
        assertNull(provider.findClass("com.unity3d.services.Absent"));
        // The scripts reach it through the provider's functions.
        List<Object> args = Collections.<Object>singletonList("com.unity3d.services.UnityServices");
        assertEquals(UnityServices.class, provider.invoke("findClass", args, null));
        assertNull(provider.invoke("noSuchFunction", args, null));
    }

    @Test
    public void onlyTheNetworksThatArePresentAreSetUp() throws Exception {
        AdNetworkInitializer initializer = new AdNetworkInitializer(org.robolectric.RuntimeEnvironment.getApplication(), "appKey",
                null, null, Arrays.<BaseAdapter>asList(new AbsentAdapter(), new HyBidAdapter()));
        final boolean[] done = new boolean[1];
        AdNetworkInitializer.initAdapters(initializer, org.robolectric.RuntimeEnvironment.getApplication(), null, new Task() {
            @Override
            public void execute() {
                done[0] = true;
            }
        });
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(20);
        }
        assertTrue(done[0]);
        assertEquals(1, initializer.getProviders().size());
        assertTrue(initializer.getProviders().get(0) instanceof HyBidProvider);
    }
}
