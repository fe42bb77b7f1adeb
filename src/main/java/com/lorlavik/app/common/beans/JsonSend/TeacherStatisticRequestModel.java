/*
 * Wraps a list of SubForumBrief entries with the user id; the list reference is stored as passed
 * and is null by default.
 */
package com.lorlavik.app.common.beans.JsonSend;

import java.util.List;

public class TeacherStatisticRequestModel extends BaseSend {
    private List<SubForumBrief> SubForumBriefs;

    public List<SubForumBrief> getSubForumBriefs() {
        return SubForumBriefs;
    }

    public void setSubForumBriefs(List<SubForumBrief> subForumBriefs) {
        SubForumBriefs = subForumBriefs;
    }
}
