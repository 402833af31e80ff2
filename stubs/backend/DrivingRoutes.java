// Stand-in for the campus backend: driving schools, their courses and coaches, enrolment (which writes the
// user's row of "school_headers" that StartRoutes answers for member/Driving/selfBespeak), a coach's free
// time on a day, bookings (a time already booked with the coach is refused), learning records, exam
// notices, subject confirmation and the school and coach ratings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Store.is;
import static backend.Store.matches;
import static backend.Store.nextId;
import static backend.Store.num;
import static backend.Store.rows;
import static backend.Store.str;

public class DrivingRoutes implements Routes {

    @Override
    public void register(Map<String, Handler> routes) {
        routes.put("member/Driving/index", this::schools);
        routes.put("member/Driving/detail", c -> {
            JsonObject school = c.store.first("driving_schools", "id", c.param("driving_id"));
            return school == null ? Call.fail(400, "驾校不存在") : Call.ok("info", shownSchool(c, school));
        });
        routes.put("member/Driving/classIndex", c -> Call.ok("list", c.store.where("driving_courses", "driving_id", c.param("driving_id"))));
        routes.put("member/Driving/coachIndex", c -> Call.ok("list", coaches(c, "")));
        routes.put("member/Driving/myCoachIndex", c -> Call.ok("list", coaches(c, c.param("name"))));
        routes.put("member/Driving/cocahDetail", c -> {
            JsonObject coach = c.store.first("driving_coaches", "id", c.param("dc_id"));
            return coach == null ? Call.fail(400, "教练不存在") : Call.ok("info", shownCoach(c, coach));
        });
        routes.put("member/Driving/enroll", this::enroll);
        routes.put("member/Driving/coachTime", this::coachTime);
        routes.put("member/Driving/bespeakAdd", this::book);
        routes.put("member/Driving/bespeakIndex", c -> Call.ok("list", c.page(newestFirst(rows(c.store.table("driving_bookings"),
                r -> is(r, "user_id", c.param("user_id")) && matches(r, "dt_id", c.param("dt_id")))))));
        routes.put("member/Driving/learnerIndex", c -> Call.ok("list", c.page(newestFirst(rows(c.store.table("driving_records"),
                r -> is(r, "user_id", c.param("user_id")) && matches(r, "dt_id", c.param("dt_id")))))));
        routes.put("member/Driving/noticeIndex", c -> Call.ok("list", c.page(newestFirst(rows(c.store.table("driving_exams"),
                r -> is(r, "driving_id", c.param("driving_id")))))));
        routes.put("member/Driving/confirmSubject", this::confirmSubject);
        routes.put("member/Driving/addStars", this::rateSchool);
        routes.put("member/Driving/cocahAddStars", this::rateCoach);
        routes.put("member/Driving/startsIndex", c -> comments(c, c.store.first("driving_schools", "id", c.param("driving_id")),
                r -> is(r, "driving_id", c.param("driving_id")) && is(r, "dc_id", "")));
        routes.put("member/Driving/cocahIndexStars", c -> comments(c, c.store.first("driving_coaches", "id", c.param("dc_id")),
                r -> is(r, "dc_id", c.param("dc_id"))));
    }

