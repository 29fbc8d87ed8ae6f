/*
 * Hosts the scene tab fragment in a bare activity, Host, after a log-in in setUp. The tests check
 * its two pages, the more menu, the first-visit guide, the invalid-scene count and a refused
 * refresh against the shared cloud. Host provides a lazily built component manager and Hilt's view
 * model factory so that the fragment's injected view models resolve. openTab builds a fresh Host,
 * adds a new tab with commitNow and waits for a given text, and root, menu and resultShown return
 * the views that the tests search.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.saveASceneWhoseDeviceIsGone;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.business.util.MicroServiceUtil;
import com.tuya.smart.scene.home.R;
import com.tuya.smart.scene.home.execute.ExecuteResultFragment;
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity;
import com.tuya.smart.scene.home.sort.SceneSortActivity;
import com.tuya.smart.scene.home.tab.SceneHomeViewModel;
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment;
import com.tuya.smart.scene.model.constant.SceneType;
import com.tuya.smart.uibizcomponents.scenesTab.TYSceneScenesTab;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The scene tab as the XNY app's smart-home home page would hold it: that page is the vendor's
 * and not in the program, so the tab is hosted in a plain activity.
 */
@RunWith(HostRunner.class)
public class SceneTabTest {
    /**
     * Both fields are replaced on each openTab call, so they always refer to the latest host and
     * tab.
     */
    private Host host;
    private SceneViewPagerFragment tab;

