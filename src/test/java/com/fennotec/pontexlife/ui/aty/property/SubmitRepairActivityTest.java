package com.fennotec.pontexlife.ui.aty.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.ui.aty.OwnerSession;
import com.fennotec.pontexlife.ui.widget.CommomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J8: a praise is sent as a work order and its order number comes back; an empty one is not sent. */
@RunWith(HostRunner.class)
public class SubmitRepairActivityTest {

    private StubServer server;
    private SubmitRepairActivity aty;

    @Before
    public void setUp() throws Exception {
        server = OwnerSession.start();
        Intent praise = new Intent(RuntimeEnvironment.getApplication(), SubmitRepairActivity.class).putExtra("type", "BY");
        aty = Robolectric.buildActivity(SubmitRepairActivity.class, praise).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void praiseBecomesAWorkOrder() {
        ((EditText) aty.findViewById(R.id.content_et)).setText("保安师傅很负责");

        OwnerSession.tap(aty.findViewById(R.id.rtv_submit));

        OwnerSession.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("表扬工单已生成", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void emptyPraiseIsNotSent() {
        OwnerSession.tap(aty.findViewById(R.id.rtv_submit));

        assertEquals("请填写具体内容", OwnerSession.lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
