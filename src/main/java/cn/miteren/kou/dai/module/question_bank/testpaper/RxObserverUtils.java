/*
 * Holds three public string constants so that separate classes can share the same key values.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

public class RxObserverUtils {
    public static final String Parent_Shop_NUM = "parent_shop_num";

    public static final String USERCOLLECTQUESTIONCHANGEBUTTON = "UserCollectQuestionFragment_change_button";

    public static final String NEWTESTPAPERFRAGMENTSTOPVIDEO = "NewTestPaPerFragment_Stop_Video";

}
