/*
 * Wraps one rating submission: a CommentDetail with the target and text, plus scored items keyed
 * by ScoreItemID.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class InsertEstimateBean {

    public InsertEstimateData Data;

    public static class InsertEstimateData {
        public CommentDetail CommentDetail;
        public List<CommentItemDetails> CommentItemDetails;

        public static class CommentItemDetails {
            public int ScoreItemID;
            /**
             * Boxed Double, so an item can hold null when no score is given.
             */
            public Double Score;
        }

        public static class CommentDetail {

            public String CategoryID;
            /**
             * Boxed Integer and nullable, unlike the int RemarkSource below.
             */
            public Integer ModuleId;
            public String FKID;
            public String UserName;
            public String CommentContent;
            public int RemarkSource;
        }
    }
}
