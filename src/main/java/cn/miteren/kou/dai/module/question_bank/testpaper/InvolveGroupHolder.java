/*
 * Caches the views of one row in the chapter and section list, so InvolveExpandAdapter looks them
 * up once per inflated row and reuses them from the view tag.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 说明：考点列表项的视图持有者
 */

class InvolveGroupHolder {
    public TextView involve_title;
    public TextView involve_info;
    public ProgressBar involve_pb;
    public ImageView testpoint_iv;
    /**
     * Set only when the row is first built as a section row; chapter rows leave it null.
     */
    public View exe_result_upline;
    public View involve_group_line;
    public View testpoint_group_upline;
}
