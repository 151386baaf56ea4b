/*
 * Carries what a share action needs: the calling activity, share type, title and target address,
 * plus an optional item id, item name, result listener and cover image. The constructors set every
 * field except imageUrl, which only setImageUrl can set, so it stays null until that setter is
 * called. Only title and imageUrl can change after construction. The getters return the stored
 * values with no defaults applied.
 */
package cn.miteren.kou.dai.bean;

import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.inter.OnUserShareResultListener;

/**
 * 三方平台分享 imageUrl：封面图片  title：标题 targetUrl：跳转内容地址 shareType：分享类型
 */

public class ThreeShareVersionBean {

    /**
     * 当前activity
     */
    private BaseActivity activity;

    /**
     * 标题
     */
    private String title;

    /**
     * Optional callback for the share result; it stays null when the object is built through a
     * constructor that takes no listener.
     */
    private OnUserShareResultListener listener;

    /**
     * 封面图片URL
     */
    private String imageUrl;

    /**
     * 分享类型
     */
    private int shareType;
    /**
     * 跳转内容地址
     */
    private String targetUrl;

    /**
     * 如果是课程分享 则为课程的id
     */
    private String id;
    /**
     * 如果是课程或者真题,样题 则为课程或者真题,样题的名字
     */
    private String name;

    /**
     * The cast on null is required. Without it, the call matches both the five-argument listener
     * overload and the five-argument String id overload, and the compiler rejects it as ambiguous.
     */
    public ThreeShareVersionBean(BaseActivity activity, int shareType, String title, String targetUrl) {
        this(activity, shareType, title, targetUrl, (OnUserShareResultListener) null);
    }

    public ThreeShareVersionBean(BaseActivity activity, int shareType, String title, String targetUrl, OnUserShareResultListener listener) {
        this.activity = activity;
        this.title = title;
        this.targetUrl = targetUrl;
        this.listener = listener;
        this.shareType = shareType;
    }

    /**
     * Sets id but not name or listener, which both stay null.
     */
    public ThreeShareVersionBean(BaseActivity activity, int shareType, String title, String targetUrl, String id) {
        this.activity = activity;
        this.title = title;
        this.targetUrl = targetUrl;
        this.id = id;
        this.shareType = shareType;
    }

    /**
     * Sets id and name; listener stays null.
     */
    public ThreeShareVersionBean(BaseActivity activity, int shareType, String title, String targetUrl, String id, String name) {
        this.activity = activity;
        this.title = title;
        this.targetUrl = targetUrl;
        this.id = id;
        this.name = name;
        this.shareType = shareType;
    }

    /**
     * The only constructor that sets id, name and listener together.
     */
    public ThreeShareVersionBean(BaseActivity activity, int shareType, String title, String targetUrl, String id, String name, OnUserShareResultListener listener) {
        this.activity = activity;
        this.title = title;
        this.targetUrl = targetUrl;
        this.id = id;
        this.name = name;
        this.shareType = shareType;
        this.listener = listener;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getShareType() {
        return shareType;
    }

    public OnUserShareResultListener getListener() {
        return listener;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
