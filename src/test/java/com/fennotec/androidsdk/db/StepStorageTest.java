/*
 * Checks local persistence. It covers the token and cloud session id that NDSharedPref holds after
 * a real login against a StubServer, and the step rows that SpLiteDb writes, updates and reads
 * back.
 */
package com.fennotec.androidsdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The older version's local storage: its prefs (the token kept encrypted) and step.db. */
@RunWith(HostRunner.class)
public class StepStorageTest {

    @Test
    public void tokenIsKeptEncryptedAndCloudSessionOutlivesClear() throws Exception {
        // OwnerSession.start logs in, and that login is what stores the token and cloud session id
        // read below.
        StubServer server = OwnerSession.start();
        String token = NDSharedPref.getToken(), session = NDSharedPref.getCloudSessionid();

        // Reads the raw preference file directly. The stored string differs from what getToken
        // returns, so getToken transforms the value on the way out.
        String raw = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(NDSharedPref.TOKEN, "");
        assertNotEquals(token, raw);
        assertFalse(session.isEmpty());

        // clear drops the token, which reads as null afterwards, but leaves the cloud session id
        // as it was.
        NDSharedPref.clear();
        assertNull(NDSharedPref.getToken());
        assertEquals(session, NDSharedPref.getCloudSessionid());
        server.stop();
    }

    @Test
    public void stepRowIsWrittenThenUpdated() throws Exception {
        SpLiteDb db = new SpLiteDb(AppMgr.getContext());
        assertNull(db.QueryStep("2205"));
        UserStepData row = new UserStepData();
        row.setToday("2024-05-01");
        row.setStep("10");
        row.setUserid("2205");
        db.InsertStep(row);
        row.setStep("25");
        db.UdpteStep(row);

        // The update changed the existing row instead of adding one: the lookup sees 25, and the
        // table holds a single row.
        assertEquals("25", db.getUserid("2205").getStep());
        assertEquals(1, db.selectsall().size());
    }
}
