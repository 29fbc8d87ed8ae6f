package com.fennotec.pontexlife.ui.aty.steward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

/** J19: the butler page shows the estate's butler for an owner and opens the message board with him; no answer, no butler. */
@RunWith(HostRunner.class)
public class StewardAtyTest {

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
    public void ownerSeesTheButlerAndOpensHisMessageBoard() {
        StewardAty aty = Robolectric.buildActivity(StewardAty.class).setup().get();
        TextView name = aty.findViewById(R.id.tv_name);
        OwnerSession.waitUntil(() -> "李管家".equals(name.getText().toString()));
        assertEquals("管理楼栋:1栋、2栋", ((TextView) aty.findViewById(R.id.tv_desc)).getText().toString());

        OwnerSession.tap(aty.findViewById(R.id.rl_content_two));

        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ButlerMessageAty.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("staffId"));
    }

    @Test
    public void noServerAnswerLeavesNoButler() {
        server.stop();

        StewardAty aty = Robolectric.buildActivity(StewardAty.class).setup().get();

        OwnerSession.waitUntil(() -> "网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        OwnerSession.tap(aty.findViewById(R.id.rl_content_two));
        assertNull(shadowOf(aty).getNextStartedActivity());
        assertTrue(OwnerSession.toastShown("请稍等!管家正在路上飞奔"));
    }
}
