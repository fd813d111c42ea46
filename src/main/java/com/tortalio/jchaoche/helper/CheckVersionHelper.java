/*
 * Checks for and applies app updates through one shared instance. It reads the installed version
 * from PackageManager, asks the server for the latest APK info, downloads the APK inside a
 * progress dialog, and installs it only after verifying it. Results go back through the single
 * OnPostApkInfoListener given to setOnPostApkInfoListener. That listener must be set before
 * getServerVersionInfo or downLoadApk, since both call it without a null check. The download
 * callbacks set isdownloadTaskComplete and app, which the install button then reads, and
 * requestCall holds the running download so the cancel button can stop it.
 */
package com.tortalio.jchaoche.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortalio.data.api.AppVersionApi;
import com.tortalio.data.model.ServerApkInfoBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.utils.FileUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

public class CheckVersionHelper {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static CheckVersionHelper mCheckVersionHelper;
    /**
     * These static caches are overwritten by each call to getLocalVersionCode or
     * getLocalVersionName.
     */
    private static int mLocalVersionCode;
    private static String mLocalVersionName;
    private boolean isdownloadTaskComplete = false;//下载更新任务是否完成的标记
    private File app = null;
    private OnPostApkInfoListener mPostApkInfoListener;
    private Context mContext;
    RequestCall requestCall;

    private CheckVersionHelper() {
        mContext = ApplicationHelper.getContext();
    }

    public static CheckVersionHelper getInstance() {

        if (mCheckVersionHelper == null) {
            mCheckVersionHelper = new CheckVersionHelper();
        }
        return mCheckVersionHelper;
    }

    public void setOnPostApkInfoListener(OnPostApkInfoListener postApkInfoListener) {
        mPostApkInfoListener = postApkInfoListener;
    }


    //获取手机的本地版本号
    public int getLocalVersionCode() {
        PackageManager packageManager = mContext.getPackageManager();
        // Returns the installed versionCode, or 0 when PackageManager cannot find this package.
        // The finally block returns whichever value the try or the catch stored.
        try {
            PackageInfo packageInfo = packageManager.
                    getPackageInfo(mContext.getPackageName(), 0);
            mLocalVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            mLocalVersionCode = 0;
        } finally {
            return mLocalVersionCode;
        }
    }

