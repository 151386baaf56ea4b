/*
 * Backs a list of answer analyses for one question. Each row shows the content, author, time and
 * approve/disapprove counts, and lets the row's author edit or delete it. Two instances are linked
 * through the three-argument setData, and each keeps the other's list and adapter. Every vote,
 * edit or delete applied here is copied by ID into the other list, which is then refreshed. Votes
 * change the local counts and status at once and then send the request, while edits are sent first
 * and only written into the list once the server answers with ResultCode 0.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.AppointmentInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.ApproveResultBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.SubmitApproveBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.TextHotAnalyBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCollectGet;
import cn.miteren.kou.dai.module.question_bank.testpaper.holder.TextAnalysisHolder;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnDeleteAnalysisListener;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.MyToast;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;

/**题库答疑解析adapter
 */

public class TextAnalyAdapter extends BaseAdapter
{


    /**
     * Rows shown by this adapter; while it is still null, getCount reports 0 rows.
     */
    private List<TextHotAnalyBean.Data> data;
    private int type;
    private View view;
    private Context context;
    private View myselfView;
    private MyToast myToast;
    private OnDeleteAnalysisListener onDeleteAnalysisListener;
    /**
     * The linked adapter's list, where votes, edits and deletes look up the same row by ID. Only
     * the three-argument setData sets it and textAnalyAdapter, and the click handlers use both
     * directly, so that call must come before any row is tapped.
     */
    private List<TextHotAnalyBean.Data> otherData;
    private TextAnalyAdapter textAnalyAdapter;
    //数据被改变了
    private int thisChangePosition=-1;
    private String userChangeString;

    public TextAnalyAdapter(Context context, int type, View view, View myselfView)
    {
        this.context=context;
        this.type=type;
        this.view=view;
        this.myselfView=myselfView;
        // The context must be an Activity because MyToast is built from it by cast; any other
        // Context throws ClassCastException here.
        myToast = new MyToast((Activity) context);
    }

