/*
 * Deserialization target for the latest-notes response: a result code, a message and a Data object
 * with a show-all flag and a list of notes. Each note carries approval counts, a nickname, a head
 * picture ID, question and note content, a creation time and IDs. Each note's Status is filled
 * from the key ApproveStatus, not from Status as in the sample listing.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc：最新笔记回来之后解析的数据bean类
 */
public class LatestNotesBean {


    public int ResultCode;
    public String Message;
    public LatestNotesData Data;

    public static class LatestNotesData {


        public boolean IsShowALL;
        /**
         * Maps the inner JSON key Data onto latestNotesListList, so the payload nests Data inside
         * Data.
         */
        @SerializedName("Data")
        public List<LatestNotesList> latestNotesListList;

        public class LatestNotesList {


            /**
             * No JSON key fills this field, so it starts false after parsing.
             */
            public boolean isExpandText;//是否全部展开


            /**
             * UserNick :
             * QuestionContent : 人体发育｜生长发育
             * HeadPic : 1
             * QuestionID : 5qVuQ+iXFcSKyEdxHm7aUA==
             * QuestionAnalysisContent : 验证人脑日志
             * Status : 1
             * CreateTime : 2017-10-16 15:21:07
             * ApproveCount : 1
             * NoApproveCount : 0
             * QuestionAnalysisId : PfPLQchHupHtN4e9o/uP6A==
             */
            @SerializedName("ApproveStatus")
            public int Status;
            public int ApproveCount;
            public int NoApproveCount;
            public String UserNick;//用户昵称
            public String QuestionContent;//题目内容
            public String HeadPic; //答主头像id
            public String QuestionID;//问题id出题的id
            public String QuestionAnalysisContent;//笔记内容
            public String CreateTime;//笔记创建时间
            public String QuestionAnalysisId;//笔记的id

        }
    }
}
