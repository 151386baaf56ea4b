/*
 * Reply listing the comments on an item, each with author name, avatar, text and time, plus paging
 * details.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

/**
 * 文章 或者 资料点赞 详情
 */

public class EstimateCommentBean {
    public String ResultCode;
    public String Message;
    public List<Data> Data;
    public PageInfo PageInfo;

    public class Data {
        public String ID;
        public String FKID; //资料ID。
        public String CreateTime; //評論时間
        public String CommentContent; //評論的內容
        public int ModuleId;
        public int RemarkSource;
        public String UserName; //用户的用户名
        public String HeadPic;  //用户的头像
        public String CategoryID;
    }

    public static class PageInfo {
        public int PageCount;
        public int RowCount;    //评论的数量。
        public int CurrentPage; //当前页。
        public int PageSize;    //每页的数量。 //当为0时，表示将所有的分页列表数据体返回！(防止后续需要在移动端自主分页)

        /**
         * new PageInfo(2) asks for page 2 with PageSize 10 and leaves PageCount and RowCount at 0;
         * the same class is also sent in comment-list requests.
         */
        public PageInfo(int currentPage) {
            CurrentPage = currentPage;
            PageSize = 10;
        }
    }

}
