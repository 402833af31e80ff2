package app.config;

/**
 * 学员课程状态
 */
public class CourseStatus {
    //待上的课程
    public static final String PENDING = "0";
}
