/*
 * Response carrying a result code, a message and a Data object with an ID and a user name; the
 * field and its inner class share the name Data.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class GetUserMarkBean {


    /**
     * Data : {"ID":"oUGmnKOWRPrZ8/a7dT1M3w==","Username":""}
     * ResultCode : 0
     * Message :
     */

    public Data Data;
    public int ResultCode;
    public String Message;


    public class Data {
        /**
         * ID : oUGmnKOWRPrZ8/a7dT1M3w==
         * Username :
         */

        public String ID;
        public String Username;


    }
}
