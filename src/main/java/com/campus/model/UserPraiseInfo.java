/*
 * Holds a single praise_sum string; TopicInfo references one as UserPraise.
 */
package com.campus.model;

public class UserPraiseInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String praise_sum;
}
