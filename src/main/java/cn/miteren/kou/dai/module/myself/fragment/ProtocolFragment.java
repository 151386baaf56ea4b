/*
 * Lists protocol records for one dealStatus and opens a record when it is tapped. newInstance
 * stores the status, getBundle reads it back, initNetData asks ProtocolPresenter for that status,
 * and getProtocolList fills UserProtocolAdapter with the result. With status 0, rows open
 * ProtocolDetailActivity by deal id. Any other status opens the record's PDF in
 * YatiLookDetailActivity, and status 1 also hides the one-key sign entry.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ProtocolBean;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.module.myself.activity.ProtocolDetailActivity;
import cn.miteren.kou.dai.module.myself.activity.UserSignProtocolActivity;
import cn.miteren.kou.dai.module.myself.activity.YatiLookDetailActivity;
import cn.miteren.kou.dai.module.myself.adapter.UserProtocolAdapter;
import cn.miteren.kou.dai.module.myself.inter.IProtocol;
import cn.miteren.kou.dai.module.myself.presenter.ProtocolPresenter;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class ProtocolFragment extends BaseAbstractFragment implements IProtocol.mView {
    @BindView(R.id.rcv_fragProtol)
    RecyclerView rcvFragProtol;
    Unbinder unbinder;
    @BindView(R.id.onekey_sign_detail)
    TextView onekeySignDetail;
    @BindView(R.id.ll_out_fragProtocol)
    LinearLayout llOutFragProtocol;
    @BindView(R.id.sign_noData_fragProtocol)
    TextView signNoDataFragProtocol;
    private ProtocolPresenter protocolPresenter;
    private int dealStatus;
    private UserProtocolAdapter userProtocolAdapter;
    private List<ProtocolBean> myList;
    public static ProtocolFragment newInstance(int dealStatus) {
        Bundle bundle = new Bundle();
        ProtocolFragment f = new ProtocolFragment();
        bundle.putInt("dealStatus", dealStatus);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return protocolPresenter;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle!=null){
            dealStatus= (int) bundle.get("dealStatus");
        }else {
            // Missing arguments fall back to status 0.
            dealStatus=0;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.frag_protol;
    }

    @Override
    protected void initUiAndListener(View view) {
        // The presenter is created here, so getPresenter returns null until the views are set up.
        protocolPresenter=new ProtocolPresenter(this);
        rcvFragProtol.setLayoutManager(new LinearLayoutManager(getActivity()));
        userProtocolAdapter = new UserProtocolAdapter();
        rcvFragProtol.setAdapter(userProtocolAdapter);

        // Status 1 hides the one-key sign entry; other values leave it as the layout sets it.
        if(dealStatus == 1){
            onekeySignDetail.setVisibility(View.GONE);
        }
        //recyclerViewitemclick  点击
        userProtocolAdapter.setOnRecycleViewClick(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object data) {
               // Status 0 opens the detail screen by deal id; any other value goes to the PDF
               // reader.
               if(dealStatus==0){
                   ProtocolBean bean= (ProtocolBean) data;
                   ProtocolDetailActivity.navToProtocolDetailActivity(getActivity(),bean.getDealId());
               }else {
                   ProtocolBean bean= (ProtocolBean) data;
                   turnToPDFRead(bean);
               }
            }
        });


    }

    @Override
    protected void initNetData() {
        protocolPresenter.protocol(dealStatus);
    }
    //获取协议列表
    @Override
    public void getProtocolList(List<ProtocolBean> protocolBeanList) {
        // Only a non-empty list changes visibility and adapter data; a null or empty list leaves
        // the views as they were.
        myList=protocolBeanList;
        if (protocolBeanList!=null&&protocolBeanList.size()>0){
            llOutFragProtocol.setVisibility(View.VISIBLE);
            signNoDataFragProtocol.setVisibility(View.GONE);

            userProtocolAdapter.setProtocolData(protocolBeanList);
            userProtocolAdapter.notifyDataSetChanged();
        }

    }
    //进入读取页面
    private void turnToPDFRead(ProtocolBean data) {
        // A null or empty PDF URL shows a toast instead of opening the reader.
        if(TextUtils.isEmpty(data.getPdfUrl())){
            myToast.showToast("暂无协议内容~");
            return;
        }
        Intent intent=new Intent(UIUtils.getContext(),YatiLookDetailActivity.class);
        // The reader gets the URL under "downloadUrl" and a fixed title under "title".
        intent.putExtra("downloadUrl",data.getPdfUrl());
        intent.putExtra("title","查看协议");
        startActivity(intent);
    }
    @OnClick(R.id.onekey_sign_detail)
    public void onViewClicked() {
        // Opens the signing screen with null as its second argument.
        UserSignProtocolActivity.navToUserSignProtocolActivity(getActivity(),null);

    }
}