    @Override
    public int getCount()
    {
        if (data!=null){
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        TextAnalysisHolder holder=null;
        View view1=null;
        // Reuses the holder stored as a recycled row's tag, or inflates a new row and stores a new
        // holder as its tag.
        if (convertView==null){
            view1= UIUtils.inflate(R.layout.item_text_anaynis_test);
            holder=new TextAnalysisHolder(view1);
            view1.setTag(holder);
        }else {
            holder= (TextAnalysisHolder) convertView.getTag();
            view1=convertView;
        }

        holder.text_anay_createtime.setText(data.get(position).CreateTime+"");
        holder.text_anay_content.setText(Html.fromHtml(data.get(position).content+""));
        holder.text_anay_source.setText("来源:"+data.get(position).username);

        holder.approve_test_analy.setText(data.get(position).ApproveCount+"");
        holder.noapprove_test_analy.setText(data.get(position).NoApproveCount+"");

        // Both icons are reset to their plain form before the status check, so a recycled row
        // never keeps the highlight of the row it showed before.
        holder.noapprove_test_analy.setCompoundDrawables(UIUtils.getDrawable(R.drawable.text_noapprove),null,null,null);
        holder.approve_test_analy.setCompoundDrawables(UIUtils.getDrawable(R.drawable.text_approve),null,null,null);

        // Status 0 highlights disapprove and 1 highlights approve; any other value (sendStatus
        // sets 2 when a vote is withdrawn) leaves both plain.
        if (data.get(position).ApproveStatus==0){
            //点的是不好
            holder.noapprove_test_analy.setCompoundDrawables(UIUtils.getDrawable(R.drawable.text_noapprove_success),null,null,null);
        }else if (data.get(position).ApproveStatus==1){
            //点的好
            holder.approve_test_analy.setCompoundDrawables(UIUtils.getDrawable(R.drawable.text_approve_success_icon),null,null,null);
        }

        final String username= UIUtils.getUserName();
        // Edit and delete are shown only when the logged-in user's name equals the row's author
        // name.
        if (username.equals(data.get(position).username)){
            holder.text_analysis_update.setVisibility(View.VISIBLE);
            holder.text_analysis_delete.setVisibility(View.VISIBLE);
        }else {
            holder.text_analysis_update.setVisibility(View.GONE);
            holder.text_analysis_delete.setVisibility(View.GONE);
        }

        // Each click passes the row's current status, so sendStatus can tell a repeated tap, which
        // withdraws the vote, from a new one.
        holder.approve_test_analy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //点赞
                sendStatus(1,position,data.get(position).ApproveStatus);
            }
        });

        holder.noapprove_test_analy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //点踩
                sendStatus(0,position,data.get(position).ApproveStatus);
            }
        });

        // Every bind closes the editor and shows the text again, so any notifyDataSetChanged also
        // closes a row that was open for editing.
        final LinearLayout edit = holder.text_analy_root_ll;
        edit.setEnabled(false);
        edit.setVisibility(View.GONE);
        final LinearLayout analy=holder.text_analy_root_ll2;
        analy.setVisibility(View.VISIBLE);

        final EditText editText=holder.analy_root_edit;
        final TextView text_anay_content=holder.text_anay_content;

        holder.analy_root_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Enter only logs; returning false lets the EditText handle the key as usual.
                if (keyCode==KeyEvent.KEYCODE_ENTER){
                    //回车
                    LogUtils.i("确认修改");

                }

                return false;
            }
        });

        holder.text_analysis_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                edit.setVisibility(View.VISIBLE);
                edit.setEnabled(true);
                analy.setVisibility(View.GONE);
                // The editor gets the raw stored content, not the Html.fromHtml rendering shown in
                // the row.
                editText.setText(data.get(position).content+"");
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard so it comes up for the editor that just took focus.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        holder.analy_root_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Keeps the list and its parents from taking over the gesture, so the editor can
                // scroll its own text; returning false still lets the EditText handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        holder.text_analysis_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //删除改笔记
                UserCollectGet userCollectGet=new UserCollectGet(new UserCollectGet.UserCollectGetData());
                userCollectGet.Data.ID=data.get(position).ID;
                userCollectGet.Data.Username=username;
                // The delete request's reply is not checked; the row is removed locally right
                // after the request is sent.
                Observable<Result<BaseBean>> observable=BaseUrlServiceHelper.deleteUserAnalysis(userCollectGet);
                observable.subscribe(new BaseConsumer<BaseBean>(false)
                {
                    @Override
                    protected void onSuccessData(BaseBean bean)
                    {

                    }
                });
                // The linked list is searched first because the match reads data.get(position).ID,
                // which is gone once the row is removed below; only the first row with that ID is
                // removed.
                for (int i = 0; i < otherData.size(); i++)
                {
                    if (otherData.get(i).ID.equals(data.get(position).ID)){
                        otherData.remove(i);
                        textAnalyAdapter.setData(otherData);
                        textAnalyAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                //本地删除
                data.remove(position);
                notifyDataSetChanged();
                // Lets the owner react; the fragment uses this on its hot list to forget the
                // user's remembered note.
                if (onDeleteAnalysisListener!=null){
                    onDeleteAnalysisListener.delete();
                }
            }
        });
        holder.confirm_update_analy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Blank or whitespace-only text is refused with a toast, and the editor stays
                // open.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())){
                    //请求修改   记录修改位置
                    UserCollectGet userCollectGet=new UserCollectGet(new UserCollectGet.UserCollectGetData());
                    userCollectGet.Data.ID=data.get(position).ID;
                    userCollectGet.Data.content=editText.getText().toString().trim();

                    userCollectGet.Data.Username=username;

                    BaseUrlServiceHelper.questionAnalysisUpdate(true,userCollectGet)
                            .subscribe(new BaseConsumer<AppointmentInfo>()
                            {
                                @Override
                                protected void onSuccessData(AppointmentInfo bean)
                                {
                                    // Applies the edit saved below in thisChangePosition and
                                    // userChangeString, copies the text into the linked list's row
                                    // with the same ID, then clears both markers. Any other reply
                                    // only shows the server's message.
                                    if (bean.ResultCode==0&&thisChangePosition!=-1){
                                        //修改了那个位置的数据
                                        data.get(thisChangePosition).content=userChangeString;
                                        //通知另外的中的数据也改一改
                                        for (int i = 0; i < otherData.size(); i++)
                                        {
                                            if (otherData.get(i).ID.equals(data.get(thisChangePosition).ID)){
                                                otherData.get(i).content=userChangeString;
                                                textAnalyAdapter.setData(otherData);
                                                textAnalyAdapter.notifyDataSetChanged();
                                                break;
                                            }

                                        }

                                        thisChangePosition=-1;
                                        userChangeString="";
                                        notifyDataSetChanged();
                                    }else {
                                        myToast.showToast(bean.Message+"");
                                    }
                                }
                            });

                    // The editor closes as soon as the request is sent; the row keeps its old text
                    // until the success callback writes the new one.
                    edit.setVisibility(View.GONE);
                    edit.setEnabled(false);
                    analy.setVisibility(View.VISIBLE);

                    //改动的位置
                    thisChangePosition=position;
                    //改动的文字
                    userChangeString=editText.getText().toString().trim();

                }else {
                    myToast.showToast("内容不能为空...");
                }
            }
        });

        holder.cancel_update_analy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Cancel only hides the editor; the typed text is dropped, and the next open
                // refills it from the stored content.
                edit.setVisibility(View.GONE);
                edit.setEnabled(false);
                analy.setVisibility(View.VISIBLE);

            }
        });

        return view1;
    }

    /**
     * 点赞点踩相关操作
     */
    private void sendStatus(int ApproveStatus,int position,int ApproveStatuss)
    {
        //点赞或者点踩的状态
        LogUtils.i("action:"+ApproveStatuss);
        // ApproveStatus is the tapped button (1 approve, 0 disapprove), and ApproveStatuss is the
        // row's status before the tap.
        String myUsername= UIUtils.getUserName();
        SubmitApproveBean submitApproveBean1=new SubmitApproveBean(new SubmitApproveBean.SubmitApproveData());
        submitApproveBean1.Data.AnalysisID=data.get(position).ID;
        submitApproveBean1.Data.username=myUsername;

        // Tapping the button that matches the current status sends action 0, which withdraws the
        // vote; any other tap sends action 1. For example, status 1 and a tap on approve gives
        // action 0.
        if (ApproveStatus==1&&ApproveStatuss==1||ApproveStatus==0&&ApproveStatuss==0){
            //取消赞操作
            submitApproveBean1.Data.action=0;
        }else {
            //点赞或者点踩操作
            submitApproveBean1.Data.action=1;
        }

        // Local state changes before the request: 0 and 1 mean disapproved and approved, 2 means
        // neither. Example: status 1 with ApproveCount 5, tap disapprove, gives status 0,
        // ApproveCount 4 and NoApproveCount one higher; a second disapprove tap gives status 2 and
        // lowers NoApproveCount again.
        submitApproveBean1.Data.ApproveStatus=ApproveStatus;
        if (data.get(position).ApproveStatus==0&&ApproveStatus==0){
            //点不好
            //前面点踩且后面点踩
            data.get(position).ApproveStatus=2;
            data.get(position).NoApproveCount--;
        }else if (data.get(position).ApproveStatus==0&&ApproveStatus==1){
            //前面点踩且后面点赞
            data.get(position).ApproveStatus=1;
            data.get(position).NoApproveCount--;
            data.get(position).ApproveCount++;
        }else if (data.get(position).ApproveStatus==1&&ApproveStatus==0){
            //前面点赞然后后面点踩
            data.get(position).ApproveStatus=0;
            data.get(position).NoApproveCount++;
            data.get(position).ApproveCount--;
        }else if (data.get(position).ApproveStatus==1&&ApproveStatus==1){
            //前面点赞然后后面还是点赞--说明取消赞操作
            data.get(position).ApproveStatus=2;
            data.get(position).ApproveCount--;
        }else if (data.get(position).ApproveStatus==2&&ApproveStatus==0){
            //上一条是无所谓且点踩
            data.get(position).ApproveStatus=0;
            data.get(position).NoApproveCount++;
        }else if (data.get(position).ApproveStatus==2&&ApproveStatus==1){
            //上一条是无所谓且点赞
            data.get(position).ApproveStatus=1;
            data.get(position).ApproveCount++;
        }

        LogUtils.i("点赞json:"+new Gson().toJson(submitApproveBean1));
        //更改状态之后更改另外一个的状态
        for (int i = 0; i < otherData.size(); i++)
        {
            // Copies the counts and status to the first linked row with the same ID, so both lists
            // show the same vote.
            if (otherData.get(i).ID.equals(data.get(position).ID)){
                //数据一致
                otherData.get(i).ApproveCount=data.get(position).ApproveCount;
                otherData.get(i).NoApproveCount=data.get(position).NoApproveCount;
                otherData.get(i).ApproveStatus=data.get(position).ApproveStatus;
                textAnalyAdapter.setData(otherData);
                textAnalyAdapter.notifyDataSetChanged();
                break;
            }
        }

        //更新本地的UI
        TextAnalyAdapter.this.notifyDataSetChanged();

        // The reply does not change local state. On ResultCode 0 its message is shown as a toast,
        // which is why the callback is moved to the main thread.
        BaseUrlServiceHelper.sendStatusApprove(submitApproveBean1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<ApproveResultBean>()
                {
                    @Override
                    protected void onSuccessData(ApproveResultBean bean)
                    {
                        if (bean.ResultCode==0){
                            myToast.showToast(bean.Message+"");
                        }
                    }
                });
    }


    /**
     * Replaces only the rows and keeps the link; the linked adapter calls this to re-point at its
     * own list after mirroring a change.
     */
    public void setData(List<TextHotAnalyBean.Data> data)
    {
        this.data = data;
    }

    /**
     * Sets this adapter's rows together with the linked adapter and its list. The caller still has
     * to call notifyDataSetChanged to redraw.
     */
    public void setData(List<TextHotAnalyBean.Data> data,List<TextHotAnalyBean.Data> otherData,TextAnalyAdapter textAnalyAdapter)
    {
        this.data = data;
        this.otherData=otherData;
        this.textAnalyAdapter=textAnalyAdapter;
    }

    /**
     * Clears the context reference; the fragment calls this from onDestroy.
     */
    public void destory()
    {
        context=null;
    }

    public void setOnDeleteAnalysisListener(OnDeleteAnalysisListener onDeleteAnalysisListener)
    {
        this.onDeleteAnalysisListener = onDeleteAnalysisListener;
    }
}
