/*
 * Holds a count alongside a list of CoreArticle records, each with an article's text, title, type,
 * creator, last editor, string timestamps, image and sort value; lastoperator_name is typed
 * Object, so it can hold any value, unlike its String siblings.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class ArticleListData {

    public int count;
    public List<CoreArticle> coreArticle;

    public static class CoreArticle {

        public String id;
        public String article_content;   //内容
        public String article_title;    //标题
        public String type_id;  //类型
        public String creator_id;
        public String creator_name; //创建人
        public String lastoperator_id;
        public Object lastoperator_name;    //最后操作人
        public String creation_time;    //创建时间
        public String lastoperation_time;   //最后更新时间
        public String small_url;    //图片
        public int sort;
        public String small_title;  //描述
    }
}
