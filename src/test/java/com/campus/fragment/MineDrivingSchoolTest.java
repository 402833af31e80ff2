/*
 * Tests the driving-school screens reached from the mine tab under Robolectric, with a
 * BackendServer started once for the class. The main test follows a user: MineFragment in a bare
 * host opens MineDrivingSchoolActivity, whose pager pages are fetched through page. It visits the
 * school's detail and comment list and the bookings, records and exam pages. It then confirms
 * subjects on the learning-status page one row at a time, checking studyStatus in the fragment and
 * in the school_headers table, and rates the coach and the school. Two smaller tests call the
 * records and bookings scroll listeners by hand to check paging and the loading footer.
 */
package com.campus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.campus.R;
import com.campus.TestBackend;
import com.campus.activity.DrivingSchoolDetailActivity;
import com.campus.activity.DrivingSchoolTest;
import com.campus.activity.MineDrivingSchoolActivity;
import com.campus.activity.SchoolCommentActivity;
import com.campus.activity.SchoolCommentListActivity;
import com.google.gson.JsonObject;

import backend.BackendServer;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My driving school from the mine tab (learning status, bookings, records, exams), rating the coach and the school. */
@RunWith(RobolectricTestRunner.class)
public class MineDrivingSchoolTest {
    /**
     * Set once in startBackend and shared by all three tests for sign-in and for reading and
     * seeding tables.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MineDrivingSchoolActivity activity, int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.vpContent_activity_minedrivingschool)).setCurrentItem(index);
        Object[] found = new Object[1];
        TestBackend.waitFor(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            fragments.stream().filter(type::isInstance).findFirst().ifPresent(f -> found[0] = f);
            return found[0] != null;
        });
        return (T) found[0];
    }

    /**
     * Builds the row's view fresh through getView and taps its status text, as a user confirming
     * that step would.
     */
    private static void confirmRow(LearningStatusFragment status, int row) {
        status.adapter.getView(row, null, null).findViewById(R.id.tvPayStatus_payrecord_item).performClick();
    }

    @Test
    public void showsBookingsRecordsAndExamsAndRatesTheCoachAfterASubject() {
        DrivingSchoolTest.signIn(server, "1");
        // The mine tab, as MainActivity holds it, reloads the user when it shows; its 我的驾校 opens the screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosts MineFragment in a plain FragmentActivity; commitNow attaches it synchronously, so
        // its view exists for the wait below.
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TestBackend.waitFor(() -> ((TextView) mine.getView().findViewById(R.id.tvName_fragment_mine)).getText().toString().equals("昵称:小明"));
        mine.getView().findViewById(R.id.btnDrivingSchool_fragment_mine).performClick();
        // Built from the intent the button started, so whatever extras it carries reach the
        // screen.
        ActivityController<MineDrivingSchoolActivity> screen = Robolectric.buildActivity(MineDrivingSchoolActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        MineDrivingSchoolActivity activity = screen.get();
        assertEquals("天河驾校", ((TextView) activity.findViewById(R.id.tvSchoolName_activity_minedrivingschool)).getText().toString());

        // The school's page, and from it the students' comments on the school.
        activity.findViewById(R.id.tvDetail_activity_minedrivingschool).performClick();
        DrivingSchoolDetailActivity school = Robolectric.buildActivity(DrivingSchoolDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView schoolName = (TextView) school.findViewById(R.id.tvSchoolName_activity_drivingschooldetail);
        TestBackend.waitFor(() -> schoolName.getText().toString().equals("天河驾校"));
        school.findViewById(R.id.tvComment_activity_drivingschooldetail).performClick();
        SchoolCommentListActivity comments = Robolectric.buildActivity(SchoolCommentListActivity.class,
                shadowOf(school).getNextStartedActivity()).setup().get();
        TextView commentCount = (TextView) comments.findViewById(R.id.tvCommentNum_schoolcommentlist_headerlayout);
        TestBackend.waitFor(() -> commentCount.getText().toString().equals("1人评价"));

        // Pager indexes 1 to 3 hold bookings, records and exams; each page is checked by its first
        // entry once its list fills.
        BookTrainingFragment bookings = page(activity, 1, BookTrainingFragment.class);
        TestBackend.waitFor(() -> !bookings.bookList.isEmpty());
        assertEquals("王教练", bookings.bookList.get(0).coach_name);
        RecordFragment records = page(activity, 2, RecordFragment.class);
        TestBackend.waitFor(() -> !records.records.isEmpty());
        assertEquals("王教练", records.records.get(0).name);
        ExamNoticeFragment exams = page(activity, 3, ExamNoticeFragment.class);
        TestBackend.waitFor(() -> !exams.exams.isEmpty());
        assertEquals("科目一考试通知", exams.exams.get(0).title);

        // Subject one passed: no coach to rate. Subject two passed: the coach of the last lesson may be rated.
        LearningStatusFragment status = page(activity, 0, LearningStatusFragment.class);
        // Shown again, the page asks for the status anew; a user taps once that reply is in.
        TestBackend.waitForReplies();
        // Status "1" is the state before any confirmation. Rows 0 to 3 take it to 2, 3, 4 and 5,
        // and the school rating takes it to 6.
        assertEquals("1", status.studyStatus);
        confirmRow(status, 0);
        TestBackend.waitFor(() -> "2".equals(status.studyStatus));
        // Subject one's dialog only reports success and is closed with its neutral button; no
        // rating is offered.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认学习成功", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        confirmRow(status, 1);
        TestBackend.waitFor(() -> "3".equals(status.studyStatus));
        // The new status must also be written to user 1's school_headers row, not only held in the
        // fragment.
        assertEquals("3", server.store.first("school_headers", "user_id", "1").get("study_status").getAsString());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否进行评论？", shadowOf(dialog).getMessage().toString());
        // This dialog asks whether to comment; its positive button starts the rating screen after
        // a further reply, hence the poll below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // Each poll consumes a started intent, so the one found is kept in the array for use
        // outside the lambda.
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent rate = started[0];
        // The rating targets coach "1", the coach of the last lesson.
        assertEquals("1", rate.getStringExtra("coach_id"));

        SchoolCommentActivity comment = Robolectric.buildActivity(SchoolCommentActivity.class, rate).setup().get();
        TestBackend.assertShown(comment, R.id.tvRight_base_title);
        comment.findViewById(R.id.tvRight_base_title).performClick();
        // Submitting before any input shows the length prompt; the later check that no comment
        // with empty content exists shows nothing was stored.
        assertEquals("请输入255字以内的评价", ShadowToast.getTextOfLatestToast());
        ((RatingBar) comment.findViewById(R.id.rbStars1_activity_schoolcomment)).setRating(3);
        ((RatingBar) comment.findViewById(R.id.rbStars2_activity_schoolcomment)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rbStars3_activity_schoolcomment)).setRating(5);
        ((EditText) comment.findViewById(R.id.etComment_activity_schoolcomment)).setText("教得很好");
        comment.findViewById(R.id.tvRight_base_title).performClick();
        TestBackend.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comment.isFinishing());
        JsonObject stored = server.store.first("driving_comments", "content", "教得很好");
        assertEquals("1", stored.get("dc_id").getAsString());
        // The first rating bar's 3 is stored in time_stars as the string "3.0".
        assertEquals("3.0", stored.get("time_stars").getAsString());
        assertNull(server.store.first("driving_comments", "content", ""));

        // Subjects three and four, then the school's rating: back on 学习状态 it is no longer offered.
        confirmRow(status, 2);
        TestBackend.waitFor(() -> "4".equals(status.studyStatus));
        // The dialog after row 2 is closed with its negative button, so no rating screen starts
        // here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        confirmRow(status, 3);
        TestBackend.waitFor(() -> "5".equals(status.studyStatus));
        confirmRow(status, 4);
        // Row 4's dialog is accepted, starting the rating screen again, this time for the school.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        SchoolCommentActivity rateSchool = Robolectric.buildActivity(SchoolCommentActivity.class, started[0]).setup().get();
        ((EditText) rateSchool.findViewById(R.id.etComment_activity_schoolcomment)).setText("场地很大");
        rateSchool.findViewById(R.id.tvRight_base_title).performClick();
        TestBackend.waitFor(rateSchool::isFinishing);
        // Pausing and resuming makes the status page reload, which is how it learns the school was
        // rated and reaches "6".
        screen.pause().resume();
        TestBackend.waitFor(() -> "6".equals(status.studyStatus));
        TextView rated = (TextView) status.adapter.getView(4, null, null).findViewById(R.id.tvPayStatus_payrecord_item);
        assertEquals("已评论", rated.getText().toString());
        // The row reads "已评论" and is disabled, so the school rating is no longer offered.
        assertFalse(rated.isEnabled());
    }

