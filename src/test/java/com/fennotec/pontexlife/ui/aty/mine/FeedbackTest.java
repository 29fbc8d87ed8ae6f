package com.fennotec.pontexlife.ui.aty.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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

/** J14 feedback: what the owner sends is listed as the owner's own, waiting for an answer. */
@RunWith(HostRunner.class)
public class FeedbackTest {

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
    public void sentFeedbackIsListedAsPending() {
        MyFeedbackAty send = Robolectric.buildActivity(MyFeedbackAty.class).setup().get();
        OwnerSession.tap(send.findViewById(R.id.function_checx));
        ((EditText) send.findViewById(R.id.edit_feeb)).setText("电梯按钮失灵");
        OwnerSession.tap(send.findViewById(R.id.feebalck_sumbit));
        OwnerSession.waitUntil(send::isFinishing);

        ListView list = Robolectric.buildActivity(MyfeedbackListAty.class).setup().get().findViewById(R.id.base_list);
        OwnerSession.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("反馈内容:电梯按钮失灵", ((TextView) row.findViewById(R.id.m_phone)).getText().toString());
        assertEquals("待处理", ((TextView) row.findViewById(R.id.m_reslt)).getText().toString());
    }
}
