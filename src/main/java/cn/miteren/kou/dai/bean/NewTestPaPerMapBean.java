/*
 * Indexes the same per-question state, NewTestPaperUserBean, two ways: by an Integer key and by a
 * String id. Both maps start null until set.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.Map;

public class NewTestPaPerMapBean implements Serializable {

    private Map<Integer, NewTestPaperUserBean> userTestInfoList;
    private Map<String, NewTestPaperUserBean> testIDInfoList;

    public Map<Integer, NewTestPaperUserBean> getUserTestInfoList() {
        // Returns the stored map itself, so a caller's changes to it also change this bean.
        return userTestInfoList;
    }

    public void setUserTestInfoList(Map<Integer, NewTestPaperUserBean> userTestInfoList) {
        this.userTestInfoList = userTestInfoList;
    }

    public Map<String, NewTestPaperUserBean> getTestIDInfoList() {
        return testIDInfoList;
    }

    public void setTestIDInfoList(Map<String, NewTestPaperUserBean> testIDInfoList) {
        this.testIDInfoList = testIDInfoList;
    }
}
