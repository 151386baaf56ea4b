/*
 * Callback passing an int fromType with a UserZoneData to itemClick implementers.
 */
package cn.miteren.kou.dai.inter;

import cn.miteren.kou.dai.bean.UserZoneData;

public interface OnSelectUserZoneItemClickListener {
    public void itemClick(int fromType, UserZoneData data);
}
