/*
 * Holds one average score and one comment count per scoring item; Data stays null until a list is
 * assigned.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

/**
 * 评论-星级功能模块--信息
 */

public class EstimateStarBean {


    public List<EstimateStarData> Data;

    public class EstimateStarData {

        public String FKID;
        public int ModuleId;
        public int ScoreItemID;
        public String ScoreItemName;
        public float AvgScore; //平均分
        public int RemarkCount; //评论总数。
        public String RemarkName; //评论云名字。
    }
}
