/*
 * One list entry: title, money and limit amounts as doubles, a number, an expiry time, a type code
 * with its text, class names and a nullable canUse flag.
 */
package cn.miteren.kou.dai.bean;

public class VyhListInfoBean {

    public String sysClassNames;
    public double yhLimit;
    public String yhNumber;
    public String expireTime;
    public String title;
    public double yhMoney;
    public int yhqType;
    public String yhqTypeCHARACTERS;
    public Boolean canUse;
}
