/*
 * Drives the app's cart, order, payment, order-list and coupon screens under Robolectric against
 * the test server inherited from StandInJobs. It then calls the app's request helpers directly to
 * check the order form map, express prices and payment rules. Each test seeds the signed-in user's
 * cart with fill, acts on screens through the Screens helpers, and checks both what the screens
 * show and the server's records in server.cartOrder and user.cart. placeOrder and call skip the
 * screens and post orders through the same Observable requests the screens use, so later tests can
 * start from orders that already exist.
 */
package cn.miteren.kou.dai.module.orderfrom;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import backend.CartOrderApi;
import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SignedIn;
import cn.miteren.kou.dai.StandInJobs;
import cn.miteren.kou.dai.bean.AliPayBean;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.WeiXinPayBean;
import cn.miteren.kou.dai.dialog.DialogOrderZhifu;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.book.activity.PocketBookDetailsActivity;
import cn.miteren.kou.dai.module.myself.activity.CouponActivity;
import cn.miteren.kou.dai.module.myself.activity.CouponDetailActivity;
import cn.miteren.kou.dai.module.myself.activity.MyDindanDetailsRcyActivity;
import cn.miteren.kou.dai.module.myself.activity.MyDindanRecActivity;
import cn.miteren.kou.dai.module.myself.fragment.MyOrderListFramnet;
import cn.miteren.kou.dai.module.orderfrom.activity.OrderAffirmYesActivity;
import cn.miteren.kou.dai.module.orderfrom.activity.PayOrderActivity;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.module.orderfrom.fragment.ShopCarBookFragment;
import cn.miteren.kou.dai.module.orderfrom.fragment.ShopCarCourseFragment;
import cn.miteren.kou.dai.start.Screens;
import cn.miteren.kou.dai.utils.ConstantUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.Result;

