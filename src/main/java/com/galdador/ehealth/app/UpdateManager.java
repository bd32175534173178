/*
 * Asks the server for the latest version and compares its code with the installed build's. When
 * the server's code is higher, a dialog offers to open the download URL. Otherwise the user may be
 * told the app is up to date. LoadingSubscriber supplies the loading dialog and the error toast.
 */
package com.galdador.ehealth.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.model.TVersionInfo;
import com.galdador.utils.DialogUtil;

/**
 * 检查更新：比较服务端最新版本与 BuildConfig 的版本号
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * @param showLatest 已是最新版本时是否提示（手动检查时为 true）
     */
    public void checkUpdate(final boolean showLatest) {
        AppApi.getInstance().getVersion(new LoadingSubscriber<TVersionInfo>(context) {
            @Override
            public void onNext(final TVersionInfo version) {
                // VERSION_CODE arrives as a string, and a non-numeric value makes parseInt throw
                // NumberFormatException. Example: server 12 against build 11 shows the dialog,
                // while 11 against 11 falls to the up-to-date branch.
                if (Integer.parseInt(version.getVERSION_CODE()) > BuildConfig.VERSION_CODE) {
                    DialogUtil.showAlertDialog(context, "发现新版本", "最新版本 V" + version.getVERSION_NAME()
                            + "，当前版本 V" + BuildConfig.VERSION_NAME + "，是否下载？", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // The download URL is opened with a generic ACTION_VIEW intent, so
                            // whatever app handles the URL performs the download.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDOWNLOAD_URL())));
                        }

                        @Override
                        public void OnNegativeClick() {
                        }
                    });
                } else if (showLatest) {
                    Toast.makeText(context, "当前已是最新版本 V" + BuildConfig.VERSION_NAME, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
