/*
 * Looks up the five shared toolbar views once, from either an activity's decor view or a given
 * root view. It exposes setters that set text or an icon and make that view visible.
 */
package cn.miteren.kou.dai.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

/**
 * Drives the shared toolbar layout (project_toolbar) inside an activity or a fragment's root view.
 */
public class ProjectToolbar {
    private ImageView mBackToolbar;
    private TextView titleToolbar;
    private ImageView rightImageToolbar;
    private TextView rightTextToolbar;
    private TextView rightNumToolbar;

    public ProjectToolbar(Activity activity) {
        // The decor view holds the whole window, so the toolbar ids are found wherever the layout
        // places them.
        this(activity.getWindow().getDecorView());
    }

    public ProjectToolbar(View root) {
        // Lookups happen only here. The root must already contain the inflated toolbar when the
        // constructor runs.
        mBackToolbar = (ImageView) root.findViewById(R.id.toolbar_back_arrow);
        titleToolbar = (TextView) root.findViewById(R.id.toolbar_title);
        rightImageToolbar = (ImageView) root.findViewById(R.id.toolbar_right_image);
        rightTextToolbar = (TextView) root.findViewById(R.id.toolbar_right_textView);
        rightNumToolbar = (TextView) root.findViewById(R.id.toolbar_right_num);
    }

    /**
     * Unlike the right-side setters, this does not change the title's visibility.
     */
    public void setTitle(String title) {
        titleToolbar.setText(title);
    }

    public ImageView getmBackToolbar() {
        return mBackToolbar;
    }

    public TextView getTitleToolbar() {
        return titleToolbar;
    }

    /**
     * Callers fetch the right image to put an icon there, so it is shown.
     */
    public ImageView getRightImageToolbar() {
        rightImageToolbar.setVisibility(View.VISIBLE);
        return rightImageToolbar;
    }

    /**
     * Cart-count badge: shows the number when count > 0, hides it otherwise.
     */
    public void setRightTopText(int count) {
        // Zero and negative counts both hide the badge, so a cart that drops to 0 shows no number.
        if (count > 0) {
            rightNumToolbar.setText(String.valueOf(count));
            rightNumToolbar.setVisibility(View.VISIBLE);
        } else {
            rightNumToolbar.setVisibility(View.GONE);
        }
    }

    public void setRightText(String text) {
        rightTextToolbar.setText(text);
        // Once shown, the right text stays visible. Nothing in this class hides it again.
        rightTextToolbar.setVisibility(View.VISIBLE);
    }
}
