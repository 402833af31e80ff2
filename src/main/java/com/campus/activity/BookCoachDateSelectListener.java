/*
 * Applies one tap on a coach time slot to a start and end selection held in the activity's
 * mCoachDateList. Each slot carries a bookTimeClickType that marks it as start, end or neither,
 * plus an isTimeCanClick flag. The handler first finds the current start and end slots. Then,
 * depending on which ones exist and whether the tap hits one of them, it marks a new start or end,
 * cancels one, or clears every mark through refreshDateStates. When it narrows the choices, it
 * bounds them by the pending student course whose time range holds the tapped slot. The adapter is
 * redrawn once after every branch.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.campus.adapter.CoachDateAdapter;
import com.campus.model.CoachDateCourseInfo;
import com.campus.model.CoachDateInfo;

class BookCoachDateSelectListener implements CoachDateAdapter.CoachDateSelectListener {

    final BookCoachActivity activity;

    BookCoachDateSelectListener(BookCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateClick(int position) {
        // Only the first slot marked as start counts, and it is cached in selectedDateInfo for the
        // branches below instead of rescanning.
        boolean hadStart = false;
        for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
            if (coachDateInfo.bookTimeClickType.equals("IsStartTimeClick")) {
                hadStart = true;
                activity.selectedDateInfo = coachDateInfo;
                break;
            }
        }
        // The same scan for the end mark is cached in currentDateInfo. Both cached fields are
        // overwritten only when a mark is found, so the branches below read each one only when its
        // matching flag is set.
        boolean hadEnd = false;
        for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
            if (coachDateInfo.bookTimeClickType.equals("IsEndTimeClick")) {
                hadEnd = true;
                activity.currentDateInfo = coachDateInfo;
                break;
            }
        }
        LogUtil.logDebug(activity.TAG, "hadStart:" + hadStart);
        LogUtil.logDebug(activity.TAG, "hadEnd:" + hadEnd);
//                时间选择逻辑
        if (!hadStart) {
            // These hold the bounds of the pending course that contains the tapped slot. If no
            // pending course contains it, both stay empty.
            String bookTimePartStartTime = "";
            String bookTimePartEndTime = "";
            for (CoachDateCourseInfo rosterInfo : activity.courseList) {//找到学员端是待上的课程
                if (rosterInfo.student_status.equals(app.config.CourseStatus.PENDING)) {
                    // A course time is split at its first hyphen, so each pending course time must
                    // contain one. For example, 09:00-11:00 gives 09:00 and 11:00.
                    String partStartTime = rosterInfo.time.substring(0, rosterInfo.time.indexOf("-"));
                    String partEndTime = rosterInfo.time.substring(rosterInfo.time.indexOf("-") + 1);

                    // 只取包含所点时间的时间段
                    if (activity.parseTimeValue(activity.mCoachDateList.get(position).date) >= activity.parseTimeValue(partStartTime) &&
                            activity.parseTimeValue(activity.mCoachDateList.get(position).date) <= activity.parseTimeValue(partEndTime)) {
                        // Containment is inclusive at both ends, and the first matching pending
                        // course wins.
                        bookTimePartStartTime = partStartTime;
                        bookTimePartEndTime = partEndTime;
                        break;
                    }
                }
            }
            LogUtil.logDebug(activity.TAG, "bookTimePartStartTime:" + bookTimePartStartTime);
            LogUtil.logDebug(activity.TAG, "bookTimePartEndTime:" + bookTimePartEndTime);
            // Nothing is selected yet, so the tap becomes the start and the selectable slots
            // shrink to the rest of the containing course.
            if (!hadEnd) {//只选中了开始时间
                activity.mCoachDateList.get(position).bookTimeClickType = "IsStartTimeClick";
                activity.startTime = activity.mCoachDateList.get(position).time;
                // Take parsed values where the course runs from 9 to 11 and the tap is 10. Slots 8
                // and 9 become unselectable, 11 becomes selectable and 12 becomes unselectable.
                // Slot 10 matches no case and keeps its flag.
                for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
//                    被选中课程之前的课程不能被选中
                    if (activity.parseTimeValue(coachDateInfo.date) < activity.parseTimeValue(bookTimePartStartTime)) {
                        coachDateInfo.isTimeCanClick = false;
                    } else if (activity.parseTimeValue(coachDateInfo.date) < activity.parseTimeValue(activity.mCoachDateList.get(position)
                            .date)) {
                        coachDateInfo.isTimeCanClick = false;
                    } else if(activity.parseTimeValue(coachDateInfo.date) > activity.parseTimeValue(activity.mCoachDateList.get(position)
                            .date) && activity.parseTimeValue(coachDateInfo.date) <= activity.parseTimeValue(bookTimePartEndTime)) {
                        coachDateInfo.isTimeCanClick = true;
                    } else if(activity.parseTimeValue(coachDateInfo.date) > activity.parseTimeValue(bookTimePartEndTime)) {//该时间段之后的课程不允许被点击
                        coachDateInfo.isTimeCanClick = false;
                    }
                }
            } else {
                // An end exists without a start. Tapping the end's own slot, compared by date,
                // clears every mark, empties endTime and lets refreshDateStates rebuild the flags.
                if (activity.mCoachDateList.get(position).date.equals(activity.currentDateInfo.date)) {//取消结束时间
                    activity.mCoachDateList.get(position).bookTimeClickType = "";
                    activity.endTime = "";
                    for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
                        coachDateInfo.bookTimeClickType = "";
                    }
                    activity.refreshDateStates();
                } else {
                    // Any other tap becomes the start, and only the start and end slots are left
                    // selectable.
                    activity.mCoachDateList.get(position).bookTimeClickType = "IsStartTimeClick";
                    activity.startTime = activity.mCoachDateList.get(position).time;
                    for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
                        if (coachDateInfo.date.equals(activity.currentDateInfo.date)) {
                            coachDateInfo.isTimeCanClick = true;
                        } else if (coachDateInfo.date.equals(activity.mCoachDateList.get(position).date)) {
                            coachDateInfo.isTimeCanClick = true;
                        } else {
                            coachDateInfo.isTimeCanClick = false;
                        }
                    }
                }
            }
        }
        else if (hadStart) {
            LogUtil.logDebug(activity.TAG, "mStartCoachDateInfo.date:" + activity.selectedDateInfo.date);
            LogUtil.logDebug(activity.TAG, "mCoachDateList.get(position).date:" + activity.mCoachDateList
                    .get(position).date);
//                    若已经选中的是开始时间，则继续选择开始时间就视为取消
            if (activity.selectedDateInfo.time.equals(activity.mCoachDateList.get(position).time)) {
                // Tapping the start slot again, compared by time, cancels the start. What follows
                // depends on whether an end is still set.
                activity.startTime = "";
                if (hadEnd) {
                    LogUtil.logDebug(activity.TAG, "mEndCoachDateInfo.date:" + activity.currentDateInfo.date);
                    // With an end still set, the end stays and the selectable slots are recomputed
                    // from the course containing the tapped slot up to the end slot.
                    String bookTimePartStartTime = "";
                    String bookTimePartEndTime = "";
                    for (CoachDateCourseInfo rosterInfo : activity.courseList) {//找到学员端是待上的课程
                        if (rosterInfo.student_status.equals(app.config.CourseStatus.PENDING)) {
                            String partStartTime = rosterInfo.time.substring(0, rosterInfo.time.indexOf("-"));
                            String partEndTime = rosterInfo.time.substring(rosterInfo.time.indexOf("-") + 1);

                            if (activity.parseTimeValue(activity.mCoachDateList.get(position).date) >= activity
                                    .parseTimeValue(partStartTime) &&
                                    activity.parseTimeValue(activity.mCoachDateList.get(position).date) <= activity
                                            .parseTimeValue(partEndTime)) {
                                bookTimePartStartTime = partStartTime;
                                bookTimePartEndTime = partEndTime;
                                break;
                            }
                        }
                    }
                    // Only the tapped slot loses its start mark. The end slot keeps its mark, and
                    // currentDateInfo still points to it.
                    activity.mCoachDateList.get(position).bookTimeClickType = "";
                    LogUtil.logDebug(activity.TAG, "bookTimePartStartTime:" + bookTimePartStartTime);
                    LogUtil.logDebug(activity.TAG, "bookTimePartEndTime:" + bookTimePartEndTime);
                    // Take a parsed course start of 9 and an end slot at 11. Slot 8 becomes
                    // unselectable, slots 9 to 11 become selectable and slot 12 becomes
                    // unselectable.
                    for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
                        //                    被选中课程之前的课程不能被选中
                        if (activity.parseTimeValue(coachDateInfo.date) < activity.parseTimeValue(bookTimePartStartTime)) {
                            coachDateInfo.isTimeCanClick = false;
                        } else if (activity.parseTimeValue(coachDateInfo.date) <= activity.parseTimeValue(activity
                                .currentDateInfo.date)) {
                            coachDateInfo.isTimeCanClick = true;
                        } else if(activity.parseTimeValue(coachDateInfo.date) > activity.parseTimeValue(activity.currentDateInfo.date)) {
                            coachDateInfo.isTimeCanClick = false;
                        }
                    }
                } else {//若只选择了开始时间，选择相同的就取消选择
                    // Only a start was set, so cancelling it leaves no marks and refreshDateStates
                    // recomputes the flags.
                    for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
                        coachDateInfo.bookTimeClickType = "";
                    }
                    activity.refreshDateStates();
                }
            }
//                    再次点击结束时间则取消结束时间
            else if (hadEnd) {
                // Both marks exist and the tap is not the start. Only a tap on the end slot,
                // compared by time, changes anything, and any other tap just redraws.
                if (activity.currentDateInfo.time.equals(activity.mCoachDateList.get(position).time)) {
                    // Cancelling the end keeps the start and reopens the slots from the start up
                    // to the end of the course that contains the old end slot.
                    activity.endTime = "";
                    LogUtil.logDebug(activity.TAG, "mEndCoachDateInfo.date:" + activity.currentDateInfo.date);
                    String bookTimePartStartTime = "";
                    String bookTimePartEndTime = "";
                    for (CoachDateCourseInfo rosterInfo : activity.courseList) {//找到学员端是待上的课程
                        if (rosterInfo.student_status.equals(app.config.CourseStatus.PENDING)) {
                            String partStartTime = rosterInfo.time.substring(0, rosterInfo.time.indexOf("-"));
                            String partEndTime = rosterInfo.time.substring(rosterInfo.time.indexOf("-") + 1);

                            if (activity.parseTimeValue(activity.mCoachDateList.get(position).date) >= activity
                                    .parseTimeValue(partStartTime) &&
                                    activity.parseTimeValue(activity.mCoachDateList.get(position).date) <= activity
                                            .parseTimeValue(partEndTime)) {
                                bookTimePartStartTime = partStartTime;
                                bookTimePartEndTime = partEndTime;
                                break;
                            }
                        }
                    }
                    // Only the old end slot loses its mark. The start keeps its mark, and
                    // selectedDateInfo still points to it.
                    activity.mCoachDateList.get(position).bookTimeClickType = "";
                    LogUtil.logDebug(activity.TAG, "bookTimePartStartTime:" + bookTimePartStartTime);
                    LogUtil.logDebug(activity.TAG, "bookTimePartEndTime:" + bookTimePartEndTime);
                    // Take a parsed course from 9 to 11 with the start at 10. Slots 8 and 9 become
                    // unselectable, 10 and 11 become selectable and 12 becomes unselectable.
                    for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
                        //                    被选中课程之前的课程不能被选中
                        if (activity.parseTimeValue(coachDateInfo.date) < activity.parseTimeValue(bookTimePartStartTime)) {
                            coachDateInfo.isTimeCanClick = false;
                        } else if (activity.parseTimeValue(coachDateInfo.date) < activity.parseTimeValue(activity
                                .selectedDateInfo.date)) {
                            coachDateInfo.isTimeCanClick = false;
                        } else if(activity.parseTimeValue(coachDateInfo.date) <= activity.parseTimeValue(bookTimePartEndTime)) {
                            coachDateInfo.isTimeCanClick = true;
                        }  else if(activity.parseTimeValue(coachDateInfo.date) > activity.parseTimeValue(bookTimePartEndTime)) {
                            coachDateInfo.isTimeCanClick = false;
                        }
                    }
                }
            }
//              若之前只有开始时间，单点选择其他时间也只能当作是结束时间
            else {
                // Only a start exists and the tap is on a different slot, so the tap becomes the
                // end. startTime and endTime now hold both slot times.
                activity.mCoachDateList.get(position).bookTimeClickType = "IsEndTimeClick";
                activity.endTime = activity.mCoachDateList.get(position).time;
                // Only the start slot and the new end slot, matched by date, stay selectable, and
                // every other slot is turned off.
                for (CoachDateInfo coachDateInfo : activity.mCoachDateList) {
                    if (coachDateInfo.date.equals(activity.selectedDateInfo.date)) {
                        coachDateInfo.isTimeCanClick = true;
                    } else if (coachDateInfo.date.equals(activity.mCoachDateList.get(position).date)) {
                        coachDateInfo.isTimeCanClick = true;
                    } else {
                        coachDateInfo.isTimeCanClick = false;
                    }
                }
            }
        }
        // One redraw covers every branch, because each branch only changes the shared slot objects
        // and the activity's fields.
        activity.dateAdapter.notifyDataSetChanged();
    }
}
