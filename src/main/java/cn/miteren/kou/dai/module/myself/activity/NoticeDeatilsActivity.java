/*
 * Shows one notice. It reads the notice id from the launching intent, asks NoticeData for the
 * details, and fills the title, time and web view when getNoticeDetailsData is called back. It
 * also returns NoticeData from getPresenter, while the list and delete callbacks of NoticeInter
 * are left empty here.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseWebView;
import cn.miteren.kou.dai.bean.NoticBean;
import cn.miteren.kou.dai.module.myself.ContractData.NoticeData;
import cn.miteren.kou.dai.module.myself.ContractInter.NoticeInter;

public class NoticeDeatilsActivity extends BaseAbstractActivity implements NoticeInter {
    @BindView(R.id.toolbar_title)
    TextView    toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView   toolbarBackArrow;
    @BindView(R.id.notice_tv)
    TextView    noticeTv;

    @BindView(R.id.notice_time)
    TextView    noticeTime;

    @BindView(R.id.notice_web_view)
    BaseWebView noticeWebView;
    NoticeData noticeData;
    String noticeId;

    @Override
    public BaseAbstractPresenter getPresenter() {
        return noticeData;
    }

    @Override
    public int initContentView() {
        return R.layout.notice_detail_activity;
    }

    @Override
    public void initUiAndListener() {
        noticeData = new NoticeData(this);
        if (getIntent() != null) {
            // NoticeActivity sets this under the key noticeId; if the extra is missing, noticeId
            // stays null and is still passed to the request.
            noticeId = getIntent().getStringExtra("noticeId");
        }
        toolbarTitle.setText("通知");
        noticeData.getDetailsNotice(noticeId);
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNoticeData(NoticBean noticeBean) {

    }

    @Override
    public void getNoticeDetailsData(NoticBean.AppMessageList appMessageList) {
        // Clears the old text first so that a failed lookup leaves both fields blank.
        noticeTv.setText("");
        noticeTime.setText("");
        if (appMessageList != null) {
            // Concatenating with an empty string turns a null field into the text "null" rather
            // than throwing.
            noticeTv.setText(""+appMessageList.title);
            noticeTime.setText(""+appMessageList.createTime);
            noticeWebView.loadData(""+appMessageList.messContent);
        } else {
            myToast.showToast("请检查网络");
        }
    }

    @Override
    public void getDelData() {

    }
}
