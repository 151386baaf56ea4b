/*
 * Tree node for nested expandable lists. Each node holds its own data, an expanded flag and child
 * nodes of the same type, so nesting can go to any depth. childrenList stays null until it is set.
 */
package cn.miteren.kou.dai.base;

import java.util.List;

/**
 * RecyclerView嵌套扩张时,实体类的基类
 */

public class BaseInfiniteBean<T> {
    //判断是否选中了,达到折叠和展开的目的.这个地方有一个很重要的思想---->本地保留用到的数据
    private boolean isSpread;
    private T listData;
    private List<BaseInfiniteBean<T>> childrenList;

    public T getListData() {
        return listData;
    }

    public void setListData(T listData) {
        this.listData = listData;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }

    public List<BaseInfiniteBean<T>> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<BaseInfiniteBean<T>> childrenList) {
        this.childrenList = childrenList;
    }
}
