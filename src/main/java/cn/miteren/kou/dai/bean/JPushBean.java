/*
 * Holds the fields of one push message: a title, a type and action, a link, a business id and a
 * ring flag.
 */
package cn.miteren.kou.dai.bean;

public class JPushBean {

    public int ring;
    public String url;
    public String bizId;
    public String Type;
    public String TypeAction;
    public String Title;

}
