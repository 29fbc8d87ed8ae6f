/*
 * Opens MessageActivity directly and checks the message list. Logged in, the row 8月30日停水通知 appears
 * among two items with the 公告 label, and tapping it starts BrowserActivity on a page.html link and
 * brings every item's read count to 1. Without a login, the toast 请先登录 appears and no message row
 * is inflated.
 */
package com.brirador.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.home.message.MessageActivity;
import com.brirador.home.message.adapter.MessageAdapter;
import com.brirador.testing.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The message centre opened from the home page's message icon. */
@RunWith(HostRunner.class)
public class MessageCentreTest extends HomeTestBase {

    @Test
    public void tappingAnUnreadLinkMessageOpensItAndMarksItRead() {
        logInOwner();
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> findText(page.getWindow().getDecorView(), "8月30日停水通知") != null);
        View row = itemOf(findText(page.getWindow().getDecorView(), "8月30日停水通知"));
        // The adapter is reached through the row's parent RecyclerView, so the test needs no
        // handle on how the activity holds it.
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) row.getParent()).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("公告", ((TextView) row.findViewById(R.id.tv_title_label)).getText().toString());

        row.performClick();

        Intent opened = awaitStartedOf(BrowserActivity.class);
        assertTrue(opened.toUri(0).contains("page.html"));
        // allMatch covers the adapter's whole data, so both messages must report a read count of
        // 1, not only the tapped row.
        await(() -> adapter.getData().stream().allMatch(m -> m.getReadCount() == 1));
    }

    @Test
    public void aFailedListIsToldToTheUser() {
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // ll_message_item is looked up on the whole activity, so null means no row was created
        // after the failed load.
        assertTrue(page.findViewById(R.id.ll_message_item) == null);
    }
}
