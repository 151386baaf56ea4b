/*
 * Wraps a DataInfo under Data, created eagerly so it starts non-null.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * data 最外侧实体对象解析
 */
public class HistroyListBean {
    public DataInfo Data = new DataInfo();
}
