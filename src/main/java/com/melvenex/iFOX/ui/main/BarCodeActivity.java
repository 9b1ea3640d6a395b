/*
 * Shows a personal or group QR code card for an id taken from the intent, and lets the user save
 * that card as a JPEG. initViews resolves contactType and sessionId from plain extras and then
 * lets the injected barCodeType and barCodeId strings override them. onViewReady inflates the
 * layout and calls showBarCode, which depends on those two fields already being set. showBarCode
 * reads the profile or group only from UserCache, fills the name and avatar, and finishes the
 * activity when the cache has no entry. The header's right button opens a popup whose save action
 * renders the card view to a bitmap.
 */
package com.melvenex.iFOX.ui.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.UserDetailInfo;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.iFOX.ui.main.popwindow.OperationListPopupWindow;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.swapshop.library.widget.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@Route(value = {"aoelailiao://platformapi/barcode","aoelailiao://barcode"})
public class BarCodeActivity extends BaseActivity {

  // The router's param injector fills this from the extra of the same name, and it stays null when
  // that extra is absent. initViews parses it as an integer to override contactType.
  @InjectParam
  String barCodeType;
  // Injected the same way, then parsed as an integer to override sessionId.
  @InjectParam
  String barCodeId;
  private ImageView userIcon;
  private EmojiconTextView userName;
  private ImageView barCodeImage;
  private TextView barCodeNotice;
  // A value of 0 shows a personal code and 1 a group code. Any other value makes showBarCode set
  // only the header button, leaving the title, notice and picture empty.
  private int contactType;
  // Holds a user id when contactType is 0 and a group id when it is 1.
  private int sessionId;
  private View barCodeView;


  @Override
  protected boolean shouldInjectParams() {
    return true;
  }

  @Override
  protected void onViewReady(Bundle savedInstanceState) {
    LayoutInflater.from(this).inflate(R.layout.tt_activity_my_barcode,contentLayout);
    userIcon = findViewById(R.id.user_icon);
    userName = findViewById(R.id.user_name);
    barCodeImage = findViewById(R.id.barcode_content);
    barCodeNotice = findViewById(R.id.barcode_notice);
    barCodeView = findViewById(R.id.bar_code);
    showBarCode();
  }

  @Override
  protected String getBarTitle() {
    return "";
  }

  @Override
  protected void initViews() {
    super.initViews();
    contactType = getIntent().getIntExtra("contact_type",0);//0 personal 1 group
    // Without a session_id extra the default is the logged-in user's id, so showBarCode shows and
    // titles the user's own code.
    sessionId = getIntent().getIntExtra("session_id",UserCache.getInstance().getLoginUserId());
    // Route parameters override the plain extras. A non-numeric string is ignored and the extra
    // value is kept.
    if (!TextUtils.isEmpty(barCodeId)){
      try {
        // For example, barCodeId "1024" sets sessionId to 1024 and replaces any session_id extra.
        sessionId = Integer.parseInt(barCodeId);
      } catch (NumberFormatException ignored) {
      }
    }
    if (!TextUtils.isEmpty(barCodeType)){
      try {
        contactType = Integer.parseInt(barCodeType);
      } catch (NumberFormatException ignored) {
      }
    }
  }

