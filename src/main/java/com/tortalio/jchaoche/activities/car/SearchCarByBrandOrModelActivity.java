/*
 * Builds the car search screen: a query box, a row of hot-search tags and a row of past searches
 * loaded from the stored current user. A submitted query or a tapped history tag is posted on the
 * default EventBus with tag "carFiltration" and the screen closes, so the screen listening for
 * that tag runs the search. A new query is added to the history row and the user is saved with the
 * history list; the delete icon empties the list, the stored record and the row. initData must run
 * before initView because the tag rows are built from the lists it fills.
 */
package com.tortalio.jchaoche.activities.car;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.utils.TextViewUtils;
import com.tortalio.jchaoche.views.SimpleFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>Description:
 * 热搜和品牌型号搜索</p>
 *
 * @Package com.tortalio.jchaoche.activities.car
 */
public class SearchCarByBrandOrModelActivity extends BaseActivity {

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.layout_search)
    RelativeLayout mLayoutSearch;
    @BindView(R.id.text_cancel)
    TextView mTextCancel;
    @BindView(R.id.layout_flow_hot)
    SimpleFlowLayout mLayoutFlowHot;
    @BindView(R.id.layout_flow_history)
    SimpleFlowLayout mLayoutFlowHistory;
    @BindView(R.id.image_delete_history)
    ImageView mImageDeleteHistory;

    /**
     * Each helper drives its own flow layout; only the history helper gets a click listener and is
     * refreshed or cleared.
     */
    private TextViewUtils mHotSearchTextUtils;
    private TextViewUtils mHistorySearchTextUtils;
    private ArrayList<String> mStringList;
    /**
     * Never null after initData, since a user with no saved history gets an empty list, so the
     * size(), clear() and equals loops below need no null checks.
     */
    private List<String> mSearchHistoryList;
    private User mCurrentUser;


    @Override
    public int getContentViewLayout() {
        return R.layout.activity_search_car_by_brand_or_model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        initData();
        initView();
    }

    private void initData() {
        mCurrentUser = UserPreferenceUtils.getCurrentUser();
        mSearchHistoryList = mCurrentUser.getSearchHistoryList();
        if (mSearchHistoryList == null) {
            mSearchHistoryList = new ArrayList<>();
        }
        mStringList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            mStringList.add("记录坐标--->" + i);
        }
    }

    private void initView() {
        initSearchView();
        mHotSearchTextUtils = new TextViewUtils();
        mHotSearchTextUtils.createToolBar(mStringList, mLayoutFlowHot);
        mHistorySearchTextUtils = new TextViewUtils();
        mHistorySearchTextUtils.createToolBar(mSearchHistoryList, mLayoutFlowHistory);
        // A tapped history tag skips the duplicate check and the save, since its text is already
        // in the history; it only posts the event and closes.
        mHistorySearchTextUtils.setOnToolBarListener(new TextViewUtils.OnToolBarClickListener() {
            @Override
            public void onToolBarClick(int position, String checkedString) {
                postEventMessage(checkedString);
                finish();
            }
        });
    }

    private void initSearchView() {
        // Keeps the query field expanded instead of collapsing the view to its icon.
        mSearchView.setIconifiedByDefault(false);
        //设置提示文字
        SpannableString spanText = new SpannableString("请输入汽车品牌、型号");
        //设置字体大小、颜色
        spanText.setSpan(new AbsoluteSizeSpan(14, true), 0,
                spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0,
                spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSearchView.setQueryHint(spanText);
        // The inner text field and the magnifier icon are reached through the support SearchView's
        // own view ids, because SearchView has no setters for their style.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete)
                mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(10, 0, 0, 10);
        // 获取搜索放大镜
        ImageView mSearchImageView = (ImageView) mSearchView.findViewById(R.id.search_button);
        mSearchImageView.setImageResource(R.mipmap.icon_search);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchText) {
                // finish() only schedules the close, so the event post and history update below
                // still run in this call.
                finish();
                //跳到结果界面，进行搜索
                postEventMessage(searchText);
                //已有的搜索记录不再重复保存
                for (int i = 0; i < mSearchHistoryList.size(); i++) {
                    if (searchText.equals(mSearchHistoryList.get(i))) {
                        return false;
                    }
                }
                // refreshView updates the history row with the query, then the user is stored
                // again with mSearchHistoryList so the history is kept for the next visit.
                mHistorySearchTextUtils.refreshView(searchText);
                mCurrentUser.setSearchHistoryList(mSearchHistoryList);
                UserPreferenceUtils.updateCurrentUser(mCurrentUser);
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Receivers match on the tag "carFiltration" and read the query from the message field.
     */
    private void postEventMessage(String searchText) {
        EventTypeBean typeBean = new EventTypeBean();
        typeBean.setMessage(searchText);
        typeBean.setTag("carFiltration");
        EventBus.getDefault().post(typeBean);
    }

    @OnClick({R.id.text_cancel, R.id.image_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            // Clears the list in memory, saves the emptied list on the user, then removes the tag
            // views, so memory, storage and screen agree.
            case R.id.image_delete_history:
                mSearchHistoryList.clear();
                mCurrentUser.setSearchHistoryList(mSearchHistoryList);
                UserPreferenceUtils.updateCurrentUser(mCurrentUser);
                mHistorySearchTextUtils.clearViews();
                break;
        }
    }
}
