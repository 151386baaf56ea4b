/*
 * Holds one ID string nested under Data; Data stays null until assigned.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class GetOneBean {
    /**
     * ID : JU+uQh/kAZ1T3D5lcWFVfQ==
     */

    public GetOneBeanDate Data;


    public static class GetOneBeanDate {
        public String ID;
    }
}
