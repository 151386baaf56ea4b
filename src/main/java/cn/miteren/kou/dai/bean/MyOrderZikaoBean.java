/*
 * Holds one order with its product list and a status. The Order and Products classes are
 * non-static inner classes, so each instance needs an enclosing MyOrderZikaoBean. Order keeps
 * buyer, delivery, receipt, payment and time fields as they are stored; nothing in this class
 * checks or derives them.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class MyOrderZikaoBean {
    public Order order;
    public List<Products> products;
    public int status;
    public class Order {
        public String orderNumber;
        public int orderType;
        public int payStatus;
        public int orderStatus;
        public int userOrderType;
        public int orderProductsType;
        public String sysExpressNumber;
        public String address;
        public String mobile;
        public String consignee;
        /**
         * Starts as an empty string, so an order whose completion time is never assigned reads ""
         * and not null.
         */
        public String completeTime = "";
        public int productsCount;
        public double money; //订单金额
        /**
         * sysAreaId and replyCount are boxed Integers and can be null, unlike the other int
         * fields.
         */
        public Integer sysAreaId;
        public String createTime;
        public String appSysClassID;
        public String receiptTitle;
        public String taxid;
        public int receiptDemand;
        public String receiptDemandExplain;
        public String appSign;
        public String examId;
        public Integer replyCount;
        public String examName;
        public int isEvaluate;
        public double sysExpressPrice;
        public boolean isShowAddress;
        public int orderFromType;
        public String expiresTime; //订单有效期
        public String payTime;
        public String refundTime;
        public String receiptOpenTime;
        public String payTypeName;
        public String yhNumber;
        public String confirmTime;
        public int payType;
        public String closeTime;
        public String realName;
        public String username;
    }

    public class Products {
        public String id;
        public String pImg;
        public int pHit;
        public String img;
        public String title;
        public int year;
        public String productIntro;
        public int productsType;
        public double favourPrice;
        /**
         * Both favourPrice and price are stored, and neither is computed from the other.
         */
        public double price;
        public int status;
        public String createTime;
        public int packageTypeId;
        public int productsCount;   //课程数
        public int productsStatus;
        public int expiresType;
        public int classHoursCount;
    }
}
