/*
 * Drop-down popup with two rows that show the user's stored region and grade and open the screens
 * for changing them. Each time it is shown, showAsDropDown refreshes both rows from the shared
 * data under the keys zoneName and gradeName, then sizes the popup. Each row starts its activity
 * and closes the popup, and a tap on the root view only closes it.
 */
package cn.miteren.kou.dai.pop_window;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.login.activity.SelectUserGradeActivity;
import cn.miteren.kou.dai.module.login.activity.SelectUserZoneActivity;
import cn.miteren.kou.dai.utils.UIUtils;

public class HomePageChangePopWindow extends PopupWindow {

    View rootView;
    public TextView zoneTextView;
    public TextView gradeTextView;

    public HomePageChangePopWindow(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_window_home_page_change, null);
        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        zoneTextView = (TextView) rootView.findViewById(R.id.pop_up_window_home_page_zone);
        gradeTextView = (TextView) rootView.findViewById(R.id.pop_up_window_home_page_grade);

        zoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                // non-Activity context, so the start works whichever context UIUtils returns.
                Intent intent = new Intent(UIUtils.getContext(), SelectUserZoneActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UIUtils.getContext().startActivity(intent);
                dismiss();

            }
        });
        gradeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UIUtils.getContext(), SelectUserGradeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UIUtils.getContext().startActivity(intent);
                dismiss();

            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Read on each showing, so the rows show the stored values at that moment; a missing key
        // gives an empty string.
        String zoneName = (String) UIUtils.getShareData("zoneName", "");
        String  gradeName = (String) UIUtils.getShareData("gradeName", "");
        // Html.fromHtml turns the label, the spacing entities and the font-tagged name into styled
        // text, with the name drawn in colorAccount.
        String zoneText = "所属地区&nbsp;&nbsp&nbsp;&nbsp<font color=" + UIUtils.getColor( R.color.colorAccount) + ">" + zoneName + "</font>";
        zoneTextView.setText(Html.fromHtml(zoneText));
        String gradeText = "所属年级&nbsp;&nbsp&nbsp;&nbsp<font color=" + UIUtils.getColor(R.color.colorAccount) + ">" + gradeName + "</font>";
        gradeTextView.setText(Html.fromHtml(gradeText));
        // Same API 24 sizing as the other drop-downs: the height becomes the screen height minus
        // the anchor's bottom, for example 1920 − 200 = 1720 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

}
