/*
 * Checks the functions end to end against the ad stubs by comparing the exact line AirHostExample
 * returns, so event names and their order matter. setUp builds a fresh extension and context for
 * each test, and every test runs init before caching. Slots are read back through the static
 * GDTExtension.context, which initStoresTheIds confirms is the very object the host holds.
 */
package com.galralix.ane.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Runs the functions as the AIR runtime does, through the host example's calls. */
@RunWith(RobolectricTestRunner.class)
public class GDTExtensionTest {
    /**
     * The app id comes first, then the banner, interstitial, rewarded, full-screen and express
     * ids, matching the getters checked below.
     */
    private static final String INIT = "init 1101 b1 i1 r1 f1 e1";

    private FREContext freContext;
    private Map<String, FREFunction> functions;

    @Before
    public void setUp() {
        GDTExtension extension = new GDTExtension();
        extension.initialize();
        freContext = AirHostExample.start(extension);
        functions = freContext.getFunctions();
    }

    private String call(String call) {
        return AirHostExample.call(freContext, functions, call);
    }

    @Test
    public void initStoresTheIds() {
        // A successful init sends no event, so the line ends at the arrow.
        assertEquals(INIT + " ->", call(INIT));
        GDTExtensionContext context = GDTExtension.context;
        assertSame(freContext, context);
        assertEquals("i1", context.getInterstitialId());
        assertEquals("r1", context.getRewardedVideoId());
        assertEquals("f1", context.getFullScreenVideoId());
        assertEquals("e1", context.getExpressRewardedVideoId());
    }

    @Test
    public void initWithNullAppIdStoresTheIdsAndLeavesTheSdkAsItWas() {
        call(INIT);
        // The null entries are passed as they are, not wrapped, so init gets a null app id and
        // null ids everywhere but the interstitial slot.
        functions.get("init").call(freContext, new FREObject[]{null, null, FREObject.newObject("i2"), null, null, null});
        assertEquals("i2", GDTExtension.context.getInterstitialId());
        // The SDK keeps the app id it was started with, and a call whose id is unset does nothing.
        assertEquals("cacheInterstitial -> onInterstitialReceive()", call("cacheInterstitial"));
        assertEquals("cacheRewardedVideo ->", call("cacheRewardedVideo"));
        assertNull(GDTExtension.context.rad);
    }

    @Test
    public void cacheInterstitial() {
        // Interstitials report only a receive event; the three video formats below also report a
        // cached event, after the receive.
        assertCachesOnce("cacheInterstitial", " onInterstitialReceive()",
                () -> GDTExtension.context.iad, () -> GDTExtension.context.isIadReady);
    }

    @Test
    public void cacheRewardedVideo() {
        assertCachesOnce("cacheRewardedVideo", " onRewardVideoReceive() onRewardVideoCached()",
                () -> GDTExtension.context.rad, () -> GDTExtension.context.isRadReady);
    }

    @Test
    public void cacheFullScreen() {
        assertCachesOnce("cacheFullScreen", " onFullVideoReceive() onFullVideoCached()",
                () -> GDTExtension.context.fad, () -> GDTExtension.context.isFadReady);
    }

    @Test
    public void cacheExpressRewardedVideo() {
        assertCachesOnce("cacheExpressRewardedVideo", " onExpressRewardVideoReceive() onExpressRewardVideoCached()",
                () -> GDTExtension.context.expRad, () -> GDTExtension.context.isExpRadReady);
    }

    /** Loads one ad, checks that a second call starts no load, then that dispose releases it. */
    private void assertCachesOnce(String function, String events, Supplier<Object> slot, BooleanSupplier ready) {
        call(INIT);
        assertEquals(function + " ->" + events, call(function));
        Object ad = slot.get();
        assertNotNull(ad);
        assertTrue(ready.getAsBoolean());
        // Had the full slot loaded again, its posted callbacks would have added events to this
        // line.
        assertEquals(function + " ->", call(function));
        assertSame(ad, slot.get());
        // The context's own dispose, not the extension's, is what must empty the slot.
        freContext.dispose();
        assertNull(slot.get());
        assertFalse(ready.getAsBoolean());
    }

    @Test
    public void failedLoadsEmptyTheSlotsAndSendTheErrorAndTheNextCallLoadsAgain() {
        // Two spaces make the app id empty, which the SDK stub answers with its 4001 failure for
        // every format.
        call("init  b1 i1 r1 f1 e1");
        // A failure arrives as the listener's error event, with the code and message joined as
        // code:message.
        assertEquals("cacheInterstitial -> onInterstitialFailedReceive(4001:sdk not started)", call("cacheInterstitial"));
        assertEquals("cacheRewardedVideo -> onRewardVideoLoadFail(4001:sdk not started)", call("cacheRewardedVideo"));
        assertEquals("cacheFullScreen -> onFullVideoLoadFail(4001:sdk not started)", call("cacheFullScreen"));
        assertEquals("cacheExpressRewardedVideo -> onExpressRewardVideoLoadFail(4001:sdk not started)",
                call("cacheExpressRewardedVideo"));
        GDTExtensionContext context = GDTExtension.context;
        // Failed loads leave no ad behind, so a full slot cannot block the next call.
        assertNull(context.iad);
        assertNull(context.rad);
        assertNull(context.fad);
        assertNull(context.expRad);
        call(INIT);
        assertEquals("cacheInterstitial -> onInterstitialReceive()", call("cacheInterstitial"));
    }
}
