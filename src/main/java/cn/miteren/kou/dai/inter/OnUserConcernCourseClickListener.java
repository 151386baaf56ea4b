/*
 * Two-method callback: one receives an id with its UserConcernCourseData, the other only an id.
 */
package cn.miteren.kou.dai.inter;

import cn.miteren.kou.dai.bean.UserConcernCourseData;

public interface OnUserConcernCourseClickListener {
    public void cancelConcernCourse(String id, UserConcernCourseData data);//取消关注
    public void turnToPlayVideo(String id);//跳转播放视频
}
