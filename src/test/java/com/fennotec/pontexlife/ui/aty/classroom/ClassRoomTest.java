/*
 * Walks the class screens in order against a StubServer with the owner logged in. Robolectric
 * records activity starts instead of launching them, so each screen is built by hand from the
 * Intent the previous one started, read through ServiceScreensSupport.nextStarted. Tests wait for
 * adapters to be set, because each list fills only after its server answer. The last test checks
 * that a right answer to the daily question shows the success dialog and that no later dialog
 * replaces it.
 */
package com.fennotec.pontexlife.ui.aty.classroom;

import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.nextStarted;
import static com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.service.sign.DaySginService;
import com.fennotec.pontexlife.ui.aty.service.ServiceScreensSupport;
import com.fennotec.pontexlife.ui.widget.PublicDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The online class: subjects, a subject's progress, its chapters and a chapter's video; the daily sign-in question. */
@RunWith(HostRunner.class)
public class ClassRoomTest {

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
    public void subjectThenChapterPlaysItsVideoFromTheVideoHost() {
        ClassRoomHomeAty home = Robolectric.buildActivity(ClassRoomHomeAty.class).setup().get();
        RecyclerView subjects = home.findViewById(R.id.class_room_recy);
        waitUntil(() -> subjects.getAdapter() != null);
        assertEquals(2, subjects.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so it is measured and laid out to
        // a phone-sized box before a holder can be found.
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1080, 1920);
        subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.class_head).performClick();

        Intent subject = nextStarted();
        // Tapping the first subject's head passes that subject's id on to the progress screen.
        assertEquals("1", subject.getStringExtra("subjectId"));
        SubjectsAty progress = Robolectric.buildActivity(SubjectsAty.class, subject).setup().get();
        TextView read = progress.findViewById(R.id.reading);
        waitUntil(() -> read.getText().length() > 0);
        // The progress screen fills from the server answer, and the reading field stays empty
        // until then, so a non-empty text marks the answer.
        assertEquals("36", read.getText().toString());
        assertEquals("0.00%", ((TextView) progress.findViewById(R.id.study_pro)).getText().toString());
        progress.findViewById(R.id.my_study).performClick();

        ChapterListAty chapters = Robolectric.buildActivity(ChapterListAty.class, nextStarted()).setup().get();
        GridView grid = chapters.findViewById(R.id.chapter_grid);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking the grid's second chapter opens the video player. The next test clicks the
        // first chapter, which opens the question browser instead.
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));

        Intent video = nextStarted();
        assertEquals(VideoViewAty.class.getName(), video.getComponent().getClassName());
        VideoViewAty player = Robolectric.buildActivity(VideoViewAty.class, video).setup().get();
        // The VideoView is the container's first child, so it is fetched by position rather than
        // by id.
        VideoView view = (VideoView) ((ViewGroup) player.findViewById(R.id.container)).getChildAt(0);
        // The expected path carries the local server's port, so the video URL follows the server
        // that was configured.
        assertEquals("http://127.0.0.1:" + server.port() + "/video/12.mp4", shadowOf(view).getVideoPath());
    }

    @Test
    public void aChaptersLastQuestionGoesOnToTheNextChapter() {
        ChapterListAty chapters = Robolectric.buildActivity(ChapterListAty.class, new Intent().putExtra("subjectId", "1")).setup().get();
        GridView grid = chapters.findViewById(R.id.chapter_grid);
        waitUntil(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));

        BrowseAty study = Robolectric.buildActivity(BrowseAty.class, nextStarted()).setup().get();
        ViewPager pager = study.findViewById(R.id.viewpager_browse);
        waitUntil(() -> pager.getAdapter() != null);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        // The ViewPager's pages are fragments created after layout, so the test waits until the
        // page labelled as the last question exists.
        waitUntil(() -> question(study, "2/2") != null);
        ServiceScreensSupport.tap(question(study, "2/2").findViewById(R.id.next_question));
        // Confirming the dialog that follows the last question moves on to the next chapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();

        Intent[] next = new Intent[1];
        // The lambda keeps the Intent it polled, so the asserts below use that same Intent instead
        // of reading again.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(BrowseAty.class.getName(), next[0].getComponent().getClassName());
        assertEquals("12", next[0].getStringExtra("chapterId"));
    }

    @Test
    public void aRightAnswerToTheDailyQuestionSignsInAndOnlyItsSuccessShows() throws InterruptedException {
        Robolectric.buildActivity(ClassRoomHomeAty.class).setup();
        // The daily question dialog opens by itself once the home screen loads, so the test waits
        // for it instead of tapping anything.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PublicDialog);
        ServiceScreensSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.start_anwser));

        SginEducationAty sign = Robolectric.buildActivity(SginEducationAty.class, nextStarted()).setup().get();
        ListView options = sign.findViewById(R.id.browse_list);
        // Row 1 of the options is created straight from the adapter, and its title identifies the
        // right answer.
        View right = options.getAdapter().getView(1, null, options);
        assertEquals("119", ((TextView) right.findViewById(R.id.browse_title)).getText().toString());
        right.findViewById(R.id.browse_chck).performClick();
        ServiceScreensSupport.tap(sign.findViewById(R.id.next_question));
        Dialog success = ShadowDialog.getLatestDialog();
        // The success view inside the dialog is visible as soon as the answer is checked.
        assertEquals(View.VISIBLE, success.findViewById(R.id.sgin_edu_yes).getVisibility());

        // the server answers in turn, so the sign-in's reply is out before today shows signed
        waitUntil(() -> "no".equals(DaySginService.getDaySgin().getSignIn()));
        // After the server reports today's state, a short sleep and another idle let any late
        // callback run. The latest dialog must still be the same one, so nothing popped over it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(success, ShadowDialog.getLatestDialog());
    }

    /** The page of the question numbered {@code number}, e.g. "2/2". */
    private static View question(BrowseAty study, String number) {
        // Searches the attached fragments for the page whose position label matches. It returns
        // null while no page matches yet, and waitUntil treats that as not ready.
        for (Fragment f : study.getSupportFragmentManager().getFragments()) {
            View page = f.getView();
            if (page != null && number.contentEquals(((TextView) page.findViewById(R.id.browse_position)).getText())) return page;
        }
        return null;
    }
}