    @Test
    public void recordsScrolledToTheEndLoadTheNextPage() {
        DrivingSchoolTest.signIn(server, "1");
        JsonObject record = server.store.first("driving_records", "user_id", "1");
        // Adds ten copies of user 1's record with ids 2 to 11, giving 11: a first page of 10 and
        // one more on page 2.
        for (int id = 2; id <= 11; id++) {
            JsonObject copy = record.deepCopy();
            copy.addProperty("id", String.valueOf(id));
            server.store.table("driving_records").add(copy);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordFragment records = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        TestBackend.waitFor(() -> records.records.size() == 10);

        // Scrolling stops with the footer, row 10, in view.
        RecordFragmentScrollListener scroll = new RecordFragmentScrollListener(records);
        // Worked: first visible 1 plus 10 visible equals the total of 11, so the footer at index
        // 10 is on screen; the idle state then requests page 2.
        scroll.onScroll(records.listView, 1, 10, 11);
        scroll.onScrollStateChanged(records.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.waitForReplies();
        assertEquals(11, records.records.size());
        // Once the eleventh record arrives, the footer is hidden.
        assertEquals(View.GONE, records.footer.getVisibility());
    }

    @Test
    public void bookingsScrolledToTheEndHideTheLoadingRowWhenThePageArrives() {
        DrivingSchoolTest.signIn(server, "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BookTrainingFragment bookings = new BookTrainingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bookings).commitNow();
        TestBackend.waitFor(() -> !bookings.bookList.isEmpty());
        int count = bookings.adapter.getCount();

        BookScrollListener scroll = new BookScrollListener(bookings);
        // Count + 1 visible out of count + 1 puts the footer after the last booking in view.
        scroll.onScroll(bookings.listView, 0, count + 1, count + 1);
        scroll.onScrollStateChanged(bookings.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The footer shows as soon as the request is sent, before any reply; after replies arrive
        // it must be hidden again.
        assertEquals(View.VISIBLE, bookings.footerView.getVisibility());
        TestBackend.waitForReplies();
        assertEquals(View.GONE, bookings.footerView.getVisibility());
    }
}
