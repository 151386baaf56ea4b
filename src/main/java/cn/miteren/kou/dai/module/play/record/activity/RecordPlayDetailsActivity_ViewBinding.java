/*
 * Looks up the record-play details screen's views in a root view and stores them in the target
 * activity's fields, then sends clicks on seven of those views to the activity's single onClick
 * method through debouncing listeners. The one-argument constructor uses the window's decor view
 * as the root and passes it to the two-argument constructor. Each view that gets a listener is
 * also kept in a private field so that unbind can detach it. unbind clears the activity's view
 * fields and these private fields, and it can succeed only once per binding.
 */
package cn.miteren.kou.dai.module.play.record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class RecordPlayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null; a null value marks the binding as cleared, so a
     * second unbind throws.
     */
    private RecordPlayDetailsActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove each listener; views that
     * are only bound to a field are not tracked here.
     */
    private View view7f090104;
    private View view7f090135;
    private View view7f090131;
    private View view7f090145;
    private View view7f090238;
    private View view7f090133;
    private View view7f09013d;

    @UiThread
    public RecordPlayDetailsActivity_ViewBinding(RecordPlayDetailsActivity target) {
        // The decor view roots the whole window, so every id below is searched across the
        // activity's full content; the layout must already be set, because a required view that is
        // absent makes the lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordPlayDetailsActivity_ViewBinding(final RecordPlayDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts the view in one step; the quoted text names the field in the error
        // raised when the id is missing or has the wrong type.
        target.playRootView = Utils.findRequiredViewAsType(source, R.id.activity_live_details_play_root_view, "field 'playRootView'", RelativeLayout.class);
        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.activity_live_details_video_cover, "field 'coverImageView'", ImageView.class);
        target.lookCountTextView = Utils.findRequiredViewAsType(source, R.id.activity_record_play_details_look_count, "field 'lookCountTextView'", TextView.class);
        // For views that are both a field and a click target, the lookup and the cast are split so
        // that one View reference feeds the field, the tracking field and setOnClickListener.
        view = Utils.findRequiredView(source, R.id.activity_record_play_details_download, "field 'donwloadImageView' and method 'onClick'");
        target.donwloadImageView = Utils.castView(view, R.id.activity_record_play_details_download, "field 'donwloadImageView'", ImageView.class);
        view7f090104 = view;
        // All seven listeners call the same target.onClick, so the activity must tell clicks apart
        // by the clicked view's id; the debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_record_play_details_buy, "field 'signUpTextView' and method 'onClick'");
        target.signUpTextView = Utils.castView(view, R.id.activity_record_play_details_buy, "field 'signUpTextView'", TextView.class);
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_record_play_details_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_record_play_details_view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.activity_record_play_details_concern, "field 'concernImageView' and method 'onClick'");
        target.concernImageView = Utils.castView(view, R.id.activity_record_play_details_concern, "field 'concernImageView'", ImageView.class);
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.noPlayRootView = Utils.findRequiredView(source, R.id.activity_live_details_no_play_root_view, "field 'noPlayRootView'");
        view = Utils.findRequiredView(source, R.id.record_rightnow_buy, "field 'noPlayButton' and method 'onClick'");
        target.noPlayButton = Utils.castView(view, R.id.record_rightnow_buy, "field 'noPlayButton'", TextView.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
        target.noPlayTextView = Utils.findRequiredViewAsType(source, R.id.record_status_content, "field 'noPlayTextView'", TextView.class);
        // This view and the next two get only a click listener and no activity field, so the
        // private tracking field is their only reference here.
        view = Utils.findRequiredView(source, R.id.activity_live_details_video_back, "method 'onClick'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_record_play_details_shared, "method 'onClick'");
        view7f090133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_back_this, "method 'onClick'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordPlayDetailsActivity target = this.target;
        // Guards against a repeated unbind and against use after the bindings are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's references so they no longer point at views that are being
        // released.
        target.playRootView = null;
        target.coverImageView = null;
        target.lookCountTextView = null;
        target.donwloadImageView = null;
        target.signUpTextView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.concernImageView = null;
        target.noPlayRootView = null;
        target.noPlayButton = null;
        target.noPlayTextView = null;

        // Removing each listener drops the anonymous listener that captured the activity; the
        // order of the seven removals does not matter.
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
    }
}
