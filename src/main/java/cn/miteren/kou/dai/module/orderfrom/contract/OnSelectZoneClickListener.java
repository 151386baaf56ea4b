package cn.miteren.kou.dai.module.orderfrom.contract;

/**
 * 选择地区
 */

public interface OnSelectZoneClickListener {

    //省份 城市 地区
    void onClick(String province, String city, String district);
}
