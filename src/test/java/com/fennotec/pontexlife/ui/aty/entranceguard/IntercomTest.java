/*
 * Drives the two intercom call screens under Robolectric without a server. InCallActivity runs
 * over the LinphoneManager core, and CallActivity over an EVVoipCall placed in the static
 * AppMgr.incomingCall before the screen is built. Each test makes a call arrive, builds the
 * screen, taps its answer, open-door and hang-up views, and checks the call state the library
 * reports. tearDown destroys the Linphone manager and clears AppMgr.incomingCall, both shared
 * between tests, so each test starts with no call. The cloud tests also read WeijuCloud's count of
 * openings for a door to confirm that an unlock reached it.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brirador.testing.HostRunner;
import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.cynonex.weiju.WeijuCloud;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Intercom: a door rings, its call screen (started from its manifest entry: nothing in the program opens it)
 * answers, opens the door from the call and hangs up; an unanswered call ends with the screen; a refused unlock says why.
 */
@RunWith(HostRunner.class)
public class IntercomTest {

    @After
    public void tearDown() {
        LinphoneManager.getInstance().destroy();
        AppMgr.incomingCall = null;
    }

    @Test
    public void aDoorCallIsAnsweredOpensTheDoorAndHangsUp() {
        // receiveCall gives the core an incoming call before the screen that handles it is built.
        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall call = lc.receiveCall();
        InCallActivity screen = Robolectric.buildActivity(InCallActivity.class).setup().get();
        assertEquals("视频来电", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // off Wi-Fi the screen asks first: answer with video
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // StreamsRunning means the call was accepted and its media is flowing.
        assertEquals(LinphoneCall.State.StreamsRunning, call.getState());

        OwnerSession.tap(screen.findViewById(R.id.iv_opendoor));
        // Opening the door during the call sends the DTMF tone '#', which the core records as its
        // last.
        assertEquals('#', lc.getLastDtmf());
        assertEquals("开门成功", OwnerSession.lastToast());

        OwnerSession.tap(screen.findViewById(R.id.iv_hungup));
        // Hang-up releases the call, leaves the core with no current call and closes the screen.
        assertEquals(LinphoneCall.State.CallReleased, call.getState());
        assertNull(lc.getCurrentCall());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAnsweredCallLeftAndReopenedStillHangsUpFromItsButton() {
        LinphoneCall call = LinphoneManager.getLc().receiveCall();
        ActivityController<InCallActivity> screen = Robolectric.buildActivity(InCallActivity.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming the screen must leave its hang-up view tied to the call answered
        // before.
        screen.pause().resume();

        OwnerSession.tap(screen.get().findViewById(R.id.iv_hungup));
        assertEquals(LinphoneCall.State.CallReleased, call.getState());
    }

    @Test
    public void anUnansweredDoorCallEndsWithItsScreen() {
        LinphoneCore lc = LinphoneManager.getLc();
        lc.receiveCall();
        ActivityController<InCallActivity> left = Robolectric.buildActivity(InCallActivity.class).setup();
        lc.terminateAllCalls(); // the visitor leaves
        shadowOf(Looper.getMainLooper()).idle();
        // The far side ending the call closes the screen without any tap.
        assertTrue(left.get().isFinishing());
        // Destroyed before the next call, so only one call screen is alive for the rest of the
        // test.
        left.pause().stop().destroy();

        LinphoneCall call = lc.receiveCall();
        InCallActivity ignored = Robolectric.buildActivity(InCallActivity.class).setup().get();
        // 29 s of simulated time keeps the screen open. One more second reaches 30 s, when the
        // unanswered call is released and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(ignored.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LinphoneCall.State.CallReleased, call.getState());
        assertTrue(ignored.isFinishing());
    }

    @Test
    public void aCloudIntercomCallIsAnsweredUnlocksTheDoorAndHangsUp() {
        // The payload repeats the door id, and WeijuCloud.openings is later asked with 1 and that
        // same id.
        EVVoipAccount door = new EVVoipAccount("door-0101", "1号门", "127.0.0.1", 5060,
                new EVVoipAccount.PayLoad("door-0101", 1, "g1"));
        EVVoipCall call = new EVVoipCall(EVVoipCall.CallDirection.INCOMING, door);
        AppMgr.incomingCall = call;
        // Counted before the call, so the check below needs exactly one new opening.
        int opened = WeijuCloud.openings(1, "door-0101");
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class).setup();
        CallActivity screen = controller.get();
        // The info line joins "来电 ", the account id and the display name, with no separator
        // between the last two.
        assertEquals("来电 door-01011号门", ((TextView) screen.findViewById(R.id.call_info)).getText().toString());

        // On an incoming call, the first tap on the hang-up view answers: the call connects and
        // the snapshot button appears.
        OwnerSession.tap(screen.findViewById(R.id.iv_hungup));
        assertEquals(EVVoipCall.CallState.CONNECTED, call.getCallState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_snapshot).getVisibility());

        OwnerSession.tap(screen.findViewById(R.id.iv_opendoor));
        OwnerSession.waitUntil(() -> "开锁成功".equals(OwnerSession.lastToast()));
        assertEquals(opened + 1, WeijuCloud.openings(1, "door-0101"));

        // The second tap ends the call and finishes the screen. The END state arrives
        // asynchronously, after the screen is destroyed.
        OwnerSession.tap(screen.findViewById(R.id.iv_hungup));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        OwnerSession.waitUntil(() -> call.getCallState() == EVVoipCall.CallState.END);
    }

    @Test
    public void anAnsweredCallStillHangsUpAfterTheScreenPausesAndResumes() {
        // The null payload is enough here, since this test only checks hang-up.
        AppMgr.incomingCall = new EVVoipCall(EVVoipCall.CallDirection.INCOMING, new EVVoipAccount("door-0101", "1号门", "127.0.0.1", 5060, null));
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class).setup();
        // The first tap answers the call.
        OwnerSession.tap(controller.get().findViewById(R.id.iv_hungup));
        controller.pause().resume();

        // After pause and resume, the second tap still hangs up and finishes the screen.
        OwnerSession.tap(controller.get().findViewById(R.id.iv_hungup));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anOutgoingCallsFirstTapHangsUpThoughTheCallIsNotPlacedYet() {
        // An outgoing call is started with the number to dial under sip_number, and no incoming
        // call is set.
        Intent dial = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class).putExtra("sip_number", "door-0101");
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, dial).setup().get();
        // One tap closes the screen even before a call exists.
        OwnerSession.tap(screen.findViewById(R.id.iv_hungup));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnlockTheCloudRefusesSaysWhy() {
        // A door id the cloud has no record of, so the unlock is refused.
        EVVoipAccount door = new EVVoipAccount("door-0999", "", "127.0.0.1", 5060,
                new EVVoipAccount.PayLoad("door-0999", 1, "g1"));
        AppMgr.incomingCall = new EVVoipCall(EVVoipCall.CallDirection.INCOMING, door);
        CallActivity screen = Robolectric.buildActivity(CallActivity.class).setup().get();
        OwnerSession.tap(screen.findViewById(R.id.iv_opendoor));
        OwnerSession.waitUntil(() -> OwnerSession.lastToast() != null);
        // The toast joins the cloud's status code 404 and its message.
        assertEquals("开锁失败 错误码 404 message:no door door-0999", OwnerSession.lastToast());
    }
}
