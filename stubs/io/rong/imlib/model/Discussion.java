// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Discussion), called members only.
package io.rong.imlib.model;

import java.util.List;

public class Discussion {

    private final String id;
    private String name;
    private final List<String> memberIdList;

    public Discussion(String id, String name, List<String> memberIdList) {
        this.id = id;
        this.name = name;
        this.memberIdList = memberIdList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
