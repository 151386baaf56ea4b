/*
 * Request holding an ID and a user name under a lower-case data field, plus an IsQueryStastics
 * number.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

//返回的历史练习免费信息
public class HistoryJiXuStudGetBean {
    public int IsQueryStastics;
    public  HistoryJiXuStudData data;// Data 注意大小写

    public HistoryJiXuStudGetBean(HistoryJiXuStudData data) {
        this.data = data;
    }

    public static class HistoryJiXuStudData {
        public String ID;
        public String Username;
    }
}
