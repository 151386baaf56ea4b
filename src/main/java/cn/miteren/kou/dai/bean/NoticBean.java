/*
 * Holds one page of app messages with its page numbers. PageInfo and AppMessageList are non-static
 * inner classes bound to an enclosing NoticBean.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class NoticBean {

    public PageInfo pageInfo;
    public List<AppMessageList> appMessageList;

    public class PageInfo {
        public int pageIndex;
        public int pageSize;
        public int pageCount;
    }

    public class AppMessageList {
        public String id;
        /**
         * Name kept exactly as it stands, since code that refers to this field by name must match
         * it.
         */
        public String msrepl_tran_version;
        public String title;
        public String adminname;
        public String messContent;
        public String showStartTime;
        public String showStopTime;
        public String createTime;
        public String sysClassId;
        public int reads;
        /**
         * An int read flag, while reads is a separate int count.
         */
        public int isRead;
    }
}
