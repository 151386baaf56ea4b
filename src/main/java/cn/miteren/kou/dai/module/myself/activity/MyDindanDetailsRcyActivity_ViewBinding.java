/*
 * Connects MyDindanDetailsRcyActivity's view fields to views found in source. Clicks on four views
 * go to its onViewClicked(View), which tells them apart by id. Three of these, the status, pay and
 * cancel buttons, are also stored in fields; the toolbar back arrow only gets a listener. unbind
 * clears the target, nulls every field and removes all four listeners, and it may be called only
 * once per binding.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyDindanDetailsRcyActivity_ViewBinding implements Unbinder {
    private MyDindanDetailsRcyActivity target;

    /**
     * The four clicked views are kept so that unbind can detach their listeners: view2131230830 is
     * the status button, view2131231711 is pay, view2131231710 is cancel and view2131231655 is the
     * back arrow.
     */
    private View view2131231655;
    private View view2131231710;
    private View view2131230830;
    private View view2131231711;

    @UiThread
    public MyDindanDetailsRcyActivity_ViewBinding(MyDindanDetailsRcyActivity target) {
        // Without an explicit source, views are searched in the decor view of the activity's
        // window, so the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDindanDetailsRcyActivity_ViewBinding(final MyDindanDetailsRcyActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // One lookup serves both the field and the listener. castView throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.an_details_zhuangtai, "field 'an_details_zhuangtai' and method 'onViewClicked'");
        target.an_details_zhuangtai = Utils.castView(view, R.id.an_details_zhuangtai, "field 'an_details_zhuangtai'", TextView.class);
        view2131230830 = view;
        // Each listener passes the tapped view on, so the switch in onViewClicked sees its id. A
        // second tap that comes right after the first is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups: a missing id, or a view of another type, throws with a message that
        // names the field.
        target.tv_details_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_details_zhuangtai, "field 'tv_details_zhuangtai'", TextView.class);
        target.orderHeat = Utils.findRequiredViewAsType(source, R.id.order_heat, "field 'orderHeat'", LinearLayout.class);
        target.itemlvZikaoDetails = Utils.findRequiredViewAsType(source, R.id.itemlv_zikao_details, "field 'itemlvZikaoDetails'", RecyclerView.class);
        target.tv_details_shopnum = Utils.findRequiredViewAsType(source, R.id.tv_details_shopnum, "field 'tv_details_shopnum'", TextView.class);
        target.tv_details_shopPrice = Utils.findRequiredViewAsType(source, R.id.tv_details_shopPrice, "field 'tv_details_shopPrice'", TextView.class);
        target.tv_details_Price = Utils.findRequiredViewAsType(source, R.id.tv_details_Price, "field 'tv_details_Price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvgo_details_fukuan, "field 'tvgo_details_fukuan' and method 'onViewClicked'");
        target.tvgo_details_fukuan = Utils.castView(view, R.id.tvgo_details_fukuan, "field 'tvgo_details_fukuan'", TextView.class);
        view2131231711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvgo_details_delect, "field 'tvgo_details_delect' and method 'onViewClicked'");
        target.tvgo_details_delect = Utils.castView(view, R.id.tvgo_details_delect, "field 'tvgo_details_delect'", TextView.class);
        view2131231710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_details_oddReceiving = Utils.findRequiredViewAsType(source, R.id.tv_details_oddReceiving, "field 'tv_details_oddReceiving'", TextView.class);
        target.tv_details_consignee = Utils.findRequiredViewAsType(source, R.id.tv_details_consignee, "field 'tv_details_consignee'", TextView.class);
        target.tv_details_telephone = Utils.findRequiredViewAsType(source, R.id.tv_details_telephone, "field 'tv_details_telephone'", TextView.class);
        target.details_shouhuo_info = Utils.findRequiredViewAsType(source, R.id.details_shouhuo_info, "field 'details_shouhuo_info'", LinearLayout.class);
        target.tv_details_Ordernumber = Utils.findRequiredViewAsType(source, R.id.tv_details_Ordernumber, "field 'tv_details_Ordernumber'", TextView.class);
        target.tv_details_create_time = Utils.findRequiredViewAsType(source, R.id.tv_details_create_time, "field 'tv_details_create_time'", TextView.class);
        target.tv_details_Completiontime = Utils.findRequiredViewAsType(source, R.id.tv_details_Completiontime, "field 'tv_details_Completiontime'", TextView.class);
        target.tv_details_zhifufangshi = Utils.findRequiredViewAsType(source, R.id.tv_details_zhifufangshi, "field 'tv_details_zhifufangshi'", TextView.class);
        target.tvDetailsFreight = Utils.findRequiredViewAsType(source, R.id.tv_details_freight, "field 'tvDetailsFreight'", TextView.class);
        target.llDetailsFreight = Utils.findRequiredViewAsType(source, R.id.ll_details_freight, "field 'llDetailsFreight'", LinearLayout.class);
        target.tvDetailsExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_details_express_number, "field 'tvDetailsExpressNumber'", TextView.class);
        target.tvDetailsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_details_invoice, "field 'tvDetailsInvoice'", TextView.class);
        target.tvDetailsRise = Utils.findRequiredViewAsType(source, R.id.tv_details_rise, "field 'tvDetailsRise'", TextView.class);
        target.tvDetailsTax = Utils.findRequiredViewAsType(source, R.id.tv_details_tax, "field 'tvDetailsTax'", TextView.class);
        // The back arrow has no field, so only its listener is set, and the view reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onViewClicked'");
        view2131231655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDindanDetailsRcyActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.toolbarTitle = null;
        target.an_details_zhuangtai = null;
        target.tv_details_zhuangtai = null;
        target.orderHeat = null;
        target.itemlvZikaoDetails = null;
        target.tv_details_shopnum = null;
        target.tv_details_shopPrice = null;
        target.tv_details_Price = null;
        target.tvgo_details_fukuan = null;
        target.tvgo_details_delect = null;
        target.tv_details_oddReceiving = null;
        target.tv_details_consignee = null;
        target.tv_details_telephone = null;
        target.details_shouhuo_info = null;
        target.tv_details_Ordernumber = null;
        target.tv_details_create_time = null;
        target.tv_details_Completiontime = null;
        target.tv_details_zhifufangshi = null;
        target.tvDetailsFreight = null;
        target.llDetailsFreight = null;
        target.tvDetailsExpressNumber = null;
        target.tvDetailsInvoice = null;
        target.tvDetailsRise = null;
        target.tvDetailsTax = null;

        // Removing the listeners matters because each anonymous listener holds the final target
        // captured in the constructor.
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
        view2131231711.setOnClickListener(null);
        view2131231711 = null;
        view2131231710.setOnClickListener(null);
        view2131231710 = null;
        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
