/*
 * Read-only record of one protocol: its id, title and PDF address, exposed only through getters.
 */
package cn.miteren.kou.dai.bean;

/**
 * One protocol of the user (student/protocal). dealtitle is spelled as the server sends it.
 */
public class ProtocolBean {

    private String dealId;
    private String dealtitle;
    private String pdfUrl;

    public String getDealId() {
        return dealId;
    }

    public String getDealtitle() {
        return dealtitle;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