    /** A plain activity with the base Hilt writes for its entry points (the tests run no annotation processor). */
    public static class Host extends AppCompatActivity implements GeneratedComponentManagerHolder {
        /**
         * Built on the first componentManager call and kept afterwards, so generatedComponent
         * returns the same component for this activity.
         */
        private ActivityComponentManager components;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompat reads it there when it sets
            // up the window.
            setTheme(R.style.Scene_Edit_Theme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public ActivityComponentManager componentManager() {
            if (components == null) components = new ActivityComponentManager(this);
            return components;
        }

        @Override
        public Object generatedComponent() {
            return componentManager().generatedComponent();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Wraps the activity's default factory in Hilt's, so that view models asked of this
            // activity go through Hilt's factory.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Before
    public void setUp() {
        SmartHomeEntry.open();
        idle();
    }

    private void openTab() {
        // By default the tab is ready once the automation 夜间关灯 shows on its first page.
        openTab("夜间关灯");
    }

    private void openTab(String shown) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        tab = SceneViewPagerFragment.Companion.newInstance();
        // commitNow attaches the fragment at once, so its views exist before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil(() -> withText(root(), shown) != null);
    }

    @Test
    public void theTabListsTheAutomationsThenTheTapToRunScenesAndATapRunsOne() {
        openTab();
        ViewPager pages = host.findViewById(R.id.vp_scene_list);
        // The automations page, index 0, is shown first; "一键执行" moves the pager to index 1.
        assertEquals(0, pages.getCurrentItem());

        withText(host.findViewById(R.id.tab_scene), "一键执行").performClick();
        waitUntil(() -> withText(root(), "离家") != null);
        assertEquals(1, pages.getCurrentItem());
        ((View) withText(root(), "离家").getParent()).performClick();

        // Running 离家 sets light2's dp "1" to false, and FALSE.equals keeps waiting while that dp
        // is absent.
        waitUntil(() -> Boolean.FALSE.equals(StubCloud.get().device("light2").getDps().get("1")));
        // The run's result dialog may sit anywhere in the fragment tree, so resultShown searches
        // all of it and is called again on each poll.
        waitUntil(() -> resultShown() != null && withText(resultShown(), "离家") != null);
    }

    @Test
    public void aHomeWithNoAutomationShowsTheEmptyPageWhoseButtonStartsANewSceneAsTheEditorModuleDoes() {
        // With s3 deleted, the tab shows the empty page text "暂无自动化" instead of 夜间关灯.
        StubCloud.get().deleteScene(1001, "s3");
        openTab("暂无自动化");

        withText(root(), "添加场景").performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        // The construct service's own launch gives a reference Intent; the button must start the
        // same component with no scene id, so it opens a new scene rather than an edit.
        MicroServiceUtil.getConstructService().launchConstructGuideActivity(host);
        Intent newScene = shadowOf(host).getNextStartedActivity();
        assertEquals(newScene.getComponent(), started.getComponent());
        assertNull(started.getStringExtra("extra_scene_id"));
    }

    @Test
    public void theMoreMenuOpensTheOrderOfEitherKindAndTheLogs() {
        openTab();
        ((TYSceneScenesTab) host.findViewById(R.id.tab_scene)).mMoreIcon.performClick();
        idle();

        itemOf(withText(menu(), "自动化排序")).performClick();
        Intent sort = shadowOf(host).getNextStartedActivity();
        assertEquals(SceneSortActivity.class.getName(), sort.getComponent().getClassName());
        // The automation order is asked for through a serializable extra_scene_type.
        assertEquals(SceneType.SCENE_TYPE_AUTOMATION, sort.getSerializableExtra("extra_scene_type"));

        ((TYSceneScenesTab) host.findViewById(R.id.tab_scene)).mMoreIcon.performClick();
        idle();
        itemOf(withText(menu(), "执行日志")).performClick();
        assertEquals("com.tuya.smart.scene.record.list.SceneLogsActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSceneWithNoDeviceLeftIsCountedAboveTheListAndTheCountOpensTheInvalidScenes() {
        // The scene 开插座 loses its only device, so the tap-to-run page should count it as invalid.
        saveASceneWhoseDeviceIsGone();
        openTab();
        withText(host.findViewById(R.id.tab_scene), "一键执行").performClick();

        waitUntil(() -> withText(root(), "1个一键执行已失效，去查看") != null);
        ((View) withText(root(), "1个一键执行已失效，去查看").getParent()).performClick();

        Intent invalid = shadowOf(host).getNextStartedActivity();
        assertEquals(SceneInvalidDialogActivity.class.getName(), invalid.getComponent().getClassName());
        // Opening from the tap-to-run page marks the invalid list as manual with extra_is_manual.
        assertTrue(invalid.getBooleanExtra("extra_is_manual", false));
    }

    @Test
    public void theCloudsGuideShowsOnTheFirstVisitOnlyAndEndsInTheAddSceneMask() {
        openTab();
        // The dialog already shown is recorded so that the wait below needs a new one.
        Dialog before = ShadowDialog.getLatestDialog(); // the log-in's screens may have shown one
        // onTabEnter is called directly, as a tab visit would call it, to start the guide.
        tab.onTabEnter();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull(withText(guide.getWindow().getDecorView(), "一键执行：把常用的几个动作放在一起，点一下全部执行"));

        // Two taps on the action button step through the guide and close it, after which a mask
        // with "知道了" shows in the host.
        guide.findViewById(R.id.iv_action_button).performClick();
        idle();
        guide.findViewById(R.id.iv_action_button).performClick();
        waitUntil(() -> !guide.isShowing() && withText(root(), "知道了") != null);
        withText(root(), "知道了").performClick();
        idle();
        assertNull(withText(root(), "知道了"));

        // A new host and tab are opened and entered again; after 20 idles the latest dialog must
        // still be the old guide, so the shown-once state outlives the fragment.
        openTab();
        tab.onTabEnter();
        for (int i = 0; i < 20; i++) idle();
        assertTrue(ShadowDialog.getLatestDialog() == guide);
    }

    @Test
    public void aRefreshTheCloudRefusesEndsAndKeepsTheCachedScenes() {
        openTab();
        // After logout the cloud refuses requests, so the refresh below fails.
        StubCloud.get().logout();
        Fragment automations = tab.getChildFragmentManager().getFragments().get(0);
        // ViewModelProvider on the automations page returns the view model instance already held
        // for that owner, the one its views observe.
        SceneHomeViewModel model = new ViewModelProvider(automations).get(SceneHomeViewModel.class);
        SwipeToLoadLayout pull = automations.requireView().findViewById(R.id.swipe_layout_container);

        model.onSwipeRefresh();

        // Both the view model's flag and the layout's spinner must clear, or the page would look
        // stuck refreshing.
        waitUntil(() -> !model.getSwipeRefreshing().getValue() && !pull.isRefreshing());
        // The cached automation 夜间关灯 must still be listed after the failure.
        assertNotNull(withText(root(), "夜间关灯"));
    }

    private View root() {
        return host.getWindow().getDecorView();
    }

    private static View menu() {
        // The more menu is a PopupWindow, read from Robolectric's record of the latest one shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private View resultShown() {
        return resultIn(host.getSupportFragmentManager());
    }

    /**
     * Depth-first over each fragment and its child fragments, this returns the window of the first
     * ExecuteResultFragment that has a dialog, or null.
     */
    private static View resultIn(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof ExecuteResultFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            View found = resultIn(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