    //获取手机的本地版本名称
    public String getLocalVersionName() {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.
                    getPackageInfo(mContext.getPackageName(), 0);
            mLocalVersionName = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            mLocalVersionName = "";
        } finally {
            return mLocalVersionName;
        }
    }

    //获取服务器（平台）APP的版本信息
    public void getServerVersionInfo() {
        //向服务器请求版本信息
        APIRequest.doPostRequest("api/UserBase/AppVersionInfo", AppVersionApi.getAppVersion(), new RequestCallBack<DataResult<ServerApkInfoBean>>() {
            @Override
            public void onRequestOnSuccess(DataResult<ServerApkInfoBean> result) {
                ServerApkInfoBean serverApkInfoBean=null;
                // Code 1 means success, and the data, which may still be null, goes to the
                // listener. Any other code sends null and shows the server's message, and a
                // network failure also sends null, so each response ends in one postApkInfo call.
                if(result.getCode()==1){
                    serverApkInfoBean=result.getData();
                    if(serverApkInfoBean!=null){
                        mPostApkInfoListener.postApkInfo(serverApkInfoBean);
                    }else
                        mPostApkInfoListener.postApkInfo(serverApkInfoBean);
                }else{
                    mPostApkInfoListener.postApkInfo(serverApkInfoBean);
                    ToastUtils.show(mContext,result.getMessage());
                }
            }

            @Override
            public void onRequestOnFailure(String e) {
                ToastUtils.show(mContext,e);
                mPostApkInfoListener.postApkInfo(null);
            }
        });
    }


    //下载APK文件
    public void downLoadApk(String downLoadUrl, final AlertDialog dialog, View view) {
        final ProgressBar pb = (ProgressBar) view.findViewById(R.id.downloadapk_progress_pb);
        final TextView tv = (TextView) view.findViewById(R.id.downloadapk_progress_Tv);
        final TextView precentTv = (TextView) view.findViewById(R.id.downloadapk_precent_Tv);
        final TextView stateTv = (TextView) view.findViewById(R.id.downloadapk_state_tv);

        final Button installBtn = (Button) view.findViewById(R.id.install_sure_btn);
        final Button noInstallBtn = (Button) view.findViewById(R.id.install_cancel_btn);

        // The install button stays disabled until onResponse has stored the finished file.
        installBtn.setEnabled(false);
        // The response is saved as NEWSPSYSTEM.apk inside the path that getApkStorePath builds for
        // dir "" and name "APK", which is the cache root followed by APK.
        requestCall = OkHttpUtils.get().url(downLoadUrl)
                .build();
        requestCall.execute(new FileCallBack(getApkStorePath("", "APK"), "NEWSPSYSTEM.apk") {

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction of the whole file, so 0.456 gives 45, shown as "45%" and
                // "45/100". A value past 100 closes the dialog instead of updating it.
                if ((int) (progress * 100) <= 100) {
                    pb.setMax(100);
                    pb.setSecondaryProgress(100);
                    pb.setProgress((int) (progress * 100));
                    tv.setText("" + (int) (progress * 100) + "%");
                    precentTv.setText("" + (int) (progress * 100) + "/100");

                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                }
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(mContext,"下载失败!");
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                mPostApkInfoListener.postDownLoadResult(false);
            }

            @Override
            public void onResponse(File file, int id) {
                // The flag and the file are set before the button is enabled, so the install click
                // finds both ready.
                isdownloadTaskComplete = true;
                app = file;
                stateTv.setText("下载完成!");
                mPostApkInfoListener.postDownLoadResult(true);
                installBtn.setEnabled(true);
            }
        });

        installBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isdownloadTaskComplete) {
                    installApp(app);
                } else {
                    ToastUtils.show(mContext,"下载任务还未完成!");
                }
            }
        });
        noInstallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCall.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }

            }
        });
    }

    //下载完成后，去安装应用
    private void installApp(File app) {
        // Refuses to install when no file was downloaded or the APK fails the package-name and
        // signature check.
        if (app == null || !isSignedLikeInstalledApp(app)) {
            ToastUtils.show(mContext,"安装包校验失败!");
            return;
        }
        Intent installApk = new Intent();
        installApk.setAction(Intent.ACTION_VIEW);
        installApk.addCategory(Intent.CATEGORY_DEFAULT);
        installApk.setDataAndType(Uri.fromFile(app),"application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        installApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(installApk);
    }

    //校验安装包与当前应用的包名和签名一致
    private boolean isSignedLikeInstalledApp(File apk) {
        // Accepts an APK only if it parses, carries at least one signature, names this app's
        // package, and has exactly the installed app's signatures in the same order, because
        // Arrays.equals compares them position by position. Any missing piece, or an installed
        // package that cannot be found, yields false.
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null) {
                return false;
            }
            if (!mContext.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //监测内存是否够用
    public boolean isLowMemory() {
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and >> 20 turns it into whole mebibytes. So 25 MiB free gives 25 <
        // 30 and returns true, as does the system's own lowMemory flag.
        if (memoryInfo.availMem >> 20 < 30 || memoryInfo.lowMemory) {
            return true;
        } else {
            return false;
        }
    }

    //获取APK文件存储路径
    public String getApkStorePath(String dir, String fileName) {
        // With dir "" this directory is the cache root itself, and mkdir makes only that last
        // level, so its parent must already exist. fileName is appended but not created, so
        // downLoadApk's "APK" comes back as a path that FileCallBack uses as its directory.
        String sdCardAbsolutePath = FileUtils.getApkRootCache();
        File file = new File(sdCardAbsolutePath + File.separator + dir);
        if (!file.exists()) {
            file.mkdir();
        }
        return new File(file.getAbsolutePath() + File.separator + fileName).getAbsolutePath();
    }


}
