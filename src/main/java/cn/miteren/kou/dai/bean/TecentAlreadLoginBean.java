/*
 * Result wrapper with a code, a message and a Data part that holds a signature and a numeric user
 * id.
 */
package cn.miteren.kou.dai.bean;

public class TecentAlreadLoginBean {

    public int ResultCode;
    public String Message;
    public TecentAlreadData Data;

    /**
     * A non-static inner class, so each instance needs an enclosing TecentAlreadLoginBean.
     */
    public class TecentAlreadData {

        public String Signature;
        public int UserID;
    }
}
