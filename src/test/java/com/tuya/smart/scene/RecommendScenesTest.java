/*
 * Exercises recommended scenes and the home scene card for home 1001. setUp opens the smart-home
 * screen before every test. host places a fragment in SceneTabTest.Host, and the detail page is
 * built from an intent, either one a tap recorded or one from detail(recommendId). Outcomes are
 * read from StubCloud's scenes, recommendations and data points, from the detail's result code,
 * and from routes caught by a url interceptor on RedirectService. chooseOnClose drives the card's
 * close sheet used to dismiss one recommendation or all of them.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.RecommendScene;
import com.tuya.smart.scene.recommend.R;
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended scenes and the home page's scene card, run as the XNY app on the cloud stand-in's
 * templates. The recommendations are the recommend service's page under the scene tab's lists; the tab and the card
 * have no host in this app, so they are hosted in a plain activity (as the tab's own test does); the detail page
 * starts from its manifest entry.
 */
@RunWith(HostRunner.class)
public class RecommendScenesTest {

    @Before
    public void setUp() {
        // idle lets the home's posted loading finish before each test builds its own screens.
        SmartHomeEntry.open();
        idle();
    }

    @Test
    public void aRecommendationUnderTheTabsTapToRunScenesIsAddedAsTheHomesOwnScene() {
        FragmentActivity host = host(SceneViewPagerFragment.Companion.newInstance());
        // Selecting the "一键执行" tab shows the recommendations placed under the tap-to-run list.
        withText(host.findViewById(com.tuya.smart.scene.home.R.id.tab_scene), "一键执行").performClick();
        waitUntil(() -> withText(decor(host), "回家开灯") != null);

        itemOf(withText(decor(host), "回家开灯")).performClick();
        // The detail page is built from the intent the tap recorded.
        RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> withText(decor(detail), "客厅灯") != null);
        detail.findViewById(R.id.btn_add_recommend).performClick();

