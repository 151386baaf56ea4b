/*
 * Shows orders as one flat RecyclerView list in which each order is split into a head row, product
 * rows and a tail row. Three structures are indexed by row position. data maps a position to the
 * row object: a MyOrderZikaoBean for head and tail rows, and a MyOrderZikaoBean.Products for
 * product rows. listPosition holds the row kind code and listOrderNumber holds the order number.
 * setDate replaces all three together. getItemViewType turns the kind code into a view type,
 * onCreateViewHolder picks the layout, and the bind methods fill each row and attach clicks that
 * open details, start payment or report a cancel request.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.module.myself.activity.MyDindanDetailsRcyActivity;
import cn.miteren.kou.dai.module.myself.myselfUtils.DindanAaapterReyUtil;
import cn.miteren.kou.dai.module.orderfrom.activity.PayOrderActivity;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.DialogLoad;
import cn.miteren.kou.dai.view.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
* 我的订单
*
* */


public class MyDindanOrderAdapter extends RecyclerView.Adapter {
    /**
     * Written only by the constructor and setDate. In the shown code it is read only by the log
     * lines in the click handlers.
     */
    int type;
    /**
     * Maps row position to row object. Lookups use data.get(position), so every row binds only if
     * the keys are the Integer positions 0 to size-1.
     */
    private TreeMap data;
    private Activity context;

    /**
     * Row kind code per position: 1 is head, 2 is product, 3 is tail. Once it is non-empty it must
     * be at least as long as data, because getItemViewType indexes it directly.
     */
    private List<Integer> listPosition;
    /**
     * Order number per position, passed to the product-row helper. It must line up with data.
     */
    List<String> listOrderNumber;
    private MyToast myToast;
    private DialogLoad dialogLoad;
    /**
     * Holds the constructor's ProductsType argument. It is passed to DindanAaapterReyUtil for each
     * product row.
     */
    private int xiangqinType;
    private int ProductsType;

    /**
     * Receives the order number when a tail row's cancel button is tapped. It may stay null, in
     * which case the tap only writes a log line.
     */
    OnClickOrderCancel onClickOrder;


    public MyDindanOrderAdapter(Activity context, int type, int ProductsType) {
        this.type = type;
        this.context = context;
        this.myToast = new MyToast(context);
        this.dialogLoad = new DialogLoad(context);
        data = new TreeMap();
        listPosition = new ArrayList<>();
        listOrderNumber = new ArrayList<>();
        this.xiangqinType = ProductsType;

    }


    /****
     * 替换全部订单行数据并刷新列表
     */

    public void setDate(TreeMap data1, List<Integer> listPosition1, int type1, List<String> listOrderNumber1) {
        // The old count is read before clearing, so the removal notice covers every previous row.
        // For example, 6 old rows and 9 new ones give notifyItemRangeRemoved(0, 6) and then
        // notifyItemRangeInserted(0, 9).
        int size = data.size();
        data.clear();
        listPosition.clear();
        listOrderNumber.clear();
        notifyItemRangeRemoved(0, size);
        // Entries are put into the adapter's own map and lists, so later changes to the caller's
        // collections do not reach the adapter.
        data.putAll(data1);
        listPosition.addAll(listPosition1);
        listOrderNumber.addAll(listOrderNumber1);
        this.type = type1;
        notifyItemRangeInserted(0, data.size());

    }


