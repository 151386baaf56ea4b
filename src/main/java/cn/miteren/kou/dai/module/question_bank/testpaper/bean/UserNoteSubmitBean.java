/*
 * Builds a note-list request in one constructor call. The outer constructor passes its six
 * arguments to UserNoteSubmitData, which builds a PageInfo from the page size and current page and
 * a UserNoteSubmitQuery from the rest. The query also fills in the username from
 * UIUtils.getUserName() while it is being built.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import cn.miteren.kou.dai.utils.UIUtils;

public class UserNoteSubmitBean {

    public UserNoteSubmitData Data;


    /**
     * This is the only constructor, so Data is never null after construction.
     */
    public UserNoteSubmitBean(int pageSize, int currentPage, int queryFlag, String classId, String subjectId, String classParentID) {
        Data = new UserNoteSubmitData(pageSize, currentPage, queryFlag, classId, subjectId, classParentID);
    }


    /**
     * A non-static inner class, so it can be created only through an enclosing UserNoteSubmitBean,
     * as the outer constructor does.
     */
    public class UserNoteSubmitData {
        /**
         * PageInfo : {"PageSize":10,"CurrentPage":1}
         */

        public PageInfo PageInfo;
        public UserNoteSubmitQuery Query;


        public UserNoteSubmitData(int pageSize, int currentPage, int queryFlag, String classId, String subjectId, String classParentID) {
            // The page block takes only the size and current page; the query block takes the flag
            // and the three IDs.
            PageInfo = new PageInfo(pageSize, currentPage);
            Query = new UserNoteSubmitQuery(queryFlag, classId, subjectId, classParentID);
        }


        /**
         * Only PageSize and CurrentPage are set by the constructor; PageCount and RowCount stay 0.
         */
        public class PageInfo {
            /**
             * PageSize : 10
             * CurrentPage : 1
             */

            public int PageCount;
            public int PageSize;
            public int CurrentPage;
            public int RowCount;

            public PageInfo(int pageSize, int currentPage) {
                PageSize = pageSize;
                CurrentPage = currentPage;
            }
        }

        public class UserNoteSubmitQuery {
            /**
             * QueryFlag : 0
             * classId : 02874769-b0ed-48cf-813b-ce723978076a
             * subjectId : 3
             * ClassParentID : 80dd6e45-fa08-4f25-b2f9-25f4dcc8461b
             */

            public int QueryFlag;
            public String ClassId;
            public String SubjectId;
            public String username;
            public String ClassParentId;

            public UserNoteSubmitQuery(int queryFlag, String classId, String subjectId, String classParentID) {
                QueryFlag = queryFlag;
                ClassId = classId;
                SubjectId = subjectId;
                // The username is read once, here at construction time, so a query built earlier
                // keeps whatever name was current then.
                username = UIUtils.getUserName();
                // The classParentID parameter is stored in the field spelled ClassParentId.
                ClassParentId = classParentID;
            }
        }
    }
}
