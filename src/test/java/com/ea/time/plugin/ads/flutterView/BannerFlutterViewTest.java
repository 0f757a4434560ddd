/*
 * Robolectric tests that drive BannerFlutterView the way the Dart side would. A fresh MainActivity
 * provides the engine, create() builds view id 3 through the registered factory, and
 * MainActivityTest.call sends methods on that view's channel. The stub banner answers each load at
 * once, so the effects of a call can be checked as soon as it returns. Placements put in
 * noAdPosIds make the stub report no ad, and tearDown clears that static set so it cannot leak
 * into later tests.
 */
package com.ea.time.plugin.ads.flutterView;

import static com.ea.time.roulette.timeroulette.MainActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ea.time.plugin.ads.adapter.AdAdapter;
import com.ea.time.roulette.timeroulette.MainActivity;
import com.ea.time.roulette.timeroulette.MainActivityTest;
import com.ea.time.roulette.timeroulette.ylh.DownloadConfirmDialog;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BannerFlutterViewTest {
    /**
     * The view's channel name is the factory key with the view id appended; the 3 here must match
     * the id that create() passes.
     */
    static final String CHANNEL = BannerFlutterView.key + 3;
    MainActivity activity;
    FlutterEngine engine;

    @Before
    public void setUp() {
        activity = MainActivityTest.launch().get();
        engine = activity.getFlutterEngine();
    }

    @After
    public void tearDown() {
        UnifiedBannerView.noAdPosIds.clear();
    }

    /**
     * Builds the view through the registered factory, as the engine would, and casts it to
     * ViewGroup so the tests can read the container's children; params reach the factory as its
     * creation args.
     */
    ViewGroup create(Object params) {
        return (ViewGroup) engine.getPlatformViewsController().getRegistry().getFactory(BannerFlutterView.key)
                .create(activity, 3, params).getView();
    }

    @Test
    public void loadAdsShowsOnlyTheNewestBanner() {
        ViewGroup container = create(Map.of("viewWidth", "320", "viewHeight", "50"));
        // A load replies success with a null result, which call() renders as success:null.
        assertEquals("success:null", call(engine, CHANNEL, "loadAds"));
        View first = container.getChildAt(0);
        assertTrue(first instanceof UnifiedBannerView);
        // A second load must replace the banner, not stack a new one: the container still holds
        // one child, that child is new, and the first banner was destroyed, which empties it in
        // the stub.
        call(engine, CHANNEL, "loadAds");
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
        assertEquals(0, ((ViewGroup) first).getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        // showAds has no case in the view's handler, so the call answers notImplemented.
        assertEquals("notImplemented", call(engine, CHANNEL, "showAds"));
    }

    @Test
    public void noAdTriesSecondaryOnceThenHides() {
        ViewGroup container = create(null);
        // With the primary placement blocked, the view falls back to the backup placement, so one
        // banner is still shown.
        UnifiedBannerView.noAdPosIds.add("YOUR_YLH_BANNER_ID");
        call(engine, CHANNEL, "loadAds");
        assertEquals(1, container.getChildCount());
        UnifiedBannerView.noAdPosIds.add("YOUR_YLH_BACKUP_BANNER_ID");
        // Once the backup fails too, the container empties and goes GONE, yet the load call itself
        // still replies success.
        assertEquals("success:null", call(engine, CHANNEL, "loadAds"));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void closingTheBannerHidesIt() {
        ViewGroup container = create(null);
        call(engine, CHANNEL, "loadAds");
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        // The stub's close button reports onADClosed; the view then removes the banner and hides
        // the container.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void primaryAdSourceIsYlhOnlyWhenTwoIsStored() {
        // Nothing stored reads as 0, which is not YLH. Storing 2 switches to YLH and storing 1
        // switches back, so the value is read again on every check.
        assertFalse(AdAdapter.AdsType.isAdsYLH(activity));
        // commit() writes synchronously, so the very next check already sees the new value.
        activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putLong("flutter.primaryAds", 2).commit();
        assertTrue(AdAdapter.AdsType.isAdsYLH(activity));
        activity.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putLong("flutter.primaryAds", 1).commit();
        assertFalse(AdAdapter.AdsType.isAdsYLH(activity));
    }

    @Test
    public void downloadConfirmDialogAnswersTheCallback() {
        List<String> answers = new ArrayList<>();
        DownloadConfirmCallBack callBack = new DownloadConfirmCallBack() {
            public void onConfirm() {
                answers.add("confirm");
            }

            public void onCancel() {
                answers.add("cancel");
            }
        };
        // Each round opens a new dialog and presses one button, positive first and then negative.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            DownloadConfirmDialog.listener.onDownloadConfirm(activity, 0, "https://example.invalid/app", callBack);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            // AlertDialog delivers button clicks through a posted message, so the main looper must
            // idle before the callback has run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each press answers the callback once, and only with its own answer.
        assertEquals(List.of("confirm", "cancel"), answers);
    }
}
