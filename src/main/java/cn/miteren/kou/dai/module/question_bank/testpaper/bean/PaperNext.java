/*
 * Wraps a PaperNextData in the public Data field; that data holds a paper ID, the index of the
 * last question and the seconds used so far.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class PaperNext {
    public PaperNextData Data;

    public PaperNext(PaperNextData data) {

        Data = data;
    }

    public static class PaperNextData {

        public String ID;
        public int LastQuestionIndex;
        /**
         * This is a long, not an int, and defaults to 0 until it is assigned.
         */
        public long UsedSeconds;
    }

}
