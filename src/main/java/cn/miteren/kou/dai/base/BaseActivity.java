/*
 * Base for activities. onCreate registers the activity with SysApplication, locks portrait and
 * tints the status bar. It then sets the layout from initContentView, creates the shared loading
 * dialog and toast, and binds ButterKnife. After that it calls initBundle, initUiAndListener and
 * initNetData, in that order; onDestroy undoes the binding and the registration. The class also
 * offers status-bar styling and navigation helpers. Its permission flow asks only for missing
 * permissions and reports through the overridable permissionSuccess and permissionFail hooks.
 */
package cn.miteren.kou.dai.base;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.SystemBarTintManager;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.DialogLoad;
import cn.miteren.kou.dai.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    //黄油刀绑定
    private Unbinder unbinder;
    /**
     * Holds the code from the latest requestPermission call. A second request made before the
     * first is answered overwrites it, so results for the older code are then ignored.
     */
    private int REQUEST_CODE_PERMISSION;//申请权限的请求码
    //自定义提示框
    public DialogLoad dialogLoad;
    //自定义Toast
    public MyToast myToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加Activity方法
        SysApplication.getInstance().addActivity(this);
        //设置屏幕正方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //添加带颜色的状态栏
        setStatusBarAppTheme();

        // setContentView must come before ButterKnife.bind, which finds the annotated views in the
        // inflated layout. The dialog and toast are built before the three init hooks so any hook
        // can show loading or a toast.
        setContentView(initContentView());
        dialogLoad = new DialogLoad(this);
        myToast = new MyToast(this);
        //黄油刀控件绑定
        unbinder = ButterKnife.bind(this);
        //初始化bundle
        initBundle();
        //初始化控件
        initUiAndListener();
        //初始化网络请求
        initNetData();
    }

    /**
     * Restarts this activity with its own launch intent and no visible transition. The
     * overridePendingTransition(0, 0) calls around finish suppress the exit animation, and
     * FLAG_ACTIVITY_NO_ANIMATION suppresses the enter one.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * @param on 是否设置透明状态栏
     *           设置状态栏半透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // OR sets the translucent-status bit and AND with its complement clears it, leaving
            // every other window flag unchanged. The change only applies once written back with
            // setAttributes.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    protected void setActivityTheme() {
    }

    /**
     * @return 初始化视图
     */
    public abstract int initContentView();

    /**
     * 初始化传进来的参数
     */
    protected void initBundle() {
    }

    /**
     * 初始化控件和设置控件监听
     */
    public abstract void initUiAndListener();

    protected void initNetData() {
    }

    /**
     * Makes the status bar translucent and puts a colorAccount tint view behind it. The visibility
     * flags are then reset to SYSTEM_UI_FLAG_VISIBLE (0), which also clears a LIGHT_STATUS_BAR
     * flag set by setStatusTextColorBlack.
     */
    public void setStatusBarAppTheme() {
        //4.4以上添加带颜色的状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(UIUtils.getColor(R.color.colorAccount));
            if (getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_VISIBLE) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public void setStatusBarAppWhite() {
        //4.4以上添加带颜色的状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(UIUtils.getColor(R.color.white));
            setStatusTextColorBlack();
        }
    }

    public void setStatusTextColorBlack() {
        // 状态栏字体改为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces all visibility flags: LAYOUT_FULLSCREEN lets content draw under the status
            // bar, and LIGHT_STATUS_BAR requests dark status-bar icons and text.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStatusTextColorWhite() {
        // 状态栏字体恢复浅色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces the flags with SYSTEM_UI_FLAG_IMMERSIVE alone, dropping LIGHT_STATUS_BAR so
            // the status-bar text returns to light.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before ButterKnife.bind ran; removeActivity
        // pairs with the addActivity call in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
        SysApplication.getInstance().removeActivity(this);//移除销毁的activity
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Extras are copied only for a non-null bundle. The openActivityAndCloseThis variants start
     * the target and then finish this activity, so Back skips it.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> pClass) {
        openActivity(pClass);
        finish();
    }

    public void openActivityAndCloseThis(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle);
        finish();
    }


    /**
     * 请求权限
     *
     * @param permissions 请求的权限
     * @param resultCode  请求权限的请求码
     */
    public void requestPermission(String[] permissions, int resultCode) {
        // When everything is already granted, permissionSuccess is called at once without
        // prompting. Otherwise only the permissions from getDeniedPermissions are requested, and
        // the answer arrives in onRequestPermissionsResult.
        REQUEST_CODE_PERMISSION = resultCode;
        if (checkPermissions(permissions)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param permissions
     * @return
     */
    public boolean checkPermissions(String[] permissions) {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time, so there is nothing to check.
            return true;
        }
        // Returns false at the first permission not granted; an empty array passes and returns
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hooks for subclasses to override; the base versions only log the request code.
     */
    public void permissionSuccess(int REQUEST_CODE) {
        LogUtils.i("获取权限成功=" + REQUEST_CODE);
    }

    public void permissionFail(int REQUEST_CODE) {
        LogUtils.i("获取权限失败=" + REQUEST_CODE);
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed if it is not granted or if the system asks for a rationale.
            // For example, granted CAMERA with denied STORAGE yields [STORAGE].
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results carrying any other request code are ignored, and so are empty results: the
        // request was interrupted, and a request still open answers later.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            // verifyPermissions rejects any explicit denial.
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
                //弹出未获取权限的提示信息
                showTipsDialog();
            }
        }
    }

    /**
     * 未获取权限的弹出框
     */
    private void showTipsDialog() {
        // Cancel only closes the dialog, while OK opens this app's page in system settings, where
        // the user can grant the permission by hand.
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                }).show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI picks this app's details page in the settings screen.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 验证权限是否都已经通过
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // For example, [GRANTED, GRANTED] gives true and [GRANTED, DENIED] gives false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
