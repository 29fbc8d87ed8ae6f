/*
 * Exercises the home page inside MainActivity against HomeTestBase's stub server after logging in
 * the owner. openHome waits until the template has filled llContent, ending with a BottomBlock,
 * before any test inspects the blocks. Popups are found by their title text among shown dialogs,
 * started screens by class through awaitStartedOf, and stored values through LocalManager. Where a
 * request runs beside the UI, as with the rewards points, the test reads the server's answer back
 * before opening the screen that shows it.
 */
package com.brirador.home;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.core.ui.widget.DragView;
import com.brirador.home.ui.block.ActivityBlock;
import com.brirador.home.ui.block.BannerBlock;
import com.brirador.home.ui.block.BottomBlock;
import com.brirador.home.ui.block.Call400Block;
import com.brirador.home.ui.block.GoodRoomBlock;
import com.brirador.home.ui.block.MessageBlock;
import com.brirador.home.ui.block.RecommendBlock1;
import com.brirador.home.ui.block.ServiceMenuBlock;
import com.brirador.home.ui.block.ServiceStarBlock;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;
import com.brirador.user.ui.user.UserFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/** The BT home page (NewHomeFragment): template blocks, popups, steward button, service call, good rooms, latest icon. */
@RunWith(HostRunner.class)
public class HomePageTest extends HomeTestBase {

    /**
     * Set by openHome, which every test calls first.
     */
    private MainActivity main;

    private LinearLayout openHome() {
        logInOwner();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout content = main.findViewById(R.id.llContent);
        // Checking that the last child is a BottomBlock, rather than only that the layout has
        // children, waits for the whole template instead of just its first block.
        await(() -> content.getChildCount() > 0 && content.getChildAt(content.getChildCount() - 1) instanceof BottomBlock);
        return content;
    }

