package com.fennotec.androidsdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.brirador.testing.HostRunner;
import com.fennotec.androidsdk.db.impl.SpLiteDb;
import com.fennotec.pontexlife.AppMgr;
import com.fennotec.pontexlife.utils.NDSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The older version's local storage: its prefs (the token kept encrypted) and step.db. */
@RunWith(HostRunner.class)
public class StepStorageTest {

    @Test
    public void tokenIsKeptEncryptedAndCloudSessionOutlivesClear() {
        NDSharedPref.setToken("t-123");
        NDSharedPref.saveCloudSessionid("s-1");

        String raw = AppMgr.getContext().getSharedPreferences("NDSharedPre", Context.MODE_PRIVATE).getString(NDSharedPref.TOKEN, "");
        assertNotEquals("t-123", raw);
        assertEquals("t-123", NDSharedPref.getToken());

        NDSharedPref.clear();
        assertNull(NDSharedPref.getToken());
        assertEquals("s-1", NDSharedPref.getCloudSessionid());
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

        assertEquals("25", db.getUserid("2205").getStep());
        assertEquals(1, db.selectsall().size());
    }
}
