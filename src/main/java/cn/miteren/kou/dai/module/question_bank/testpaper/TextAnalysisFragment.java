/*
 * Shows the answer analyses for one question in two lists, a hot list and a full list, each backed
 * by a TextAnalyAdapter. Every load fetches both, and each reply re-links the two adapters to the
 * latest pair of lists, so votes, edits and deletes in one list are mirrored into the other. The
 * question ID arrives through setTextAnalysis and is stored as an argument when the view does not
 * exist yet. Loading runs on view creation, on every resume and on update. The own-note button
 * opens OwnAnalysisActivity with the user's previous note and its ID, taken from the first hot row
 * when the user wrote it.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetAllAnalyBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.TextHotAnalyBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCollectGet;
import cn.miteren.kou.dai.module.question_bank.testpaper.holder.TextAnalysisHolder;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnDeleteAnalysisListener;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**题库答疑解析fragment
 */

public class TextAnalysisFragment extends Fragment implements View.OnClickListener
{

    /**
     * Holder built over the fragment's own layout; it supplies all_analy_lvm and the four vote and
     * edit controls that are hidden below.
     */
    private TextAnalysisHolder holder = null;
    private int pageIndex = 1;
    private TextAnalyAdapter textAnalyAdapter;
    private TextAnalyAdapter allAnalyAdapter;
    private String questionID;
    /**
     * Latest hot and full lists. Each reply replaces its own list and links the adapters with the
     * other list as it stands, so whichever reply arrives second sets the final pairing.
     */
    private List<TextHotAnalyBean.Data> hotData=new ArrayList<>();
    private List<TextHotAnalyBean.Data> allData=new ArrayList<>();
    private LinearLayout hot_analy_ll,all_analy_text_ll;
    private ListViewOnMeasure hot_analy_lvm;
    private Disposable disposable;
    private Disposable disposable2;
    private TextView text_analy_note;
    private TextView analy_nonote;
    //用户教育笔记
    private String userPreNoteString;
    /**
     * The user's previous note and its ID, set from the first hot row, cleared when the hot list
     * deletes a row, and passed to OwnAnalysisActivity.
     */
    private String userPreID;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_text_anay, container, false);
        holder = new TextAnalysisHolder(v);
        hot_analy_ll=v.findViewById(R.id.hot_analy_ll);
        hot_analy_lvm=v.findViewById(R.id.hot_analy_lvm);
        all_analy_text_ll=v.findViewById(R.id.all_analy_text_ll);
        text_analy_note=v.findViewById(R.id.text_analy_note);
        analy_nonote=v.findViewById(R.id.analy_nonote);
        //教育笔记的图标和点击事件
        Drawable drawable=UIUtils.getDrawable(R.drawable.test_notes_iv);
        text_analy_note.setCompoundDrawables(drawable,null,null,null);

        text_analy_note.setOnClickListener(this);

        // The hot adapter (type 1) and the full adapter (type 2) are created here; the load
        // callbacks link them to each other later.
        textAnalyAdapter=new TextAnalyAdapter(getActivity(),1,all_analy_text_ll,hot_analy_ll);
        hot_analy_lvm.setAdapter(textAnalyAdapter);
        allAnalyAdapter=new TextAnalyAdapter(getActivity(),2,hot_analy_ll,all_analy_text_ll);
        holder.all_analy_lvm.setAdapter(allAnalyAdapter);


        // The scroll callbacks only log; the full list is fetched once as up to 100 rows, with no
        // further pages.
        holder.all_analy_lvm.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

                LogUtils.i("scrollState:"+scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                LogUtils.i("visibleItemCount:"+visibleItemCount+";totalItemCount:"+totalItemCount);

            }
        });

        //隐藏这四个View
        holder.approve_test_analy.setVisibility(View.GONE);
        holder.noapprove_test_analy.setVisibility(View.GONE);
        holder.text_analysis_delete.setVisibility(View.GONE);
        holder.text_analysis_update.setVisibility(View.GONE);
        //textAnalyAdapter的其他设置...
        textAnalyAdapter.setOnDeleteAnalysisListener(new OnDeleteAnalysisListener()
        {
            // Only the hot list has this listener: a delete there clears the remembered note, so
            // the note screen opens empty. Deletes in the full list do not reach it.
            @Override
            public void delete()
            {
                //删除用户的解析...
                userPreNoteString="";
                userPreID="";
            }
        });

        // Reads an ID that setTextAnalysis stored before the view existed; an empty ID skips
        // loading.
        if (getArguments()!=null){
            questionID=getArguments().getString("questionID");
            if (TextUtils.isEmpty(questionID)){
                return v;
            }
            getAllData();
        }
        return v;
    }

    /**设置题库答疑解析的信息
     * @param questionID
     */
    public void setTextAnalysis(String questionID)
    {
        this.questionID=questionID;
        // Without a view the lists have nowhere to show yet, so the ID is stored in the arguments
        // for onCreateView; otherwise both lists load now.
        if (getView()==null){
            Bundle bundle=new Bundle();
            bundle.putString("questionID",questionID);
            setArguments(bundle);

        }else {
            getAllData();
        }


    }

    public void update(){
        //更新数据
        LogUtils.i("TextAnaynisFragment update");
        getAllData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads on every resume, so coming back from OwnAnalysisActivity fetches both lists
        // again; on first start this runs right after the load in onCreateView.
        getAllData();
    }

    /**
     * 热门题库答疑解析
     */
    public void getHotAnaly()
    {
        UserCollectGet userCollectGet=new UserCollectGet(new UserCollectGet.UserCollectGetData());
        userCollectGet.Data.QuestionID=questionID;
        userCollectGet.Data.Username= UIUtils.getUserName();
        disposable= BaseUrlServiceHelper.getTestPaperHotAnaly(userCollectGet)
            .subscribe(new BaseConsumer<TextHotAnalyBean>(false)
            {
                @Override
                protected void onSuccessData(TextHotAnalyBean bean)
                {
                    // A non-zero ResultCode leaves the hot section and both adapters unchanged.
                    if (bean.ResultCode==0){
                        hotData=bean.Data;
                        hot_analy_ll.setVisibility(View.VISIBLE);
                        // Links each adapter to the other's list: hot rows mirror into allData,
                        // and full rows mirror into the new hot list.
                        textAnalyAdapter.setData(bean.Data,allData,allAnalyAdapter);
                        allAnalyAdapter.setData(allData,bean.Data,textAnalyAdapter);

                        analy_nonote.setVisibility(View.GONE);
                        textAnalyAdapter.notifyDataSetChanged();

                        // The first hot row is the user's own note when it carries the user's name.
                        if (bean.Data!=null&&bean.Data.size()>0&&UIUtils.getUserName().equals(bean.Data.get(0).username)){
                            //用户的
                            userPreNoteString =bean.Data.get(0).content;
                            // userPreID is set only here, so it keeps the value from an earlier
                            // load when the first hot row is not the user's.
                            userPreID=bean.Data.get(0).ID;
                        }
                    }
                }
            });
    }

    /**
     * 所有题库答疑解析
     */
    public void getAllAnaly()
    {
        GetAllAnalyBean.GetAllAnalyData.GetAllAnalyPageInfo getAllAnalyPageInfo
                =new GetAllAnalyBean.GetAllAnalyData.GetAllAnalyPageInfo();
        GetAllAnalyBean.GetAllAnalyData.GetAllAnalyQuery getAllAnalyQuery=
                new GetAllAnalyBean.GetAllAnalyData.GetAllAnalyQuery();
        GetAllAnalyBean.GetAllAnalyData getAllAnalyCode=
                new GetAllAnalyBean.GetAllAnalyData(getAllAnalyPageInfo,getAllAnalyQuery);
        GetAllAnalyBean getAllAnalyBean=new GetAllAnalyBean(getAllAnalyCode);
        // Always asks for page 1 with a page size of 100.
        getAllAnalyPageInfo.CurrentPage=1;
        getAllAnalyPageInfo.PageSize=100;
        getAllAnalyQuery.QuestionID=questionID;
        getAllAnalyQuery.username=UIUtils.getUserName();

        disposable2=BaseUrlServiceHelper.getTestPaperAllAnaly(getAllAnalyBean)
            .subscribe(new BaseConsumer<TextHotAnalyBean>(false)
            {
                @Override
                protected void onSuccessData(TextHotAnalyBean bean)
                {
                    all_analy_text_ll.setVisibility(View.VISIBLE);
                    // Unlike the hot list, a failed reply here hides the full section.
                    if (bean.ResultCode==0){
                        allData=bean.Data;
                        // Re-links in the other direction, so each adapter points at this reply's
                        // list and the current hot list.
                        allAnalyAdapter.setData(bean.Data,hotData,textAnalyAdapter);
                        textAnalyAdapter.setData(hotData,bean.Data,allAnalyAdapter);

                        analy_nonote.setVisibility(View.GONE);
                        allAnalyAdapter.notifyDataSetChanged();
                    }else {
                        all_analy_text_ll.setVisibility(View.GONE);
                    }
                }
            });
    }

    @Override
    public void onDestroy()
    {
        if (allAnalyAdapter!=null){
            allAnalyAdapter.destory();
        }
        if (textAnalyAdapter!=null){
            textAnalyAdapter.destory();
        }

        // Disposing keeps later replies from touching the adapters after destroy; only the latest
        // subscription of each request is held.
        if (disposable!=null){
            disposable.dispose();
        }

        if (disposable2!=null){
            disposable2.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        //点击了教育笔记的按钮
        int id=v.getId();
        if (id==R.id.text_analy_note){
            //去教育笔记的界面  还需要给数据
            if (hotData!=null&&hotData.size()>0&&UIUtils.getUserName().equals(hotData.get(0).username)){
                userPreNoteString=hotData.get(0).content;
            }
            Intent intent=new Intent(UIUtils.getContext(),OwnAnalysisActivity.class);
            intent.putExtra("questionID",questionID);
            intent.putExtra("userPreNoteString", userPreNoteString);
            intent.putExtra("userPreID", userPreID);
            // Opens the note screen with request code 1.
            startActivityForResult(intent,1);
        }
    }


    /**获取所有的数据
     *
     */
    public void getAllData(){
        // Both requests need a question ID; without one nothing is fetched.
        if (TextUtils.isEmpty(questionID)){
            return;
        }
        // The two requests run independently and may answer in either order; each reply re-links
        // both adapters.
        getHotAnaly();
        getAllAnaly();
    }

}
