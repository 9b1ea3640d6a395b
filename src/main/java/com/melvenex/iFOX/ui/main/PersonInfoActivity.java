/*
 * Shows the logged-in user's profile from UserCache and lets the user replace the avatar. Tapping
 * the avatar row opens the photo selector with request code 7. The first chosen photo goes to
 * CropImageActivity with request code 1, which writes to a cache file. That crop is decoded,
 * scaled and handed to UploadAvatarThread on the thread pool. The handler then reads message 1005
 * (an uploaded path) or 1006 (failure), and a non-empty path is sent as setting item 1 through
 * uploadUserInfoChange. Profile data is re-requested when the IM service connects, and the view is
 * redrawn when a matching user-info action succeeds.
 */
package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.task.UploadAvatarThread;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.protobuf.ItemSettingInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.view.CropWindow;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.PicUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PersonInfoActivity extends BaseActivity {
    private ImageView userMoreImage, userIconImage;
    private RelativeLayout userIconLayout;
    private TextView phoneText;
    private RelativeLayout phoneLayout;
    private TextView uidText;
    private EmojiconTextView nameText, realNameText, sexText;
    private ImageView nameMoreImage, realNameMoreImage, sexMoreImage;
    private RelativeLayout nameLayout, realNameLayout, sexLayout;
    private EmojiconTextView mailText;
    private ImageView mailMoreImage;
    private RelativeLayout mailLayout;
    private ImageView qrCodeMoreImage;
    private RelativeLayout qrCodeLayout;
    private View moreView;
    /**
     * Holds the decoded avatar and then its scaled copy; uploadAvatar resets it to null before
     * each decode so an earlier image is never reused.
     */
    private Bitmap avatarBitmap;
    private int avatarFlag;
    private String avatarPath;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_person_info, contentLayout);
        userIconImage = findViewById(R.id.user_icon_image);
        userMoreImage = findViewById(R.id.user_more);
        userIconLayout = findViewById(R.id.user_icon);

        phoneText = findViewById(R.id.user_phone_text);
        phoneLayout = findViewById(R.id.user_phone);

        nameText = findViewById(R.id.user_name_text);
        nameMoreImage = findViewById(R.id.user_name_more);
        nameLayout = findViewById(R.id.user_name);

        qrCodeMoreImage = findViewById(R.id.user_qr_code_more);
        qrCodeLayout = findViewById(R.id.user_QR_code);
        sexText = findViewById(R.id.user_sex_text);
        sexMoreImage = findViewById(R.id.user_sex_more);
        sexLayout = findViewById(R.id.user_sex);

        mailText = findViewById(R.id.user_mail_text);
        mailMoreImage = findViewById(R.id.user_mail_more);
        mailLayout = findViewById(R.id.user_mail);

        realNameText = findViewById(R.id.user_real_name_text);
        realNameMoreImage = findViewById(R.id.user_real_name_more);
        realNameLayout = findViewById(R.id.user_real_name);
        uidText = findViewById(R.id.user_uid_text);
        moreView = findViewById(R.id.more);

        // Only these five views get this activity as click listener; the phone and UID rows show
        // data but do nothing on tap.
        moreView.setOnClickListener(this);
        userIconLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        // The real-name, sex and mail rows are hidden, so the visible tap targets are avatar,
        // nickname, QR code and the more entry.
        realNameLayout.setVisibility(View.GONE);
        sexLayout.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
        // Draws from the cache straight away; onIMServiceConnected later asks for fresh detail,
        // and onAction redraws when it arrives.
        showUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Request code 7 links the selector's answer to the first branch in onActivityResult,
        // which uses only the first returned photo.
        if (R.id.user_icon == id) {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("photo_cnt", 1);
            intent.putExtra("is_head", true);
            startActivityForResult(intent, 7);
        } else if (R.id.user_name == id) {
            Intent intent = new Intent(this, EditRemarkActivity.class);
            // Type 0 with the login user's own id opens the remark editor on the user's own
            // nickname.
            intent.putExtra("remark_type", 0);
            intent.putExtra("remark_id", UserCache.getInstance().getLoginUserId());
            startActivity(intent);
        } else if (R.id.user_QR_code == id) {
            Intent intent = new Intent(this, BarCodeActivity.class);
            // The QR code screen is opened for the login user's own id with contact type 0.
            intent.putExtra("contact_type", 0);
            intent.putExtra("session_id", UserCache.getInstance().getLoginUserId());
            startActivity(intent);
        } else if (R.id.user_real_name == id) {
            // the real-name entry has no action
        } else if (R.id.more == id) {
            Intent intent = new Intent(this, PersonDetailInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Requests the login user's detail; onAction only redraws when the get-user-info action
        // carries this same user id.
        MessageInfoManager.getInstant().getUserDetailByProto(UserCache.getInstance().getLoginUserId());
    }

    @Override
    protected String getBarTitle() {
        return "个人信息";
    }

    private void showUserInfo() {
        // Reads only the cache; if there is no entry for the login user, nothing is drawn and the
        // layout keeps its defaults.
        UserDetailInfo detailInfo = UserCache.getInstance().getUserDetailInfo(UserCache.getInstance().getLoginUserId());
        if (detailInfo != null) {
            UserInfo userInfo = detailInfo.user_info;
            // Rounds the avatar corners by 4dp converted to pixels for this screen's density.
            ImageLoadManager.getInstant().displayHeadImageView(activity, userIconImage, userInfo.icon, 0,
                    new RoundedCornersTransformation(CommonUtil.dip2px(4.0F, activity), 0));
            nameText.setText(userInfo.nickname);
            phoneText.setText(detailInfo.phone);
            // Concatenating with an empty string passes a CharSequence, so an integer uid is not
            // treated as a string resource id by setText.
            uidText.setText(userInfo.uid + "");
            // Only a value equal to 0 shows "not verified"; any other value shows "verified".
            if (CommonUtil.equal(detailInfo.is_realname_auth, 0)) {
                realNameText.setText("未实名");
            } else {
                realNameText.setText("已实名");
            }

        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.aoetech.swapshop.action.change.user.info")) {
            // Closes the "changing avatar" dialog that the handler opened after a successful
            // upload.
            dismissDialog();
            // The codes are: 0 means success, -2 means the login is no longer valid, any other
            // negative is a timeout, and positive codes carry a server message. A missing extra
            // defaults to -1, so it shows the timeout toast.
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                showUserInfo();
                // On success the cached profile is redrawn here, and a refresh event is broadcast
                // so the "my" page can update too.
                IMUIHelper.sendEvent(new Intent("com.aoetech.swapshop.action.refresh_my_frament"), this);
            } else if (result == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result < 0) {
                IMUIHelper.showToast(this, "修改资料" + getString(R.string.time_out));
            } else {
                String message = intent.getStringExtra("result_string");
                if (message != null) {
                    IMUIHelper.showToast(this, message);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        } else if (action.equals("com.aoetech.swapshop.action.get.user.info")) {
            int result = intent.getIntExtra("result_code", -1);
            int userId = intent.getIntExtra("user_id", 0);
            // Results for other users are ignored, because this screen only shows the login user.
            if (userId == UserCache.getInstance().getLoginUserId()) {
                if (result == 0) {
                    showUserInfo();
                } else if (result == -2) {
                    IMUIHelper.jumpToLogin(this);
                    finish();
                } else if (result < 0) {
                    IMUIHelper.showToast(this, "获取用户资料" + getString(R.string.time_out));
                } else {
                    String message = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, message);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results skip everything, including the
        // super call.
        if (-1 == resultCode) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 7) {
                if (data != null && data.getExtras() != null) {
                    Bundle intentData = data.getExtras();
                    List<PhotoModel> photos = (List<PhotoModel>) intentData.getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        PhotoModel photo = photos.get(0);
                        try {
                            // If parsing the photo's uri or starting the crop throws, showNoPic is
                            // shown instead of the crop screen.
                            Uri imageUri = Uri.parse(photo.getUri());
                            cropImage(imageUri, 1);
                        } catch (Exception e) {
                            showNoPic();
                        }
                    }
                }
            } else if (requestCode == 1) {
                // This dialog stays open until the handler gets 1005 or 1006, or uploadAvatar
                // fails and dismisses it.
                showDialog("请稍等...", "上传头像中...", false);
                // The crop screen returns the saved file's Uri under MediaStore.EXTRA_OUTPUT in
                // its result extras.
                uploadAvatar((Uri) data.getExtras().getParcelable(MediaStore.EXTRA_OUTPUT), true);
            }
        }

    }

    // Decodes the cropped image, scales it and uploads it as the avatar
    private void uploadAvatar(Uri uri, boolean state) {

        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            avatarBitmap = null;
            avatarPath = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // available() is used as a size estimate. Over 1 MiB (1048576 bytes), inSampleSize
                // 2 halves width and height, so a 3 MB stream decodes with a quarter of the
                // pixels.
                if ((in.available() > 1024 * 1024)) {
                    options.inSampleSize = 2;
                }
                avatarBitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (OutOfMemoryError e) {
                try {
                    in.close();
                    in = getContentResolver().openInputStream(uri);
                    if ((in.available() > 1024 * 1024)) {
                        options.inSampleSize = 4;
                    } else {
                        options.inSampleSize = 2;
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                avatarBitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    dismissDialog();
                    IMUIHelper.showToast(PersonInfoActivity.this, "上传失败", Toast.LENGTH_SHORT);
                }
                return;
            }
            // Scales the decoded bitmap to the crop window's default minimum height and width
            // before upload.
            avatarBitmap = PicUtil.zoomBitmap((int) CropWindow.DEFAULT_MIN_HEIGHT, (int) CropWindow.DEFAULT_MIN_WDITH, avatarBitmap);
            // The upload runs off the main thread; its outcome comes back only through the
            // handler's 1005 or 1006 messages.
            UploadAvatarThread avatarThread = new UploadAvatarThread(avatarBitmap, handler);
            ThreadPoolManager.getInstance().executeThread(avatarThread);

        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                dismissDialog();
                IMUIHelper.showToast(PersonInfoActivity.this, "上传失败", Toast.LENGTH_SHORT);
            }
        } finally {
            // Closes whichever stream is open at this point: the original one, or the one reopened
            // after OutOfMemoryError.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void cropImage(Uri uri, int outputFlag) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(uri);
        // Every crop writes to the same file name in the app's external cache directory, so each
        // new crop overwrites the last.
        String path = getExternalCacheDir().getAbsolutePath() + File.separator + "test.jpg";
        Uri mSaveUri = Uri.fromFile(new File(path));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mSaveUri);
        intent.putExtra("pic_type", 2005);
        // outputFlag becomes the request code; onClick's path passes 1, which matches the upload
        // branch in onActivityResult.
        startActivityForResult(intent, outputFlag);
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the base class handler after super.initHandler, so UploadAvatarThread reports
        // to this one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1005) {
                    String path = (String) msg.obj;
                    dismissDialog();
                    if (TextUtils.isEmpty(path)) {
                        IMUIHelper.showToast(PersonInfoActivity.this, "上传头像失败");
                    } else {
                        // Setting item 1 carries the uploaded avatar path; the server's reply
                        // arrives as the change-user-info action handled in onAction.
                        ItemSettingInfo itemInfo = new ItemSettingInfo.Builder().item_no(1).item_value(path).build();
                        MessageInfoManager.getInstant().uploadUserInfoChange(itemInfo);
                        // Opened after the request is sent; onAction dismisses it when the result
                        // comes in.
                        showDialog("请稍等...","修改头像...",false);
                    }
                } else if (msg.what == 1006) {
                    dismissDialog();
                    IMUIHelper.showToast(PersonInfoActivity.this, "上传头像失败");
                }
            }
        };
    }


}
