/*
 * Builds the order-confirmation list and collects the buyer's choices into the
 * OrderAffirmRequestBean passed to the constructor. Rows come in a fixed order: a title row and
 * one row per product when the product list is non-empty, one row per coupon, a receipt row when
 * the total is positive, then a delivery address row when an address is needed. getItemCount,
 * getItemViewType and getCurrentData each rebuild the same running offset to map a position to its
 * row. Binding the address and receipt rows stores their input views in fields, and resetData,
 * needShowExpressView, setNeedAddress and setExpressPriceShow read those fields later, so those
 * rows must be bound first. Clicks and selections are written into the request bean and reported
 * to the OnClickAffirm listener.
 */
package cn.miteren.kou.dai.module.orderfrom.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ExpressListBean;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.bean.ShopCarInfoCourseAddBookBean;
import cn.miteren.kou.dai.bean.UserZoneData;
import cn.miteren.kou.dai.bean.VyhListInfoBean;
import cn.miteren.kou.dai.inter.OnExpressSelectClickListener;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmAddressViewHolder;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmDiscountViewHolder;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmReceiptViewHolder;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmShopBookViewHolder;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmShopCourseViewHolder;
import cn.miteren.kou.dai.module.orderfrom.holder.OrderAffirmViewHolder;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class OrderAffirmYesAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; product rows
     * get the book or the course code depending on the page type passed to setData.
     */
    private int TITLE_TYPE = 1; // title
    private int SHOP_INFO_BOOK_TYPE = 2; // 书详情
    private int SHOP_INFO_COURSE_TYPE = 5; // 课程详情
    private int ADDRESS_TYPE = 3; //  地址
    private int DISCOUNT_TYPE = 4; // 优惠信息
    private int RECEIPT_IS_SELECT = 6;
    List<ShopCarInfoCourseAddBookBean> shopInfo;
    List<VyhListInfoBean> vyhList;
    boolean needAddress;
    List<UserZoneData> userZoneData;
    public List<ExpressListBean> expressList;
    int type;
    /**
     * Adapter position of the coupon the user last picked, or -1 before any pick; binding compares
     * it with each coupon row's position to choose the selected icon.
     */
    private int currentSelect = -1;
    /**
     * Request bean shared with the caller; express, receipt type and receipt demand are written
     * into it as the user acts, and resetData copies the typed text in before submission.
     */
    private OrderAffirmRequestBean submitOrderBean;
    /**
     * Input views captured when the address and receipt rows are bound; they stay null until then,
     * and getEditTextString turns null into an empty string.
     */
    private EditText commitUserAddress;
    private EditText commitUserUsername;
    private EditText commitUserTel;
    private EditText nameReceiptTitle;
    private EditText nameReceiptTAXID;
    private View expressRootView;
    private TextView expressPriceView;
    /**
     * Order total from setData; the receipt row exists only while this is greater than zero.
     */
    private double totalPrice;
    private TextView invoice_price;


    public OrderAffirmYesAdapter(OrderAffirmRequestBean bean) {
        this.submitOrderBean = bean;
    }

    /**
     * Any type code not listed here falls through to the title layout at the end.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE_TYPE) {
            return new OrderAffirmViewHolder(UIUtils.layoutInflater(R.layout.item_affirm_recycler_title, parent));
        } else if (viewType == SHOP_INFO_BOOK_TYPE) {
            return new OrderAffirmShopBookViewHolder(UIUtils.layoutInflater(R.layout.item_shop_car_book, parent));
        } else if (viewType == ADDRESS_TYPE) {
            return new OrderAffirmAddressViewHolder(UIUtils.layoutInflater(R.layout.item_affirm_address, parent));
        } else if (viewType == DISCOUNT_TYPE) {
            return new OrderAffirmDiscountViewHolder(UIUtils.layoutInflater(R.layout.item_myounewcoupon_list, parent));
        } else if (viewType == SHOP_INFO_COURSE_TYPE) {
            return new OrderAffirmShopCourseViewHolder(UIUtils.layoutInflater(R.layout.item_shop_car_course, parent));
        } else if (viewType == RECEIPT_IS_SELECT) {
            return new OrderAffirmReceiptViewHolder(UIUtils.layoutInflater(R.layout.item_affirm_receipt, parent));
        }
        return new OrderAffirmViewHolder(UIUtils.layoutInflater(R.layout.item_affirm_recycler_title, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderAffirmViewHolder) {
            OrderAffirmViewHolder afvh = (OrderAffirmViewHolder) holder;
            // Only position 0 yields a String from getCurrentData, namely the title text chosen by
            // the page type.
            String data = (String) getCurrentData(position);
            afvh.shopCarTypeName.setText(data);
            // The book title "图书详情" contains this word, so book pages get the book icon and course
            // pages keep plain text.
            if (data.contains("图书")) {
                Drawable blueDrawable = UIUtils.getDrawable(R.drawable.pocket_details_book);
                afvh.shopCarTypeName.setCompoundDrawables(blueDrawable, null, null, null);
            }
        } else if (holder instanceof OrderAffirmShopBookViewHolder) {
            final OrderAffirmShopBookViewHolder sbh = (OrderAffirmShopBookViewHolder) holder;
            // Quantity cannot be changed on this screen: the delete, add and subtract controls are
            // hidden, and the count field is widened, made unfocusable and shows fixed count text.
            ViewGroup.LayoutParams layoutParams = sbh.shopCarNum.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            sbh.shopCarNum.setLayoutParams(layoutParams);
            final ShopCarInfoCourseAddBookBean shopInfoCou = (ShopCarInfoCourseAddBookBean) getCurrentData(position);
            sbh.carBookDelete.setVisibility(View.GONE);
            sbh.shopCarAddClick.setVisibility(View.GONE);
            sbh.shopCarSubtractClick.setVisibility(View.GONE);
            sbh.shopCarNum.setBackground(UIUtils.getDrawable(R.drawable.shop_car_circle_ff_bg));
            sbh.shopCarNum.setFocusable(false);
            sbh.shopCarNum.setGravity(Gravity.LEFT);
            sbh.shopCarNum.setText("数量：" + shopInfoCou.count);
            sbh.carBookName.setText(shopInfoCou.productTitle);
            UIUtils.loadImage(sbh.carBookIv, shopInfoCou.productImage, R.drawable.default_img);
            sbh.carBookMoney.setText("￥" + UIUtils.formatDecimal(shopInfoCou.currentPrice, 2));
            UIUtils.lineTextView(sbh.carBookDiscount);
            sbh.carBookDiscount.setText("￥" + UIUtils.formatDecimal(shopInfoCou.price, 2));
        } else if (holder instanceof OrderAffirmAddressViewHolder) {
            final OrderAffirmAddressViewHolder aafv = (OrderAffirmAddressViewHolder) holder;
            // Keep references to this row's views so the public methods below can show the express
            // section, set the express fee and read the typed address, name and phone.
            expressRootView = aafv.expressRootView;
            expressPriceView = aafv.expressPriceView;
            commitUserAddress = aafv.commitUserAddress;
            commitUserUsername = aafv.commitUserUsername;
            commitUserTel = aafv.commitUserTel;
            aafv.selectZoneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.setAddress(aafv.selectZoneTv);
                    }
                }
            });
            // 设置快递
            aafv.viewGroup.setData(expressList);
            aafv.viewGroup.setOnWaterFallClickListener(new OnExpressSelectClickListener() {
                @Override
                public void clickItem(Object bean) {
                    // Any callback value that is not an express bean clears the chosen id to an
                    // empty string, which needShowExpressView treats as nothing chosen so it can
                    // apply the default.
                    if (bean != null && bean instanceof ExpressListBean) {
                        ExpressListBean expressBean = (ExpressListBean) bean;
                        submitOrderBean.setSysExpressId(expressBean.getId());
                        if (listener != null) {
                            listener.selectExpress(expressBean.getId());
                        }
                    } else {
                        submitOrderBean.setSysExpressId("");
                    }
                }
            });
        } else if (holder instanceof OrderAffirmDiscountViewHolder) {
            final OrderAffirmDiscountViewHolder anvh = (OrderAffirmDiscountViewHolder) holder;
            VyhListInfoBean bean = (VyhListInfoBean) getCurrentData(position);
            // Type 0 coupons show the amount with two decimals; any other type shows yhMoney times
            // ten, so 0.8 appears as 8.0.
            anvh.couponMoney.setText((bean.yhqType == 0 ? "" + UIUtils.formatDecimal(bean.yhMoney, 2) : (bean.yhMoney * 10) + ""));
            anvh.ivYuan.setText(bean.yhqTypeCHARACTERS);
            anvh.tvCouponTitle.setText("" + bean.title);
            anvh.tvCouponTime.setText("有效期至：" + bean.expireTime);
            anvh.tvDiscript.setText("满" + bean.yhLimit + "元使用");
            // Coupons that cannot be used get no selection icon, and the click handler below
            // ignores them.
            if (bean.canUse) {
                anvh.itemCartCouponCb.setVisibility(View.VISIBLE);
                if (currentSelect == position) {
                    anvh.itemCartCouponCb.setImageDrawable(UIUtils.getDrawable(R.drawable.coupon_select));
                } else {
                    anvh.itemCartCouponCb.setImageDrawable(UIUtils.getDrawable(R.drawable.coupon_unselect));
                }
            } else {
                anvh.itemCartCouponCb.setVisibility(View.GONE);
            }
            final VyhListInfoBean finalBean = bean;
            anvh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!finalBean.canUse) {
                        return;
                    }
                    // The click only records the position and passes the coupon number, amount and
                    // type to the listener; the icon shows the new choice the next time the rows
                    // are bound.
                    currentSelect = position;
                    if (listener != null) {
                        listener.setYh(finalBean.yhNumber, finalBean.yhMoney, finalBean.yhqType);
                    }
                }
            });
        } else if (holder instanceof OrderAffirmShopCourseViewHolder) {
            final OrderAffirmShopCourseViewHolder scvh = (OrderAffirmShopCourseViewHolder) holder;
            final ShopCarInfoCourseAddBookBean shopInfo = (ShopCarInfoCourseAddBookBean) getCurrentData(position);
            scvh.carCourseName.setText(shopInfo.productTitle);
            UIUtils.loadImage(scvh.carCourseIv, shopInfo.productImage, R.drawable.default_img);
            scvh.carCourseMoney.setText("￥" + UIUtils.formatDecimal(shopInfo.currentPrice, 2));
            UIUtils.lineTextView(scvh.carCourseDiscount);
            scvh.carCourseDiscount.setText("￥" + UIUtils.formatDecimal(shopInfo.price, 2));
            scvh.carCourseDelete.setVisibility(View.GONE);
            // The protocol link appears only when the course has a protocol; tapping it passes the
            // title and protocol sign to the listener.
            scvh.carCourseProtocolNameClick.setVisibility(!shopInfo.isContainProtocol ? View.GONE : View.VISIBLE);
            scvh.carCourseProtocolNameClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.lookProtocol(shopInfo.productTitle, shopInfo.protocalSign);
                    }
                }
            });
        } else if (holder instanceof OrderAffirmReceiptViewHolder) {
            final OrderAffirmReceiptViewHolder viewHolder = (OrderAffirmReceiptViewHolder) holder;
            // Stored so resetData can read the receipt title and tax id, and so setNeedAddress can
            // update the receipt fee line.
            nameReceiptTitle = viewHolder.invoice_input_et;
            nameReceiptTAXID = viewHolder.commitinfo_edittext_taxid;
            invoice_price = viewHolder.invoice_price;
            viewHolder.input_invoice_toggle_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    viewHolder.commit_invoice_ll.setVisibility(b ? View.VISIBLE : View.GONE);
                    // Switching receipts on reveals the receipt form and records demand 1;
                    // switching off hides it and records 0. The listener is told either way.
                    submitOrderBean.setNameIsReceiptDemand(b ? 1 : 0);
                    if (listener != null) {
                        listener.needAddress(b);
                    }
                }
            });
            viewHolder.commitinfo_invoice_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // A personal receipt (type 0) hides the tax id field and a company receipt
                    // (type 1) shows it; any other id leaves the bean unchanged.
                    switch (i) {
                        case R.id.commitinfo_invoice_person:
                            viewHolder.commitinfo_taxid.setVisibility(View.GONE);
                            submitOrderBean.setNameReceiptType(0);
                            break;
                        case R.id.commitinfo_invoice_company:
                            viewHolder.commitinfo_taxid.setVisibility(View.VISIBLE);
                            submitOrderBean.setNameReceiptType(1);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns the title string, a product bean or a coupon bean for a position, and null for the
     * receipt row, the address row and anything past the coupons. Example: with 2 products and 3
     * coupons, position 0 is the title, positions 1 and 2 are products 0 and 1, and position 4
     * gives offset 3 and coupon index 1.
     */
    public Object getCurrentData(int position) {
        int currentBookListPosition = 0;
        if (shopInfo != null && shopInfo.size() > 0) {
            if (position == currentBookListPosition) {
                if (type == 1) {
                    return "图书详情";
                } else {
                    return "课程详情";
                }
            } else if (position >= 1 && position < shopInfo.size() + 1) {
                for (int i = 1; i < shopInfo.size() + 1; i++) {
                    if (position == i) {
                        return shopInfo.get(i - 1);
                    }
                }
            }
            // Skip past the title row and the product rows so coupon positions start right after
            // them.
            currentBookListPosition += shopInfo.size();
            currentBookListPosition++;
        }
        if (vyhList != null && vyhList.size() > 0 && position >= currentBookListPosition && position < vyhList.size() + currentBookListPosition) {
            for (int i = currentBookListPosition; i < vyhList.size() + currentBookListPosition; i++) {
                if (position == i) {
                    return vyhList.get(i - currentBookListPosition);
                }
            }
        }
        return null;
    }

    /**
     * Counts the title plus products, then coupons, then one each for the receipt and address
     * rows; with 2 products, 3 coupons, a positive total and an address needed this gives
     * 1+2+3+1+1 = 8.
     */
    @Override
    public int getItemCount() {
        int currentBookListPosition = 0;
        if (shopInfo != null && shopInfo.size() > 0) {
            currentBookListPosition++;
            currentBookListPosition += shopInfo.size();
        }
        if (vyhList != null && vyhList.size() > 0) {
            currentBookListPosition += vyhList.size();
        }
        if (totalPrice > 0) {
            currentBookListPosition = currentBookListPosition + 1;
        }
        if (needAddress) {
            currentBookListPosition = currentBookListPosition + 1;
        }
        return currentBookListPosition;
    }

    /**
     * Walks the same layout as getItemCount. In the 8-row example, position 6 equals the offset
     * after the coupons and, with a positive total, is the receipt row; position 7 gets the
     * address type because an address is needed.
     */
    @Override
    public int getItemViewType(int position) {
        int currentBookListPosition = 0;
        if (shopInfo != null && shopInfo.size() > 0) {
            if (position == currentBookListPosition) {
                return TITLE_TYPE;
            } else if (position >= 1 && position < shopInfo.size() + 1) {
                if (type == 1) {
                    return SHOP_INFO_BOOK_TYPE;
                } else {
                    return SHOP_INFO_COURSE_TYPE;
                }
            }
            currentBookListPosition += shopInfo.size();
            currentBookListPosition++;
        }
        if (vyhList != null && vyhList.size() > 0) {
            if (position >= currentBookListPosition && position < vyhList.size() + currentBookListPosition) {
                return DISCOUNT_TYPE;
            }
            currentBookListPosition += vyhList.size();
        }
        // The receipt row sits directly after the last coupon, and only while the total is
        // positive.
        if (currentBookListPosition == position && totalPrice > 0) {
            return RECEIPT_IS_SELECT;
        }

        if (needAddress) {
            return ADDRESS_TYPE;
        } else {
            return currentBookListPosition;
        }
    }

    /**
     * Receiver for row actions; every call site checks it for null, so the adapter runs without
     * one.
     */
    OnClickAffirm listener;

    public void setOnClick(OnClickAffirm listener) {
        this.listener = listener;
    }

    public interface OnClickAffirm {
        void setAddress(TextView selectZoneTv);

        void setYh(String yhNumber, double yhMoney, int yhqType);

        void setAreaInfo(String province, String city, String district);

        void lookProtocol(String productTitle, String protocolSign);

        /**
         * Called with the receipt toggle state each time it changes.
         */
        void needAddress(boolean need);

        /**
         * Called with the express id picked in the address row, or from needShowExpressView with
         * the default one.
         */
        void selectExpress(String expressId);
    }

    /**
     * 将输入框中的内容写回提交数据
     */
    public void resetData() {
        // Each value goes through getEditTextString, so a row that was never bound contributes an
        // empty string instead of failing.
        submitOrderBean.setZoneAddress(getEditTextString(commitUserAddress));
        submitOrderBean.setConsignee(getEditTextString(commitUserUsername));
        submitOrderBean.setMobile(getEditTextString(commitUserTel));
        submitOrderBean.setNameReceiptTitle(getEditTextString(nameReceiptTitle));
        submitOrderBean.setNameTAXID(getEditTextString(nameReceiptTAXID));
    }

    public String getEditTextString(EditText zoneAddress) {
        // Returns the trimmed text, or an empty string when the view is null or holds no text.
        return zoneAddress == null || zoneAddress.getText() == null ? "" : zoneAddress.getText().toString().trim();
    }

    /**
     * Makes the express section visible. expressRootView is set only when the address row is
     * bound, so that row must exist. If nothing is chosen yet and a listener is set, the first
     * express with isDefault 1 becomes the choice and the listener is told; when none is marked
     * default, the listener still gets the current empty id.
     */
    public void needShowExpressView() {
        expressRootView.setVisibility(View.VISIBLE);
        if (listener != null && TextUtils.isEmpty(submitOrderBean.getSysExpressId())) {
            for (ExpressListBean expressBean : expressList) {
                if (expressBean.getIsDefault() == 1) {
                    submitOrderBean.setSysExpressId(expressBean.getId());
                    break;
                }
            }
            listener.selectExpress(submitOrderBean.getSysExpressId());
        }
    }

    /**
     * Stores the flag and rebuilds the list so the address row is added or removed; the receipt
     * fee line is hidden when isAll is true. invoice_price comes from the receipt row, so that row
     * must have been bound.
     */
    public void setNeedAddress(boolean needAddress, boolean isAll, double receiptCost) {
        this.needAddress = needAddress;
        invoice_price.setVisibility(isAll ? View.GONE : View.VISIBLE);
        invoice_price.setText("发票运费:" + UIUtils.formatDecimal(receiptCost, 2) + "元");
        notifyDataSetChanged();
    }

    /**
     * Shows the given value's toString between the fee label and the unit; expressPriceView comes
     * from the address row.
     */
    public void setExpressPriceShow(Object expressBean) {
        expressPriceView.setText("快递费：" + expressBean.toString() + "元");
    }

    /**
     * Replaces every row source from the server bean but does not notify the list, so the caller
     * refreshes it afterwards; pagerType 1 means book products and any other value means course
     * products.
     */
    public void setData(int pagerType, OrderAffirmYesBean bean, double totalPrice) {
        type = pagerType;
        shopInfo = bean.opList;
        vyhList = bean.vyhList;
        needAddress = bean.needAddress;
        userZoneData = bean.areaList;
        expressList = bean.expressList;
        this.totalPrice = totalPrice;
    }
}
