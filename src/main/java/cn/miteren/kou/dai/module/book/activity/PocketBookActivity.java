/*
 * Shows a searchable two-column grid of books, switching between the grid and a no-data text.
 * initUiAndListener builds the filter popup, adapter, grid and PocketBookData, then initNetData
 * makes the first request with an empty query. The book list arrives in getPocketBookData, the
 * PocketBookInter callback, which picks which views are visible. Pressing the keyboard search key
 * or the search button sends the typed text to the same presenter call. Tapping a book opens
 * PocketBookDetailsActivity, and a PaySuccendBook event on RxBus closes this screen until
 * onDestroy unregisters it.
 */
package cn.miteren.kou.dai.module.book.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.bean.RxBusBean;
import cn.miteren.kou.dai.module.book.adapter.PocketBookAdapter;
import cn.miteren.kou.dai.module.book.contract.PocketBookInter;
import cn.miteren.kou.dai.module.book.presenter.PocketBookData;
import cn.miteren.kou.dai.pop_window.PocketScreenPopWindow;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PocketBookActivity extends BaseAbstractActivity implements PocketBookInter {

    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.pocket_book_et)
    EditText pocketBookEt;
    @BindView(R.id.pocket_book_recycler)
    RecyclerView pocketBookRecycler;
    @BindView(R.id.pocket_book_yes_data)
    LinearLayout pocketBookYesData;
    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    /**
     * Filter popup, opened below the back arrow when the toolbar's right image is tapped.
     */
    PocketScreenPopWindow screenPopWindow;
    PocketBookAdapter adapter;
    PocketBookData pocketBookData;
    private Observable observable;
    Disposable disposable;

    @Override
    public int initContentView() {
        return R.layout.activity_pocket_book;
    }

    @Override
    public void initUiAndListener() {
        screenPopWindow = new PocketScreenPopWindow(this);
        adapter = new PocketBookAdapter();
        pocketBookRecycler.setLayoutManager(new GridLayoutManager(this,2, GridLayoutManager.VERTICAL,false));
        // Each cell gets 6dp on the left and right and 8dp on the top and bottom. Two cells side
        // by side therefore sit 12dp apart, and rows sit 16dp apart.
        pocketBookRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = UIUtils.dip2px(6);
                outRect.top = UIUtils.dip2px(8);
                outRect.right = UIUtils.dip2px(6);
                outRect.bottom = UIUtils.dip2px(8);

            }
        });
        pocketBookRecycler.setAdapter(adapter);
        toolbarTitle.setText("口袋书库");
        // When the popup closes, its own onDismiss hook runs before dismiss() is called.
        screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PocketBookActivity.this != null) {
                    screenPopWindow.onDismiss();
                    screenPopWindow.dismiss();
                }
            }
        });
        // The adapter passes back a book id. It travels as the "bookId" extra, the key
        // PocketBookDetailsActivity reads, and the screen opens with request code 100.
        adapter.setOnClickBook(id -> {
            Intent intent  =new Intent(this,PocketBookDetailsActivity.class);
            intent.putExtra("bookId",id);
            startActivityForResult(intent,100);
        });
        // The screen starts in the empty state, and the grid appears only after getPocketBookData
        // receives a non-empty list.
        pocketBookYesData.setVisibility(View.GONE);
        noDataTextView.setVisibility(View.VISIBLE);
        pocketBookData = new PocketBookData(this);
        //支付成功后关闭界面
        observable = RxBus.get().register(RxBusBean.PaySuccendBook, Object.class);
        // The subscription is kept so onDestroy can dispose it. Otherwise a later payment event
        // could call finish() on a destroyed activity.
        disposable = observable.subscribe(o -> finish());
        /**
         * 点击键盘搜索键时执行搜索
         */
        pocketBookEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText();
                }
                return false;
            }
        });
    }

    @Override
    protected void initNetData() {
        // The first load sends an empty query string. Later queries carry the typed text through
        // searchText.
        pocketBookData.getFindBooksSearch("");
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.toolbar_right_image,R.id.pocket_book_search_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.toolbar_right_image:
                // The popup is anchored below the back arrow, not below the image that was tapped.
                screenPopWindow.showAsDropDown(toolbarBackArrow);
                break;
            case R.id.pocket_book_search_click:
                searchText();
                break;
        }
    }
    /**
     * Sends the field's current text exactly as typed. The search button and the keyboard search
     * key both end up here.
     */
    private void searchText(){
        pocketBookData.getFindBooksSearch(pocketBookEt.getText().toString());
    }

    @Override
    public void getPocketBookData(List<FindBooksBean> data, int pageNum) {
        // A null or empty list takes the else branch: the grid is hidden, the no-data text is
        // shown, and searchRl is made visible. A non-empty list replaces the adapter's data and
        // redraws the whole grid.
        if (data != null && data.size()>  0) {
            pocketBookYesData.setVisibility(View.VISIBLE);
            noDataTextView.setVisibility(View.GONE);
            pocketBookRecycler.setVisibility(View.VISIBLE);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }else{
            searchRl.setVisibility(View.VISIBLE);
            noDataTextView.setVisibility(View.VISIBLE);
            pocketBookRecycler.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same observable instance that was registered for PaySuccendBook, then
        // disposes the subscription.
        RxBus.get().unregister(RxBusBean.PaySuccendBook, observable);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
