/*
 * Tests the complaint screens against the server from ServiceScreensSupport, with the owner logged
 * in before each test. One test goes from the choice screen to the form and submits, then reads
 * the complaint list straight from the service to check the stored entry. The other opens a
 * complaint's detail from an id alone. nextStarted removes each intent it returns.
 */
package com.fennotec.pontexlife.ui.aty.service;

import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.nextStarted;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.tap;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.complant.CplistBean;
import com.fennotec.pontexlife.module.service.complaint.ComPlaintListService;
import com.fennotec.pontexlife.ui.aty.mine.MyComPlaintAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** Complaints and praise (投诉表扬): a complaint from the choice screen reaches the server. */
@RunWith(HostRunner.class)
public class ComplaintPraiseTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceScreensSupport.startServer();
        ServiceScreensSupport.logInOwner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void complaintOfTheFirstTypeReachesTheServerAndOpensMyList() {
        MakeComPlaintAty choice = Robolectric.buildActivity(MakeComPlaintAty.class).setup().get();
        tap(choice.findViewById(R.id.make_complaint));
        Intent form = nextStarted();
        assertEquals(ComplaintAty.class.getName(), form.getComponent().getClassName());
        ComplaintAty aty = Robolectric.buildActivity(ComplaintAty.class, form).setup().get();
        GridView types = aty.findViewById(R.id.cp_grid);
        // The type grid has an adapter only after the types arrive; no type is tapped, so the
        // submit uses whatever the form preselects.
        waitUntil(() -> types.getAdapter() != null);

        ((EditText) aty.findViewById(R.id.describeedit)).setText("楼道灯坏了");
        tap(aty.findViewById(R.id.complait_submit));

        // After a successful submit the form finishes and opens the owner's complaint list.
        waitUntil(aty::isFinishing);
        assertEquals(MyComPlaintAty.class.getName(), nextStarted().getComponent().getClassName());
        // Page "1" of size "20" is fetched, and its last entry is taken to be the one just sent.
        List<CplistBean> mine = ComPlaintListService.getCompList("1", "20").getData().getCpList();
        CplistBean last = mine.get(mine.size() - 1);
        assertEquals("设施维修", last.getCpType());
        assertEquals("0", last.getDisposeStatus());
    }

    @Test
    public void aComplaintNotYetHandledShowsItsDetail() {
        Intent mine = new Intent().putExtra("m_id", "501"); // as MyComPlaintAty's row sends it
        ComplaintTedalisAty aty = Robolectric.buildActivity(ComplaintTedalisAty.class, mine).setup().get();
        TextView order = aty.findViewById(R.id.ct_order);
        // endsWith is used because the field shows more text before the order number.
        waitUntil(() -> order.getText().toString().endsWith("TS202405010001"));
    }
}
