/*
 * Shows either a web address or an html string in a BaseWebView, with a text view standing in when
 * there is nothing to show. Content comes from the arguments read in getBundle, or from loadUrl
 * and loadData, and a non-empty url always wins over html. If those calls arrive before the view
 * exists, the values are also written into the arguments under the same keys that getBundle reads.
 */
package cn.miteren.kou.dai.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.miteren.kou.dai.R;

public class BaseWebViewFragment extends BaseAbstractFragment {

    @BindView(R.id.goods_detail_web_view)
    BaseWebView baseWebView;
    @BindView(R.id.no_data_text_view)
    TextView emptyView;


    private String noDataText;//空数据时，显示的信息
    private String url;
    private String dataString;

    /**
     * 获取传递bundle的响应信息
     *
     * @param bundle 传入的参数
     */
    @Override
    protected void getBundle(Bundle bundle) {
        // Reads the keys url, data and noDataText; a null bundle leaves the fields as they are.
        if (bundle != null) {
            url = bundle.getString("url");
            dataString = bundle.getString("data");
            noDataText = bundle.getString("noDataText");
        }
    }

    /**
     * 初始化界面和监听器
     */
    @Override
    protected void initUiAndListener(View view) {
        // The activity is passed before loading so that file picks and non-web links from the page
        // have a host.
        baseWebView.setActivityContext(getActivity());
        isNeedLoadData();
        // An empty or null noDataText falls back to a fixed placeholder text.
        emptyView.setText(TextUtils.isEmpty(noDataText) ? "暂无数据" : noDataText);
    }

    /**
     * 加载url或html内容，没有可加载的内容时显示空视图
     *
     * @return 是否已加载
     */
    public boolean isNeedLoadData() {
        // getView() is null before the view is created or after it is destroyed, so nothing is
        // loaded and false is returned. Example: with url empty and dataString set, the html is
        // loaded and the empty view is hidden; with both empty, the empty view is shown and false
        // is returned.
        if (getView() != null) {
            if (!TextUtils.isEmpty(url)) {
                baseWebView.loadUrl(url);
            } else if (!TextUtils.isEmpty(dataString)) {
                baseWebView.loadData(dataString);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                return false;
            }
            emptyView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * 加载网络
     *
     * @param url        地址
     * @param noDataText 为空时显示的内容
     */
    public void loadUrl(String url, String noDataText) {
        this.url = url;
        this.noDataText = noDataText;
        // When nothing could be loaded, a fresh bundle replaces the arguments, so a data key
        // stored earlier is dropped from them.
        if (!isNeedLoadData()) {
            Bundle arguments = new Bundle();
            arguments.putString("url", url);
            arguments.putString("noDataText", noDataText);
            setArguments(arguments);
        }
    }


    /**
     * 加载html内容
     *
     * @param dataString 内容
     * @param noDataText 为空时显示的内容
     */
    public void loadData(String dataString, String noDataText) {
        this.dataString = dataString;
        this.noDataText = noDataText;
        if (!isNeedLoadData()) {
            Bundle arguments = new Bundle();
            arguments.putString("data", dataString);
            arguments.putString("noDataText", noDataText);
            setArguments(arguments);
        }
    }

    /**
     * 初始化内容
     *
     * @return 返回界面加载的布局文件
     */
    @Override
    protected int initContentView() {
        return R.layout.fragment_goods_introduce;
    }

    /**
     * Nothing is fetched here; content arrives only as a url or an html string.
     */
    @Override
    protected void initNetData() {

    }

    /**
     * 返回对应的presenter
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        // No presenter is used by this fragment.
        return null;
    }
}
