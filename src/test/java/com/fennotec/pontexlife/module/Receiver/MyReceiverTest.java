/*
 * Calls MyReceiver.onReceive directly with notification-opened intents whose EXTRA holds a JSON
 * payload, then reads the started activities from the application shadow. The payload's type picks
 * the screen. For a web payload, the url travels as the tempUrl extra and gains a cloudSessionId
 * query only for the app's own portal page.
 */
package com.fennotec.pontexlife.module.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.ui.aty.message.MessageAty;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The push receiver: a tapped notification opens the screen its payload's type names (the app is in front here, so not the tab host under it). */
@RunWith(HostRunner.class)
public class MyReceiverTest {

    @Test
    public void tappedMessageNotificationOpensTheMessageCentre() {
        Application app = (Application) AppMgr.getContext();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"5\"}");

        new MyReceiver().onReceive(app, opened);

        assertEquals(MessageAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The second read returns null, so the single tap started exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTappedWebNotificationGivesTheCloudSessionToTheAppsOwnPagesOnly() {
        Application app = (Application) AppMgr.getContext();
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"6\",\"url\":\"https://elsewhere.test/offer.html\"}"));
        // A url on a foreign host is passed through exactly as sent, with no session attached.
        assertEquals("https://elsewhere.test/offer.html", shadowOf(app).getNextStartedActivity().getStringExtra("tempUrl"));

        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"6\",\"url\":\"http://portal.example:81/btyz/checkHouse.html\"}"));
        // A url on the app's own portal comes back with cloudSessionId appended as a query
        // parameter.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("tempUrl").contains("?cloudSessionId="));
    }
}
