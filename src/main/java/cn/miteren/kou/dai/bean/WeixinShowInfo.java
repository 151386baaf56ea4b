/*
 * Display data: title, info, logo, tips, a Weixin string with its info, a nullable IsShow flag,
 * and ChangeColorList as a list of integer lists.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class WeixinShowInfo {

    public List<List<Integer>> ChangeColorList;
    public Boolean IsShow;

    public String Title;
    public String Info;
    public String Weixin;
    public String Logo;
    public String WeixinInfo;
    public String FuncTips;
}
