/*
 * Runs the voice assistant in the zh-rCN locale and checks it from entry to reply. The small
 * widget's receiver must start AssisantMainActivity with the command, or, when logged out, an
 * intent resolving to SplashActivity. The activity shows the recognised text, and its reply card
 * is the first item of recycler_msglist. Device commands change StubCloud datapoints, answer cards
 * open WebActivity or fold their paragraphs, and silence ends listening. The guide service offers
 * its dialog only after use and before the widget is enabled. The helpers ask, reply, text and
 * idle share the steps of building an activity, draining the main looper and laying out the
 * message list.
 */
package com.tuya.smart.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.main.ui.SplashActivity;
import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.tuya.com.personal_setting.activity.SettingActivity;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.audioengine.AudioEngineManager;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.speech.activity.AssisantMainActivity;
import com.tuya.smart.speech.api.AbsTuyaAssisantGuideService;
import com.tuya.smart.tuyaassisant.dialog.AssisantGuideDialog;
import com.tuya.smart.tuyaassisant.widget.TuyaAssistantSmallWidgetProvider;
import com.tuya.smart.tuyaassisant.widget.utils.TuyaAssistantWidgetConstant;
import com.tuya.smart.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** Voice assistant, run as the XNY app in Chinese: microphone and cloud voice services are stand-ins. */
@RunWith(HostRunner.class)
@Config(qualifiers = "zh-rCN")
public class VoiceAssistantTest {
    /**
     * JUnit makes a new instance for each test, so this is always the application of the test
     * being run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in through the app to its smart-home screen (home 阳光小区 3-1201), still in Chinese. */
    @Before
    public void logInAtHome() {
        SmartHomeEntry.open();
        // Set again after the log-in. The leading "+" adds zh-rCN to the current qualifiers
        // instead of replacing them all, so screens built later are in Chinese.
        RuntimeEnvironment.setQualifiers("+zh-rCN");
        // Granted up front so tests that open the assistant never depend on a runtime permission
        // prompt for the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void widgetTapOpensTheAssistantWithItsCommand() {
        // The command goes in under EXTRA_CMD and is expected back below under the plain key
        // "cmd", the same key the other tests use to start the activity with a command.
        Intent tap = new Intent(TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT)
                .putExtra(TuyaAssistantWidgetConstant.EXTRA_CMD, "打开客厅灯");

        new TuyaAssistantSmallWidgetProvider().onReceive(app, tap);

        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent must name AssisantMainActivity explicitly, and the command must
        // survive the hand-over unchanged.
        assertEquals(AssisantMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("打开客厅灯", next.getStringExtra("cmd"));
    }

    /** Logged out, the widget's tap opens the app's scheme, which the app's start declares. */
    @Test
    public void loggedOutWidgetTapStartsTheApp() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out goes through the settings screen and the positive button of its confirmation
        // dialog, so the widget sees the logged-out state the app itself produces.
        settings.findViewById(com.tuya.smart.personal.R.id.btn_setting_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Drops the starts recorded while logging out, so getNextStartedActivity below returns the
        // widget's own start.
        shadowOf(app).clearNextStartedActivities();

        new TuyaAssistantSmallWidgetProvider().onReceive(app,
                new Intent(TuyaAssistantWidgetConstant.ACTION_WIDGET_START_VOICE_ASSISTANT));

        Intent next = shadowOf(app).getNextStartedActivity();
        // Resolved through the package manager, so the check holds whether the intent names a
        // class or only a scheme that the manifest maps to SplashActivity.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void spokenCommandSwitchesTheDeviceAndTheReplyIsSpoken() {
        // Set before the activity is built, because listening begins during setup and the
        // recognised text is read right after.
        AudioEngineManager.say("打开客厅灯");

        AssisantMainActivity activity = Robolectric.buildActivity(AssisantMainActivity.class).setup().get();
        // Drains the main looper so recognition, the device command and the reply have posted
        // their results before the checks.
        idle();

        // tv_arstext shows what was heard, which must equal the phrase given to say.
        assertEquals("打开客厅灯", text(activity, R.id.tv_arstext));
        View reply = reply(activity);
        assertEquals("好的，已打开客厅灯", ((TextView) reply.findViewById(R.id.tv_resultnlg)).getText().toString());
        assertEquals("客厅灯", ((TextView) reply.findViewById(R.id.tv_device_name)).getText().toString());
        // The light's datapoint "1" must now be true, so the command reached the device and did
        // not only produce a reply.
        assertEquals(Boolean.TRUE, StubCloud.get().device("light1").getDps().get("1"));
        // The reply counts as spoken when tts-msg1.wav exists in the app's cache directory.
        assertTrue(new File(app.getCacheDir(), "tts-msg1.wav").exists());
    }

    @Test
    public void anOfflineDeviceIsReportedAndNothingIsSwitched() {
        // No phrase is set with say here; the command comes only from the intent's "cmd" extra.
        AssisantMainActivity activity = Robolectric.buildActivity(AssisantMainActivity.class,
                new Intent(app, AssisantMainActivity.class).putExtra("cmd", "打开门磁")).setup().get();
        idle();

        assertEquals("门磁 离线", ((TextView) reply(activity).findViewById(R.id.tv_noresultnlg)).getText().toString());
        // door1's datapoint must still be false: an offline device is reported, not switched.
        assertEquals(Boolean.FALSE, StubCloud.get().device("door1").getDps().get("1"));
    }

    /** Questions the cloud knows get an answer card: one with a link opens its page, one folds its paragraphs. */
    @Test
    public void questionsGetAnswerCardsThatOpenTheirPageOrUnfoldTheirParagraphs() {
        // Each question builds a new activity through ask, so every reply card is again at
        // position 0.
        View link = reply(ask("扫地机器人的滤网多久换一次"));
        assertEquals("扫地机器人的滤网多久换一次？", ((TextView) link.findViewById(R.id.tv_qainfo_title)).getText().toString());
        // Clicking the card's layout must start WebActivity carrying the answer's link.
        link.findViewById(R.id.layout_qainfo).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page's WebView is taken as the last child of the content view's first child, so this
        // check depends on WebActivity's layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(WebActivity.class, page).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        // getLastLoadedUrl of the shadow WebView shows the page actually asked the view to load
        // this address.
        assertEquals("https://smart.example/help/sweeper-filter",
                shadowOf((WebView) root.getChildAt(root.getChildCount() - 1)).getLastLoadedUrl());

        View text = reply(ask("怎么设置窗帘电机的行程"));
        TextView paragraphs = text.findViewById(R.id.tv_qainfo_desc);
        // Splitting on blank lines counts paragraphs: the answer holds exactly three.
        assertEquals(3, paragraphs.getText().toString().split("\n\n").length);
        // Folded, the text is limited to one line. The more icon switches between
        // Integer.MAX_VALUE and 1, and is clicked twice to prove it folds back.
        assertEquals(1, paragraphs.getMaxLines());
        text.findViewById(R.id.imv_more).performClick();
        assertEquals(Integer.MAX_VALUE, paragraphs.getMaxLines());
        text.findViewById(R.id.imv_more).performClick();
        assertEquals(1, paragraphs.getMaxLines());

        // A question with no known answer gets the no-result text suggesting a device command.
        assertEquals("这个我还不会，试试说“打开客厅灯”",
                ((TextView) reply(ask("窗帘多少钱")).findViewById(R.id.tv_noresultnlg)).getText().toString());
    }

    @Test
    public void silenceEndsListeningWithACannotRecognizeReply() {
        AssisantMainActivity activity = Robolectric.buildActivity(AssisantMainActivity.class).setup().get();
        idle();
        // A visible recordingLayout after setup means the activity is listening.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordingLayout).getVisibility());

        // Advances the main looper's clock by six seconds and runs every task due in that time,
        // long enough for listening to give up with nothing heard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("抱歉，没有听清你说的话",
                ((TextView) reply(activity).findViewById(R.id.tv_noresultnlg)).getText().toString());
        // Once the sorry reply is shown, the recording layout must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.recordingLayout).getVisibility());
    }

