/*
 * Yes/no dialog that shows a caller-supplied message with cancel and submit buttons and is 80% of
 * the screen wide. Instances come only from newInstance or show, since the constructor is private.
 * onCreate wires both buttons to one listener, which reports the choice to onChooseListener and
 * then dismisses.
 */
package com.tortalio.jchaoche.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tortalio.jchaoche.R;

/**
 * Description: 自定义Dialog对方选项为是或否
 */

public class SuggestDialog extends Dialog {

    private Context mContext;

    private String mTitleText;
    private onChooseListener mOnChooseListener;

    private SuggestDialog(@NonNull Context context, String titleText)
    {
        super(context, R.style.gray_bg_dialog);
        mTitleText = titleText;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_dailog);
        Button mButtonCancel = (Button) findViewById(R.id.button_cancel);
        Button mButtonSubmit = (Button) findViewById(R.id.button_submit);
        TextView mTitleView = (TextView) findViewById(R.id.text_content);
        mTitleView.setText(mTitleText);

        // Cancel reports true and submit reports false, matching the interface's documented
        // meanings. The listener is called without a null check, so one must be set before a
        // button is clicked.
        View.OnClickListener onClickListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                switch (v.getId())
                {
                    case R.id.button_cancel:
                        mOnChooseListener.onChoose(true);
                        dismiss();
                        break;
                    case R.id.button_submit:
                        mOnChooseListener.onChoose(false);
                        dismiss();
                        break;
                }
            }
        };


        mButtonCancel.setOnClickListener(onClickListener);
        mButtonSubmit.setOnClickListener(onClickListener);


        // The window width is set after setContentView and replaces the width the style gives.
        // Example: a 1080 px wide display gives 864 px, truncated to an int.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);

        dialogWindow.setAttributes(lp);
    }



    public static SuggestDialog newInstance(Context context, String titleText){

        return new SuggestDialog(context, titleText);
    }


    /**
     * Builds the dialog, shows it and then attaches the listener, which is in place before any
     * later click on the same thread is handled.
     */
    public static void show(Context context, String titleText, onChooseListener onChooseListener){
        SuggestDialog suggestDialog =  newInstance(context, titleText);
        suggestDialog.show();
        suggestDialog.setOnChooseListener(onChooseListener);
    }

    public void setOnChooseListener(onChooseListener onChooseListener)
    {
        mOnChooseListener = onChooseListener;
    }

    public interface onChooseListener{
        /**
         *
         * @param result <p>true 点击取消</p>
         *               <p>false 点击确定</p>
         */
        void onChoose(boolean result);
    }
}
