/*
 * Pairs an article type id with its display name.
 */
package cn.miteren.kou.dai.bean;

public class ArticleTypeData {
    public String type_id;  //编号
    public String type_name;    //名称
}