        waitUntil(detail::isFinishing);
        // RESULT_OK marks the recommendation as added, and its name then appears among home 1001's
        // normal scenes.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(sceneNames().contains("回家开灯"));
        // Home 1001 has 2 recommendations in StubCloud after the add.
        assertEquals(2, StubCloud.get().recommendations(1001).size());
    }

    @Test
    public void aProductTheHomeLacksOffersItsShopPage() {
        List<UrlBuilder> routes = new ArrayList<>();
        ((RedirectService) MicroContext.getServiceManager().findServiceByInterface(RedirectService.class.getName()))
                .registerUrlInterceptor((url, next) -> routes.add(url));
        // Recommendation 103 needs a product the home lacks, so its page offers "缺少设备，去购买".
        RecommendDetailActivity detail = detail(103);
        waitUntil(() -> withText(decor(detail), "缺少设备，去购买") != null);

        ((View) withText(decor(detail), "去购买").getParent()).performClick();

        waitUntil(() -> !routes.isEmpty());
        // The first route targets "tuyaweb" and carries the shop page under the "Uri" parameter.
        assertEquals("tuyaweb", routes.get(0).target);
        assertEquals("https://shop.example/curtainwifi", routes.get(0).params.getString("Uri"));
    }

    @Test
    public void aRecommendationMarkedNotInterestingLeavesTheHome() {
        RecommendDetailActivity detail = detail(102);
        waitUntil(() -> withText(decor(detail), "关灯断电") != null);

        Toolbar toolbar = detail.findViewById(R.id.action_bar_layout);
        // The first menu item's id is read from the menu and run through performIdentifierAction
        // rather than referenced by resource id.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);

        waitUntil(detail::isFinishing);
        // RESULT_FIRST_USER is the result that marks the recommendation as not interesting.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(detail).getResultCode());
        // Each remaining recommendation of home 1001 must have an id other than 102.
        for (RecommendScene r : StubCloud.get().recommendations(1001)) assertTrue(r.getId() != 102);
    }

    @Test
    public void aRecommendationTheCloudDoesNotKnowShowsTheFailedPage() {
        // Built without an intent, the page has no recommendation to load, so it must show its
        // failed layer.
        RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class).setup().get();

        waitUntil(() -> detail.findViewById(R.id.ll_load_failed_layer).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_reload_btn).performClick();
        idle();
        // Reloading without a recommendation leaves the failed layer visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_load_failed_layer).getVisibility());
    }

    @Test
    public void theCardRunsATapToRunSceneAndShowsWhatTheHomesDevicesCanRun() {
        FragmentActivity host = host(SceneDashboardFragment.Companion.newInstance());
        // Waiting for both the scene "回家" and a recommendation ensures both parts of the card have
        // loaded.
        waitUntil(() -> withText(decor(host), "回家") != null && withText(decor(host), "智能推荐：关灯断电") != null);
        assertNotNull(withText(decor(host), "智能推荐：回家开灯"));
        // "起床拉开窗帘" is not shown, since per the test's name the card shows only what the home's
        // devices can run.
        assertNull(withText(decor(host), "智能推荐：起床拉开窗帘"));

        itemOf(withText(decor(host), "回家")).performClick();

        // Running "回家" is checked by plug1's data point "1" becoming TRUE in StubCloud.
        waitUntil(() -> Boolean.TRUE.equals(StubCloud.get().device("plug1").getDps().get("1")));
    }

    @Test
    public void aCardRecommendationIsDismissedOrAllOfThemTurnedOff() {
        FragmentActivity host = host(SceneDashboardFragment.Companion.newInstance());
        waitUntil(() -> withText(decor(host), "智能推荐：关灯断电") != null);

        // Option 0 dismisses one card: its title goes, "回家开灯" stays, and StubCloud still holds 2
        // recommendations.
        chooseOnClose(host, "智能推荐：关灯断电", 0);
        waitUntil(() -> withText(decor(host), "智能推荐：关灯断电") == null);
        assertNotNull(withText(decor(host), "智能推荐：回家开灯"));
        assertEquals(2, StubCloud.get().recommendations(1001).size());

        // Option 1 turns them all off, which is checked with a freshly hosted card.
        chooseOnClose(host, "智能推荐：回家开灯", 1);
        waitUntil(() -> withText(decor(host), "智能推荐：回家开灯") == null);
        FragmentActivity again = host(SceneDashboardFragment.Companion.newInstance());
        waitUntil(() -> withText(decor(again), "回家") != null);
        // After "回家" appears, idle lets recommendations load, so the absence check below cannot
        // pass early.
        idle();
        assertNull(withText(decor(again), "智能推荐：回家开灯"));
    }

    @Test
    public void aCardRecommendationSavedOnItsPageLeavesTheCardAndTheSceneTabOpens() {
        FragmentActivity host = host(SceneDashboardFragment.Companion.newInstance());
        waitUntil(() -> withText(decor(host), "智能推荐：回家开灯") != null);

        ((View) withText(decor(host), "智能推荐：回家开灯").getParent()).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class, open).setup().get();
        waitUntil(() -> withText(decor(detail), "客厅灯") != null);
        detail.findViewById(R.id.btn_add_recommend).performClick();
        waitUntil(detail::isFinishing);
        // Robolectric does not deliver the detail's result, so receiveResult hands its code and
        // intent back to the host for the recorded open intent.
        shadowOf(host).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        waitUntil(() -> withText(decor(host), "智能推荐：回家开灯") == null);
        // Once the result arrives, the host starts TuYaHomeActivity, and the card no longer shows
        // the saved recommendation.
        assertEquals(TuYaHomeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the close mark of the card with title and picks option index of the sheet. */
    private static void chooseOnClose(FragmentActivity host, String title, int index) {
        // The card is the title's parent, so "×" is searched only within this card.
        View card = (View) withText(decor(host), title).getParent();
        withText(card, "×").performClick();
        idle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The sheet must offer exactly 2 options; the tests use index 0 to dismiss one
        // recommendation and index 1 to turn all off.
        assertEquals(2, options.getCount());
        options.performItemClick(null, index, 0);
        idle();
    }

    private static RecommendDetailActivity detail(long recommendId) {
        // "smart" and null are passed as they stand.
        Intent intent = RecommendDetailActivity.Companion.intentOf(RuntimeEnvironment.getApplication(), recommendId, "smart", null);
        return Robolectric.buildActivity(RecommendDetailActivity.class, intent).setup().get();
    }

    /** The fragment in a plain activity with Hilt's entry point base (as the scene tab's test hosts the tab). */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(SceneTabTest.Host.class).setup().get();
        // commitNow attaches the fragment at once, before idle runs its loading.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /**
     * Collects the names of home 1001's normal scenes from StubCloud on each call.
     */
    private static List<String> sceneNames() {
        List<String> names = new ArrayList<>();
        for (NormalScene s : StubCloud.get().normalScenes(1001)) names.add(s.getName());
        return names;
    }
}
