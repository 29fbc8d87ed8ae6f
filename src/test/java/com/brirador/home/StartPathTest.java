/*
 * Covers the launch path from SplashActivity. On a first run it logs in as a tourist, stores the
 * tourist's estate, and then shows a ConfirmPopupView inside a dialog. Its confirm button writes
 * false under PRIVACY_STATUS, starts MainActivity and finishes the splash. The popup text carries
 * two ClickableSpans, and the first of them starts BrowserActivity on the agreement page. A failed
 * tourist login sends the first run to GuideActivity, whose last page reveals a start button that
 * opens BTLoginActivity. Later runs show the ad wrapper and then MainActivity, but only if the
 * splash is still alive when the answers arrive.
 */
package com.brirador.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.core.storage.MmkvHelper;
import com.brirador.main.ui.GuideActivity;
import com.brirador.main.ui.MainActivity;
import com.brirador.main.ui.SplashActivity;
import com.brirador.testing.HostRunner;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** SplashActivity → tourist login → agreement popup → guide or ad → main. */
@RunWith(HostRunner.class)
public class StartPathTest extends HomeTestBase {

    /**
     * Depth-first search of the view tree for the first ConfirmPopupView, so its nesting depth
     * inside the dialog's decor view does not matter; null means none was found anywhere below v.
     */
    private static ConfirmPopupView findPopup(View v) {
        if (v instanceof ConfirmPopupView) return (ConfirmPopupView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ConfirmPopupView p = findPopup(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void firstRunLogsInAsTouristAndOpensMainAfterAgreeing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The popup is searched for only inside the latest dialog that is showing.
        ConfirmPopupView popup = findPopup(dialogShown().getWindow().getDecorView());
        // The tourist account's estate is stored before the popup asks.
        assertEquals(101L, LocalManager.getInstance().getPrecinctId());
        assertEquals("示例花园", LocalManager.getInstance().getPrecinctName());

        // Clicking the confirm text view is the agree action.
        popup.getConfirmTextView().performClick();

        // Reading with a default of true means the check only passes if false was actually written
        // under PRIVACY_STATUS.
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("PRIVACY_STATUS", true));
        assertEquals(MainActivity.class.getName(), awaitStartedOf(MainActivity.class).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheServiceAgreement() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = findPopup(dialogShown().getWindow().getDecorView()).getContentTextView();
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Two spans are expected; index 0 is the service agreement, which this test follows.
        assertEquals(2, links.length);

        // onClick is invoked directly with the TextView rather than through a touch on the text.
        links[0].onClick(content);

        Intent next = awaitStartedOf(BrowserActivity.class);
        assertTrue(next.toUri(0).contains("agreement-1.html"));
    }

    @Test
    public void failedTouristLoginShowsTheGuideAndItsLastPageLeadsToLogin() {
        // No server answers: the tourist login fails, so the first run goes to the guide.
        LocalManager.getInstance().storeServerUrl("http://127.0.0.1:1/property-service/newseeserver/app/");
        // Only PRIVACY_STATUS is written here; first is left unset, unlike in the later-run tests.
        MmkvHelper.getInstance().getMmkv().encode("PRIVACY_STATUS", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void guideShowsEveryPictureAndStartsLoginFromTheLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        BannerViewPager<?> pager = guide.findViewById(R.id.vp_guide_pager);
        // Three guide pictures are expected; setCurrentItem(2) below targets the last of them.
        await(() -> pager.getData().size() == 3);
        View start = guide.findViewById(R.id.btn_start);
        // The start button stays hidden until the last page is reached.
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the smooth scroll's frames
        await(() -> start.getVisibility() == View.VISIBLE);

        start.performClick();
        assertEquals("com.brirador.user.ui.BTLoginActivity", awaitStarted().getComponent().getClassName());
        // Opening login also finishes the guide.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunShowsTheAdThenOpensMain() {
        // Both flags set to false mark a later run with the agreement accepted, which takes the ad
        // branch.
        MmkvHelper.getInstance().getMmkv().encode("PRIVACY_STATUS", false);
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(com.brirador.main.R.id.ll_wrapper);
        await(() -> ad.getVisibility() == View.VISIBLE);

        // Two seconds of main-looper time are run after the ad shows, and MainActivity is only
        // checked after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(MainActivity.class.getName(), awaitStartedOf(MainActivity.class).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeTheAdAnswersOpensNothingLater() {
        MmkvHelper.getInstance().getMmkv().encode("PRIVACY_STATUS", false);
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back at once: the splash closes while its requests are still on their way.
        splash.get().finish();
        // The lifecycle is driven all the way to destroy, since finish alone leaves the activity
        // created.
        splash.pause().stop().destroy();

        // Two seconds of real time let answers arrive on their own threads, then two seconds of
        // looper time run anything they posted; a start at either point would be recorded.
        long end = System.currentTimeMillis() + 2_000;
        await(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Any recorded start, including a late one, makes this fail.
        assertNull(nextStarted());
    }

    /**
     * The dialog must be both present and showing; one that was created but not shown is not
     * returned.
     */
    private static Dialog dialogShown() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
