/*
 * Walks the estate-switching screens under Robolectric against the stub server that HomeTestBase
 * starts. Each screen is built by hand from the intent the previous one started, since Robolectric
 * only records those intents. The main test fixes the device location, goes from MyHouseActivity
 * through CitySelectActivity's current-position entry to PrecinctActivity, and confirms an estate.
 * It then checks LocalManager's stored estate, the sticky switch event and the results passed back
 * up to MyHouseActivity's label. The other tests cover a launch from login that opens
 * MainActivity, a search with no match, and a city whose dialog offers to leave.
 */
package com.brirador.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.common.eventbus.HomeEventBus;
import com.brirador.common.global.LocalManager;
import com.brirador.home.myhouse.CitySelectActivity;
import com.brirador.home.myhouse.MyHouseActivity;
import com.brirador.home.myhouse.PrecinctActivity;
import com.brirador.main.ui.MainActivity;
import com.brirador.testing.HostRunner;
import com.tencent.map.geolocation.TencentLocationManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My house → city (located) → estate → switch. */
@RunWith(HostRunner.class)
public class EstateTest extends HomeTestBase {

    /**
     * Waits until some TextView in the window shows the text, then returns it; a timeout inside
     * await fails the test.
     */
    private static View text(Activity a, String text) {
        await(() -> findText(a.getWindow().getDecorView(), text) != null);
        return findText(a.getWindow().getDecorView(), text);
    }

    @Test
    public void myHouseSwitchesToAnEstateOfTheLocatedCityAndShowsItsName() {
        logInOwner();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Privacy consent and a fixed position are set before MyHouseActivity starts, so the city
        // screen can show a located city.
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentLocationManager.setDeviceLocation(22.5, 114.0, "示例市", "示例区", "示例路", "1号");
        MyHouseActivity house = Robolectric.buildActivity(MyHouseActivity.class).setup().get();
        house.findViewById(R.id.ll_change_precinct).performClick();

        Intent toCity = awaitStartedOf(CitySelectActivity.class);
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, toCity).setup().get();
        RecyclerView cities = city.findViewById(R.id.rv_home_city_select);
        // Waits for both the three-item city list and the located city name, so the
        // current-position click has a city to send on.
        await(() -> cities.getAdapter().getItemCount() == 3 && "示例市".contentEquals(((TextView) city.findViewById(R.id.tv_city_name)).getText()));
        city.findViewById(R.id.ll_current_position).performClick();

        Intent toEstate = awaitStartedOf(PrecinctActivity.class);
        // The located city must arrive as city id 1; the default of 0 means a missing extra also
        // fails here.
        assertEquals(1, toEstate.getIntExtra(PrecinctActivity.INTENT_KEY_CITY_ID, 0));
        PrecinctActivity estate = Robolectric.buildActivity(PrecinctActivity.class, toEstate).setup().get();
        itemOf(text(estate, "示例雅苑")).performClick();
        // Picking an estate only asks for confirmation; the switch starts when the dialog's
        // confirm button is clicked.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        // The switch completes after a server reply, so the stored estate id is polled rather than
        // read at once.
        await(() -> LocalManager.getInstance().getPrecinctId() == 102L);
        assertEquals("示例雅苑", LocalManager.getInstance().getPrecinctName());
        assertEquals("0755-00000012", LocalManager.getInstance().getServiceCall());
        assertEquals(HomeEventBus.EVENT_SWITCH_PRECINCT, EventBus.getDefault().getStickyEvent(HomeEventBus.class).getType());
        assertEquals(Activity.RESULT_OK, shadowOf(estate).getResultCode());

        // Results are handed back by hand in reverse launch order: PrecinctActivity's result goes
        // to CitySelectActivity, which must finish, and its own result then goes to
        // MyHouseActivity.
        shadowOf(city).receiveResult(toEstate, Activity.RESULT_OK, shadowOf(estate).getResultIntent());
        assertTrue(city.isFinishing());
        shadowOf(house).receiveResult(toCity, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("示例雅苑", ((TextView) house.findViewById(R.id.tv_precinct_name)).getText().toString());
    }

    @Test
    public void fromLoginTheSwitchOpensMain() {
        logInOwner();
        // Unlike the other calls, this one passes true, the case the test names as coming from
        // login. Confirming a switch must then open MainActivity and finish the estate screen.
        Intent intent = PrecinctActivity.Companion.callIntent(RuntimeEnvironment.getApplication(), 1, "", true);
        PrecinctActivity estate = Robolectric.buildActivity(PrecinctActivity.class, intent).setup().get();
        itemOf(text(estate, "示例花园")).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        assertEquals(MainActivity.class.getName(), awaitStartedOf(MainActivity.class).getComponent().getClassName());
        assertTrue(estate.isFinishing());
    }

    @Test
    public void searchWithoutMatchKeepsTheListAndACityWithoutEstatesOffersToLeave() {
        logInOwner();
        Intent search = PrecinctActivity.Companion.callIntent(RuntimeEnvironment.getApplication(), 0, "示例", false);
        PrecinctActivity estate = Robolectric.buildActivity(PrecinctActivity.class, search).setup().get();
        // Waits for the first list before typing, so the no-match toast that follows cannot come
        // from an empty first load.
        text(estate, "示例花园");
        ((TextView) estate.findViewById(R.id.et_search)).setText("不存在的小区");
        await(() -> "亲,没找到你要的小区哦".equals(ShadowToast.getTextOfLatestToast()));
        // A search with no match must keep the earlier list on screen rather than clear it.
        assertTrue(findText(estate.getWindow().getDecorView(), "示例花园") != null);

        // City 3 must bring up the no-estates dialog, and confirming it must finish the screen.
        Intent empty = PrecinctActivity.Companion.callIntent(RuntimeEnvironment.getApplication(), 3, "", false);
        PrecinctActivity none = Robolectric.buildActivity(PrecinctActivity.class, empty).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂无该城市的小区信息") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Lets the dismiss and finish work posted by the click run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.isFinishing());
    }
}
