/*
 * Practice-tree node: a title plus child nodes of this same type, nesting to any depth.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

/**
 * 同步练习
 */
public class SyncQuestionBankItemData {

    public String title;

    public List<SyncQuestionBankItemData> children;

}