    /**
     * Schools of the user's campus (school_id), filtered by area_id and practice_time (an index into the app's
     * option lists, 0 for all) and sorted by type: 1 cheapest, 2 dearest, 3 best rated; ten a page.
     */
    private JsonObject schools(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(c.store.table("driving_schools"), r -> matches(r, "school_id", c.param("school_id"))
                && option(r, "area_id", c.param("area_id")) && option(r, "practice_time", c.param("practice_time")))) {
            list.add(shownSchool(c, row));
        }
        if (c.param("type").equals("1")) {
            list.sort(Comparator.comparingDouble(r -> num(r, "price")));
        } else if (c.param("type").equals("2")) {
            list.sort(Comparator.comparingDouble(r -> -num(r, "price")));
        } else if (c.param("type").equals("3")) {
            list.sort(Comparator.comparingDouble(r -> -num(r, "avg_stars")));
        }
        return Call.ok("list", c.page(list));
    }

    /** A school with its rating from its students' comments (the seeded one while it has none). */
    private static JsonObject shownSchool(Call c, JsonObject school) {
        JsonObject copy = school.deepCopy();
        String stars = average(rows(c.store.table("driving_comments"), r -> is(r, "driving_id", str(school, "id")) && is(r, "dc_id", "")));
        if (stars != null) {
            copy.addProperty("avg_stars", stars);
        }
        return copy;
    }

    /** The coaches of driving_id whose name contains the searched text. */
    private static JsonArray coaches(Call c, String name) {
        JsonArray list = new JsonArray();
        for (JsonObject coach : rows(c.store.table("driving_coaches"), r -> is(r, "driving_id", c.param("driving_id")) && str(r, "name").contains(name))) {
            list.add(shownCoach(c, coach));
        }
        return list;
    }

    /** A coach with the number of bookings and the rating from the comments. */
    private static JsonObject shownCoach(Call c, JsonObject coach) {
        JsonObject copy = coach.deepCopy();
        copy.addProperty("bespeak_num", String.valueOf(c.store.where("driving_bookings", "coach_id", str(coach, "id")).size()));
        String stars = average(rows(c.store.table("driving_comments"), r -> is(r, "dc_id", str(coach, "id"))));
        copy.addProperty("avg_stars", stars == null ? "0" : stars);
        JsonObject comment = new JsonObject();
        comment.addProperty("avg_stars", copy.get("avg_stars").getAsString());
        copy.add("DrivingCoachComment", comment);
        return copy;
    }

    /**
     * Enrols the user in a course (class_id) of a school: one enrolment a user. The user's school header
     * (member/Driving/selfBespeak) now shows it at subject one, and the tuition is to be paid by Alipay.
     */
    private JsonObject enroll(Call c) {
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        JsonObject course = c.store.first("driving_courses", "id", c.param("class_id"));
        if (course == null || !is(course, "driving_id", c.param("driving_id"))) {
            return Call.fail(400, "课程不存在");
        }
        if (c.store.first("school_headers", "user_id", c.param("user_id")) != null) {
            return Call.fail(400, "您已报名驾校");
        }
        JsonObject school = c.store.first("driving_schools", "id", str(course, "driving_id"));
        JsonArray enrolments = c.store.table("driving_enrolments");
        JsonObject enrolment = new JsonObject();
        enrolment.addProperty("id", nextId(enrolments));
        for (String field : new String[] {"user_id", "driving_id", "class_id", "name", "phone", "id_card"}) {
            enrolment.addProperty(field, c.param(field));
        }
        enrolment.addProperty("pay_sn", "DS" + str(enrolment, "id"));
        enrolment.addProperty("pay_status", "0");
        enrolments.add(enrolment);
        JsonObject header = new JsonObject();
        header.addProperty("user_id", c.param("user_id"));
        header.addProperty("id", str(school, "id"));
        header.addProperty("dt_id", str(enrolment, "id"));
        header.addProperty("img", str(school, "img"));
        header.addProperty("name", str(course, "type_name") + str(course, "class_name"));
        header.addProperty("price", str(course, "price"));
        header.addProperty("phone", str(school, "phone"));
        header.addProperty("school_name", str(school, "name"));
        header.addProperty("class_name", str(course, "type_name") + str(course, "class_name"));
        header.addProperty("car_name", str(course, "car_name"));
        header.addProperty("type_name", str(course, "type_name"));
        header.addProperty("study_status", "1");
        c.store.table("school_headers").add(header);
        JsonObject pay = new JsonObject();
        pay.addProperty("title", str(school, "name") + str(header, "class_name"));
        pay.addProperty("content", "驾校报名学费");
        pay.addProperty("pay_sn", str(enrolment, "pay_sn"));
        pay.addProperty("pay_price", str(course, "price"));
        JsonObject reply = Call.ok("pay", pay);
        reply.addProperty("msg", "报名成功");
        return reply;
    }

    /**
     * A coach's day (date yyyy-MM-dd): every hour from the start of the first lesson to the end of the last
     * (list: date "HH:mm", time in epoch seconds), and the lessons (CoachCourse: time "HH:mm-HH:mm",
     * student_status 0 while nobody has booked any of it, 1 once someone has).
     */
    private JsonObject coachTime(Call c) {
        JsonObject coach = c.store.first("driving_coaches", "id", c.param("dc_id"));
        if (coach == null) {
            return Call.fail(400, "教练不存在");
        }
        LocalDate day = LocalDate.parse(c.param("date"));
        JsonArray lessons = new JsonArray();
        int first = 24;
        int last = 0;
        for (JsonElement lesson : coach.getAsJsonArray("courses")) {
            String time = lesson.getAsString();
            int from = Integer.parseInt(time.substring(0, 2));
            int to = Integer.parseInt(time.substring(6, 8));
            first = Math.min(first, from);
            last = Math.max(last, to);
            int booked = overlapping(c, str(coach, "id"), epoch(day, from), epoch(day, to)).size();
            JsonObject course = new JsonObject();
            course.addProperty("time", time);
            course.addProperty("people_num", String.valueOf(booked));
            course.addProperty("status", "1");
            course.addProperty("student_status", booked == 0 ? "0" : "1");
            lessons.add(course);
        }
        JsonArray hours = new JsonArray();
        for (int hour = first; hour <= last; hour++) {
            JsonObject slot = new JsonObject();
            slot.addProperty("date", String.format("%02d:00", hour));
            slot.addProperty("time", String.valueOf(epoch(day, hour)));
            hours.add(slot);
        }
        JsonObject reply = Call.ok("list", hours);
        reply.addProperty("date", c.param("date"));
        reply.add("CoachCourse", lessons);
        return reply;
    }

    /**
     * Books the coach (dc_id) from start_time to end_time (epoch seconds) for an enrolled user; a time that
     * overlaps another booking with the coach is refused. The booking is also the user's learning record.
     */
    private JsonObject book(Call c) {
        JsonObject coach = c.store.first("driving_coaches", "id", c.param("dc_id"));
        JsonObject header = c.store.first("school_headers", "user_id", c.param("user_id"));
        if (header == null) {
            return Call.fail(400, "请先报名驾校");
        }
        if (coach == null) {
            return Call.fail(400, "教练不存在");
        }
        long start = Long.parseLong(c.param("start_time"));
        long end = Long.parseLong(c.param("end_time"));
        if (start >= end) {
            return Call.fail(400, "预约时间有误");
        }
        if (!overlapping(c, c.param("dc_id"), start, end).isEmpty()) {
            return Call.fail(400, "该时段已被预约");
        }
        JsonArray bookings = c.store.table("driving_bookings");
        JsonObject booking = new JsonObject();
        booking.addProperty("id", nextId(bookings));
        booking.addProperty("user_id", c.param("user_id"));
        booking.addProperty("dt_id", str(header, "dt_id"));
        booking.addProperty("coach_id", str(coach, "id"));
        booking.addProperty("coach_name", str(coach, "name"));
        booking.addProperty("start_time", String.valueOf(start));
        booking.addProperty("end_time", String.valueOf(end));
        booking.addProperty("status", "1");
        bookings.add(booking);
        JsonArray records = c.store.table("driving_records");
        JsonObject record = booking.deepCopy();
        record.addProperty("id", nextId(records));
        record.addProperty("name", str(coach, "name"));
        record.addProperty("study_status", str(header, "study_status"));
        records.add(record);
        return Call.fail(200, "预约成功");
    }

    /**
     * The user has passed the subject being studied: the header moves on to the next one (up to 5, the school's
     * rating). The reply carries the latest learning record, whose coach the app offers to rate.
     */
    private JsonObject confirmSubject(Call c) {
        JsonObject header = c.store.first("school_headers", "user_id", c.param("user_id"));
        if (header == null || !is(header, "dt_id", c.param("dt_id"))) {
            return Call.fail(400, "暂无报名信息");
        }
        if (num(header, "study_status") >= 5) {
            return Call.fail(400, "科目已全部确认");
        }
        header.addProperty("study_status", String.valueOf((int) num(header, "study_status") + 1));
        List<JsonObject> records = newestFirst(rows(c.store.table("driving_records"), r -> is(r, "user_id", c.param("user_id"))));
        JsonObject reply = records.isEmpty() ? Call.fail(200, "确认成功") : Call.ok("data", records.get(0));
        reply.addProperty("msg", "确认成功");
        return reply;
    }

    /** A student's rating of their school (driving_type: the enrolment); after the last subject it ends them (6). */
    private JsonObject rateSchool(Call c) {
        JsonObject header = c.store.first("school_headers", "user_id", c.param("user_id"));
        if (header == null || !is(header, "id", c.param("driving_id"))) {
            return Call.fail(400, "请先报名驾校");
        }
        addComment(c, c.param("driving_id"), "");
        if (is(header, "study_status", "5")) {
            header.addProperty("study_status", "6");
        }
        return Call.fail(200, "评论成功");
    }

    private JsonObject rateCoach(Call c) {
        JsonObject coach = c.store.first("driving_coaches", "id", c.param("dc_id"));
        if (coach == null) {
            return Call.fail(400, "教练不存在");
        }
        if (c.user() == null) {
            return Call.fail(400, "请先登录");
        }
        addComment(c, str(coach, "driving_id"), str(coach, "id"));
        return Call.fail(200, "评论成功");
    }

    private static void addComment(Call c, String drivingId, String coachId) {
        JsonArray comments = c.store.table("driving_comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId(comments));
        comment.addProperty("driving_id", drivingId);
        comment.addProperty("dc_id", coachId);
        comment.addProperty("driving_type", c.param("driving_type"));
        for (String field : new String[] {"user_id", "time_stars", "site_stars", "through_stars", "content"}) {
            comment.addProperty(field, c.param(field));
        }
        comments.add(comment);
    }

    /** A page of the school's or coach's comments with their authors, and (info) the averages of the three scores. */
    private static JsonObject comments(Call c, JsonObject subject, Predicate<JsonObject> test) {
        if (subject == null) {
            return Call.fail(400, "暂无评论");
        }
        List<JsonObject> rows = newestFirst(rows(c.store.table("driving_comments"), test));
        JsonObject info = new JsonObject();
        info.addProperty("face", str(subject, subject.has("face") ? "face" : "img"));
        info.addProperty("name", str(subject, "name"));
        info.addProperty("people_num", String.valueOf(rows.size()));
        if (!rows.isEmpty()) {
            for (String field : new String[] {"time_stars", "site_stars", "through_stars"}) {
                double sum = 0;
                for (JsonObject row : rows) {
                    sum += num(row, field);
                }
                info.addProperty(field, String.format("%.1f", sum / rows.size()));
            }
            info.addProperty("avg_num", average(rows));
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.add("User", author(c, str(row, "user_id")));
            shown.add(copy);
        }
        JsonObject reply = Call.ok("list", c.page(shown));
        reply.add("info", info);
        return reply;
    }

    /** The commenting user as others see them: nick, face and the campus school's name. */
    private static JsonObject author(Call c, String id) {
        JsonObject user = c.store.first("users", "id", id);
        JsonObject shown = new JsonObject();
        shown.addProperty("nick", user == null ? "" : str(user, "nick"));
        shown.addProperty("face", user == null ? "" : str(user, "face"));
        JsonObject school = user == null ? null : c.store.first("schools", "area_id", str(user, "school_id"));
        shown.addProperty("school_name", school == null ? "" : str(school, "name"));
        return shown;
    }

    /** The mean of the three scores over the comments, or null when there are none. */
    private static String average(List<JsonObject> comments) {
        if (comments.isEmpty()) {
            return null;
        }
        double sum = 0;
        for (JsonObject row : comments) {
            sum += (num(row, "time_stars") + num(row, "site_stars") + num(row, "through_stars")) / 3;
        }
        return String.format("%.1f", sum / comments.size());
    }

    /** The coach's bookings that share some time with start to end. */
    private static List<JsonObject> overlapping(Call c, String coachId, long start, long end) {
        return rows(c.store.table("driving_bookings"), r -> is(r, "coach_id", coachId)
                && num(r, "start_time") < end && start < num(r, "end_time"));
    }

    private static long epoch(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble(r -> -num(r, r.has("start_time") ? "start_time" : "id")));
        return rows;
    }

    /** An option of the app's drop-downs: empty or 0 is all, else the field's value. */
    private static boolean option(JsonObject row, String field, String value) {
        return value.isEmpty() || value.equals("0") || is(row, field, value);
    }
}
