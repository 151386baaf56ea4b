/*
 * One cart line: product id, image, title, quantity, list and current price, and an agreement sign
 * with a flag for whether an agreement applies.
 */
package cn.miteren.kou.dai.bean;

public class ShopCarInfoCourseAddBookBean {
    public String protocalSign;
    public double currentPrice;
    public String productId;
    public String productImage;
    public String productTitle;
    public int count;
    public double price;
    public boolean isContainProtocol;
}
