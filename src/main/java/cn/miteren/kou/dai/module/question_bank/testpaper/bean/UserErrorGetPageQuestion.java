/*
 * Builds a paged query for error questions as a BaseMyRequest whose payload is
 * UserErrorGetPageData. The payload holds a page block and a query block. Every nested type
 * extends ChangedBase, and each setter passes the exact field name to SetChangedProperty before it
 * stores the value. A caller fills the object by calling setters, and every setter call names its
 * property whether or not the value is null. The string names must stay identical to the field
 * names, because renaming a field without updating its string makes them differ.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import cn.miteren.kou.dai.module.question_bank.testpaper.base.BaseMyRequest;
import cn.miteren.kou.dai.module.question_bank.testpaper.base.ChangedBase;

import java.io.Serializable;

/**
 * The generic argument ties this request to the nested payload type declared inside it.
 */
public class UserErrorGetPageQuestion extends
        BaseMyRequest<UserErrorGetPageQuestion.UserErrorGetPageData> {

    /**
     * The payload root. Its two children are reachable only through the getters and setters, so
     * each assignment also reports its name.
     */
    public static class UserErrorGetPageData extends ChangedBase {

        /**
         * Stays null until setPageInfo is called; nothing creates it by default.
         */
        private UserErrorGetPageInfo PageInfo;

        private UserErrorQuery Query;

        public UserErrorGetPageInfo getPageInfo() {
            return PageInfo;
        }

        /**
         * The name is reported first and the value stored second. The call is made even when
         * pageInfo is null.
         */
        public void setPageInfo(UserErrorGetPageInfo pageInfo) {
            SetChangedProperty("PageInfo");
            this.PageInfo = pageInfo;
        }

        public UserErrorQuery getQuery() {
            return Query;
        }

        /**
         * Works like setPageInfo, and reports "Query" for the query block.
         */
        public void setQuery(UserErrorQuery userErrorQuery) {
            SetChangedProperty("Query");
            this.Query = userErrorQuery;
        }

        /**
         * All four paging fields are Integer, so any field never set stays null instead of 0.
         */
        public static class UserErrorGetPageInfo extends ChangedBase {
            private Integer PageCount;

            private Integer PageSize;

            private Integer CurrentPage;

            private Integer RowCount;

            public Integer getPageCount() {
                return PageCount;
            }

            /**
             * Each paging setter reports its own field name in the same way before it stores the
             * value.
             */
            public void setPageCount(Integer pageCount) {
                SetChangedProperty("PageCount");
                this.PageCount = pageCount;
            }

            public Integer getPageSize() {
                return PageSize;
            }

            public void setPageSize(Integer pageSize) {
                SetChangedProperty("PageSize");
                this.PageSize = pageSize;
            }

            public Integer getCurrentPage() {
                return CurrentPage;
            }

            public void setCurrentPage(Integer currentPage) {
                SetChangedProperty("CurrentPage");
                this.CurrentPage = currentPage;
            }

            public Integer getRowCount() {
                return RowCount;
            }

            public void setRowCount(Integer rowCount) {
                SetChangedProperty("RowCount");
                this.RowCount = rowCount;
            }
        }

        /**
         * The query block is also Serializable, with a fixed serialVersionUID of 1L, so its
         * serialized form keeps that version number.
         */
        public static class UserErrorQuery extends ChangedBase implements
                Serializable {

            private static final long serialVersionUID = 1L;

            /**
             * The string filters start as null, and each one is reported only after its own setter
             * runs.
             */
            private String Username;
            private String QuestionID;
            private String ChapterID;
            private String ExamID;
            private String SectionID;
            private String SubjectID;
            /**
             * A Boolean, so it has three states: null if never set, true or false.
             */
            private Boolean IsGetSimple;
            /**
             * The field has the same name as its nested type, CreateTime. Java keeps type names
             * and field names apart, so the getter's return type still means the class.
             */
            private CreateTime CreateTime;

            public String getUsername() {
                return Username;
            }

            public void setUsername(String username) {
                SetChangedProperty("Username");
                this.Username = username;
            }

            public String getQuestionID() {
                return QuestionID;
            }

            public void setQuestionID(String questionID) {
                SetChangedProperty("QuestionID");
                this.QuestionID = questionID;
            }

            public String getChapterID() {
                return ChapterID;
            }

            public void setChapterID(String chapterID) {
                SetChangedProperty("ChapterID");
                this.ChapterID = chapterID;
            }

            public Boolean getIsGetSimple() {
                return IsGetSimple;
            }

            public void setIsGetSimple(Boolean isGetSimple) {
                SetChangedProperty("IsGetSimple");
                this.IsGetSimple = isGetSimple;
            }

            public String getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(String subjectID) {
                SetChangedProperty("SubjectID");
                this.SubjectID = subjectID;
            }

            public String getExamID() {
                return ExamID;
            }

            public void setExamID(String examID) {
                SetChangedProperty("ExamID");
                this.ExamID = examID;
            }

            public String getSectionID() {
                return SectionID;
            }

            public void setSectionID(String sectionID) {
                SetChangedProperty("SectionID");
                this.SectionID = sectionID;
            }

            public CreateTime getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(CreateTime createTime) {
                SetChangedProperty("CreateTime");
                this.CreateTime = createTime;
            }

            /**
             * The text lists the six string IDs only; IsGetSimple and CreateTime are left out of
             * it.
             */
            @Override
            public String toString() {
                return "UserErrorQuery [Username=" + Username + ", QuestionID="
                        + QuestionID + ", ChapterID=" + ChapterID
                        + ", SubjectID=" + SubjectID + ", ExamID=" + ExamID
                        + ", SectionID=" + SectionID + "]";
            }

            /**
             * A nested time filter with an Integer Type and string Min and Max bounds. As
             * elsewhere, each setter reports its field name before it stores the value.
             */
            public static class CreateTime extends ChangedBase {
                private Integer Type;
                private String Min;
                private String Max;

                public Integer getType() {
                    return Type;
                }

                public void setType(Integer type) {
                    SetChangedProperty("Type");
                    this.Type = type;
                }

                public String getMin() {
                    return Min;
                }

                /**
                 * Min and Max are plain strings, so this class does no parsing or range check
                 * between them.
                 */
                public void setMin(String min) {
                    SetChangedProperty("Min");
                    this.Min = min;
                }

                public String getMax() {
                    return Max;
                }

                public void setMax(String max) {
                    SetChangedProperty("Max");
                    this.Max = max;
                }
            }
        }
    }
}
