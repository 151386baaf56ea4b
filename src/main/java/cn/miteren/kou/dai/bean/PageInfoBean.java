/*
 * Holds paging numbers: the current index, the page count and the page size.
 */
package cn.miteren.kou.dai.bean;

public class PageInfoBean {

    public int pageIndex;
    public int pageCount;
    public int pageSize;

}
