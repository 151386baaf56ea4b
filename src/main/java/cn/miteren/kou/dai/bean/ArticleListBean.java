/*
 * Adds an article type id to the paging fields it inherits.
 */
package cn.miteren.kou.dai.bean;

public class ArticleListBean extends PageInfoBean {
    public String type_id;  //类型id
}
