/*
 * Copies the three entries of a payment result map into read-only fields once, in the constructor.
 * A missing key leaves its field null, and a null map throws NullPointerException.
 */
package cn.miteren.kou.dai.bean;

import java.util.Map;

/**
 * Wraps the result map of the Alipay SDK's PayTask.payV2 (keys resultStatus, result, memo).
 * resultStatus "9000" means the client reports success.
 */
public class AliPayResultBean {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResultBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
