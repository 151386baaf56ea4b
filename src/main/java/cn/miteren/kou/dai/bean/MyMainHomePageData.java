/*
 * Holds one row of the home page list: an int type, a turn-page type and any payload as Object,
 * which the reader must cast according to type.
 */
package cn.miteren.kou.dai.bean;

public class MyMainHomePageData {

    public int type;

    public int turnPageType;

    public Object objectData;

    /**
     * Delegates with turnPageType set to -1, so rows built this way carry -1 and not the int
     * default of 0.
     */
    public MyMainHomePageData(int type,Object obj){
        this(type,-1,obj);
    }

    public MyMainHomePageData(int type,int turnPageType,Object obj){
        this.type = type;
        this.turnPageType = turnPageType;
        objectData = obj;
    }

}
