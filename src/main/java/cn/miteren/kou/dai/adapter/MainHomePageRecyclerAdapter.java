/*
 * Displays the home page as one flat list of rows of five kinds: a module-button strip, section
 * titles, live lessons, pocket-book cards and course cards. setDataList flattens a
 * HomePageModuleData into listData and tags each MyMainHomePageData with a type, which
 * getItemViewType returns unchanged. onCreateViewHolder picks a holder class from that type, and
 * onBindViewHolder branches on the holder class and casts objectData to the matching bean. When
 * the list uses a GridLayoutManager, types 1 to 3 fill the full width and the cards share rows.
 * Card and live-row taps are reported through OnHomePageItemClickListener as integer codes, while
 * the title's look-more link opens pages directly.
 */
package cn.miteren.kou.dai.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.LiveDetailsItemData;
import cn.miteren.kou.dai.bean.MyMainHomePageData;
import cn.miteren.kou.dai.bean.ParentClassroomCourseListData;
import cn.miteren.kou.dai.holder.LiveContentHolder;
import cn.miteren.kou.dai.inter.OnHomePageItemClickListener;
import cn.miteren.kou.dai.module.book.activity.PocketBookActivity;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.MainModuleView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 有4种类型的Item
 */
public class MainHomePageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; setDataList replaces its whole contents. Each entry's objectData must
     * be the type that onBindViewHolder casts it to: a List for type 1, a String for 2,
     * LiveDetailsItemData for 3, FindBooksBean for 4 and ParentClassroomCourseListData otherwise.
     */
    public List<MyMainHomePageData> listData = new ArrayList<>();
    private OnHomePageItemClickListener listener;
    /**
     * Handed to MainModuleView.setDataList each time the module row is bound.
     */
    private FragmentManager fragmentManager;

    public MainHomePageRecyclerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1, 2 and 3 get the module, title and live holders; every other type, including 4
        // and 5, falls through to the card layout.
        if (viewType == 1) {
            return new MainHomePageModuleViewHolder(UIUtils.layoutInflater(R.layout.item_main_module_view, parent));
        } else if (viewType == 2) {
            return new MainHomePageTitleViewHolder(UIUtils.layoutInflater(R.layout.item_fragment_main_home_page_title, parent));
        } else if (viewType == 3) {
            return new LiveContentHolder(UIUtils.layoutInflater(R.layout.item_pplive_homepage, parent));
        } else {
            return new MainHomePageContentViewHolder(UIUtils.layoutInflater(R.layout.item_fragment_main_home_page_content, parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Because onCreateViewHolder derives the holder class from the row type, each branch below
        // can cast objectData to what setDataList stored for that type.
        final MyMainHomePageData pageData = listData.get(position);
        if (holder instanceof MainHomePageModuleViewHolder) {
            MainHomePageModuleViewHolder moduleViewHolder = (MainHomePageModuleViewHolder) holder;
            // A type-1 row holds the raw buttonList, passed on unchanged to the module view.
            List objectData = (List) pageData.objectData;
            moduleViewHolder.moduleView.setDataList(fragmentManager, null, objectData);

        } else if (holder instanceof MainHomePageTitleViewHolder) {
            final MainHomePageTitleViewHolder titleViewHolder = (MainHomePageTitleViewHolder) holder;
            String objectData = (String) pageData.objectData;
            titleViewHolder.titleTextView.setText(objectData);
            titleViewHolder.lookMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // turnPageType picks the look-more target: 1 opens the action page with type
                    // 99 and typeAction 2, 2 starts PocketBookActivity, and any other value opens
                    // type 99 with typeAction 1.
                    if (pageData.turnPageType == 1) {
                        ActionBean actionBean = new ActionBean();
                        actionBean.type = "99";
                        actionBean.typeAction = "2";
                        UIUtils.startActionPage(actionBean);
                    } else if (pageData.turnPageType == 2) {
                        // NEW_TASK lets the activity start from UIUtils.getContext even when that
                        // context is not an Activity, which Android otherwise rejects.
                        UIUtils.getContext().startActivity(new Intent(UIUtils.getContext(), PocketBookActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {//精品课程
                        ActionBean actionBean = new ActionBean();
                        actionBean.type = "99";
                        actionBean.typeAction = "1";
                        UIUtils.startActionPage(actionBean);
                    }
                }
            });

        } else if (holder instanceof LiveContentHolder) {
            // Live rows use the shared LiveContentHolder layout and are filled by dealContent.
            dealContent((LiveContentHolder) holder, (LiveDetailsItemData) pageData.objectData);
        } else if (holder instanceof MainHomePageContentViewHolder) {
            final MainHomePageContentViewHolder contentViewHolder = (MainHomePageContentViewHolder) holder;
            // Card holders are recycled between book and course rows, so the strike-through and
            // the buy-icon visibility left by an earlier bind are reset first. Course rows set the
            // strike-through again further down.
            contentViewHolder.numTextView.setPaintFlags(0);
            contentViewHolder.buyImageView.setVisibility(View.VISIBLE);
            //4=口袋   课程靠后
            if (pageData.type == 4) {
                final FindBooksBean booksBean = (FindBooksBean) pageData.objectData;
                contentViewHolder.numTextView.setText("已售" + booksBean.pBuy);
                contentViewHolder.priceTextView.setText("￥" + UIUtils.formatDecimal(booksBean.favourPrice, 2));
                contentViewHolder.titleTextView.setText(booksBean.title);
                UIUtils.loadImage(contentViewHolder.coverImageView, booksBean.bigImg);
                // Book cards hide the buy icon, although its image and click listener are still
                // set below.
                contentViewHolder.buyImageView.setVisibility(View.GONE);

                // The icon shows the cancel image when the product is already in the shopping cart
                // and the add-to-cart image otherwise.
                contentViewHolder.buyImageView.setImageResource(UIUtils.isExistShopCar(booksBean.productId) ? R.drawable.cancel_shop : R.drawable.main_home_page_buy_car);
                contentViewHolder.buyImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 4 is a cart action keyed by product id, shared with course cards.
                        // The listener is called without a null check, so it must be set before
                        // any tap.
                        listener.clickItem(4, booksBean.productId);
                    }
                });
                contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 5 opens a book by its product id.
                        listener.clickItem(5, booksBean.productId);
                    }
                });
            } else {//课程属性
                final ParentClassroomCourseListData courseListData = (ParentClassroomCourseListData) pageData.objectData;
                // Course cards put the original price, struck through, in numTextView and the
                // current price in priceTextView, both formatted to two decimals.
                contentViewHolder.numTextView.setText("￥" + UIUtils.formatDecimal(courseListData.getPrice(), 2));
                contentViewHolder.priceTextView.setText("￥" + UIUtils.formatDecimal(courseListData.getCurrentPrice(), 2));
                contentViewHolder.titleTextView.setText(courseListData.getTitle());
                contentViewHolder.numTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                UIUtils.loadImage(contentViewHolder.coverImageView, courseListData.getImg());

                contentViewHolder.buyImageView.setImageResource(UIUtils.isExistShopCar(courseListData.getProductsId()) ? R.drawable.cancel_shop : R.drawable.main_home_page_buy_car);
                contentViewHolder.buyImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.clickItem(4, courseListData.getProductsId());
                    }
                });
                contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 6 passes the whole course bean instead of only a product id.
                        listener.clickItem(6, courseListData);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's stored type, so it must stay in step with the branches in
        // onCreateViewHolder and getSpanSize.
        return listData.get(position).type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; under any other manager the lookup is not
        // installed.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    // The module strip, titles and live rows take the whole span, and cards take
                    // one span each. With a span count of 3, for example, the up to three cards of
                    // a section share one row.
                    if (itemViewType == 1 || itemViewType == 2 || itemViewType == 3) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    private void dealContent(LiveContentHolder holder, final LiveDetailsItemData liveList) {

        // An empty or null portrait URL falls back to the default head image instead of going
        // through Glide.
        if (!TextUtils.isEmpty(liveList.teacherPortrait)) {
            Glide.with(UIUtils.getContext()).load("" + liveList.teacherPortrait)
                    .into(holder.pplive_homepage_head);
        } else {
            holder.pplive_homepage_head.setImageResource(R.drawable.user_head);
        }
        holder.pplive_homepage_title.setText("" + liveList.activityTitle);
        holder.pplive_homepage_teachername.setText("" + liveList.teacherName);
        // The date and time are joined with four spaces into one label.
        holder.pplive_homepage_time.setText(liveList.liveDate + "    " + liveList.liveTime);
        // Status 2 is live, shown as green text. Statuses 3 and 4 both show the appointment count
        // in orange but with different icons, and statuses 5 and 6 show the replay text.
        switch (liveList.classHoursStatus) {
            case 2:
                setDrawable(R.drawable.pplive_homepage_ing, holder.pplive_homepage_living, "<font color='#28B86A'>直播中...</font>");
                break;
            case 3:
                String notBudget = "<font color='#FF6700'>" + liveList.appointmentCount + "</font>人预约";
                setDrawable(R.drawable.pplive_homepage_unappoint, holder.pplive_homepage_living, notBudget);
                break;
            case 4:
                String budget = "<font color='#FF6700'>" + liveList.appointmentCount + "</font>人预约";
                setDrawable(R.drawable.pplive_homepage_appoint, holder.pplive_homepage_living, budget);
                break;
            case 5:
                setDrawable(R.drawable.pplive_homepage_end, holder.pplive_homepage_living, "查看回放");
                break;
            case 6:
                setDrawable(R.drawable.pplive_homepage_end, holder.pplive_homepage_living, "查看回放");
                break;
        }
        // The cost badge shows only for lessons that are neither bought nor free.
        holder.pplive_homepage_cost.setVisibility(liveList.buy || liveList.free ? View.GONE : View.VISIBLE);

        holder.pplive_homepage_living.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 3 reports code 2 and status 4 reports code 3. Every other status,
                // including live and replay, reports code 1.
                switch (liveList.classHoursStatus) {
                    case 3:
                        listener.clickItem(2, liveList);
                        break;
                    case 4:
                        listener.clickItem(3, liveList);
                        break;
                    default:
                        listener.clickItem(1, liveList);
                        break;
                }

            }
        });
        holder.pplive_homepage_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the whole row always reports code 1, and does nothing while no listener
                // is set.
                if (listener != null) {
                    listener.clickItem(1, liveList);
                }
            }
        });
    }

    /**
     * Renders s as HTML so that its font tags colour the text, and places the drawable in the
     * bottom slot of setCompoundDrawables, below the text.
     */
    private void setDrawable(int id, TextView view, String s) {
        view.setText(Html.fromHtml(s));
        Drawable drawable = UIUtils.getDrawable(id);
        view.setCompoundDrawables(null, null, null, drawable);
    }

    public void setDataList(HomePageModuleData homePageModuleData) {
        // Rebuilds from scratch. Each section is added only when its list is non-null and
        // non-empty, and the order of the blocks below is the order on screen.
        listData.clear();
        //添加模块数据
        if (homePageModuleData.buttonList != null && homePageModuleData.buttonList.size() > 0) {
            // The whole buttonList becomes a single full-width type-1 row.
            MyMainHomePageData moduleData = new MyMainHomePageData(1, homePageModuleData.buttonList);
            listData.add(moduleData);
        }
        //首页直播模块
        HomePageModuleData.AppLiveVo appLiveVo = homePageModuleData.appLiveVo;
        if (appLiveVo != null && appLiveVo.appLiveList != null && appLiveVo.appLiveList.size() > 0) {
            // Each section title carries its own second constructor argument: 1 here, 2 for pocket
            // books and 3 for courses.
            MyMainHomePageData moduleData = new MyMainHomePageData(2, 1, appLiveVo.title);
            listData.add(moduleData);

            // Every live item is added, with no cap, as its own type-3 row.
            for (LiveDetailsItemData data : appLiveVo.appLiveList) {
                MyMainHomePageData myData = new MyMainHomePageData(3, data);
                listData.add(myData);
            }

        }

        //添加口袋课模块 3个
        HomePageModuleData.PocketBookVoBean pocketBookVo = homePageModuleData.pocketBookVo;
        if (pocketBookVo != null && pocketBookVo.vo != null && pocketBookVo.vo.size() > 0) {
            MyMainHomePageData titleData = new MyMainHomePageData(2, 2, pocketBookVo.title);
            listData.add(titleData);
            // j caps the books at three: the loop breaks right after the third is added, so a list
            // of 5 books yields rows for the first 3 only.
            int j = 0;
            for (FindBooksBean bean : pocketBookVo.vo) {
                MyMainHomePageData myData = new MyMainHomePageData(4, bean);
                listData.add(myData);
                j++;
                if (j >= 3) {
                    break;
                }
            }

        }

        //添加精品课模块
        HomePageModuleData.BoutiqueCourseVOBean boutiqueCourseVO = homePageModuleData.boutiqueCourseVO;
        if (boutiqueCourseVO != null && boutiqueCourseVO.courseList != null && boutiqueCourseVO.courseList.size() > 0) {

            MyMainHomePageData titleData = new MyMainHomePageData(2, 3, boutiqueCourseVO.title);
            listData.add(titleData);

            // Courses are capped at three the same way, so at most three type-5 rows follow the
            // title.
            int i = 0;
            for (ParentClassroomCourseListData data : boutiqueCourseVO.courseList) {
                MyMainHomePageData courseData = new MyMainHomePageData(5, data);
                listData.add(courseData);

                i++;
                if (i >= 3) {
                    break;
                }
            }

        }

        // A single full refresh once every row is in place.
        notifyDataSetChanged();
    }

    /**
     * The field is read when a click happens, not when a row is bound, so setting it later still
     * applies to rows already on screen.
     */
    public void setOnHomePageItemClickListener(OnHomePageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 带标题的条目
     */
    class MainHomePageTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView lookMoreView;

        public MainHomePageTitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_fragment_main_home_title);
            lookMoreView = (TextView) itemView.findViewById(R.id.item_fragment_main_home_look_more);
        }
    }

    /**
     * 模块按钮
     */
    class MainHomePageModuleViewHolder extends RecyclerView.ViewHolder {
        public MainModuleView moduleView;

        public MainHomePageModuleViewHolder(View itemView) {
            super(itemView);
            moduleView = (MainModuleView) itemView.findViewById(R.id.fragment_main_course_main_module_view);
        }
    }


    /**
     * 主页主体数据
     */
    class MainHomePageContentViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImageView;
        public TextView titleTextView;
        public TextView priceTextView;
        public TextView numTextView;
        public ImageView buyImageView;

        public MainHomePageContentViewHolder(View itemView) {
            super(itemView);
            coverImageView = (ImageView) itemView.findViewById(R.id.main_home_page_content_cover);
            titleTextView = (TextView) itemView.findViewById(R.id.main_home_page_content_title);
            priceTextView = (TextView) itemView.findViewById(R.id.item_fragment_main_home_page_price);
            numTextView = (TextView) itemView.findViewById(R.id.main_home_page_content_num);
            buyImageView = (ImageView) itemView.findViewById(R.id.main_home_page_content_image);
        }
    }


}
