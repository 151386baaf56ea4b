/*
 * Holds one page of notes next to a PageInfo, a Message and a ResultCode. It reuses the
 * LatestNotesBean.LatestNotesData.LatestNotesList type for each entry instead of declaring its
 * own.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.util.List;

public class UserNoteListBean {

    /**
     * PageInfo : {"PageCount":1,"CurrentPage":1,"PageSize":10,"RowCount":1}
     * Message : 数据获取成功
     * ResultCode : 1
     */

    public List<LatestNotesBean.LatestNotesData.LatestNotesList> Data;
    public PageInfo PageInfo;
    public String Message;
    public int ResultCode;

    /**
     * Its own paging block, with the same four int fields as the other beans and each defaulting
     * to 0.
     */
    public class PageInfo {
        /**
         * PageCount : 1
         * CurrentPage : 1
         * PageSize : 10
         * RowCount : 1
         */

        public int PageCount;
        public int CurrentPage;
        public int PageSize;
        public int RowCount;

    }
}
