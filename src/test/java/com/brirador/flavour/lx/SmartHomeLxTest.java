package com.brirador.flavour.lx;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brirador.common.global.LocalManager;
import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.R;
import com.brirador.tuya.ui.TuYaHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Smart home as the LX app: the owner logs in on the app's log-in screen, the main screen's house list signs
 * them in to the smart-home community cloud with the house's ticket, so the smart-home page asks for no UID login and
 * takes the first home of the list.
 */
@RunWith(HostRunner.class)
public class SmartHomeLxTest {

    @Test
    public void homePageTakesTheFirstHomeWithoutUidLogin() {
        TuYaHomeActivity activity = SmartHomeEntry.open();

        assertEquals(1001, LocalManager.getInstance().getCurrentHome());
        assertEquals("阳光小区 3-1201", ((TextView) activity.findViewById(R.id.vid_home_tv)).getText().toString());
    }
}