  private void showBarCode() {
    // The right header button opens a bottom popup with a save item and a share item, and the item
    // list is rebuilt on every click.
    headerView.setRightImage(R.drawable.message_icon_user);
    headerView.setRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<OperationListPopupWindow.OperationItem> operationItems = new ArrayList<>();
        OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
        item.mItemName = "保存图片";
        item.mOnClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String picSaveFilePathString = FileUtil.getPicSaveFilePathString();
            if (FileUtil.isSdCardAvailuable()) {
              long saveTime = System.currentTimeMillis();
              // The file name is the save time in milliseconds plus ".jpg", appended directly to
              // the directory string that FileUtil returns.
              String savePath = picSaveFilePathString + saveTime + ".jpg";
              // Captures barCodeView as it is currently drawn on screen, not the QR bitmap alone.
              Bitmap bitmap = createViewBitmap(barCodeView);
              if (bitmap == null) {
                IMUIHelper.showToast(BarCodeActivity.this,"保存失败");
              } else {
                FileUtil.saveBitmap(savePath, bitmap);
                CommonUtil.updateMeida(picSaveFilePathString, savePath, BarCodeActivity.this);
                IMUIHelper.showToast(BarCodeActivity.this,"文件"+saveTime + ".jpg已保存在" + picSaveFilePathString + "中",1);
              }
            } else {
              IMUIHelper.showToast(BarCodeActivity.this,"SD卡不可用");
            }
          }
        };
        operationItems.add(item);
        item = new OperationListPopupWindow.OperationItem();
        item.mItemName = "分享";
        item.mOnClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
        };
        // The share item is listed but disabled, and its click listener does nothing.
        item.enable = false;
        operationItems.add(item);
        OperationListPopupWindow operationListPopupWindow = new OperationListPopupWindow(activity,operationItems);
        operationListPopupWindow.showAtLocation(contentLayout, Gravity.BOTTOM,0,0);
      }
    });
    if (contactType==1){//group
      // Group data is read only from UserCache. If the group is absent, the activity finishes
      // after the title and notice have already been set.
      final GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
      headerView.setTitle("群二维码");
      barCodeNotice.setText("使用iFox扫描上面的二维码，加入群聊");
      if (groupInfo==null){
        finish();
      }else {
        ImageLoadManager.getInstant().displayHeadImageView(activity,userIcon,groupInfo.group_icon,0,new RoundedCornersTransformation(CommonUtil.dip2px(5.0f,this),0));
        userName.setText(groupInfo.group_name);
        handler.post(new Runnable() {
          @Override
          public void run() {
            // Encodes groupInfo.qr_code at 240dp converted to pixels, black on white with no logo,
            // inside a task posted to handler.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(groupInfo.qr_code, CommonUtil.dip2px(240.0f,BarCodeActivity.this), Color.BLACK, Color.WHITE, null);
            barCodeImage.setImageBitmap(bitmap);
          }
        });
      }
    }else if (contactType==0){//personal
      final UserDetailInfo userDetailInfo = UserCache.getInstance().getUserDetailInfo(sessionId);
      // Comparing sessionId with the logged-in id chooses between the own-code title and notice
      // and the other-person variant.
      if (UserCache.getInstance().getLoginUserId()==sessionId){
        headerView.setTitle("我的二维码");
        barCodeNotice.setText("使用iFox扫描上面的二维码，加我");
      }else {
        headerView.setTitle("TA的二维码");
        barCodeNotice.setText("使用iFox扫描上面的二维码，加TA");
      }
      if (userDetailInfo==null){
        finish();
      }else {
        // The nickname and icon come from the nested user_info of the cached detail, while the QR
        // text comes from the detail itself.
        UserInfo userInfo = userDetailInfo.user_info;
        ImageLoadManager.getInstant().displayHeadImageView(activity,userIcon,userInfo.icon,0,new RoundedCornersTransformation(CommonUtil.dip2px(5.0f,this),0));
        userName.setText(userInfo.nickname);
        handler.post(new Runnable() {
          @Override
          public void run() {
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(userDetailInfo.qr_code, CommonUtil.dip2px(240.0f,BarCodeActivity.this), Color.BLACK, Color.WHITE, null);
            barCodeImage.setImageBitmap(bitmap);
          }
        });
      }
    }
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onIMServiceConnected() {

  }

  // Draws the view into a new ARGB_8888 bitmap of the view's current size. The view must already
  // be laid out, because Bitmap.createBitmap throws for a zero width or height.
  public Bitmap createViewBitmap(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
        view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }
}
