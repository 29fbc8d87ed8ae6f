/*
 * Hosts UserFragment in a bare AppCompatActivity, for a user logged in as 2205 against a stub
 * server. It waits for the account and the menus to load, then checks one reward count on its card
 * and where taps lead. Menu rows are found by drawing rather than by view text: rowDrawing renders
 * each shown XTextView and matches the text it drew.
 */
package com.brirador.user;

import static com.brirador.user.UserTestSupport.findText;
import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirador.core.ui.widget.XTextView;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.user.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

/** Me tab: user info (8016), menus (21071202) with the BT rewards (24032002) on their cards; menus → WebRoute. */
@RunWith(HostRunner.class)
public class UserFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        UserTestSupport.loggedInAs2205();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list row that draws the menu name: a row shows its name as XTextView's tag, drawn beside its text. */
    private static View rowDrawing(View v, String name) {
        if (v instanceof XTextView && v.isShown()) {
            // A 1 by 1 bitmap is enough here, because ShadowCanvas records the drawText calls
            // whatever the canvas size, and they are read back afterwards.
            Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            v.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
                // The parent of the matching XTextView is returned as the row that the test
                // clicks.
                if (name.equals(drawn.getDrawnTextEvent(i).text)) return (View) v.getParent();
            }
        }
        // Searches children depth-first, and the first match wins. The loop condition also ends
        // the search at once when v is not a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowDrawing(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static String nextStartedClass() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsAccountMenusAndRewards() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the waits below
        // begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);

        // contentEquals compares the possibly spanned CharSequence with the phone number of owner
        // 2205.
        waitUntil(() -> "13800000001".contentEquals(((TextView) host.findViewById(R.id.tv_account)).getText()));
        waitUntil(() -> findText(root, "积分") != null && rowDrawing(root, "关于我们") != null);
        View pointsCard = (View) findText(root, "积分").getParent();
        // The points card's tv_num shows the value the server returns for this user, 120.
        assertEquals("120", ((TextView) pointsCard.findViewById(R.id.tv_num)).getText().toString());

        // A card opens its H5 page; a list row goes to the route it names.
        ((View) pointsCard.getParent()).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The card opens BrowserActivity with a url extra that carries the page path and the
        // points key.
        assertEquals("com.brirador.common.ui.activity.BrowserActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/files/page.html?points"));
        rowDrawing(root, "关于我们").performClick();
        // The row's route is opened asynchronously, so the test waits until AboutActivity is the
        // next started activity.
        waitUntil(() -> AboutActivity.class.getName().equals(nextStartedClass()));
    }
}
