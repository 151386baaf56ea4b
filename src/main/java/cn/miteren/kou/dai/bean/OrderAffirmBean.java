/*
 * Holds the number and amount of a confirmed order.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class OrderAffirmBean implements Serializable {

    public String orderNumber;
    public double money;

}
