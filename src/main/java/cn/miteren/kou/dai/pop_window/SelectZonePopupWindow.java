/*
 * Shows a full-screen two-column picker for choosing a zone and one of its child zones from a list
 * of UserZoneData, and reports the choice to a listener. setDataList stores the list and fills the
 * first column with top-level names, and each change in the first column refills the second column
 * from that entry's children. Confirm reads both picker indexes back into the same list to build
 * the ids and a display string, then dismisses. Cancel or a tap on the root view only dismisses.
 */
package cn.miteren.kou.dai.pop_window;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.UserZoneData;
import cn.miteren.kou.dai.module.orderfrom.contract.OnSelectZoneClickListener;
import cn.miteren.kou.dai.utils.SelectZoneNumberPicker;

import java.util.List;

public class SelectZonePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Names of the top-level entries, in the same order as zoneDataList, so a first-picker index
     * is also a list index.
     */
    private String[] province;
    /**
     * Names of the children of the selected top-level entry, or the single "----" entry when it
     * has none.
     */
    private String[] city;
    private SelectZoneNumberPicker numberPickerFirst;
    private SelectZoneNumberPicker numberPickerSecond;
    private int firstText;
    private View popView;
    private OnSelectZoneClickListener onSelectTextClick;
    private List<UserZoneData> zoneDataList;

    public SelectZonePopupWindow(Context mContext) {
        popView = View.inflate(mContext, R.layout.item_select_education_zone, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        numberPickerFirst = (SelectZoneNumberPicker) popView.findViewById(R.id.item_select_zone_first_zhen);
        numberPickerSecond = (SelectZoneNumberPicker) popView.findViewById(R.id.item_select_zone_second_zhen);

        popView.findViewById(R.id.item_select_zone_cancel_zhen).setOnClickListener(this);
        popView.findViewById(R.id.item_select_zone_confirm_zhen).setOnClickListener(this);
        popView.findViewById(R.id.item_select_zone_root_view_zhen).setOnClickListener(this);

        // Keeps the second column in step with the first: moving to top-level entry n rebuilds
        // city from entry n's children.
        numberPickerFirst.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                firstText = newVal;
                changChild(newVal);
            }
        });
    }

    public void showPopupwindow(View view) {
        this.showAsDropDown(view);
    }

    public void initData() {
        if (zoneDataList != null && zoneDataList.size() > 0) {
            province = new String[zoneDataList.size()];
            for (int i = 0;i < zoneDataList.size();i++) {
                province[i] = zoneDataList.get(i).getName();
            }
            // Starts the second column from the first entry, matching the first picker's starting
            // selection.
            changChild(0);
        }
        // This runs even when the new list is empty, so a province array from an earlier call is
        // shown again.
        if (province != null)
            numberPickerFirst.setMyselfDisplayedValues(province);
    }

    public void changChild(int position) {
        try {
            // Cleared first, so if the lookup below throws (null list or out-of-range position),
            // city stays null and the swallowed exception leaves the second picker unchanged.
            city = null;
            List<UserZoneData> listSecond = zoneDataList.get(position).getSysAreaChildren();
            if (listSecond != null && listSecond.size() > 0) {
                city = new String[listSecond.size()];
                for (int i = 0;i < listSecond.size();i++) {
                    city[i] = listSecond.get(i).getName();
                }
            }else {
                // One placeholder row keeps the second picker non-empty; the confirm handler later
                // strips its dashes from the display text.
                city = new String[1];
                city[0] = "----";
            }
            numberPickerSecond.setMyselfDisplayedValues(city);
        }catch (Exception e) {

        }
    }

    public void setOnSelectTextClick(OnSelectZoneClickListener onSelectTextClick) {
        this.onSelectTextClick = onSelectTextClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_select_zone_cancel_zhen:
            case R.id.item_select_zone_root_view_zhen:
                dismiss();
                break;
            case R.id.item_select_zone_confirm_zhen:
                try {
                    String clickText ;
                    String clickSecondText = "" ;
                    // Example: first index 2 named "A" and second index 0 named "B" gives "A   B";
                    // with no children the result is "A   ----".
                    clickText = province[numberPickerFirst.getValue()] + "   " + city[numberPickerSecond.getValue()];
                    // Turns "A   ----" into "A   "; any hyphen inside a real name is removed as
                    // well.
                    clickText = clickText.replaceAll("-","");

                    int currentFirstID = numberPickerFirst.getValue();
                    int currentSecondID = numberPickerSecond.getValue();
                    UserZoneData userZoneDataFirst = zoneDataList.get(currentFirstID);
                    // The second id stays "" when the entry has no children, matching the
                    // placeholder row.
                    if (userZoneDataFirst.getSysAreaChildren() != null && userZoneDataFirst.getSysAreaChildren().size() > 0) {
                        clickSecondText = userZoneDataFirst.getSysAreaChildren().get(currentSecondID).getId();
                    }
                    if (onSelectTextClick != null)
                        onSelectTextClick.onClick(userZoneDataFirst.getId(),clickSecondText,clickText);
                    dismiss();
                }catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Must be called before the user confirms, since onClick indexes this list with the picker
     * values.
     */
    public void setDataList(List<UserZoneData> zoneDataList) {
        this.zoneDataList = zoneDataList;
        initData();
    }
}
