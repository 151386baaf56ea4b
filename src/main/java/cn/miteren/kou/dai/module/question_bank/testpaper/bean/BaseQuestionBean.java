/*
 * Generic response envelope: result code, message and a payload of type T.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * 描述：返回的最基本的数据格式
 */
public class BaseQuestionBean<T> {
    public int ResultCode;
    public String Message;

    public T Data;

}