    /**
     * Polls the shown dialogs for one still showing with the given title, skipping dismissed ones;
     * the one-element array carries the match out of the lambda.
     */
    private static Dialog dialogTitled(String title) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.findViewById(R.id.tv_dialog_title);
                if (d.isShowing() && t != null && title.contentEquals(t.getText())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void templateBuildsTheBlocksAndTheServiceStarFollowsTheActivity() {
        LinearLayout content = openHome();
        // The first child is a FrameLayout stacking the banner and the service menu, not a block
        // itself.
        FrameLayout top = (FrameLayout) content.getChildAt(0);
        assertTrue(top.getChildAt(0) instanceof BannerBlock);
        assertTrue(top.getChildAt(1) instanceof ServiceMenuBlock);
        // Call400Block must sit second to last, just before the BottomBlock that openHome waited
        // for.
        assertTrue(content.getChildAt(content.getChildCount() - 2) instanceof Call400Block);
        assertEquals("示例花园", ((TextView) main.findViewById(R.id.ivHomeHouse)).getText().toString());

        // ServiceStarBlock appears later than the others, so its presence is awaited before its
        // position is compared.
        await(() -> indexOf(content, ServiceStarBlock.class) > 0);
        // ServiceStarBlock must come right after ActivityBlock; if ActivityBlock were absent,
        // indexOf gives -1 and the expected index of 0 fails, because the await already required
        // an index above 0.
        assertEquals(indexOf(content, ActivityBlock.class) + 1, indexOf(content, ServiceStarBlock.class));
    }

    private static int indexOf(LinearLayout content, Class<?> type) {
        // Returns the index of the first child of the type, or -1 when there is none.
        for (int i = 0; i < content.getChildCount(); i++) if (type.isInstance(content.getChildAt(i))) return i;
        return -1;
    }

    @Test
    public void arrearsAskToPayAndClosingShowsTheUnreadNotice() {
        openHome();
        // Closing the arrears popup must bring up the notice popup; waiting on titles keeps this
        // check independent of timing.
        Dialog charge = dialogTitled("欠 费");
        charge.findViewById(R.id.iv_dialog_close).performClick();

        Dialog notice = dialogTitled("公 告");
        notice.findViewById(R.id.tv_dialog_button).performClick();

        Intent page = awaitStartedOf(BrowserActivity.class);
        // Only checks that the browser URI contains the notice detail page name.
        assertTrue(page.toUri(0).contains("newsDetailBT"));
    }

    @Test
    public void dailySignInMarksTheButton() {
        openHome();
        Dialog signIn = dialogTitled("签 到");
        TextView button = signIn.findViewById(R.id.tv_dialog_button);

        button.performClick();

        // The button text changes only after the sign-in request returns, so it is polled.
        await(() -> "今日已签到".contentEquals(button.getText()));
    }

    @Test
    public void stewardButtonOpensTheStewardPage() {
        openHome();
        DragView steward = main.findViewById(R.id.drag_view);
        // Calls the drag view's click callback directly instead of sending a touch.
        steward.getOnClickCallback().onClick(steward);

        assertTrue(awaitStartedOf(BrowserActivity.class).toUri(0).contains("stewardMD"));
    }

    @Test
    public void serviceCallDialsAfterConfirmingAndIsRefusedWhenUnset() {
        openHome();
        LocalManager.getInstance().storeServiceCall("0755-00000002");
        main.findViewById(R.id.iv_home_call).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        View dial = findText(confirm.getWindow().getDecorView(), "确定");
        dial.performClick();
        // Null asks awaitStartedOf for an intent with no component, which the dial intent is.
        assertEquals(Intent.ACTION_DIAL, awaitStartedOf(null).getAction());

        LocalManager.getInstance().storeServiceCall("");
        // With an empty service number, tapping the call icon must add no confirm dialog; counts
        // are compared because other popups may still appear.
        int asked = dialConfirmsShown();
        main.findViewById(R.id.iv_home_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, dialConfirmsShown());
    }

    @Test
    public void tappingAGoodHouseTriesTheMiniProgramAndEarnsTheBrowsingPoints() {
        LinearLayout content = openHome();
        View rooms = content.getChildAt(indexOf(content, GoodRoomBlock.class)).findViewById(R.id.recyclerView);
        await(() -> findText(rooms, "示例公寓 2室1厅") != null);
        itemOf(findText(rooms, "示例公寓 2室1厅")).performClick();
        // The tap's outcome is read from the toast text; the points it earns are checked on the
        // server and then on the Me tab.
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The points request runs beside the page opening: let the stand-in have it before the Me tab asks.
        await(() -> rewardsOnServer().contains("\"totalPoint\":121"));

        ((PageNavigationView) main.findViewById(R.id.bottom_view)).getChildAt(1).performClick();
        // Scans the fragments for a UserFragment that has a view, since the tab's fragment is not
        // looked up by tag or id.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                View points = f instanceof UserFragment && f.getView() != null ? findText(f.getView(), "积分") : null;
                // The points label and its number share a parent; the number is read from that
                // parent's tv_num and must be 121.
                if (points != null) return "121".contentEquals(((TextView) ((View) points.getParent()).findViewById(R.id.tv_num)).getText());
            }
            return false;
        });
    }

    /** The stand-in's answer to the owner's rewards query (24032002). */
    private String rewardsOnServer() {
        // Posts the raw request body straight to the server URL and returns the reply as text; IO
        // errors become unchecked so the call can sit inside an await lambda.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.serverUrl()).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("{\"Request\":{\"Head\":{\"NWCode\":\"24032002\"},\"Data\":{\"ownerId\":2205}}}".getBytes(UTF_8));
            return new String(c.getInputStream().readAllBytes(), UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void theEstatesLatestIconShowsUnderTheMessagesAndOpensItsPage() {
        LinearLayout content = openHome();
        // The icon block is the child directly after MessageBlock.
        RecommendBlock1 icon = (RecommendBlock1) content.getChildAt(indexOf(content, MessageBlock.class) + 1);
        RecyclerView one = icon.findViewById(R.id.recyclerView);
        // The house list answer clears the stored house before it stores the default one: click once it stands.
        await(() -> one.getChildCount() == 1 && LocalManager.getInstance().getHouseInfo() != null);
        one.getChildAt(0).performClick();

        // The browser receives the page as the "url" extra; only the path and query prefix are
        // checked, not the host or port.
        assertTrue(awaitStartedOf(BrowserActivity.class).getStringExtra("url").contains("/files/page.html?market"));
    }

    /** Dial confirmations shown so far; the page's other popups (fee, sign-in) may still arrive meanwhile. */
    private static int dialConfirmsShown() {
        // Counts every dialog whose view tree holds the confirm-button text, whatever its title.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (findText(d.getWindow().getDecorView(), "确定") != null) n++;
        return n;
    }
}
