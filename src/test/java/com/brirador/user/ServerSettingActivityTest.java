/*
 * Tests server selection. Each test starts a stub server and clears the stored server name before
 * it builds ServerSettingActivity. A save goes through the form, a confirm dialog and a write to
 * the Room database, which the test checks by counting rows off the main thread. The list shows
 * those rows next to the current server from LocalManager, and choosing a row writes its name and
 * URL back to LocalManager. The QR test decodes the dialog's bitmap with ZXing and feeds the text
 * back as a scan result.
 */
package com.brirador.user;

import static com.brirador.user.UserTestSupport.findText;
import static com.brirador.user.UserTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.brirador.user.server.AppDatabase;
import com.brirador.user.server.ServerListActivity;
import com.brirador.user.server.ServerSettingActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

/** Choose a server: ServerSettingActivity saves into Room "app_database", ServerListActivity lists and picks, QR shown and scanned. */
@RunWith(HostRunner.class)
public class ServerSettingActivityTest {

    private StubServer server;
    private ServerSettingActivity setting;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.startServer();
        // Clears any server name that LocalManager still holds, so every test starts with the same
        // current server.
        LocalManager.getInstance().storeServerName("");
        setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int stored(String name, String address) throws Exception {
        // Room refuses database access on the main thread by default. The count therefore runs on
        // a single-thread executor, and get blocks until it returns.
        return Executors.newSingleThreadExecutor().submit(() ->
                AppDatabase.Companion.getDatabase(setting).serverDao().getCount(name, address)).get();
    }

    /**
     * Fills in the name and address, saves, confirms the dialog and expects the screen to finish.
     * It then polls the database until exactly one row has that name and address.
     */
    private void save(ServerSettingActivity screen, String name, String address) throws Exception {
        ((EditText) screen.findViewById(R.id.tv_user_server_name)).setText(name);
        ((EditText) screen.findViewById(R.id.tv_user_server_address)).setText(address);
        screen.findViewById(R.id.btn_user_server_save).performClick();
        UserTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertTrue(screen.isFinishing());
        waitUntil(() -> {
            try {
                return stored(name, address) == 1;
            } catch (Exception e) {
                // waitUntil takes a BooleanSupplier, which cannot throw checked exceptions, so a
                // query failure is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void savedServerIsListedOnceAndCanBeChosen() throws Exception {
        String url = server.serverUrl();
        // The first save uses an address that differs from the live server URL. This lets the
        // second save, which uses the live URL, be seen replacing it.
        save(setting, "测试服务器", "http://127.0.0.1:9/old/");
        // Saving a listed name again updates its row.
        save(Robolectric.buildActivity(ServerSettingActivity.class).setup().get(), "测试服务器", url);
        assertEquals("测试服务器", LocalManager.getInstance().getServerName());
        // With no row left for the old address, and save having found exactly one row for the new
        // URL, the row was updated rather than duplicated.
        assertEquals(0, stored("测试服务器", "http://127.0.0.1:9/old/"));

        // Another server is current now; the list records it beside the saved one.
        LocalManager.getInstance().storeServerName("备用服务器");
        LocalManager.getInstance().storeServerUrl("http://127.0.0.1:9/property-service/newseeserver/app/");
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        View root = list.findViewById(R.id.rv_content_view);
        waitUntil(() -> findText(root, "测试服务器") != null && findText(root, "备用服务器") != null);
        // Two rows means the saved server and the current one, with the saved name listed only
        // once.
        assertEquals(2, ((ViewGroup) root).getChildCount());

        // The matched text view sits two levels below the clickable row, so the click goes to its
        // grandparent.
        View row = (View) findText(root, "测试服务器").getParent().getParent();
        row.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("测试服务器", LocalManager.getInstance().getServerName());
        // Choosing the row finishes the list with RESULT_OK and makes that server current:
        // LocalManager now holds its name and the stub server's URL.
        assertEquals(url, LocalManager.getInstance().getServerUrl());
    }

    @Test
    public void shownServerQrCodeScansBackIntoTheForm() throws Exception {
        EditText name = setting.findViewById(R.id.tv_user_server_name);
        EditText address = setting.findViewById(R.id.tv_user_server_address);
        name.setText("测试服务器");
        address.setText(server.serverUrl());
        // Tapping "二维码" shows the QR code in a dialog. Its bitmap is taken from the first child of
        // the first child of the dialog content.
        UserTestSupport.clickText(setting.getWindow().getDecorView(), "二维码");
        ViewGroup shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        Bitmap qr = ((BitmapDrawable) ((ImageView) ((ViewGroup) shown.getChildAt(0)).getChildAt(0)).getDrawable()).getBitmap();
        // getPixels writes ARGB ints row by row with a stride equal to the width, the layout that
        // RGBLuminanceSource reads. For example, a 200 by 200 code fills 40000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        // The form is emptied, so any values that appear after the scan can only come from the
        // decoded code.
        name.setText("");
        address.setText("");
        setting.findViewById(R.id.btn_user_server_scan).performClick();
        Intent scan = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Simulates the scan screen's answer by passing the decoded text under the result extra.
        shadowOf(setting).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));

        assertEquals("测试服务器", name.getText().toString());
        // The address is trimmed before the comparison, so whitespace around the filled-in field
        // does not fail the check.
        assertEquals(server.serverUrl(), address.getText().toString().trim());
        assertEquals("扫描成功，请点击保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsNotSaved() {
        ((EditText) setting.findViewById(R.id.tv_user_server_name)).setText(" ");
        setting.findViewById(R.id.btn_user_server_save).performClick();

        assertEquals("请填写完整服务器信息", ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());
    }
}
