/*
 * Drives the app-update prompt. startUpload compares the server's version number with the local
 * one and either shows a non-cancelable update dialog or posts a goLoginPage event. The
 * constructor builds both dialogs and their views once, and initUpdateDialog wires the two
 * buttons; the upgrade button reads the bean that startUpload stored. Confirming posts
 * HANDLE_UPDATE_NEXT and opens the download dialog for CheckVersionHelper to drive, while
 * declining exits the app on a forced update or else goes to login.
 */
package com.tortalio.jchaoche.helper;

import android.content.Context;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.ServerApkInfoBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.ActivityManger;
import com.tortalio.jchaoche.netstate.NetWorkUtil;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UploadApkHelper {

    private Context mContext;
    private ServerApkInfoBean serverApkInfoBean = null;

    private Button upgradeBtn;
    private Button noUpgradeBtn;
    private TextView upgradeDetail;
    private AlertDialog alertUpdateApkDialog;
    private AlertDialog downloadApkDialog;
    private View alertUpdateApkView;
    private View downloadApkView;
    private LinearLayout netStatusLayout;
    /**
     * True when the server's upgrade_property is "2"; it decides whether declining exits the app.
     */
    private Boolean isMustUpdate = false;
    private int versionCode = 0;
    /**
     * Set once the download dialog has been shown; after that, declining no longer posts
     * goLoginPage.
     */
    private boolean mIsUpdateDialogShow;

    public UploadApkHelper(Context context) {
        mContext = context;
        alertUpdateApkView = LayoutInflater.from(context).inflate(R.layout.item_dialog_update, null);
        downloadApkView = LayoutInflater.from(context).inflate(R.layout.item_dialog_downloadapk, null);
        upgradeBtn = (Button) alertUpdateApkView.findViewById(R.id.upgrade_sure_btn);
        noUpgradeBtn = (Button) alertUpdateApkView.findViewById(R.id.upgrade_cancel_btn);
        upgradeDetail = (TextView) alertUpdateApkView.findViewById(R.id.updatedetail_tv);
        netStatusLayout = (LinearLayout) alertUpdateApkView.findViewById(R.id.upgrade_net_status_layout);
        alertUpdateApkDialog = new AlertDialog.Builder(mContext).create();
        downloadApkDialog = new AlertDialog.Builder(mContext).create();

        // Neither dialog can be closed with back or by touching outside, so the user has to press
        // a button.
        alertUpdateApkDialog.setCanceledOnTouchOutside(false);
        alertUpdateApkDialog.setCancelable(false);

        downloadApkDialog.setCanceledOnTouchOutside(false);
        downloadApkDialog.setCancelable(false);

        initUpdateDialog();
        downloadApkDialog.setView(downloadApkView);
    }

    public void startUpload(ServerApkInfoBean apkInfo) {
        serverApkInfoBean = apkInfo;
        isMustUpdate = "2".equals(apkInfo.getUpgrade_property());
        versionCode = StringUtils.StringToInt(serverApkInfoBean.getSoft_VerNum());
        // Example: with local 5 and server "6", 5 < 6, so the details are filled in and the update
        // dialog is shown; an equal or lower server version goes straight to login.
        if (((CheckVersionHelper.getInstance()).getLocalVersionCode() < versionCode)) {
            handleAlertInfo();
            showUpdateDialog();
        } else {
            /***转到到登录界面**/
            EventBus.getDefault().post(new EventTypeBean("goLoginPage"));
        }
    }

    public void initUpdateDialog() {
        alertUpdateApkDialog.setView(alertUpdateApkView);
        upgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the prompt first; any exception from cancel is swallowed so the click
                // carries on.
                if ((alertUpdateApkDialog != null) && (alertUpdateApkDialog.isShowing())) {
                    try {
                        alertUpdateApkDialog.cancel();
                    } catch (Exception e) {
                    }
                }
                // With low memory only a toast is shown; no event is posted and no download
                // starts.
                if (CheckVersionHelper.getInstance().isLowMemory()) {
                    ToastUtils.show(mContext, "内存过低,安装失败");
                    return;
                }
                String url = serverApkInfoBean.getSoft_DowloadUrl();
                //HANDLE_UPDATE_NEXT 发送 版本号 和 判断是否是强制更新
                Map<String, Object> paramMap = new HashMap<>();
                // The map carries the forced flag and the parsed server version code under these
                // keys, and it is posted before the download dialog opens.
                paramMap.put("IS_MUST_UPFDATE", isMustUpdate);
                paramMap.put("UPDATE_VERSION", versionCode);
                EventBus.getDefault().post(new EventTypeBean("HANDLE_UPDATE_NEXT", paramMap));
                showDownloadApkDialog(url);

            }
        });

        noUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((alertUpdateApkDialog != null) && (alertUpdateApkDialog.isShowing())) {
                    try {
                        alertUpdateApkDialog.cancel();
                    } catch (Exception e) {
                    }
                }
                // A forced update cannot be declined: the app exits instead of going on to login.
                if (isMustUpdate) {
                    //app强制更新
                    ActivityManger.getInstance().exitApp(mContext);
                } else {
                    // 跳登录界面
                    if (!mIsUpdateDialogShow) {
                        EventBus.getDefault().post(new EventTypeBean("goLoginPage"));
                    }
                }

            }
        });
    }

    /**
     * Shows the download dialog only if it is not already showing, but hands the dialog and its
     * view to CheckVersionHelper.downLoadApk on every call while storage is mounted.
     */
    private void showDownloadApkDialog(String url) {
        // When storage is not mounted, nothing is shown or downloaded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (downloadApkDialog != null && !downloadApkDialog.isShowing()) {
                //显示下载提示dialog
                try {
                    downloadApkDialog.show();
                    // Set only after show returns without an exception.
                    mIsUpdateDialogShow = true;
                } catch (Exception e) {
                }
            }
            CheckVersionHelper.getInstance().downLoadApk(url, downloadApkDialog, downloadApkView);
        }
    }

    //维护更新提示dialog
    private void showUpdateDialog() {


        // On Wi-Fi the network notice is hidden; INVISIBLE keeps its space in the layout, so the
        // dialog does not change size.
        if (NetWorkUtil.isWifiConnected(mContext)) {
            netStatusLayout.setVisibility(View.INVISIBLE);
        } else {
            netStatusLayout.setVisibility(View.VISIBLE);
        }
        if ((alertUpdateApkDialog != null) && (!alertUpdateApkDialog.isShowing())) {
            try {
                alertUpdateApkDialog.show();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Turns the ';'-separated description into one line per part, with a newline after the last
     * part too: "a;b" becomes "a\nb\n".
     */
    private void handleAlertInfo() {
        String[] str = serverApkInfoBean.getSoft_Desp().split(";");
        StringBuffer sb = new StringBuffer();
        for (String string : str) {
            sb.append(string + "\n");
        }
        upgradeDetail.setText(sb.toString());
    }

}
