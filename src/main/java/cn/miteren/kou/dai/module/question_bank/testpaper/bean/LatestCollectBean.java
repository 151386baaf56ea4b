/*
 * Deserialization target for the latest-collections response: a result code, a message and a Data
 * object. Data holds a show-all flag and a list of collected questions, each with its content,
 * type, time and class name. All nested classes are non-static inner classes.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc：获取最新收藏列表的实体类
 */
public class LatestCollectBean {


    /**
     * ResultCode : 0
     * Message :
     * Data : {"IsShowALL":false,"List":[{"QuestionID":"pyb/kUxyLgazAu8omrRMoA==","QuestionContent":"黄体分泌质量和数量的峰值","QuestionType":"A1型题","CollectTime":"2017-10-24 11:11:32","ClassName":"1、初级（有机化学）"},{"QuestionID":"ShJiUrirsIMuQ8O28uXwBw==","QuestionContent":"血清蛋白醋酸纤维薄膜电泳时，出现四条区带，经染色部分可由醋酸纤维薄膜渗到背面，其带电荷为阴性，它最可能的是","QuestionType":"B1型题","CollectTime":"2017-10-24 11:10:04","ClassName":"1、初级（有机化学）"},{"QuestionID":"r3dSBbDKXbxJ+PV8lOh/IA==","QuestionContent":"下列哪种激素促进钙离子由骨骼释入血液 ","QuestionType":"A1型题","CollectTime":"2017-10-24 11:07:40","ClassName":"1、初级（有机化学）"}]}
     */

    public int ResultCode;
    public String Message;
    public LatestCollectData Data; // 返回的数据

    /**
     * Non-static inner class, so each instance needs an enclosing LatestCollectBean.
     */
    public class LatestCollectData {
        /**
         * IsShowALL : false
         * List : [{"QuestionID":"pyb/kUxyLgazAu8omrRMoA==","QuestionContent":"黄体分泌质量和数量的峰值","QuestionType":"A1型题","CollectTime":"2017-10-24 11:11:32","ClassName":"1、初级（有机化学）"},{"QuestionID":"ShJiUrirsIMuQ8O28uXwBw==","QuestionContent":"血清蛋白醋酸纤维薄膜电泳时，出现四条区带，经染色部分可由醋酸纤维薄膜渗到背面，其带电荷为阴性，它最可能的是","QuestionType":"B1型题","CollectTime":"2017-10-24 11:10:04","ClassName":"1、初级（有机化学）"},{"QuestionID":"r3dSBbDKXbxJ+PV8lOh/IA==","QuestionContent":"下列哪种激素促进钙离子由骨骼释入血液 ","QuestionType":"A1型题","CollectTime":"2017-10-24 11:07:40","ClassName":"1、初级（有机化学）"}]
         */

        public Boolean IsShowALL;
        /**
         * Maps the JSON key List onto collectLists; without the annotation Gson would look for a
         * key named collectLists.
         */
        @SerializedName("List")
        public List<LatestCollectList> collectLists;

        public class LatestCollectList {
            /**
             * QuestionID : pyb/kUxyLgazAu8omrRMoA==
             * QuestionContent : 黄体分泌质量和数量的峰值
             * QuestionType : A1型题
             * CollectTime : 2017-10-24 11:11:32
             * ClassName : 1、初级（有机化学）
             */
            public String QuestionID;
            public String QuestionContent;
            public String QuestionType;
            /**
             * Kept as text exactly as sent; nothing here parses it into a date.
             */
            public String CollectTime;
            public String ClassName;//例如：1、初级（有机化学），2、中级(物理化学)
        }
    }
}