import static cn.miteren.kou.dai.start.Screens.click;
import static cn.miteren.kou.dai.start.Screens.find;
import static cn.miteren.kou.dai.start.Screens.row;
import static cn.miteren.kou.dai.start.Screens.texts;
import static cn.miteren.kou.dai.start.Screens.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart add/remove, the cart, order from the cart, buy one book, pay, unpaid reminder,
 * my orders, order detail, my coupons; then the order map, express price and pay rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartOrderJobsTest extends StandInJobs {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test: it signs a user in on the test server and clears
     * ConstantUtils.ShopCarProductsId, which is a static field, so a new test does not reset it on
     * its own.
     */
    @Before
    public void start() throws Exception {
        user = SignedIn.user(server);
        ConstantUtils.ShopCarProductsId = "";
    }

    @Test
    public void cartTakesAndDropsItemsFromHomeAndBookDetails() throws Exception {
        screens.open(MainActivity.class);
        RecyclerView home = screens.current.findViewById(R.id.fragment_main_study_recycler_view);
        assertTrue(Screens.until(() -> texts(home).contains("高一英语语法通关"), 5000));
        // The row image toggles the product in the cart. The first two taps add p-c1 and p-c4, and
        // the third tap, on the math course row again, removes p-c1, which leaves only p-c4.
        click(row(home, "高一数学函数精讲").findViewById(R.id.main_home_page_content_image));
        click(row(home, "高一英语语法通关").findViewById(R.id.main_home_page_content_image));
        assertTrue(Screens.until(() -> cart().keySet().equals(set("p-c1", "p-c4")), 3000));
        click(row(home, "高一数学函数精讲").findViewById(R.id.main_home_page_content_image));
        assertTrue(Screens.until(() -> cart().keySet().equals(set("p-c4")), 3000));

        screens.open(PocketBookDetailsActivity.class, "bookId", "p-b1");
        assertTrue(screens.press("加入购物车"));
        assertTrue(Screens.until(() -> cart().containsKey("p-b1"), 3000));
        assertTrue(screens.press("加入购物车"));
        // The comparison is written with Integer.valueOf(2) first, so an absent key, which get
        // returns as null, reads as not yet instead of throwing. The second press raises the count
        // from 1 to 2 rather than adding a new entry.
        assertTrue(Screens.until(() -> Integer.valueOf(2).equals(cart().get("p-b1")), 3000));
        // The title badge shows the sum of the counts, not the number of products: p-c4 once plus
        // p-b1 twice gives 3.
        assertTrue(Screens.until(() -> "3".contentEquals(((TextView) screens.current.findViewById(R.id.tv_title_right_top)).getText()), 3000));
    }

    @Test
    public void cartShowsCoursesAndBooksAndEditsThem() throws Exception {
        // Keys and counts alternate. The prices follow from the totals below: p-c1 199 and p-c4
        // 149 make 348, and p-b1 at 28 twice plus p-b2 at 15 make 71.
        fill("p-c1", 1, "p-c4", 1, "p-b1", 2, "p-b2", 1);
        screens.open(ShopCarActivity.class);
        TabLayout tabs = screens.current.findViewById(R.id.shop_cae_tab);
        assertEquals("课程", tabs.getTabAt(0).getText());
        assertEquals("图书", tabs.getTabAt(1).getText());
        View courses = fragment(ShopCarCourseFragment.class).getView();
        View books = fragment(ShopCarBookFragment.class).getView();
        assertTrue(Screens.until(() -> texts(courses).containsAll(Arrays.asList("高一数学函数精讲", "高一英语语法通关", "共2个产品，共计￥348.00元")), 3000));
        assertTrue(Screens.until(() -> texts(books).containsAll(Arrays.asList("高一数学重难点手册", "高一英语单词口袋书", "共3个产品，共计￥71.00元")), 3000));

        RecyclerView bookList = books.findViewById(R.id.shop_car_recycler);
        click(row(bookList, "高一英语单词口袋书").findViewById(R.id.shop_car_add_click));
        // One more p-b2 gives 4 items and 71 + 15 = 86.
        assertTrue(Screens.until(() -> texts(books).contains("共4个产品，共计￥86.00元"), 3000));
        click(row(bookList, "高一数学重难点手册").findViewById(R.id.shop_car_subtract_click));
        // One p-b1 fewer gives 3 items and 28 + 15 × 2 = 58.
        assertTrue(Screens.until(() -> texts(books).contains("共3个产品，共计￥58.00元"), 3000));
        // One copy is the least: the stand-in refuses to go lower and the cart stays as it is.
        assertEquals("数量不能少于1", toastOf(() -> click(row(bookList, "高一数学重难点手册").findViewById(R.id.shop_car_subtract_click))));
        assertEquals(Integer.valueOf(1), cart().get("p-b1"));

        // Deleting a row asks for confirmation in a dialog, and confirm presses its submit button.
        // Afterwards only p-b1 is left: 1 item at 28.
        click(row(bookList, "高一英语单词口袋书").findViewById(R.id.car_book_delete));
        confirm(R.id.bugjinp_submit);
        assertTrue(Screens.until(() -> texts(books).contains("共1个产品，共计￥28.00元"), 3000));
        click(row(courses.findViewById(R.id.shop_car_recycler), "高一英语语法通关").findViewById(R.id.car_course_delete));
        confirm(R.id.bugjinp_submit);
        // Deleting p-c4 leaves p-c1 alone at 199, and the server's cart ends with exactly the two
        // products at count 1.
        assertTrue(Screens.until(() -> texts(courses).contains("共1个产品，共计￥199.00元"), 3000));
        assertEquals(map("p-c1", 1, "p-b1", 1), cart());
    }

    @Test
    public void booksInTheCartBecomeAnOrderWithAddressExpressAndCoupon() throws Exception {
        // Only the book tab is ordered, so p-c1 must still be in the cart at the end.
        fill("p-c1", 1, "p-b1", 2, "p-b2", 1);
        screens.open(ShopCarActivity.class);
        View books = fragment(ShopCarBookFragment.class).getView();
        assertTrue(Screens.until(() -> texts(books).contains("高一数学重难点手册"), 3000));
        click(books.findViewById(R.id.pay_place_order));
        screens.next(1000);
        assertTrue(screens.current instanceof OrderAffirmYesActivity);
        // The payable amount starts as the goods total, 28 × 2 + 15 = 71, before any express fee
        // or coupon.
        assertTrue(screens.shows("应付金额：￥71.00"));
        assertTrue(screens.texts().containsAll(Arrays.asList("图书详情", "数量：2", "高一英语单词口袋书", "全场8折", "满100减20", "《图书购买协议》")));

        assertTrue(screens.press("《图书购买协议》"));
        // The agreement link starts a screen whose content extra carries the agreement text.
        assertTrue(Screens.nextStarted(3000).getStringExtra("content").contains("运费按收货地区和快递公司计算"));
        // The agreement unticked, the order cannot be placed; ticked, the missing address stops it.
        CheckBox agree = screens.current.findViewById(R.id.activity_affirm_protocol_is_agree);
        click(agree);
        assertFalse(screens.current.findViewById(R.id.pay_place_order).isEnabled());
        click(agree);
        assertEquals("请选择地区哦~~", toastOf(() -> click(screens.current.findViewById(R.id.pay_place_order))));
        // No order reaches the server while the area is missing.
        assertTrue(server.cartOrder.orders.isEmpty());

        chooseFirstArea();
        // The popup's default area with the default express company costs 10 for these 3 books, so
        // 71 + 10 = 81.
        assertTrue(screens.shows("快递费：10.0元"));
        assertTrue(screens.texts().contains("应付金额：￥81.00"));
        // Choosing the other company raises the fee to 20, giving 91.
        assertTrue(screens.press("顺丰速运"));
        assertTrue(screens.shows("应付金额：￥91.00"));
        // The 100-off-20 coupon leaves the amount at 91, since the goods come to only 71.
        click(row(screens.current.findViewById(R.id.affirm_recycler), "满100减20"));
        assertTrue(screens.texts().contains("应付金额：￥91.00"));
        click(row(screens.current.findViewById(R.id.affirm_recycler), "全场8折"));
        // The 20% discount applies to the goods only: 71 × 0.8 = 56.8, and adding the express fee
        // of 20 gives 76.8.
        assertTrue(screens.shows("应付金额：￥76.80"));
        // Turning the invoice on shows the title input, whose text becomes the order's
        // receiptTitle.
        click(screens.current.findViewById(R.id.input_invoice_toggle_button));
        ((EditText) screens.current.findViewById(R.id.invoice_input_et)).setText("王芳");
        address("王芳", "13812345678", "文三路90号");
        // Placing the order starts the payment screen with the server's order number in the
        // orderData extra.
        click(screens.current.findViewById(R.id.pay_place_order));

        Intent pay = Screens.nextStarted(3000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The server holds a single order here, so the first value is that order.
        CartOrderApi.Order order = server.cartOrder.orders.values().iterator().next();
        assertEquals(order.number, ((OrderAffirmBean) pay.getSerializableExtra("orderData")).orderNumber);
        // The stored order keeps goods money and express price apart. Money is 56.8 after the
        // discount and expressPrice is 20. YH1002 is the coupon picked, and the address joins the
        // chosen province and city with the street.
        assertEquals(map("p-b1", 2, "p-b2", 1), order.items);
        assertEquals(56.8, order.money, 0.001);
        assertEquals(20.0, order.expressPrice, 0.001);
        assertEquals("YH1002", order.yhNumber);
        assertEquals("浙江省杭州市 文三路90号", order.address);
        assertEquals("王芳", order.receiptTitle);
        // Ordered books leave the cart, and the course from the other tab stays.
        assertEquals(map("p-c1", 1), cart());
    }

    @Test
    public void bookBoughtDirectlyStaysUnpaidUntilThePaymentIsMarked() throws Exception {
        // p-b2 sits in the cart to show that a direct purchase does not touch it.
        fill("p-b2", 1);
        screens.open(PocketBookDetailsActivity.class, "bookId", "p-b3");
        assertTrue(screens.shows("高一数学公式速查"));
        assertTrue(screens.press("立即购买"));
        screens.next(1000);
        // p-b3 costs 12. Once an area is chosen, the single-book express fee of 6 brings the total
        // to 18.
        assertTrue(screens.shows("应付金额：￥12.00"));
        assertTrue(screens.texts().containsAll(Arrays.asList("图书详情", "数量：1")));
        chooseFirstArea();
        assertTrue(screens.shows("应付金额：￥18.00"));
        address("王芳", "13812345678", "文三路90号");
        click(screens.current.findViewById(R.id.pay_place_order));

        // The payment screen gets its own controller, built from the started intent, so the test
        // can pause and resume it.
        ActivityController<PayOrderActivity> pay = Robolectric.buildActivity(PayOrderActivity.class, Screens.nextStarted(3000)).setup();
        screens.current = pay.get();
        CartOrderApi.Order order = server.cartOrder.orders.values().iterator().next();
        assertTrue(screens.texts().containsAll(Arrays.asList("订单编号：" + order.number, "订单总额：￥18.00")));
        // Confirming with the default choice records WeChat Pay as the order's pay type. Choosing
        // Alipay and confirming again overwrites it, and neither step marks the order paid.
        assertTrue(screens.press("确认支付"));
        assertTrue(Screens.until(() -> "微信支付".equals(order.payTypeName), 3000));
        assertTrue(screens.press("支付宝支付"));
        assertTrue(screens.press("确认支付"));
        assertTrue(Screens.until(() -> "支付宝".equals(order.payTypeName), 3000));
        // Pausing and resuming has the screen check the order again. While the order is unpaid,
        // the success text must not appear within 1 s.
        pay.pause().resume();
        assertFalse(Screens.until(() -> screens.texts().contains("支付成功"), 1000));
        assertEquals(CartOrderApi.UNPAID, order.status);

        // Once the server marks the order paid, the next resume shows success and the book joins
        // the user's purchases, while the cart keeps p-b2.
        server.cartOrder.markPaid(order.number);
        pay.pause().resume();
        assertTrue(screens.shows("支付成功"));
        assertTrue(user.bought.contains("p-b3"));
        assertEquals(map("p-b2", 1), cart());
        assertTrue(screens.press("查看订单"));
        assertEquals(MyDindanRecActivity.class.getName(), Screens.nextStarted(500).getComponent().getClassName());
    }

    @Test
    public void freeCoursesAreSettledWithoutPayment() throws Exception {
        // Both products are free, so the total is 0 and placing the order goes straight to the
        // success screen without a payment step.
        fill("p-c2", 1, "p-l2", 1);
        screens.open(new Intent(app, OrderAffirmYesActivity.class).putExtra("type", 0));
        assertTrue(screens.shows("高一英语阅读技巧直播"));
        assertTrue(screens.texts().containsAll(Arrays.asList("课程详情", "高一数学集合入门", "应付金额：￥0")));
        click(screens.current.findViewById(R.id.pay_place_order));
        screens.next(3000);
        assertTrue(screens.shows("支付成功"));
        CartOrderApi.Order order = server.cartOrder.orders.values().iterator().next();
        // The server records such an order with the pay type 免支付 and grants the products at once.
        assertEquals("免支付", order.payTypeName);
        assertTrue(user.bought.containsAll(set("p-c2", "p-l2")));
        assertTrue(screens.press("返回首页"));
        Intent home = Screens.nextStarted(500);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Returning home asks MainActivity for page 0 through the currentPage extra. The default
        // of -1 makes a missing extra fail the check.
        assertEquals(0, home.getIntExtra("currentPage", -1));
    }

    @Test
    public void unpaidOrdersAreRemindedAtTheStart() throws Exception {
        // Two unpaid book orders and one paid one, so the reminder must count 2.
        placeOrder("p-b1");
        placeOrder("p-b2");
        server.cartOrder.markPaid(placeOrder("p-b3"));
        screens.open(MainActivity.class);
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof DialogOrderZhifu, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有2个订单尚未支付，是", ((TextView) dialog.findViewById(R.id.dindannum_tv)).getText().toString());
        Screens.nextStarted(0);
        click(dialog.findViewById(R.id.tvgo_dindanzhifu));
        Intent orders = Screens.nextStarted(500);
        assertEquals(MyDindanRecActivity.class.getName(), orders.getComponent().getClassName());
        // The go-to-pay button opens the order list with type 2 and dismisses the dialog.
        assertEquals(2, orders.getIntExtra("type", -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void myOrdersListByStatusAndCancel() throws Exception {
        // There are three orders: two unpaid and the paid p-b3 one. The all page lists every
        // product along with the paid status text.
        String first = placeOrder("p-b1");
        String second = placeOrder("p-b2");
        server.cartOrder.markPaid(placeOrder("p-b3"));
        MyDindanRecActivity activity = (MyDindanRecActivity) screens.open(MyDindanRecActivity.class);
        View all = orderPage(activity, MyOrderListFramnet.PuTong.全部);
        assertTrue(Screens.until(() -> texts(all).containsAll(Arrays.asList("高一数学重难点手册", "高一英语单词口袋书", "高一数学公式速查", "已付款")), 3000));

        ((ViewPager) activity.findViewById(R.id.viewpage_mydindna)).setCurrentItem(1);
        // Page 1 is the unpaid list: it shows both unpaid books and not the paid one.
        View unpaid = orderPage(activity, MyOrderListFramnet.PuTong.待付款);
        assertTrue(Screens.until(() -> texts(unpaid).containsAll(Arrays.asList("高一数学重难点手册", "高一英语单词口袋书")), 3000));
        assertFalse(texts(unpaid).contains("高一数学公式速查"));
        // Newest first: the first cancel button is the second order's.
        click(find(unpaid, "取消订单"));
        assertTrue(Screens.until(() -> !texts(unpaid).contains("高一英语单词口袋书"), 3000));
        // Only the second order is cancelled, and the first stays unpaid.
        assertEquals(CartOrderApi.CANCELLED, server.cartOrder.orders.get(second).status);
        assertEquals(CartOrderApi.UNPAID, server.cartOrder.orders.get(first).status);

        ((ViewPager) activity.findViewById(R.id.viewpage_mydindna)).setCurrentItem(2);
        // Page 2 lists paid orders only.
        View paid = orderPage(activity, MyOrderListFramnet.PuTong.已付款);
        assertTrue(Screens.until(() -> texts(paid).contains("高一数学公式速查"), 3000));
        assertFalse(texts(paid).contains("高一数学重难点手册"));
    }

    @Test
    public void orderDetailShowsTheOrderAndPaysOrCancels() throws Exception {
        // One order with both books: goods 28 + 15 = 43, express 8 for two books to the default
        // area and company, total 51.
        String number = placeOrder("p-b1", "p-b2");
        screens.open(MyDindanDetailsRcyActivity.class, "OrderNumber", number);
        assertTrue(screens.shows("订单状态：待付款"));
        assertTrue(screens.texts().containsAll(Arrays.asList("高一数学重难点手册", "高一英语单词口袋书", "2个", "¥43.00", "¥8.00", "¥51.00",
                "收货地址：浙江省杭州市 文三路90号", "收 货 人：王芳", "订单编号：" + number)));
        click(screens.current.findViewById(R.id.tvgo_details_fukuan));
        Intent pay = Screens.nextStarted(500);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay button passes the full total of 51 in orderData.
        assertEquals(51.0, ((OrderAffirmBean) pay.getSerializableExtra("orderData")).money, 0.001);

        // Cancelling changes the status on the same screen and hides the pay button.
        click(screens.current.findViewById(R.id.tvgo_details_delect));
        assertTrue(screens.shows("订单状态：已取消"));
        assertEquals(CartOrderApi.CANCELLED, server.cartOrder.orders.get(number).status);
        assertFalse(screens.current.findViewById(R.id.tvgo_details_fukuan).isShown());
    }

    @Test
    public void couponsByStatusAndOneCouponsDetail() throws Exception {
        // The tabs are unused, used and expired. The first page shows the three usable coupons,
        // while 满50减10 appears only under expired.
        screens.open(CouponActivity.class);
        TabLayout tabs = screens.current.findViewById(R.id.tab_acCoupon);
        assertEquals(Arrays.asList("未使用", "已使用", "已过期"), Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText()));
        ViewPager pager = screens.current.findViewById(R.id.vp_acCoupon);
        assertTrue(Screens.until(() -> texts(pager.getChildAt(0)).containsAll(Arrays.asList("满100减20", "全场8折", "满300减50")), 3000));
        assertFalse(texts(pager.getChildAt(0)).contains("满50减10"));
        pager.setCurrentItem(2);
        assertTrue(Screens.until(() -> texts(pager).containsAll(Arrays.asList("新人立减10", "满50减10")), 3000));

        // Back on the first page, tapping the 20% coupon opens its detail with code YH1002, the
        // scope text and the rate 0.8.
        pager.setCurrentItem(0);
        Screens.nextStarted(0);
        click(row(pager.getChildAt(0).findViewById(R.id.rcv_fragCoupon), "全场8折"));
        screens.next(500);
        assertTrue(screens.current instanceof CouponDetailActivity);
        assertTrue(screens.texts().containsAll(Arrays.asList("YH1002", "全部课程和图书", "0.8", "有效期至：2099-06-30")));
    }

    @Test
    public void orderMapCarriesTheFormAndTheStandInChecksIt() throws Exception {
        OrderAffirmRequestBean form = form("a-nb", "李四", "13811112222", "中山路1号");
        form.setNameIsReceiptDemand(1);
        form.setNameReceiptType(1);
        form.setNameReceiptTitle("宁波某公司");
        form.setNameTAXID("91330200");
        String sent = "address=中山路1号, consignee=李四, mobile=13811112222, nameIsReceiptDemand=1, nameReceiptTitle=宁波某公司, "
                + "nameReceiptType=1, nameTAXID=91330200, orderFromType=1, sysAreaId=a-nb";
        // The map is copied into a TreeMap so its keys print sorted and the comparison does not
        // depend on the map's own order. orderFromType=1 is in the map even though the form never
        // sets it.
        assertEquals("{" + sent + "}", new TreeMap<>(UIUtils.getSubmitOrderMap(form)).toString());
        form.setYhNumber("YH1003");
        form.setSysExpressId("");
        // Setting a coupon adds exactly one key, yhNumber.
        assertEquals("{" + sent + ", yhNumber=YH1003}", new TreeMap<>(UIUtils.getSubmitOrderMap(form)).toString());

        // Courses with an invoice: the invoice is sent to the address, at the invoice's express price.
        fill("p-c1", 1, "p-c4", 1);
        // Order type 0 takes the courses in the cart.
        BaseBean<OrderAffirmBean> placed = call(SubmitHelper.orderAffirm(0, form));
        assertTrue(placed.isSuccess());
        CartOrderApi.Order order = server.cartOrder.orders.get(placed.Data.orderNumber);
        // Goods of 199 + 149 = 348, less the YH1003 coupon, give 298, which is stored as money.
        // The reply's money of 308 adds 10 for sending the invoice to a-nb.
        assertEquals(298.0, order.money, 0.001);
        assertEquals(308.0, placed.Data.money, 0.001);
        assertEquals("浙江省宁波市 中山路1号", order.address);
        fill("p-c5", 1);
        // The same coupon is refused for p-c5 on its own.
        assertEquals("优惠券不可用", call(SubmitHelper.orderAffirm(0, form)).Message);
        form.setYhNumber(null);
        form.setZoneAddress("");
        // Without a coupon but with an empty street, the server refuses the form.
        assertEquals("请填写完整的收货信息", call(SubmitHelper.orderAffirm(0, form)).Message);
        // Only the successful order took its courses out of the cart. The two refused orders leave
        // p-c5 in place.
        assertEquals(map("p-c5", 1), cart());
    }

    @Test
    public void expressPriceFollowsAreaCompanyAndBookCount() throws Exception {
        fill("p-b1", 2, "p-b2", 1);
        // A null product id prices the cart's books: 3 books to a-hz by e-yto cost 10, and p-b3
        // alone costs 6. a-nj by e-sf costs 25, and a-nj with e-ems is refused with a message.
        assertEquals(10.0, call(BaseUrlServiceHelper.requestExpressPrice(null, "a-hz", "e-yto")).Data);
        assertEquals(6.0, call(BaseUrlServiceHelper.requestExpressPrice("p-b3", "a-hz", "e-yto")).Data);
        assertEquals(25.0, call(BaseUrlServiceHelper.requestExpressPrice(null, "a-nj", "e-sf")).Data);
        BaseBean<Object> none = call(BaseUrlServiceHelper.requestExpressPrice(null, "a-nj", "e-ems"));
        assertFalse(none.isSuccess());
        assertEquals("该地区暂不支持所选快递", none.Message);
    }

    @Test
    public void payStartsOnlyForUnpaidOrdersAndResultFollowsThePayment() throws Exception {
        // p-b1 alone costs 28 plus express 6, which makes the 34.00 the Alipay order string
        // carries.
        String number = placeOrder("p-b1");
        // The WeChat reply carries the app id, package and a prepay id starting with wx that the
        // client needs to open the payment.
        WeiXinPayBean wx = call(BaseUrlServiceHelper.userWXPay(number, 4));
        assertTrue(wx.isSuccess());
        assertEquals("YOUR_WECHAT_APP_ID", wx.data.appid);
        assertEquals("Sign=WXPay", wx.data.packageX);
        assertTrue(wx.data.prepayid.startsWith("wx"));
        AliPayBean ali = call(BaseUrlServiceHelper.useAliPay(number, 0));
        assertTrue(ali.isSuccess());
        assertTrue(((String) ali.data).contains("\"out_trade_no\":\"" + number + "\",\"total_amount\":\"34.00\""));
        // requestIsFreeOfCharge answers 0 for this paid-for order, and the status check reports it
        // unpaid.
        assertEquals(Integer.valueOf(0), call(BaseUrlServiceHelper.requestIsFreeOfCharge(number)).Data);
        assertEquals("订单未支付", call(BaseUrlServiceHelper.requestOrderPayStatus(number)).Message);

        // After payment the status check succeeds, a new WeChat payment is refused and the order
        // can no longer be cancelled.
        server.cartOrder.markPaid(number);
        assertTrue(call(BaseUrlServiceHelper.requestOrderPayStatus(number)).isSuccess());
        assertFalse(call(BaseUrlServiceHelper.userWXPay(number, 4)).isSuccess());
        assertEquals("该订单不能取消", call(SubmitHelper.getOrderCancel(number)).Message);
    }

    // ---- helpers

    /** A book order placed through the app's own request, as the order screen sends it (杭州, 圆通). */
    private String placeOrder(String... bookIds) throws Exception {
        // Each id goes in with count 1. Order type 1 takes the books, sends them to a-hz by e-yto,
        // and the server's order number is returned.
        for (String id : bookIds) {
            fill(id, 1);
        }
        OrderAffirmRequestBean form = form("a-hz", "王芳", "13812345678", "文三路90号");
        form.setSysExpressId("e-yto");
        return call(SubmitHelper.orderAffirm(1, form)).Data.orderNumber;
    }

    /**
     * Only area, consignee, mobile and street are set. Callers add express, coupon or invoice
     * fields as needed.
     */
    private static OrderAffirmRequestBean form(String area, String consignee, String mobile, String address) {
        OrderAffirmRequestBean form = new OrderAffirmRequestBean();
        form.setSysAreaId(area);
        form.setConsignee(consignee);
        form.setMobile(mobile);
        form.setZoneAddress(address);
        return form;
    }

    /** The body of one of the app's requests, once the stand-in has answered. */
    private static <T> T call(Observable<Result<T>> request) throws InterruptedException {
        // The Result may be set from another thread, hence the AtomicReference. The wait gives up
        // after 3 s and fails the test.
        AtomicReference<Result<T>> result = new AtomicReference<>();
        request.subscribe(result::set);
        assertTrue(Screens.until(() -> result.get() != null, 3000));
        // A null error() means the call itself got through. The body can still carry a refusal,
        // which callers read through isSuccess or Message.
        assertNull(result.get().error());
        return result.get().response().body();
    }

    /** Picks the area popup's first entries (浙江省 杭州市). */
    private void chooseFirstArea() {
        // Opens the area popup and confirms its default selection, which the tests read as the
        // first province and city.
        click(screens.current.findViewById(R.id.select_zone_tv));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.item_select_zone_confirm_zhen));
    }

    private void address(String consignee, String mobile, String address) {
        ((EditText) screens.current.findViewById(R.id.commit_user_username)).setText(consignee);
        ((EditText) screens.current.findViewById(R.id.commit_user_tel)).setText(mobile);
        ((EditText) screens.current.findViewById(R.id.commit_user_address)).setText(address);
    }

    /**
     * Each id and count pair is put over any existing entry, so a repeated id replaces its count.
     */
    private void fill(Object... idsAndCounts) {
        // The lock on server.store keeps these writes from interleaving with the server's own use
        // of the same data.
        synchronized (server.store) {
            for (int i = 0; i < idsAndCounts.length; i += 2) {
                user.cart.put((String) idsAndCounts[i], (Integer) idsAndCounts[i + 1]);
            }
        }
    }

    private Map<String, Integer> cart() {
        synchronized (server.store) {
            // The copy is taken under the lock, so assertions compare a fixed snapshot. Map.equals
            // ignores order, so comparing with map checks only keys and counts.
            return new LinkedHashMap<>(user.cart);
        }
    }

    private static Map<String, Integer> map(Object... idsAndCounts) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < idsAndCounts.length; i += 2) {
            out.put((String) idsAndCounts[i], (Integer) idsAndCounts[i + 1]);
        }
        return out;
    }

    private static java.util.Set<String> set(String... ids) {
        return new java.util.HashSet<>(Arrays.asList(ids));
    }

    /**
     * Returns the first fragment of the given class on the cart screen, and fails the test if none
     * is attached.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment f : ((ShopCarActivity) screens.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View orderPage(MyDindanRecActivity activity, MyOrderListFramnet.PuTong status) {
        // Lets pending work run so the pager has created its page fragments before one is picked
        // by its signEnum.
        Screens.idle();
        for (Fragment f : activity.myOrder.getChildFragmentManager().getFragments()) {
            if (f instanceof MyOrderListFramnet && ((MyOrderListFramnet) f).signEnum == status) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + status);
    }

    /**
     * Presses a button in the most recently shown dialog.
     */
    private static void confirm(int button) {
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }
}
