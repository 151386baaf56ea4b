/*
 * Holds the same six agreement fields as public strings, but without the null-to-empty mapping, so
 * any field left unset reads as null.
 */
package cn.miteren.kou.dai.bean;

public class ProtocolDetailData {
    public String id;
    public String dealSign;
    public String createTime;
    public String dealTitle;
    public String dealContent;
    public String sysClassId;
}
