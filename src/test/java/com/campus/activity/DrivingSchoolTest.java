/*
 * Covers the driving-school features under Robolectric against a backend server shared by the
 * class. The tests filter and sort the school list, open a school's tabs, view a coach's comments,
 * submit an enrolment that pays nothing, check the enrolment form's refusals, and book and rebook
 * a coach's time slots. signIn recreates the session as app start leaves it, including the school
 * header and the AppConstants globals the driving screens read. tabList, tapSlot and slot locate
 * list rows and slots by content, because the pager and adapters build their views lazily.
 */
package com.campus.activity;

import static com.campus.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.campus.CampusApplication;
import com.campus.DormTestSupport;
import com.campus.R;
import com.campus.TestBackend;
import com.campus.adapter.CoachListAdapter;
import com.campus.adapter.CourseListAdapter;
import com.campus.model.CoachDateInfo;
import com.campus.model.SchoolHeaderInfo;
import com.campus.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.config.AppConstants;
import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Schools (filter, open, enrol and pay) and booking a coach, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrivingSchoolTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.start();
    }

    /** The user as the app's start leaves them: stored id, campus, and the school header with its ids. */
    public static UserInfo signIn(BackendServer server, String userId) {
        // Without a school_headers row the header and the globals are left untouched, keeping
        // whatever an earlier test set.
        UserInfo user = TestBackend.signIn(userId);
        JsonObject header = server.store.first("school_headers", "user_id", userId);
        if (header != null) {
            user.mSchoolHeaderInfo = new Gson().fromJson(header, SchoolHeaderInfo.class);
            // AppConstants.USER_NAME and USER_PHONE take the header's id and dt_id, as the app's
            // start would set them.
            AppConstants.USER_NAME = user.mSchoolHeaderInfo.id;
            AppConstants.USER_PHONE = user.mSchoolHeaderInfo.dt_id;
        }
        return user;
    }

    private static List<String> names(DrivingSchoolActivity activity) {
        List<String> names = new ArrayList<>();
        activity.schoolList.forEach(s -> names.add(s.name));
        return names;
    }

    /** Opens a drop-down and taps its option with this text. */
    private static void choose(DrivingSchoolActivity activity, View button, int panel, String option) {
        button.performClick();
        // The option is found by its text inside the panel that the button just opened.
        DormTestSupport.option((ViewGroup) activity.findViewById(panel), option).performClick();
    }

    /** Shows this tab of a school's page and waits for its list to fill with two rows. */
    private static ListView tabList(DrivingSchoolDetailsActivity details, int tab, Class<?> adapter) {
        ((ViewPager) details.findViewById(R.id.vpContent_activity_drivingschooldetails)).setCurrentItem(tab);
        // A one-element array lets the lambda record the list it found.
        ListView[] found = new ListView[1];
        TestBackend.waitFor(() -> {
            for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
                // Fragments the pager has not created a view for yet are skipped.
                ListView list = fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.lvContent_drivingschool_courselayout_item);
                // Both tabs use the same list id and the pager keeps neighbouring pages alive, so
                // the list is told apart by its adapter class and its two rows.
                if (list != null && adapter.isInstance(list.getAdapter()) && list.getAdapter().getCount() == 2) {
                    found[0] = list;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void filtersSchoolsOpensOneAndEnrolsUnpaid() {
        signIn(server, "2");
        // Makes the payment call report unpaid, so enrolment ends with 支付失败 and a pay_status of 0.
        PayTask.setPaidForTest(false);
        DrivingSchoolActivity schools = Robolectric.buildActivity(DrivingSchoolActivity.class).setup().get();
        // The backend offers three schools; the area filter below reduces them to two.
        TestBackend.waitFor(() -> schools.schoolList.size() == 3);
        DormTestSupport.assertDrawsRows(schools.schoolListView);

        choose(schools, schools.areaButton, R.id.llCarAreaPart_activity_drivingschool, "东区");
        TestBackend.waitFor(() -> schools.schoolList.size() == 2);
        choose(schools, schools.sortButton, R.id.llSortPart_activity_drivingschool, "价格最低");
        // Sorting by lowest price fixes this order. The wait also covers the reload the sort
        // triggers.
        TestBackend.waitFor(() -> names(schools).equals(List.of("东方驾校", "天河驾校")));
        assertEquals("价格最低", schools.sortButton.getTypeText());

        // Position 1 after sorting is the school whose id is 1.
        schools.schoolListView.performItemClick(null, 1, 1);
        Intent open = shadowOf(schools).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("drivingschool_id"));
        DrivingSchoolDetailsActivity details = Robolectric.buildActivity(DrivingSchoolDetailsActivity.class, open).setup().get();
        TestBackend.waitFor(() -> "天河驾校".equals(((TextView) details.findViewById(R.id.tvSchoolName_drivingschool_briefintroduction_item)).getText().toString()));

        // The second tab lists the coaches with their years of teaching; a coach's 评价 lists the coach's comments.
        ListView coaches = tabList(details, 1, CoachListAdapter.class);
        // Row 1 of the coach tab shows its years of teaching with the 年 suffix.
        assertEquals("6年", ((TextView) coaches.getAdapter().getView(1, null, coaches).findViewById(R.id.tvCoachYears_drivingschool_coach_item)).getText().toString());
        coaches.performItemClick(null, 0, 0);
        CoachDetailActivity coach = Robolectric.buildActivity(CoachDetailActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        coach.findViewById(R.id.llComment_activity_coachdetail).performClick();
        SchoolCommentListActivity comments = Robolectric.buildActivity(SchoolCommentListActivity.class, shadowOf(coach).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> "1人评价".equals(TestBackend.text(comments, R.id.tvCommentNum_schoolcommentlist_headerlayout)));
        assertEquals("王教练", TestBackend.text(comments, R.id.tvCoachName_schoolcommentlist_headerlayout));
        // The header of a coach's comments hides the school name.
        assertEquals(View.GONE, comments.findViewById(R.id.tvSchoolName_schoolcommentlist_headerlayout).getVisibility());

        // The third tab lists the courses; a course's register button opens the enrolment form.
        ListView courses = tabList(details, 2, CourseListAdapter.class);
        courses.getAdapter().getView(0, null, courses).findViewById(R.id.tvDoRegistration_drivingschool_course_item).performClick();
        Intent enrol = shadowOf(details).getNextStartedActivity();
        assertEquals(StudentRegistrationActivity.class.getName(), enrol.getComponent().getClassName());

        StudentRegistrationActivity form = Robolectric.buildActivity(StudentRegistrationActivity.class, enrol).setup().get();
        type(form, R.id.etName_activity_studentregistration, "李红");
        type(form, R.id.etPhone_activity_studentregistration, "13900000000");
        type(form, R.id.etIdCard_activity_studentregistration, "110101200101011234");
        form.findViewById(R.id.tvSubmit_activity_studentregistration).performClick();
        TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Enrolment writes the chosen school and class into user 2's header row even though
        // payment failed.
        JsonObject header = server.store.first("school_headers", "user_id", "2");
        assertEquals("天河驾校", header.get("school_name").getAsString());
        assertEquals("C1普通班", header.get("class_name").getAsString());
        assertEquals("0", server.store.first("driving_enrolments", "user_id", "2").get("pay_status").getAsString());
    }

    @Test
    public void enrolmentChecksTheFormAskedLoginAndIsRefusedASecondTime() {
        signIn(server, "1");
        // The course is passed straight in as the extra the register button would send.
        Intent intent = new Intent().putExtra("school_course", new Gson().fromJson(server.store.first("driving_courses", "id", "2"),
                com.campus.model.CourseInfo.class));
        StudentRegistrationActivity form = Robolectric.buildActivity(StudentRegistrationActivity.class, intent).setup().get();
        type(form, R.id.etPhone_activity_studentregistration, "13800000000");
        type(form, R.id.etIdCard_activity_studentregistration, "110101200001011234");
        form.findViewById(R.id.tvSubmit_activity_studentregistration).performClick();
        // The name is checked first, so this toast appears while the other fields are valid.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // User 1 is enrolled already.
        type(form, R.id.etName_activity_studentregistration, "张明");
        form.findViewById(R.id.tvSubmit_activity_studentregistration).performClick();
        TestBackend.waitFor(() -> "您已报名驾校".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second attempt must not add a second enrolment.
        assertEquals(1, server.store.where("driving_enrolments", "user_id", "1").size());

        // With no current user, submitting starts the login screen for a result, asserted by its
        // request code 6400.
        CampusApplication.getInstance().setCurrentUser(null);
        form.findViewById(R.id.tvSubmit_activity_studentregistration).performClick();
        assertEquals(6400, shadowOf(form).getNextStartedActivityForResult().requestCode);
    }

    /** Taps the slot showing this time. */
    private static void tapSlot(BookCoachActivity book, String time) {
        // Slots are found by their displayed date text and clicked through a freshly built adapter
        // row.
        for (int i = 0; i < book.mCoachDateList.size(); i++) {
            if (book.mCoachDateList.get(i).date.equals(time)) {
                book.dateAdapter.getView(i, null, null).findViewById(R.id.tvBookTimer_bookcoachtime_item).performClick();
                return;
            }
        }
        throw new AssertionError("no slot " + time);
    }

    private static CoachDateInfo slot(BookCoachActivity book, String time) {
        // Throws NoSuchElementException when no slot shows this time.
        return book.mCoachDateList.stream().filter(s -> s.date.equals(time)).findFirst().get();
    }

    private static BookCoachActivity openBooking(Intent intent) {
        BookCoachActivity book = Robolectric.buildActivity(BookCoachActivity.class, intent).setup().get();
        // Slots load from the server, so they are awaited before any tap.
        TestBackend.waitFor(() -> !book.mCoachDateList.isEmpty());
        return book;
    }

    @Test
    public void booksAFreeLessonOfACoachAndIsRefusedABookedOne() {
        signIn(server, "1");
        CoachListActivity coaches = Robolectric.buildActivity(CoachListActivity.class).setup().get();
        TestBackend.waitFor(() -> coaches.coachList.size() == 2);
        // Searching with an empty name is refused before any request is sent.
        coaches.findViewById(R.id.tvRight_base_title).performClick();
        assertEquals("请输入教练姓名", ShadowToast.getTextOfLatestToast());

        coaches.listView.performItemClick(null, 0, 0);
        CoachDetailActivity coach = Robolectric.buildActivity(CoachDetailActivity.class, shadowOf(coaches).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> coach.coachInfo != null);
        assertEquals("王教练", ((TextView) coach.findViewById(R.id.tvName_activity_coachdetail)).getText().toString());
        coach.findViewById(R.id.btnSubmit_activity_coachdetail).performClick();
        Intent bookIntent = shadowOf(coach).getNextStartedActivity();

        BookCoachActivity book = openBooking(bookIntent);
        // Two taps mark the start and end of the range. The stored booking uses the time value of
        // the 08:00 slot as start_time and of the 10:00 slot as end_time.
        tapSlot(book, "08:00");
        tapSlot(book, "10:00");
        book.findViewById(R.id.tvSubmit_activity_bookcoach).performClick();
        TestBackend.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(book.isFinishing());
        JsonObject booked = server.store.first("driving_bookings", "start_time", slot(book, "08:00").time);
        assertEquals("1", booked.get("user_id").getAsString());
        assertEquals(slot(book, "10:00").time, booked.get("end_time").getAsString());

        // Booked hours can no longer be chosen; one chosen while someone else books it is refused.
        BookCoachActivity again = openBooking(bookIntent);
        // 09:00 lies inside the booked 08:00–10:00 range, so it can no longer be chosen.
        assertFalse(slot(again, "09:00").isTimeCanClick);
        tapSlot(again, "10:00");
        tapSlot(again, "12:00");
        // A booking by user 2 for 11:00–12:00 is put into the store after the slots were chosen.
        // It overlaps the chosen 10:00–12:00 range, so the server refuses the submit.
        JsonObject other = booked.deepCopy();
        other.addProperty("user_id", "2");
        other.addProperty("start_time", slot(again, "11:00").time);
        other.addProperty("end_time", slot(again, "12:00").time);
        server.store.table("driving_bookings").add(other);
        again.findViewById(R.id.tvSubmit_activity_bookcoach).performClick();
        TestBackend.waitFor(() -> "该时段已被预约".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // Nothing starting at 10:00 may be stored after the refusal.
        assertNull(server.store.first("driving_bookings", "start_time", slot(again, "10:00").time));
    }
}
