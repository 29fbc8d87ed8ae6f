package com.brirador.user;

import static com.brirador.user.UserTestSupport.findText;
import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.user.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Me tab (issue 4): user info (8016), menus (21071202) with the BT rewards (24032002) on their cards. */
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

    @Test
    public void showsAccountMenusAndRewards() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);

        waitUntil(() -> "13800000001".contentEquals(((TextView) host.findViewById(R.id.tv_account)).getText()));
        waitUntil(() -> findText(root, "积分") != null && findText(root, "关于我们") != null);
        View pointsCard = (View) findText(root, "积分").getParent();
        assertEquals("120", ((TextView) pointsCard.findViewById(R.id.tv_num)).getText().toString());
    }
}
