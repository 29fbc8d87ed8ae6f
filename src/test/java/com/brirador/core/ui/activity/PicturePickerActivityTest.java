/*
 * Opens PicturePickerActivity over three empty .jpg files in the cache dir, each wrapped in an
 * ImageData, and ticks items by clicking the check view of their list row. With a limit of 2, a
 * third tick is refused with a toast and the fab returns the first two paths. With a limit of 1, a
 * second tick replaces the first. Results are read from the activity's result intent under
 * EXTRA_SELECTED_IMAGES.
 */
package com.brirador.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirador.core.R;
import com.brirador.core.bean.ImageData;
import com.brirador.testing.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picking several photos of an album (H5 showFile): ticks up to the limit, and the picked paths go back.
 */
@RunWith(HostRunner.class)
public class PicturePickerActivityTest {

    private Application app;
    private final List<ImageData> images = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 3; i++) {
            // The files only need to exist for the picker; they are created empty.
            File file = new File(app.getCacheDir(), "photo" + i + ".jpg");
            file.createNewFile();
            images.add(new ImageData(i, Uri.fromFile(file), file.getName(), 0, 0, "image/jpeg", "Camera", file.getPath(), 0));
        }
    }

    @Test
    public void picksUpToTheLimitAndReturnsThePaths() {
        PicturePickerActivity activity = start(2);

        tick(activity, 0);
        tick(activity, 1);
        tick(activity, 2);
        // Ticking position 2 past a limit of 2 shows this toast and must leave the selection at
        // positions 0 and 1, as the result below checks.
        assertEquals("本次最多只能选择 2 张图片", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.fab).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The expected list holds the paths of positions 0 and 1 in that order, so the result's
        // order matters too.
        assertEquals(Arrays.asList(images.get(0).getPath(), images.get(1).getPath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(PicturePickerActivity.EXTRA_SELECTED_IMAGES));
    }

    @Test
    public void withALimitOfOneANewTickReplacesThePick() {
        PicturePickerActivity activity = start(1);

        tick(activity, 0);
        // With a limit of 1, the second tick must replace position 0 rather than be refused, so
        // only position 2's path comes back.
        tick(activity, 2);

        activity.findViewById(R.id.fab).performClick();
        assertEquals(Arrays.asList(images.get(2).getPath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(PicturePickerActivity.EXTRA_SELECTED_IMAGES));
    }

    private PicturePickerActivity start(int max) {
        PicturePickerActivity activity = Robolectric.buildActivity(PicturePickerActivity.class,
                PicturePickerActivity.Companion.callingIntent(app, images, max)).setup().get();
        // Runs posted main-thread work before the first tick.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tick(PicturePickerActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measures and lays out the list at an exact 1080 by 4000 size so each of the three
        // positions has a bound holder and findViewHolderForAdapterPosition returns a non-null
        // value.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_check).performClick();
        // Lets work posted by the click run before the next tick or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
