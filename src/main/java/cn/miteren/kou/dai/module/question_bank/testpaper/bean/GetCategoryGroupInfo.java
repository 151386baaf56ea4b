/*
 * Request wrapper that holds a category ID, a user name and a query flag under Data. It exposes
 * them through plain getters and setters, which, unlike those of ChangedBase subclasses, keep no
 * record of what was set.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class GetCategoryGroupInfo {
    private GetCategoryGroupData Data;

    public GetCategoryGroupData getData() {
        return Data;
    }

    public void setData(GetCategoryGroupData data) {
        Data = data;
    }

    public static class GetCategoryGroupData {
        private String CategoryID;
        private String Username;
        /**
         * Boxed Integer, so it can stay null when no flag is given.
         */
        private Integer QueryFlag;

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String categoryID) {
            CategoryID = categoryID;
        }

        public String getUsername() {
            return Username;
        }

        public void setUsername(String username) {
            Username = username;
        }

        public Integer getQueryFlag() {
            return QueryFlag;
        }

        public void setQueryFlag(Integer queryFlag) {
            QueryFlag = queryFlag;
        }
    }
}
