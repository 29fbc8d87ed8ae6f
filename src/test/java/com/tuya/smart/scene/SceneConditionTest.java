/*
 * Tests the weather condition and the effective period page. The first test goes from the editor
 * through the condition dialog and WeatherListActivity to WeatherDetailActivity, choosing a city
 * with chooseCity. It saves s3, reads the type 3 condition back from StubCloud, then reopens the
 * editor to see the saved city and comparison restored. chooseCity builds ChooseCityActivity from
 * the recorded result-start, taps a city, and passes the chooser's result back with receiveResult,
 * since Robolectric does not deliver it. The other tests start WeatherDetailActivity and
 * EffectivePeriodActivity straight from intents.
 */
package com.tuya.smart.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.tuya.smart.scene.SceneScreens.decor;
import static com.tuya.smart.scene.SceneScreens.dialogOf;
import static com.tuya.smart.scene.SceneScreens.idle;
import static com.tuya.smart.scene.SceneScreens.itemOf;
import static com.tuya.smart.scene.SceneScreens.openEditorOf;
import static com.tuya.smart.scene.SceneScreens.waitUntil;
import static com.tuya.smart.scene.SceneScreens.withText;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brirador.testing.HostRunner;
import com.brirador.tuya.R;
import com.tuya.samrt.scene.condition.position.ChooseCityActivity;
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity;
import com.tuya.samrt.scene.condition.weather.WeatherListActivity;
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.scene.construct.detail.SceneDetailActivity;
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity;
import com.tuya.smart.scene.model.condition.SceneCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Scene conditions (and the condition module's service), run as the XNY app: a weather condition
 * added in the scene editor and saved into the smart-home cloud stand-in; the effective period's repeat and city rows.
 */
@RunWith(HostRunner.class)
public class SceneConditionTest {

    @Test
    public void aTemperatureConditionInACityIsAddedToAnAutomationAndSaved() {
        SceneDetailActivity editor = openEditorOf("s3");
        waitUntil(() -> editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_condition_add).isShown());
        editor.findViewById(com.tuya.smart.scene.construct.R.id.iv_condition_add).performClick();
        idle();
        View conditions = dialogOf(editor, "ConditionDialogFragment");
        waitUntil(() -> withText(conditions, "天气变化时") != null);
        itemOf(withText(conditions, "天气变化时")).performClick();
        idle();
        Intent listIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(WeatherListActivity.class.getName(), listIntent.getComponent().getClassName());
        WeatherListActivity list = Robolectric.buildActivity(WeatherListActivity.class, listIntent).setup().get();
        waitUntil(() -> withText(decor(list), "温度") != null);
        itemOf(withText(decor(list), "温度")).performClick();
        // The weather list starts the detail page for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(WeatherDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, detailIntent).setup().get();
        waitUntil(() -> withText(decor(detail), "大于") != null);

        // The city is chosen through the cell_locate_city row before the comparison "大于" is
        // picked.
        chooseCity(detail, com.tuya.smart.scene.condition.R.id.cell_locate_city, "北京");
        itemOf(withText(decor(detail), "大于")).performClick();
        idle();
        withText(decor(detail), "下一步").performClick();
        // The editor row "温度 : 大于25°C" shows the kind, the comparison and the value handed back.
        waitUntil(() -> withText(decor(editor), "温度 : 大于25°C") != null);

        withText(decor(editor), "保存").performClick();
        waitUntil(editor::isFinishing);
        // saved keeps the last type 3 condition found, and stays null if none was saved.
        SceneCondition saved = null;
        for (SceneCondition c : StubCloud.get().normalScene(1001, "s3").getConditions()) {
            if (c.getEntityType() == 3) saved = c;
        }
        // The stored condition holds "temp" as sub id, "1001" as entity id, the city name "北京" in
        // its extra info, and ">" at index 1 of the first expression list.
        assertEquals("temp", saved.getEntitySubIds());
        assertEquals("1001", saved.getEntityId());
        assertEquals("北京", saved.getExtraInfo().getCityName());
        assertEquals(">", ((List<?>) saved.getExpr().get(0)).get(1));

        // editing it again opens it with its city and comparison
        SceneDetailActivity again = openEditorOf("s3");
        // The saved condition's row shows its city, and tapping it opens the detail page with a
        // plain start rather than for a result.
        waitUntil(() -> withText(decor(again), "北京") != null);
        itemOf(withText(decor(again), "北京")).performClick();
        Intent editIntent = shadowOf(again).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), editIntent.getComponent().getClassName());
        WeatherDetailActivity edit = Robolectric.buildActivity(WeatherDetailActivity.class, editIntent).setup().get();
        waitUntil(() -> withText(decor(edit), "北京") != null && withText(decor(edit), "大于") != null);
        withText(decor(edit), "下一步").performClick();
        waitUntil(() -> withText(decor(again), "温度 : 大于25°C") != null);
    }

    @Test
    public void aWeatherConditionWithoutACityIsRefused() {
        openEditorOf("s3");
        // "extra_weather_type" set to "humidity" opens the humidity detail, whose options include
        // "干燥".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class).putExtra("extra_weather_type", "humidity");
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        waitUntil(() -> withText(decor(detail), "干燥") != null);

        withText(decor(detail), "下一步").performClick();
        idle();

        // Without a city, "下一步" shows the toast "请先选择城市" and the page stays open.
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theEffectivePeriodsRepeatAndCityRowsOpenTheConditionModulesChoosers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectivePeriodActivity.class);
        EffectivePeriodActivity period = Robolectric.buildActivity(EffectivePeriodActivity.class, intent).setup().get();
        idle();

        period.findViewById(com.tuya.smart.scene.construct.R.id.ty_cell_period_repeat).performClick();
        // The repeat row starts TimerOptionActivity for a result.
        assertEquals(TimerOptionActivity.class.getName(),
                shadowOf(period).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The location row opens the same city chooser the weather detail uses.
        chooseCity(period, com.tuya.smart.scene.construct.R.id.ty_cell_location, "上海");
    }

    /** Taps the row that opens the city chooser, chooses the city there and hands the answer back. */
    private void chooseCity(Activity activity, int rowId, String city) {
        // rowId is the row that opens ChooseCityActivity for a result on the given activity.
        activity.findViewById(rowId).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), started.intent.getComponent().getClassName());
        ChooseCityActivity chooser = Robolectric.buildActivity(ChooseCityActivity.class, started.intent).setup().get();
        waitUntil(() -> withText(decor(chooser), city) != null);
        itemOf(withText(decor(chooser), city)).performClick();
        // The chooser must have finished on the tap, so its result code and intent are set before
        // they are handed back.
        assertTrue(chooser.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The caller shows the chosen city once it has processed the returned result.
        waitUntil(() -> withText(decor(activity), city) != null);
    }
}
