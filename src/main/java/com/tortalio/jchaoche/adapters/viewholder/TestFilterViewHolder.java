/*
 * Shows a TestPreson's name and age in two text views, which are found once in the constructor and
 * reused on every bind. Each value is prefixed by a fixed label, so an age value of 30 displays as
 * 年龄30.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tortalio.data.model.TestPreson;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class TestFilterViewHolder extends RecyclerViewHolder<TestPreson> {

    TextView nameTv;
    TextView ageTv;

    public TestFilterViewHolder(View itemView) {
        super(itemView);
        nameTv = (TextView) itemView.findViewById(R.id.name);
        ageTv = (TextView) itemView.findViewById(R.id.age);
    }

    @Override
    public void onBind(TestPreson data, int position) {
        nameTv.setText("姓名：" + data.getName());
        ageTv.setText("年龄" + data.getAge());
    }
}
