package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class FindBooksBean implements Serializable {

    /**
     * title : 重难点手册
     * price : 0.02
     * productId : C8CACF87-6999-408B-A146-A2BF21BEADB7
     * pHit : 3025
     * pBuy : 2
     * favourPrice : 0.01
     * courseDetail2 : 测试
     */

    public String title;
    public double price;
    public String bigImg;
    public String productId;
    /**
     * pHit and pBuy are Strings even though the sample values (3025, 2) are numbers.
     */
    public String pHit;
    public String pBuy;
    public double favourPrice;
    public String courseDetail2;
}
