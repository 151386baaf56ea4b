/*
 * Read-only holder for one shipping option. It has no setters or constructor, so its fields can
 * only be filled by reflection-based deserialisation.
 */
package cn.miteren.kou.dai.bean;

/**
 * One express (shipping) option of the order confirmation. isDefault 1 marks the preselected one;
 * name is the label ExpressWaterFallViewGroup shows.
 */
public class ExpressListBean {

    private String id;
    private int isDefault;
    private String name;

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }
}