    @Test
    public void widgetGuideShowsOnceTheAssistantWasUsedAndNotAfterTheWidgetIsAdded() {
        // The guide service is looked up by its interface name in MicroContext, the way the app
        // finds it.
        AbsTuyaAssisantGuideService guide = MicroContext.findServiceByInterface(AbsTuyaAssisantGuideService.class.getName());
        // Before the assistant has ever been used, the service gives no dialog, even for the
        // application context.
        assertNull(guide.checkAssisantGuideDialog(app));

        // One run with a command counts as use. The activity is not kept, only its idle run
        // matters.
        Robolectric.buildActivity(AssisantMainActivity.class,
                new Intent(app, AssisantMainActivity.class).putExtra("cmd", "关闭客厅灯")).setup();
        idle();
        // A dialog needs an activity window to show in, so a fresh assistant activity is passed as
        // host.
        AssisantMainActivity host = Robolectric.buildActivity(AssisantMainActivity.class).setup().get();
        Dialog dialog = guide.checkAssisantGuideDialog(host);
        assertTrue(dialog instanceof AssisantGuideDialog);
        // The service shows the dialog itself, not only returns it.
        assertTrue(dialog.isShowing());

        // onEnabled is called directly, as the system does when the first widget of this provider
        // is placed. After it the same host gets null again.
        new TuyaAssistantSmallWidgetProvider().onEnabled(app);
        assertNull(guide.checkAssisantGuideDialog(host));
    }

    /**
     * Builds the assistant with the question as its "cmd" extra and drains the looper, so the
     * answer card is already in the list.
     */
    private AssisantMainActivity ask(String question) {
        AssisantMainActivity activity = Robolectric.buildActivity(AssisantMainActivity.class,
                new Intent(app, AssisantMainActivity.class).putExtra("cmd", question)).setup().get();
        idle();
        return activity;
    }

    /**
     * RecyclerView creates child views only during layout, so the list is measured and laid out at
     * 1080x1920 before position 0 is looked up. The assertNotNull fails at once when the list has
     * no first item.
     */
    private static View reply(AssisantMainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_msglist);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertNotNull(list.getLayoutManager().findViewByPosition(0));
        return list.getLayoutManager().findViewByPosition(0);
    }

    /**
     * Reads a TextView's text as a String, so it can be compared with equals.
     */
    private static String text(AssisantMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task posted to the main looper that is due now, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
