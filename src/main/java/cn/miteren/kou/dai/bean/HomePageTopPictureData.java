/*
 * Holds one top banner picture: its image, an id and the ActionBean to run on tap.
 */
package cn.miteren.kou.dai.bean;

public class HomePageTopPictureData {

    public ActionBean actionBean;
    public String img;
    public String bizid;

}
