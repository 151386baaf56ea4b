/*
 * Holds one agreement record as six strings: id, sign, creation time, title, content and class id.
 */
package cn.miteren.kou.dai.bean;

public class ProtocolDetailBean {

    private String id;
    private String dealSign;
    private String createTime;
    private String dealTitle;
    private String dealContent;
    private String sysClassId;

    /**
     * Every getter in this class turns a null field into an empty string, so callers never receive
     * null; on a fresh bean, getId() returns "" and not null. Setters store whatever they are
     * given, null included, and the getter hides it.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealSign() {
        return dealSign == null ? "" : dealSign;
    }

    public void setDealSign(String dealSign) {
        this.dealSign = dealSign;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealTitle() {
        return dealTitle == null ? "" : dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getDealContent() {
        return dealContent == null ? "" : dealContent;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public String getSysClassId() {
        return sysClassId == null ? "" : sysClassId;
    }

    public void setSysClassId(String sysClassId) {
        this.sysClassId = sysClassId;
    }
}
