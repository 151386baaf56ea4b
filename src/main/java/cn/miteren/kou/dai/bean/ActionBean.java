/*
 * A data holder for one action: type and typeAction choose the target, and the nested DataBean
 * carries its title, tag, business id and url. The outer fields are public and also have setters;
 * DataBean keeps private fields behind getters.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

/**
 * A server-defined action (home buttons, banner, push). UIUtils.startActionPage routes on type and
 * typeAction; data carries the target's details and may be null.
 */
public class ActionBean implements Serializable {

    public String type;
    public String typeAction;
    public DataBean data;

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeAction(String typeAction) {
        this.typeAction = typeAction;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must be Serializable too, because serialising an ActionBean also writes its data field;
     * otherwise a NotSerializableException is thrown. tagId has a getter but no setter, so code
     * outside the class can only read it.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String tagId;
        private String bizId;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTagId() {
            return tagId;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
