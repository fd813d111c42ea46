/*
 * Test screen for the presenter layer. Tapping btn_add asks TestPresenter, built with a TestModule
 * and this activity as its TestView, to load page 1 with a page size of 5 and a fixed parameter
 * map. The presenter answers through the TestView callbacks: showToast and bindData show toasts,
 * and the refresh callbacks do nothing. The class also holds a RecyclerView demo: initRecyclerView
 * fills mDataList with sample Person rows, binds them through MyAdapter, and wires add and delete
 * buttons that edit the head of the list and redraw it.
 */
package com.tortalio.jchaoche;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tortalio.data.model.CustomerOverdueBean;
import com.tortalio.jchaoche.presenter.test.TestPresenter;
import com.tortalio.jchaoche.presenter.test.TestView;
import com.tortalio.module.account.TestModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestMainActivity extends AppCompatActivity implements TestView {
    private TestPresenter mTestPresenter;
    private RecyclerView mRecyclerView;

    private List<Person> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);
        // Must come before the click listener, whose handler calls mTestPresenter.
        initPresenter();

        Button btnAdd = (Button) findViewById(R.id.btn_add);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page arguments are passed as strings: an empty user name, page size 5 and page
                // index 1.
                String userName = "";
                String pageSize = "5";
                String pageIndex = "1";
                mTestPresenter.loadData(userName, pageSize, pageIndex, addCommonPexfixMap());
            }
        });
    }

    private void initPresenter() {
        mTestPresenter = new TestPresenter(new TestModule(), this);
    }

    /**
     * Builds a fresh HashMap on every call, so whatever the presenter does with one request's map
     * never carries over to the next; the three keys are fixed.
     */
    private Map<String, String> addCommonPexfixMap() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("Uid", "5654726880145193998");
        paramMap.put("Uip", "192.168.100.184");
        paramMap.put("Pwd", "YOUR_PWD_HASH");
        return paramMap;
    }


    private void initRecyclerView() {
        // 获得RecyclerView对象
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Button btnAdd = (Button) findViewById(R.id.btn_add);
        Button btnDel = (Button) findViewById(R.id.btn_del);
        // 给RecyclerView对象指定一个布局管理器，这里选择反向的纵向LinearLayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        // 设置Adapter
        MyAdapter adapter = new MyAdapter(this,mDataList);
        mRecyclerView.setAdapter(adapter);
        //添加数据
        initData();
        adapter.setData(mDataList);
        // 为按钮设置点击事件
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_add) {
                    // 在第一个位置添加一条数据
                    Person person = new Person();
                    person.setName("新成员");
                    person.setAge(88);
                    person.setType(1);
                    // With the reversed layout, index 0 is drawn at the bottom edge, so the new
                    // row appears there.
                    mDataList.add(0, person);
                } else if (view.getId() == R.id.btn_del) {
                    // 删除第一条数据
                    mDataList.remove(0);
                }
                // 通知RecyclerView进行改变
                adapter.notifyDataSetChanged();
            }
        };
        btnAdd.setOnClickListener(clickListener);
        btnDel.setOnClickListener(clickListener);
    }

    /**
     * Adds ten groups of three rows, 30 in all: a type-2 leader followed by two type-1 members,
     * all with age i; for i = 3 that is "组长:3" and then "队员：3" twice, each aged 3.
     */
    private void initData() {
        for (int i = 0; i < 10; i++) {
            Person team = new Person();
            team.setAge(i);
            team.setName("组长:" + i);
            team.setType(2);
            mDataList.add(team);

            for (int j = 0; j < 2; j++) {
                Person person = new Person();
                person.setAge(i);
                person.setName("队员：" + i);
                person.setType(1);
                mDataList.add(person);
            }
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * The presenter's refresh signals have no visible effect on this screen.
     */
    @Override
    public void showRefreshing() {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void bindData(CustomerOverdueBean tasks) {
        // Prints the bean, then toasts the page's list size and the total record count, e.g.
        // "size-->5---allCount-->42" for a five-row page.
        System.out.print(tasks);

        Toast.makeText(this, "size-->" + tasks.getCustomerOverdueLists()
                .size() + "---allCount-->" + tasks.getAllRecordCount(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws Person rows from the list it was given, choosing a layout for each row from the row's
     * type.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Person> mPersonList;
        private Context mContext;

        /**
         * View-type keys returned by getItemViewType and matched in onCreateViewHolder.
         */
        private int TYPE_SMALL = 100;
        private int TYPE_LAGE = 110;

        public MyAdapter(Context context, List<Person> datas) {
            this.mPersonList = datas;
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for a viewType other than the two constants, which getItemViewType
            // never produces.
            RecyclerView.ViewHolder holder = null;
            View view;
            if (viewType == TYPE_SMALL) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder1,
                        parent, false);
                holder = new MyViewHolder1(view);
            } else if (viewType == TYPE_LAGE) {
                holder = new MyViewHolder2(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_holder2, parent, false));
            }
            return holder;
        }

        /**
         * 通过位置索引获取到集合当中的数据，
         * 然后使用ViewHolder中相对应的类型来绑定数据。
         *
         * @param holder   viewHolder
         * @param position position
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both holder types get the same text, so only the inflated layout differs; a Person
            // aged 5 named "A" shows "5岁" and "姓名：A".
            Person person = mPersonList.get(position);
            if (holder instanceof MyViewHolder1) {

                ((MyViewHolder1) holder).ageTv.setText(person.getAge() + "岁");
                ((MyViewHolder1) holder).nameTv.setText("姓名：" + person.getName());

            }
            if (holder instanceof MyViewHolder2) {
                ((MyViewHolder2) holder).ageTv.setText(person.getAge() + "岁");
                ((MyViewHolder2) holder).nameTv.setText("姓名：" + person.getName());
            }

        }

        /**
         * Appends rather than replaces; mPersonList is the same list object passed to the
         * constructor, not a copy.
         */
        public void setData(List<Person> mPersonList) {
            this.mPersonList.addAll(mPersonList);
        }

        @Override
        public int getItemCount() {
            return mPersonList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only type 1 selects TYPE_LAGE (item_holder2, MyViewHolder2); every other type, such
            // as a type-2 leader, selects TYPE_SMALL (item_holder1, MyViewHolder1).
            return mPersonList.get(position).getType() == 1 ? TYPE_LAGE : TYPE_SMALL;
        }

        /**
         * Caches the name and age TextViews of an item_holder1 row so that binding skips
         * findViewById.
         */
        class MyViewHolder1 extends RecyclerView.ViewHolder {
            TextView nameTv;
            TextView ageTv;

            public MyViewHolder1(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                ageTv = (TextView) itemView.findViewById(R.id.age);
            }
        }

        /**
         * Makes the same lookups as MyViewHolder1, in the item_holder2 layout.
         */
        class MyViewHolder2 extends RecyclerView.ViewHolder {
            TextView nameTv;
            TextView ageTv;

            public MyViewHolder2(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                ageTv = (TextView) itemView.findViewById(R.id.age);
            }
        }
    }

    /**
     * Plain row data; in initData, type 2 marks a group leader and type 1 a member, and the type
     * alone decides the row layout.
     */
    class Person {
        private String name;
        private int age;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
