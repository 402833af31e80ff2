/*
 * Describes one exam entry for a driving_id, with exam and take times and addresses, a status, a
 * title and an is_take flag, all kept as Strings.
 */
package com.campus.model;

public class ExamInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String driving_id;
    public String content;
    public String exam_time;
    public String exam_address;
    public String remark;
    public String take_time;
    public String take_address;
    public String status;
    public String time;
    public String title;
    public String is_take;
    
}
