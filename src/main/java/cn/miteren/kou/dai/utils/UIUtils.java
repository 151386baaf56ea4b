/*
 * Collects static helpers that many screens share. They cover thread dispatch, resource lookup and
 * unit conversion through the application context from SysApplication, plus toasts, dialogs, image
 * loading, activity launching and push-message routing. Login state lives in SharedPreferencesUtil
 * under fixed keys: saveLoginData writes them, clearUserInfo blanks them, and getToken, getGradeId
 * and getUserName read them back. For exam papers, calculateQuestionTotal builds two maps that
 * share the same per-question beans, mergeHistoryRecord fills in a previous attempt's answers
 * through the ID map, and computeQuestionCount tallies results by walking the position map. The
 * cart id cache in ConstantUtils.ShopCarProductsId is a comma-terminated string that
 * saveShopCarProductId rebuilds and the helpers beside it query or edit. Several methods keep
 * state in static fields (the order-list map and its two lists, the answer counters, the toast)
 * that later calls reuse or overwrite.
 */
package cn.miteren.kou.dai.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.bean.NewTestPaPerMapBean;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.Options;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.bean.ShopCarInfoCourseAddBookBean;
import cn.miteren.kou.dai.bean.UserLoginData;
import cn.miteren.kou.dai.countdown.CountDownService;
import cn.miteren.kou.dai.module.H5WebViewActivity;
import cn.miteren.kou.dai.module.article.activity.ArticleListActivity;
import cn.miteren.kou.dai.module.book.activity.PocketBookDetailsActivity;
import cn.miteren.kou.dai.module.course.activity.ParentClassroomActivity;
import cn.miteren.kou.dai.module.login.activity.SelectZoneAndGradeActivity;
import cn.miteren.kou.dai.module.myself.activity.NoticeActivity;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.module.question_bank.activity.SyncQuestionBankActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestPaperTestCountStatusBean;
import cn.miteren.kou.dai.view.DialogLoad;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lecloud.sdk.download.control.DownloadCenter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {

    /**
     * listType and listOrderNumber run parallel to the keys of map: for key k, listType.get(k)
     * gives the row kind and listOrderNumber.get(k) the order number. setData rebuilds all three
     * together.
     */
    public static List<Integer> listType = new ArrayList<>();
    public static List<String> listOrderNumber = new ArrayList<>();
    static TreeMap<Integer, Object> map = new TreeMap<>();

    public static Context getContext() {
        return SysApplication.getContext();
    }

    /**
     * Compares the calling thread's id with the main thread id recorded in SysApplication. On the
     * main thread the runnable runs synchronously before this returns; otherwise it is posted to
     * the shared handler and runs later.
     */
    public static void runInMainThread(Runnable runnable) {
        if (isRunInMainThread()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static Handler getHandler() {
        return SysApplication.getHandler();
    }

    public static boolean isRunInMainThread() {
        return getMainThreadId() == android.os.Process.myTid();
    }

    public static int getMainThreadId() {
        return SysApplication.getMainThreadId();
    }

    public static Thread getMainThread() {
        return SysApplication.getMainThread();
    }

    public static String getString(int id) {
        return getContext().getResources().getString(id);
    }

    /**
     * Bounds are set to the drawable's minimum size because TextView.setCompoundDrawables draws
     * nothing for a drawable without bounds.
     */
    public static Drawable getDrawable(int id) {
        Drawable drawable = getContext().getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static String[] getStringArray(int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static int dip2px(double dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dip * density + 0.5d);
    }

    public static int px2dip(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 28 px at density 2.75 gives 10.18 + 0.5, truncated
        // to 10.
        return (int) (px / density + 0.5d);
    }

    public static int sp2px(float pxValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Multiplies by scaledDensity, which includes the user's font-size setting, so the result
        // can change on the same screen when that setting changes.
        return (int) (pxValue * fontScale + 0.5f);
    }

    public static Drawable getMeasureDrawable(int drawableId) {
        Drawable drawable = getDrawable(drawableId);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static View inflate(int resId) {
        // With a null root, the layout_* attributes on the layout's root are not turned into
        // layout params; use layoutInflater(resId, parent) when those matter.
        return LayoutInflater.from(getContext()).inflate(resId, null);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static void showProgressDialog(DialogLoad dl) {
        if (dl != null) {
            dl.showDialog();
        }
    }

    /**
     * Dismisses only a dialog that is showing. Any exception from isShowing or dismiss is printed
     * and swallowed, so callers never see it.
     */
    public static void isDismissDialog(DialogLoad dl) {
        try {
            if (dl != null && dl.isShowing()) {
                dl.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void disposeNetWork(List<Disposable> disposables) {
        // Disposes each entry that is not already disposed but leaves the list itself as it is, so
        // callers that reuse it must clear it. Elements must be non-null.
        if (disposables != null && disposables.size() > 0) {
            for (int j = 0; j < disposables.size(); j++) {
                Disposable d = disposables.get(j);
                if (!d.isDisposed()) {
                    d.dispose();
                }
            }
        }
    }

    private static Toast allToast;
    /**
     * One Toast instance is reused for the whole process, so a second call while the first is
     * visible replaces its text instead of queueing another toast. It is created from the
     * application context and does not belong to any activity.
     */
    public static void showToast(String msg) {
        if (allToast == null) {
            allToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            allToast.setText(msg);
        }
        allToast.show();
    }


    /**
     * Empty or null optional fields are stored as "", so later reads with a "" default see the
     * same value either way.
     */
    public static void saveLoginData(UserLoginData data) {
        SharedPreferencesUtil.saveData("username", data.userName);
        SharedPreferencesUtil.saveData("token", data.token);
        SharedPreferencesUtil.saveData("headPic", TextUtils.isEmpty(data.headPic) ? "" : data.headPic);
        // sum counts how many of city id and grade id are present. Login goes straight to
        // MainActivity only when both are (sum == 2); otherwise the user is sent to pick a zone
        // and grade first. Province id is saved but not counted.
        int sum = 0;

        if (!TextUtils.isEmpty(data.cityId)) sum++;
        if (!TextUtils.isEmpty(data.gradeId)) sum++;
        SharedPreferencesUtil.saveData("ZoneProvinceId", TextUtils.isEmpty(data.provinceId) ? "" : data.provinceId);
        SharedPreferencesUtil.saveData("ZoneCityId", TextUtils.isEmpty(data.cityId) ? "" : data.cityId);
        SharedPreferencesUtil.saveData("zoneName", TextUtils.isEmpty(data.city) ? "" : data.city);
        SharedPreferencesUtil.saveData("gradeId", TextUtils.isEmpty(data.gradeId) ? "" : data.gradeId);
        SharedPreferencesUtil.saveData("gradeName", TextUtils.isEmpty(data.grade) ? "" : data.grade);
        if (sum < 2) {
            UIUtils.startActivity(SelectZoneAndGradeActivity.class);
        } else {
            UIUtils.startActivity(MainActivity.class);
        }
    }

    public static void startActivity(Class<?> cls) {
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context rather than an activity, and Android rejects such a start without it.
        Intent it = new Intent(getContext(), cls);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(it);
    }

    public static String getToken() {
        // Returns "" when no token was saved; the Object from getShareData is cast to String.
        return (String)getShareData("token", "");
    }

    public static String getGradeId() {
        return (String)getShareData("gradeId", "");
    }

    public static String formatDecimal(double value, int scale) {
        // Rounds to scale decimals through String.format with the default locale, e.g. value
        // 3.14159 with scale 2 gives "3.14".
        String result = String.format("%." + scale + "f", value);
        LogUtils.i("鬼鬼：：" + result);
        Double.parseDouble(result);
        return result;
    }

    public static boolean isMobile(String mobile) {
        // matches() needs the whole string to fit: a "1" followed by exactly ten digits, eleven
        // characters in all. A null argument throws.
        String pattern = "1[0-9]{10}";
        return Pattern.compile(pattern).matcher(mobile).matches();

    }

    public static void lineTextView(TextView textView) {
        // setFlags replaces all paint flags, so any flag set earlier on this paint is dropped,
        // leaving only anti-aliasing and strike-through.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static Object getShareData(String key, Object object) {
        return SharedPreferencesUtil.getData(key, object);
    }

    public static String getUserName() {
        return (String) SharedPreferencesUtil.getData("username", "");
    }

    public static String getVersionName() {
        try {
            // versionName + "" turns a null versionName into the text "null"; a failed package
            // lookup returns "" instead.
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);

            return packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置TabLayout标签的左右间距
     *
     * @param tabs
     * @param leftDip
     */
    public static void reduceMarginsInTabs(TabLayout tabs, int leftDip) {
        // The TabLayout's first child holds one view per tab. Each tab gets leftDip on both sides,
        // 1dp above and below, and 5dp vertical padding with no horizontal padding. leftDip is
        // written unconverted, so it acts as pixels. requestLayout applies the new params; if the
        // first child is not a ViewGroup, nothing changes.
        View tabStrip = tabs.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < tabStripGroup.getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = leftDip;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = leftDip;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).topMargin = dip2px(1);
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).bottomMargin = dip2px(1);
                }
                tabView.setPadding(dip2px(0), dip2px(5), dip2px(0), dip2px(5));
            }
            tabs.requestLayout();
        }
    }

    public static String format(long time) {
        // Splits milliseconds by subtracting each part in turn: 3,723,000 ms gives hour 1, leaving
        // 123,000; then minute 2, leaving 3,000; then second 3. The result is "01 : 02 : 03", with
        // spaces around the colons. Hours are not capped at 24.
        int hour = (int) (time / (1000) / 60 / 60);
        time -= hour * (1000) * 60 * 60;
        int minute = (int) (time / (1000) / 60);
        time -= minute * (1000) * 60;
        int second = (int) (time / (1000));
        return String.format("%02d", hour) + " : " + String.format("%02d", minute) + " : " + String.format("%02d", second);
    }

    public static void removeKeyCountDownService(int key) {
        CountDownService.getInstance().removeKey(key);
    }

    public static String getCountText(long countText) {
        // Positive counts show the remaining seconds inside the label; zero or negative shows the
        // bare text.
        return countText > 0 ? "重新获取(" + countText + "s" + ")" : "重新获取";
    }

    public static void loadImage(ImageView imageView, String url) {
        // Glide is bound to the application context, so the request follows the application's
        // lifecycle rather than an activity's.
        Glide.with(UIUtils.getContext())
                .load(url)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int resImage) {
        // An empty or null url sets the fallback resource directly, with no Glide request.
        // Otherwise the same resource shows as a placeholder while the url loads.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resImage);
            return;
        }
        Glide
                .with(UIUtils.getContext())
                .load(url + "")
                .apply(new RequestOptions().placeholder(resImage))
                .into(imageView);
    }

    /**
     * File and scheme-less uris return getPath directly. Content uris are resolved by querying the
     * MediaStore DATA column and reading its first row. Any other scheme, a null cursor, an empty
     * result or a missing column yields null. The cursor is closed once it has been read.
     */
    public static String getRealFilePath(final Activity activity, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // The color argument is a theme attribute id, not a color value; getAttrColor resolves it
        // against the application context's theme. Wrapping first lets DrawableCompat apply the
        // tint list across API levels, and setting bounds makes the result usable as a compound
        // drawable.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(UIUtils.getAttrColor(UIUtils.getContext(), color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone)));
    }

    /** 通过反射获取内置或外置存储路径 */
    public static String getStoragePath(Context context, boolean isRemovable) {
        // Calls StorageManager.getVolumeList and StorageVolume getPath and isRemovable by
        // reflection. It returns the path of the first volume whose removable flag equals
        // isRemovable, so false picks the first non-removable volume. Null is returned when no
        // volume matches or when a reflective call fails with one of the four caught exceptions.
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovableMethod = storageVolumeClazz.getMethod("isRemovable");
            Object result = getVolumeList.invoke(storageManager);
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String path = (String) getPath.invoke(storageVolumeElement);
                boolean removable = (Boolean) isRemovableMethod.invoke(storageVolumeElement);
                if (isRemovable == removable) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static View layoutInflater(int resId, ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the parent build layout params from the
        // layout's root attributes without adding the view to it.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    /**
     * Flattens orders into consecutive rows keyed from 0. Each order gives a header row (type 1),
     * one row per product (type 2) and a footer row (type 3); the header and footer both hold the
     * order object. Example: order A with two products and order B with none give keys 0 to 5,
     * with types 1,2,2,3,1,3, A's number on rows 0-3 and B's on rows 4-5. The same static map is
     * cleared and returned on every call, so an earlier result changes on the next call.
     */
    public static TreeMap<Integer, Object> setData(List<MyOrderZikaoBean> list) {
        listType.clear();
        listOrderNumber.clear();
        map.clear();
        if (null != list && list.size() > 0) {
            // size holds the last key used; starting at -1 makes the first put use key 0.
            int size = -1;
            for (int i = 0; i < list.size(); i++) {
                /** 自考订单 */
                map.put(size = size + 1, list.get(i));
                listType.add(1);
                listOrderNumber.add(list.get(i).order.orderNumber);
                /** 自考课程 */
                if (null != list.get(i).products && list.get(i).products.size() > 0) {
                    for (int j = 0; j < list.get(i).products.size(); j++) {
                        map.put(size = size + 1, list.get(i).products.get(j));
                        listType.add(2);
                        listOrderNumber.add(list.get(i).order.orderNumber);
                    }
                }
                /** 自考订单总价 */
                map.put(size = size + 1, list.get(i));
                listType.add(3);
                listOrderNumber.add(list.get(i).order.orderNumber);
            }
        }
        return map;
    }

    /**
     * userUnique goes under "uuid" and videoUnique under "vuid", so swapping the arguments swaps
     * the ids the player gets.
     */
    public static Bundle playVideo(String userUnique, String videoUnique) {
        // Besides the two ids, the bundle carries fixed values. setVodParams builds the same first
        // six entries but adds businessline instead of cuid and utoken.
        Bundle bundle = new Bundle();
        bundle.putInt("playMode", 10000);
        bundle.putString("uuid", userUnique);//此次传入 视频uuid 与 vuid
        bundle.putString("vuid", videoUnique);
        bundle.putString("checkCode", "");
        bundle.putString("payname", "0");
        bundle.putString("userkey", "YOUR_LECLOUD_USER_KEY");//乐视云userkey
        bundle.putString("cuid", "123"); //自定义播放唯一标识。
        bundle.putString("utoken", "1234"); //自定义用户token。
        return bundle;
    }

    public static Bundle playLive(String actionId) {
        // Only the live action id and an HLS switch set to false are passed.
        Bundle bundle = new Bundle();
        bundle.putInt("playMode", 10002);
        bundle.putString("actionId", actionId);
        bundle.putBoolean("usehls", false);
        return bundle;
    }

    public static void hiddenInput(View view){
        // Uses the view's window token, so the view must be attached to the window whose keyboard
        // should close.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /** 推送各页跳转 */
    public static void startActionPage(ActionBean dataBean) {
        // Routes a push payload by type and typeAction. Type "1" starts its screen through
        // SyncQuestionBankActivity's own helper and leaves intent null. The other known types
        // build an intent, which is started at the end with FLAG_ACTIVITY_NEW_TASK. Any pairing
        // not listed leaves intent null, so nothing opens. type and typeAction must be non-null,
        // and every branch that reads data needs it non-null, except the web-page branch, which
        // checks.
        Intent intent = null;
        if (dataBean.type.equals("1")) {
            SyncQuestionBankActivity.startSyncQuestionBankActivity(dataBean.data.getTitle(), dataBean.data.getTagId());
        } else if (dataBean.type.equals("2")) {
            if (dataBean.typeAction.equals("1")) {
                intent = new Intent(getContext(), ParentClassroomActivity.class);
            } else if (dataBean.typeAction.equals("2")) {
                intent = new Intent(getContext(), RecordPlayDetailsActivity.class);
                intent.putExtra("productId", dataBean.data.getBizId());
            }
        } else if (dataBean.type.equals("3")) {
            if (dataBean.typeAction.equals("1")) {
                intent = new Intent(getContext(), ArticleListActivity.class);
            }
        } else if (dataBean.type.equals("4")) {
            if (dataBean.typeAction.equals("1")) {
                intent = new Intent(getContext(), H5WebViewActivity.class);
                if (null != dataBean.data) {
                    intent.putExtra("title", dataBean.data.getTitle());
                    intent.putExtra("url", dataBean.data.getUrl());
                }
            } else if (dataBean.typeAction.equals("2")) {
                intent = new Intent(getContext(), NoticeActivity.class);
            }
        } else if (dataBean.type.equals("5")) {
            if (dataBean.typeAction.equals("1")) {
                intent = new Intent(getContext(), PocketBookDetailsActivity.class);
                intent.putExtra("bookId", dataBean.data.getBizId());
            }
        } else if (dataBean.type.equals("6")) {
            if (dataBean.typeAction.equals("1")) {
                intent = new Intent(getContext(), LiveDetailsActivity.class);
                intent.putExtra("liveId", dataBean.data.getBizId());
            }
        }else if(dataBean.type.equals("99")){
            // Type "99" opens MainActivity for any typeAction. "0", "1" or "2" sets currentPage to
            // the same number; any other value opens it without that extra.
            intent = new Intent(getContext(), MainActivity.class);
            if(dataBean.typeAction.equals("0")){
                intent.putExtra("currentPage",0);
            }else if(dataBean.typeAction.equals("1")){
                intent.putExtra("currentPage",1);
            }else if(dataBean.typeAction.equals("2")){
                intent.putExtra("currentPage",2);
            }
        }
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /** 校验身份证号 */
    public static boolean isShenfen(String id) {
        // Accepts two forms. The first is 18 characters: a six-digit area code not starting with
        // 0, a four-digit year starting 18, 19, 2 or 3, month 01-12, a day 01-31, three digits,
        // and a final digit or X/x. The second is the 15-digit form with a two-digit year and no
        // final letter. Only the pattern is checked, so a day 31 passes in any month.
        Pattern pattern = Pattern.compile("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)");
        Matcher m = pattern.matcher(id);
        return m.matches();
    }

    public static int getAttrColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references such as @color entries to the final value, so for a
        // color attribute data holds the ARGB int. An attribute missing from the theme leaves data
        // at 0.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /** 设置视频下载路径 */
    public static void setSaveVideoPosition() {
        // Uses the path stored under "s_downloadpath". In both branches the folder is created if
        // needed and an empty ".nomedia" file is put in it, which tells Android's media scanner to
        // skip the folder. The download center is then pointed at the path with a trailing slash.
        // Exceptions are printed and swallowed.
        try {
            String filePath = (String) SharedPreferencesUtil.getData("s_downloadpath", "");
            if (isFolderExists(filePath)) {
                String privatefile = filePath + "/.nomedia";
                LogUtils.i("Activity_DownLoadManage privatefile:" + privatefile);
                File file = new File(privatefile);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                DownloadCenter.getInstances(getContext()).setDownloadSavePath(filePath + "/");
            }else{
                File fileposition = new File(filePath);
                try{
                    fileposition.mkdirs();
                    String  path = filePath + "/.nomedia";
                    LogUtils.i("Activity_DownLoadManage privatefile:" + path);
                    File file = new File(path);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                LogUtils.i("下载地址:"+filePath);
                DownloadCenter.getInstances(getContext()).setDownloadSavePath(filePath + "/");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断文件夹是否存在,如果不存在则创建文件夹
     *
     * @param filePat
     * @return
     */
    public static boolean isFolderExists(String filePat) {
        // Returns true when the path already exists or mkdirs creates it, and false only when
        // creation fails; checking therefore also creates the folder.
        boolean isCreat = true;
        File file = new File(filePat);
        if (!file.exists()) {
            isCreat = file.mkdirs();
        }
        return isCreat;
    }

    /** 保存下载路径到 本地 */
    public static void saveVideoPath(Context context) {
        // With nothing stored, saves the first non-removable volume's path plus "/koudai/play" and
        // returns without creating the folder or setting up the download center. Once a path is
        // stored, each call applies it through setSaveVideoPosition.
        String filePath = (String) SharedPreferencesUtil.getData("s_downloadpath", "");
        if (TextUtils.isEmpty(filePath)) {
            SharedPreferencesUtil.saveData("s_downloadpath", UIUtils.getStoragePath(context, false) + "/koudai/play");
        }else{
            UIUtils.setSaveVideoPosition();
        }
    }

    public static String getDoubleTwo(Double value){
        // Multiplies by 100 and keeps one decimal, using DecimalFormat's default half-even
        // rounding and no grouping: 0.12345 becomes 12.345, then "12.3". A null value throws when
        // unboxed.
        DecimalFormat df=new DecimalFormat("#####0.0");
        double df2=value*100;
       return df.format(df2);

    }

    /**
     * 错误选项选择
     * @param list
     * @return
     */
    public static String errorSelect(List<Options> list){
        // Returns the names of the wrong options (IsRight != 1) picked most often, joined by
        // spaces; options never picked are ignored because the bar starts at 1. Example: A wrong
        // 3, B right 5, C wrong 3, D wrong 1 gives "A C". A raises the bar to 3, B is right, C
        // ties and is appended, and D is below the bar. The tie check runs before the raise check,
        // so an option that raises the bar is not appended twice. Returns "" for a null list and
        // null when no wrong option was picked.
        if(list==null)return "";

        String wrongOptions  = null;
        int  maxSelectCount = 1;
        for(int i=0;i<list.size();i++){
            Options options = list.get(i);
            if(options.IsRight != 1 && options.SelectCount==maxSelectCount){
                if(!TextUtils.isEmpty(wrongOptions)){
                    wrongOptions = wrongOptions+" "+options.Name;
                }else{
                    wrongOptions = options.Name;
                }
            }

            if(options.IsRight != 1 && options.SelectCount > maxSelectCount){
                maxSelectCount = options.SelectCount;
                wrongOptions = options.Name;
            }
        }
        return wrongOptions;
    }

    /**
     * 视频播放统一参数
     * @param userUnique
     * @param videoUnique
     * @return
     */
    public static Bundle setVodParams(String userUnique,String videoUnique) {
        Bundle vodParams = new Bundle();
        vodParams.putInt("playMode", 10000);
        vodParams.putString("uuid", userUnique);
       vodParams.putString("vuid", videoUnique);
        vodParams.putString("checkCode", "");
        vodParams.putString("payname", "0");
        vodParams.putString("userkey", "YOUR_LECLOUD_USER_KEY"); //乐视云userkey
        vodParams.putString("businessline", "101");
        return vodParams;
    }


    public static String length2time(long ms) {
        // Works from total seconds and takes remainders: 3,723,000 ms gives 3,723 s, 62 min and 1
        // h, then 3 s and 2 min, so "01:02:03" with no spaces, unlike format(long). Anything under
        // a second is dropped.
        long second = ms / 1000;//转换成秒
        long minute = second / 60;
        long hour = minute / 60;
        second = second % 60;
        minute = minute % 60;

        return String.format("%02d:%02d:%02d", hour, minute, second);
    }


    //计算题库总数
    public static NewTestPaPerMapBean calculateQuestionTotal(GetPaperRuleQuestionsInfo info) {
        // Numbers every question from 0 across all rule groups in order, with a group's direct
        // questions before its material questions. Each question gets one NewTestPaperUserBean
        // holding its position, score and right answer, stored both by position and by question
        // ID. The two maps share the same bean objects, so a change made through one shows through
        // the other. A null info or null rule list returns empty maps. A non-null info needs
        // non-null Data, and each group needs a non-null Questions list.
        NewTestPaPerMapBean testPaPerMapBean = new NewTestPaPerMapBean();
        Map<Integer,NewTestPaperUserBean> userTestInfoList = new HashMap<>();
        Map<String,NewTestPaperUserBean> testIDInfoList = new HashMap<>();

        if (null != info && info.Data.PaperRuleQuestions != null) {
            int questionTotol = 0;//全部题数
            for (int i = 0; i < info.Data.PaperRuleQuestions.size(); i++) {//题型集合
                GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions bean = info.Data.PaperRuleQuestions.get(i);
                if (bean != null) {
                    float singleScore = 0;
                    try {
                        // The group's per-question score is QuestionsScore parsed as an integer.
                        // If that fails, the first character's digit value is used, so "2.5" gives
                        // '2' - '0' = 2; an empty string fails both ways and leaves 0.
                        singleScore = Integer.parseInt(bean.PaperRule.QuestionsScore);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {

                            singleScore = bean.PaperRule.QuestionsScore.charAt(0) - '0';
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Zero or negative scores become 1, so the empty-string case above scores 1
                    // per question.
                    if(singleScore<=0)singleScore = 1;
                    for (int j = 0; j < bean.Questions.size(); j++) {//单一题型
                        Questions question = bean.Questions.get(j);
                        NewTestPaperUserBean newTestPaperUserBean = new NewTestPaperUserBean();
                        newTestPaperUserBean.setQuestions(question);
                        newTestPaperUserBean.setCurrentPosition(questionTotol);
                        newTestPaperUserBean.setRightChoice(UIUtils.rightChoice(question.Options));
                        newTestPaperUserBean.setScore(singleScore);
                        userTestInfoList.put(questionTotol,newTestPaperUserBean);
                        // A repeated question ID overwrites its entry in the ID map, while each
                        // position keeps its own bean, so the ID map can hold fewer entries than
                        // the position map.
                        testIDInfoList.put(question.ID,newTestPaperUserBean);
                        questionTotol++;
                    }
                    // A null Materials skips only the material loop; the group's direct questions
                    // were already added.
                    if (bean.Materials == null) continue;
                    for (int j = 0; j < bean.Materials.size(); j++) {//题型集合
                        GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions.Materials materials = bean.Materials.get(j);

                        for (int k = 0; k < materials.Questions.size(); k++) {//单一题型
                            Questions question = materials.Questions.get(k);
                            NewTestPaperUserBean newTestPaperUserBean = new NewTestPaperUserBean();
                            newTestPaperUserBean.setQuestions(question);
                            newTestPaperUserBean.setMaterials(materials);
                            newTestPaperUserBean.setCurrentPosition(questionTotol);
                            newTestPaperUserBean.setScore(singleScore);
                            newTestPaperUserBean.setRightChoice(UIUtils.rightChoice(question.Options));
                            userTestInfoList.put(questionTotol,newTestPaperUserBean);
                            testIDInfoList.put(question.ID,newTestPaperUserBean);
                            questionTotol++;
                        }
                    }
                }
            }


        }

        testPaPerMapBean.setUserTestInfoList(userTestInfoList);
        testPaPerMapBean.setTestIDInfoList(testIDInfoList);
        return testPaPerMapBean;
    }



    /**
     * 获取正确答案
     */
    private static String rightChoice(List<Options> options) {
        // Joins the names of options with IsRight == 1 with commas, in list order, e.g. "A,C". A
        // null list or no right option gives "".
        String rightOpitions = "";
        if (null != options) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).IsRight == 1) {
                    rightOpitions = rightOpitions + (TextUtils.isEmpty(rightOpitions) ? options.get(i).Name : "," + options.get(i).Name);
                }
            }
        }
        return rightOpitions;
    }


    /**
     * 合并上次历史记录
     *
     * @param lastbean
     * @param bean
     * @return
     */
    public static Map<Integer,NewTestPaperUserBean> mergeHistoryRecord(NewTestPaPerMapBean lastbean, GetLastDetail bean) {
        // Writes each history entry's UserOptionsName onto the bean found by its question ID,
        // through that bean's position in the position map, which holds the same object. Entries
        // whose ID is not in the paper are skipped. The returned map is lastbean's own, changed in
        // place; a null Data or history list returns it unchanged.
        Map<Integer,NewTestPaperUserBean>  lastUserTest = lastbean.getUserTestInfoList();
        if(bean.Data!=null&&null !=bean.Data.QuestionHistorys){
            Map<String,NewTestPaperUserBean> lastTestId = lastbean.getTestIDInfoList();
            for(int i=0;i<bean.Data.QuestionHistorys.size();i++){
                GetLastDetail.Data.QuestionHistorys question = bean.Data.QuestionHistorys.get(i);
                NewTestPaperUserBean newTestPaperUserBean = lastTestId.get(question.QuestionID);
                if(newTestPaperUserBean==null)continue;
                lastUserTest.get(newTestPaperUserBean.getCurrentPosition()).setUserChoice(question.UserOptionsName);
            }
        }
        return lastUserTest;
    }
    private static int singleTotal=0;//单选总数
    private static int singleTrue=0;//单选正确
    private static int singleFalse=0;//单选错误

    private static int mulTotal=0;//多选总数
    private static int mulTrue=0;//多选正确
    private static int mulFalse=0;//多选错误

    private static int shortanswerTotal=0;//简答总数
    private static int shortanswerTrue=0;//简答正确
    private static int shortanswerFalse=0;//简答错误
    /**
     * Reads keys 0 to size-1 with map.get(i), so keys must run consecutively from 0, as
     * calculateQuestionTotal builds them; a gap gives a null bean and an exception. The static
     * counters are reset on each call and copied into a new bean. For types 1 and 2, an answer
     * counts as right only when the user's choice string equals the right-choice string exactly,
     * so "C,A" fails against "A,C"; an unanswered question counts as wrong. Type 7 uses the bean's
     * isRight flag, and other types are not counted.
     */
    public static NewTestPaperTestCountStatusBean computeQuestionCount(Map<Integer,NewTestPaperUserBean> map){//计算所有的选择题和答案
        singleTotal = 0;
        singleTrue = 0;
        singleFalse = 0;
        mulTotal = 0;
        mulTrue = 0;
        mulFalse = 0;
        shortanswerTotal = 0;
        shortanswerTrue=0;
        shortanswerFalse=0;
        if(map!=null&&map.size()>0){
            for(int i=0;i<map.size();i++){
                NewTestPaperUserBean userBean = map.get(i);
                if(userBean.getQuestions().QuestionType ==1){
                    singleTotal++;
                    if(TextUtils.isEmpty(userBean.getUserChoice())){
                        singleFalse++;
                    }else if(userBean.getUserChoice().equals(userBean.getRightChoice())){
                        singleTrue++;
                    }else{
                        singleFalse++;
                    }
                }else if(userBean.getQuestions().QuestionType ==2){
                    mulTotal++;
                    if(TextUtils.isEmpty(userBean.getUserChoice())){
                        mulFalse++;
                    }else if(userBean.getUserChoice().equals(userBean.getRightChoice())){
                        mulTrue++;
                    }else{
                        mulFalse++;
                    }
                }else if(userBean.getQuestions().QuestionType ==7){
                    shortanswerTotal++;
                    if(userBean.getIsRight()==1){
                        shortanswerTrue++;
                    }else{
                        shortanswerFalse++;
                    }
                }
            }
        }

        NewTestPaperTestCountStatusBean statusBean = new NewTestPaperTestCountStatusBean();
        statusBean.setSingleTrue(singleTrue);
        statusBean.setSingleFalse(singleFalse);
        statusBean.setSingleTotal(singleTotal);

        statusBean.setMulTrue(mulTrue);
        statusBean.setMulFalse(mulFalse);
        statusBean.setMulTotal(mulTotal);

        statusBean.setShortanswerTrue(shortanswerTrue);
        statusBean.setShortanswerFalse(shortanswerFalse);
        statusBean.setShortanswerTotal(shortanswerTotal);

        return statusBean;
    }

    /**
     * 是否存在购物车
     * @param productId
     * @return
     */
    public static boolean isExistShopCar(String productId){
        // Each id in the cache ends with a comma; prefixing one more comma lets every id match as
        // ",id,". With "34,12," the id "12" matches, while "2" does not because ",2," is absent.
        // An empty cache or id returns false.
        if(TextUtils.isEmpty(ConstantUtils.ShopCarProductsId)||TextUtils.isEmpty(productId))return false;

        return ("," + ConstantUtils.ShopCarProductsId).contains("," + productId + ",");
    }

    /**
     * Removes the whole id between commas from the cart cache: "34,12," becomes "34," after
     * removing "12", and "12,2," keeps "12," after removing "2".
     */
    public static void removeShopCarProductId(String productId){
        ConstantUtils.ShopCarProductsId = ("," + ConstantUtils.ShopCarProductsId).replace("," + productId + ",", ",").substring(1);
    }

    /**
     * Rebuilds the cache from scratch, books first and then courses, with each id followed by a
     * comma, e.g. "34,12,". A cart with neither list gives "".
     */
    public static void saveShopCarProductId(ShopCarInfoBean shopCarbean){
        ConstantUtils.ShopCarProductsId = "";
        if(null !=shopCarbean.book){
            for(ShopCarInfoCourseAddBookBean book:shopCarbean.book){
                ConstantUtils.ShopCarProductsId = ConstantUtils.ShopCarProductsId+book.productId+",";
            }
        }

        if(null !=shopCarbean.course){
            for(ShopCarInfoCourseAddBookBean book:shopCarbean.course){
                ConstantUtils.ShopCarProductsId = ConstantUtils.ShopCarProductsId+book.productId+",";
            }
        }

    }

    /** 清除用户登录信息 */
    public static void clearUserInfo() {
        // Overwrites with "" the same eight keys that saveLoginData writes, so getToken,
        // getUserName and getGradeId return "" afterwards.
        SharedPreferencesUtil.saveData("username", "");
        SharedPreferencesUtil.saveData("token", "");
        SharedPreferencesUtil.saveData("headPic", "");
        SharedPreferencesUtil.saveData("ZoneProvinceId", "");
        SharedPreferencesUtil.saveData("ZoneCityId", "");
        SharedPreferencesUtil.saveData("zoneName", "");
        SharedPreferencesUtil.saveData("gradeId", "");
        SharedPreferencesUtil.saveData("gradeName", "");
    }

    /**
     * 获取提交订单 请求数据
     */
    public static Map<String, Object> getSubmitOrderMap(OrderAffirmRequestBean orderAffirmRequestBean) {
        // yhNumber and sysExpressId are left out of the map when empty; every other key is always
        // present, even when its getter returns null. orderFromType is always "1".
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("orderFromType", "1");  // 订单来源
        mapData.put("address", orderAffirmRequestBean.getZoneAddress());

        mapData.put("consignee", orderAffirmRequestBean.getConsignee());  // 姓名
        mapData.put("mobile", orderAffirmRequestBean.getMobile());  // 手机号
        mapData.put("sysAreaId", orderAffirmRequestBean.getSysAreaId());  // 区域Id
        if(!TextUtils.isEmpty(orderAffirmRequestBean.getYhNumber()))
            mapData.put("yhNumber", orderAffirmRequestBean.getYhNumber());  // 优惠券Id
        mapData.put("nameIsReceiptDemand", orderAffirmRequestBean.getNameIsReceiptDemand());  //是否需要发票
        mapData.put("nameReceiptType", orderAffirmRequestBean.getNameReceiptType());  //发票类型
        mapData.put("nameReceiptTitle", orderAffirmRequestBean.getNameReceiptTitle());//发票抬头
        mapData.put("nameTAXID", orderAffirmRequestBean.getNameTAXID());//发票纳税人识别号
        if(!TextUtils.isEmpty(orderAffirmRequestBean.getSysExpressId()))
            mapData.put("sysExpressId", orderAffirmRequestBean.getSysExpressId());//快递费id
        return mapData;
    }
}
