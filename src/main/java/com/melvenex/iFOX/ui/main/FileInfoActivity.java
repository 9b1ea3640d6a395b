/*
 * Shows one file attachment with its name and size, and either an open button or a download row,
 * depending on whether the file already exists at the path FileUtil.getFileMessagePath derives for
 * it. The FileInfo and MessagesInfo arrive as intent extras. onViewReady builds the UI, starts a
 * download when neither the file nor a download record exists, and then calls showDownloadState.
 * That method runs again after each tap on the download row and whenever a DownloadInfo event is
 * delivered, so what is shown always comes from the disk check and DownloadInfoManager rather than
 * from fields kept here.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.widget.BasisDialog;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.download.DownloadInfo;
import com.melvenex.iFOX.download.DownloadInfoManager;
import com.melvenex.iFOX.download.DownloadManager;
import com.melvenex.iFOX.entity.MessagesInfo;
import com.melvenex.iFOX.protobuf.FileInfo;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView fileIcon;
    private TextView fileNameView;

    private TextView fileSizeView;
    private FileInfo fileInfo;
    private LinearLayout downloadLayout;
    private RadiusTextView openFileView;
    private ImageView progressIcon;
    private ProgressDrawable progressDrawable;
    /**
     * The message that carried this file; it is used only when forwarding from the header menu.
     */
    private MessagesInfo messageInfo;

    @Override
    protected void initViews() {
        super.initViews();

        // Both extras are read before onViewReady, which depends on fileInfo for the name, size,
        // URL and path.
        fileInfo = (FileInfo) getIntent().getSerializableExtra("file_info");
        messageInfo = getIntent().getParcelableExtra("message_info");

        // Without file info there is nothing to show, so the screen closes at once.
        if(fileInfo==null){
            headerHidden = true;
            finish();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        headerView.setRightImage(R.drawable.icon_menu);
        // The index given to the listener is the item's position in strings, so 0 forwards the
        // message and 1 opens the file in another app.
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = new String[]{"发给朋友",  "用其他应用打开"};
                final UIActionSheetDialog uiActionSheetDialog = new UIActionSheetDialog.ListSheetBuilder(activity)
                        .addItems(strings).setItemsTextColorResource(R.color.gray_c5).setCancel(R.string.cancel)
                        .setCancelMarginTop(CommonUtil.dip2px(5, activity))
                        .setCancelTextColorResource(R.color.gray_c5)
                        .setOnItemClickListener(new UIActionSheetDialog.OnItemClickListener() {
                            @Override
                            public void onClick(BasisDialog dialog, View v, int index) {
                                if (index==0){
                                    // The forwarding screen takes a list, so the single message is
                                    // wrapped in a one-element list.
                                    ArrayList<MessagesInfo> messageInfos=new ArrayList<MessagesInfo>();
                                    messageInfos.add(messageInfo);
                                    Intent intent = new Intent(activity, ChooseUserforwardMsgActivity.class);
                                    intent.putExtra("forward_message",messageInfos);
                                    intent.putExtra("forward_type",1);
                                    startActivity(intent);
                                }else if(index==1){
                                    String filePath = FileUtil.getFileMessagePath(fileInfo, activity);
                                    FileUtil.openFile(activity, filePath);

                                }
                            }
                        })
                        .create().setDimAmount(0.6f);
                uiActionSheetDialog.show();
            }
        });
        // This must run before the findViewById calls below, because those views live in this
        // layout.
        LayoutInflater.from(activity).inflate(R.layout.activity_file_info, contentLayout);


        // 初始化UI
        fileIcon = (ImageView) findViewById(R.id.file_icon);
        fileNameView = (TextView) findViewById(R.id.file_name);
        fileSizeView = (TextView) findViewById(R.id.file_size);
        progressIcon = (ImageView) findViewById(R.id.download_info_progress);
        downloadLayout = (LinearLayout) findViewById(R.id.download_file);

        downloadLayout.setOnClickListener(this);

        openFileView = (RadiusTextView) findViewById(R.id.open_file);
        openFileView.setOnClickListener(this);


        fileNameView.setText(fileInfo.file_name);
        fileSizeView.setText(FileUtil.FormetFileSize(fileInfo.file_size));

        // A download starts automatically only when the file is missing locally and
        // DownloadInfoManager has no record for its URL. An existing record, whatever its status,
        // is left for the user to resume from the download row.
        String filePath = FileUtil.getFileMessagePath(fileInfo, activity);
        if (!new File(filePath).exists()) {

            DownloadInfo downloadInfo = DownloadInfoManager.getInstance().getDownloadInfo(fileInfo.file_url);
            if (downloadInfo == null) {
                DownloadManager.getInstance().download(fileInfo.file_url, fileInfo.file_name);
            }
        }
        progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(0xffa143fe);
        progressIcon.setImageDrawable(progressDrawable);
        // The drawable just set is read back. If it animates itself it is started; otherwise the
        // view rotates 36000 degrees over 100000 ms, which is 100 turns at one turn per second.
        Drawable drawable = progressIcon.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            progressIcon.animate().rotation(36000).setDuration(100000);
        }

        showDownloadState();


    }

    /**
     * The disk is checked before the download record, so an existing file always wins over any
     * record.
     */
    private void showDownloadState() {

        String filePath = FileUtil.getFileMessagePath(fileInfo, activity);
        if (new File(filePath).exists()) {

            openFileView.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.GONE);
        }else{

            downloadLayout.setVisibility(View.VISIBLE);
            // 显示对应的文件下载状态
            DownloadInfo downloadInfo = DownloadInfoManager.getInstance().getDownloadInfo(fileInfo.file_url);
            // No record, "cancel" and "pause" all hide the spinner and the open button, leaving
            // only the download row. "over" changes nothing and keeps the earlier visibility. Any
            // other status shows the spinner.
            if (downloadInfo == null) {
                openFileView.setVisibility(View.GONE);
                progressIcon.setVisibility(View.GONE);
            } else if ("cancel".equals(downloadInfo.getDownloadStatus())) {
                openFileView.setVisibility(View.GONE);
                progressIcon.setVisibility(View.GONE);
            } else if ("pause".equals(downloadInfo.getDownloadStatus())) {
                openFileView.setVisibility(View.GONE);
                progressIcon.setVisibility(View.GONE);
            } else if ("over".equals(downloadInfo.getDownloadStatus())) {
            } else {
                openFileView.setVisibility(View.GONE);
                progressIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected String getBarTitle() {
        return "";
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The download row acts as a toggle. It starts or restarts the download when there is no
        // record or the record is cancelled or paused. It pauses for any other status except
        // "over", which does nothing.
        if (R.id.download_file == viewId) {
            DownloadInfo downloadInfo = DownloadInfoManager.getInstance().getDownloadInfo(fileInfo.file_url);
            if (downloadInfo == null) {
                DownloadManager.getInstance().download(fileInfo.file_url, fileInfo.file_name);
            } else if ("cancel".equals(downloadInfo.getDownloadStatus())) {
                DownloadManager.getInstance().download(fileInfo.file_url, fileInfo.file_name);
            } else if ("pause".equals(downloadInfo.getDownloadStatus())) {
                DownloadManager.getInstance().download(fileInfo.file_url, fileInfo.file_name);
            } else if ("over".equals(downloadInfo.getDownloadStatus())) {
            } else {
                DownloadManager.getInstance().pauseDownload(fileInfo.file_url);

            }


            // Refreshes the UI at once from the new record state instead of waiting for the next
            // download event.
            showDownloadState();

        } else if (R.id.open_file == viewId) {
            String filePath = FileUtil.getFileMessagePath(fileInfo, activity);
            FileUtil.openFile(activity, filePath);

        }
    }

    @Override
    public void onIMServiceConnected() {

    }


    /**
     * Runs on the main thread for every DownloadInfo delivered, whatever its URL.
     * showDownloadState looks up this file's own record anyway, so unrelated events only cause a
     * repeat refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {
        showDownloadState();
    }
}
