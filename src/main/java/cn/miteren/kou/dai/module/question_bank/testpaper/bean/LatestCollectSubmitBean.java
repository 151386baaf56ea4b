/*
 * Request body whose constructor copies a user name, a subject ID and a flag into a private data
 * object, serialized under the key data.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * Desc：获取最新收藏和笔记列表的提交实体类
 */
public class LatestCollectSubmitBean {
    /**
     * Data : {"Username":"abc","SubjectID":"xv3Op8l3Lcj1+tReTNLgPQ=="}
     */

    private LatestCollectSubmitData data = new LatestCollectSubmitData();


    public LatestCollectSubmitBean(String username, String subjectID, Integer flag) {
        data.Username = username;
        data.SubjectID = subjectID;
        // A null flag is left out under Gson's default settings.
        data.flag = flag;
    }

    public static class LatestCollectSubmitData {
        public String Username;
        public String SubjectID;
        public Integer flag;
    }

}