    /**
     * The ordinals 0, 1 and 2 serve as view type ints. getItemViewType and onCreateViewHolder both
     * go through ordinal(), so reordering the constants keeps them consistent.
     */
    enum myDindanType {
        head,
        shop,
        tail
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == myDindanType.head.ordinal()) {
            return new HeadInfo(UIUtils.inflate(R.layout.item_zikaodindan_head));
        }
        if (viewType == myDindanType.shop.ordinal()) {
            return new DindanAaapterReyUtil.ViewHalder(UIUtils.inflate(R.layout.item_mydindan_currency));
        }
        if (viewType == myDindanType.tail.ordinal()) {
            // Inflated against parent without attaching, so the row gets layout params suited to
            // the RecyclerView, which adds the row itself later.
            return new TailInfo(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_zikaodindan_tail, parent, false));
        }
        // Not reached for types from getItemViewType, which returns only the three ordinals.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not by view type.
        if (holder instanceof HeadInfo) {
            HeadInfoData((HeadInfo) holder, position);

        } else if (holder instanceof DindanAaapterReyUtil.ViewHalder) {

            try {
                LogUtils.i("哈哈哈" + position);
                DindanAaapterReyUtil.ViewHalder halder = (DindanAaapterReyUtil.ViewHalder) holder;
                // A product row's entry must be a Products. Any other object makes the cast throw,
                // the catch takes the exception, and the row is left unbound.
                MyOrderZikaoBean.Products products = (MyOrderZikaoBean.Products) data.get(position);
                DindanAaapterReyUtil.dindanAaapterReyUtil(context, products, halder, xiangqinType, listOrderNumber.get(position));

            } catch (Exception e) {

            }

        } else if (holder instanceof TailInfo) {
            TailInfoData((TailInfo) holder, position);

        }
    }


    /*****
     * 局部更新
     */


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind. Otherwise the first payload must be a Map
        // holding every row, because data is cleared and refilled from it and later binds of other
        // rows read it too. listPosition and listOrderNumber are left unchanged.
        if (payloads.isEmpty()) {
            LogUtils.i("全局更新。。。。。");
            onBindViewHolder(holder, position);
        } else {
            try {
                LogUtils.i("单独更新。。。。。");
                data.clear();
                data.putAll((Map) payloads.get(0));
                if (holder instanceof HeadInfo) {
                    HeadInfoData((HeadInfo) holder, position);

                } else if (holder instanceof DindanAaapterReyUtil.ViewHalder) {

                    DindanAaapterReyUtil.ViewHalder halder = (DindanAaapterReyUtil.ViewHalder) holder;
                    MyOrderZikaoBean.Products product = (MyOrderZikaoBean.Products) data.get(position);
                    DindanAaapterReyUtil.dindanAaapterReyUtil(context, product, halder, xiangqinType, listOrderNumber.get(position));
                } else if (holder instanceof TailInfo) {
                    TailInfoData((TailInfo) holder, position);
                }
            } catch (Exception e) {

            }
        }

    }


    @Override
    public int getItemCount() {
        // The row count comes only from data, so an empty map gives 0 rows even if listPosition
        // still has entries.
        return data != null && data.size() > 0 ? data.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // An empty listPosition, or a code other than 1, 2 or 3, falls back to a head row. A
        // non-empty list that is shorter than data throws on get.
        if (listPosition != null && listPosition.size() > 0) {
            if (listPosition.get(position) == 1) {
                return myDindanType.head.ordinal();
            } else if (listPosition.get(position) == 2) {
                return myDindanType.shop.ordinal();
            } else if (listPosition.get(position) == 3) {
                return myDindanType.tail.ordinal();
            }
        }

        return myDindanType.head.ordinal();
    }

    /**
     * Fills a head row from the MyOrderZikaoBean at this position: creation time, a status label,
     * a product-type icon, and a click that opens the order details.
     */
    public void HeadInfoData(HeadInfo holder, final int position) {
        try {
            final MyOrderZikaoBean dataBean = (MyOrderZikaoBean) data.get(position);
            holder.aoall_zikCreateTime.setText(dataBean.order.createTime);

            // Status 0, 1 and 2 show pending payment, paid and cancelled. Any other value leaves
            // whatever text the reused view already had.
            if (dataBean.status == 0) {
                holder.zikaoall_order.setText("待付款");
            } else if (dataBean.status == 1) {
                holder.zikaoall_order.setText("已付款");
            } else if (dataBean.status == 2) {
                holder.zikaoall_order.setText("已取消");
            }

            /***
             * 判断订单类型
             */
            if (dataBean.order.orderProductsType == 1) {
                // orderProductsType 1 selects the book icon. Every other value, including 0, gets
                // the course icon.
                holder.productTypeView.setImageResource(R.drawable.item_order_book_icon);
            } else {
                holder.productTypeView.setImageResource(R.drawable.item_order_course_icon);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("详情页" + type);
                    Intent intent = new Intent(context, MyDindanDetailsRcyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The details screen receives the order number under the OrderNumber extra.
                    intent.putExtra("OrderNumber", dataBean.order.orderNumber);
                    context.startActivity(intent);

                }
            });

        } catch (Exception e) {

        }

    }


    /**
     * Fills a tail row: the summary line, plus the pay and cancel buttons, which are shown only
     * for status 0.
     */
    public void TailInfoData(TailInfo holder, final int position) {
        try {
            final MyOrderZikaoBean tailInfoData = (MyOrderZikaoBean) data.get(position);
            // All three views are hidden first and shown again only for status 0. Holders are
            // reused, so without this reset a paid order could keep buttons left from an earlier
            // unpaid row.
            holder.zikaoall_gofukuan.setVisibility(View.GONE);
            holder.zikaoall_orderdeldct.setVisibility(View.GONE);
            holder.llOrderType.setVisibility(View.GONE);
            if (tailInfoData.status == 0) {
                holder.zikaoall_gofukuan.setVisibility(View.VISIBLE);
                holder.zikaoall_orderdeldct.setVisibility(View.VISIBLE);
                holder.llOrderType.setVisibility(View.VISIBLE);
            }
            // The total is money plus sysExpressPrice, formatted by UIUtils.formatDecimal with 2.
            // For example, money 90 and freight 8 give 98 along with a freight note showing 8.
            // Freight 0 drops the note.
            holder.zikao_allinfor.setText("共" + tailInfoData.order.productsCount + "个商品，合计\u00a5" + UIUtils.formatDecimal(tailInfoData.order.money + tailInfoData.order.sysExpressPrice, 2) + (tailInfoData.order.sysExpressPrice > 0 ? "(含运费" + tailInfoData.order.sysExpressPrice + "元)" : ""));

            holder.zikaoall_orderdeldct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("取消订单");
                    if (onClickOrder != null) {
                        onClickOrder.getClick(tailInfoData.order.orderNumber);
                    }
                }
            });
            holder.zikaoall_gofukuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("去付款" + type);

                    // Payment receives the order number and the same money-plus-freight sum that
                    // the summary line shows.
                    PayOrderActivity.newIntent(context, PayOrderActivity.newIntentData(tailInfoData.order.orderNumber, tailInfoData.order.money + tailInfoData.order.sysExpressPrice), 0, 0);

                }
            });
            // Tapping the tail row itself opens the same details screen as the head row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("详情页" + type);
                    Intent intent = new Intent(context, MyDindanDetailsRcyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("OrderNumber", tailInfoData.order.orderNumber);
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {

        }

    }


    public class HeadInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.aoall_zikCreateTime)
        TextView aoall_zikCreateTime;
        @BindView(R.id.zikaoall_order)
        TextView zikaoall_order;
        @BindView(R.id.ll_zikaoall)
        LinearLayout ll_zikaoall;

        @BindView(R.id.item_order_product_type_image)
        ImageView productTypeView;

        public HeadInfo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /***
     * 订单尾部
     */

    public class TailInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.zikao_allinfor)
        TextView zikao_allinfor;
        @BindView(R.id.zikaoall_gofukuan)
        TextView zikaoall_gofukuan;
        @BindView(R.id.zikaoall_orderdeldct)
        TextView zikaoall_orderdeldct;
        @BindView(R.id.zikao_zongshu)
        LinearLayout zikao_zongshu;
        @BindView(R.id.ll_zikaoall)
        LinearLayout ll_zikaoall;
        @BindView(R.id.ll_order_type)
        LinearLayout llOrderType;


        /**
         * ButterKnife.bind fills these fields through MyDindanOrderAdapter$TailInfo_ViewBinding.
         * llOrderType is the container that TailInfoData hides unless the status is 0.
         */
        public TailInfo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /***********************
     * 取消订单接口。
     */
    public void setOnClickOrder(OnClickOrderCancel onClickOrder) {
        this.onClickOrder = onClickOrder;
    }

    /**
     * getClick receives the order number of the tail row whose cancel button was tapped.
     */
    public interface OnClickOrderCancel {
        void getClick(String ordernumber);
    }
}
