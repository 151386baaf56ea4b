/*
 * Response listing collected chapters, each holding its sections in a nested Data list of the same
 * type.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.util.List;

//历年真题收藏列表
public class CollectChapterAndSectionBean {

    public int ResultCode;
    public String Message;
    public List<CollectChapterAndSectionData> Data; // 返回的数据（章和节）

    //章节返回数据
    public class CollectChapterAndSectionData {
        public String Id;
        public String Name;
        public String ClassParentId;
        public int Count;  //收藏数量
        public List<CollectChapterAndSectionData> Data;

        /**
         * Starts false by default after parsing.
         */
        public boolean isGetSectionData;  //是否已经获取过节的数据
    }
}
