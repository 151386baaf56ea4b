/*
 * Cart contents split into course items and book items, both of which use the same item type.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class ShopCarInfoBean {
    public List<ShopCarInfoCourseAddBookBean> course;
    public List<ShopCarInfoCourseAddBookBean> book;

}
