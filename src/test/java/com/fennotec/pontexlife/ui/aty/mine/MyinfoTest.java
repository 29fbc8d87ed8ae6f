package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** J13 my info: the profile page shows the owner's details from the server, "未填写" for the ones left empty. */
@RunWith(HostRunner.class)
public class MyinfoTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theProfileShowsTheOwnersDetails() {
        MyinfoAty info = Robolectric.buildActivity(MyinfoAty.class).setup().get();
        TextView sex = info.findViewById(R.id.mysex);
        OwnerSession.waitUntil(() -> "男".contentEquals(sex.getText()));
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.myphone)).getText().toString());
        assertEquals("1990-01-01", ((TextView) info.findViewById(R.id.myage)).getText().toString());
        assertEquals("示例业主", ((TextView) info.findViewById(R.id.mynikname)).getText().toString());
        assertEquals("未填写", ((TextView) info.findViewById(R.id.myprofession)).getText().toString());
    }
}
