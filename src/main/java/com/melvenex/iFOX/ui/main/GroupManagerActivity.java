/*
 * Group management screen: it changes the group icon, opens the admin and owner-transfer screens,
 * and toggles the join-approval setting. initViews reads "group_id" and closes the screen if it is
 * missing. onViewReady wires the views and draws from UserCache, and onAction redraws when a
 * group-info result for this id arrives. Changing the icon is a chain of steps:
 * PhotoSelectorActivity (request 7), then CropImageActivity (request 1), then uploadAvatar decodes
 * and scales the image and runs an UploadAvatarThread on the thread pool. The handler then gets
 * message 1005 with the URL (or 1006 on failure) and sends operation 13 with the new icon, and
 * onAction closes the dialog. The switch sends setting 1002 at once, with no dialog.
 */
package com.melvenex.iFOX.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.cache.UserCache;
import com.melvenex.iFOX.core.local.manager.ImageLoadManager;
import com.melvenex.iFOX.core.local.manager.MessageInfoManager;
import com.melvenex.iFOX.core.task.UploadAvatarThread;
import com.melvenex.iFOX.core.thread.ThreadPoolManager;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.ui.main.view.ClickRowItemView;
import com.melvenex.iFOX.ui.main.view.CropWindow;
import com.melvenex.iFOX.ui.main.view.ItemSwitchViewWithNotice;
import com.melvenex.iFOX.ui.main.view.SwitchView;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.ui.PhotoSelectorActivity;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.CommonUtil;
import com.melvenex.iFOX.util.PicUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupManagerActivity extends BaseActivity {

	/**
	 * -1 means the extra was missing, and initViews then closes the screen; 0 is accepted as an
	 * id.
	 */
	private int groupId;
	/**
	 * Cached group from showGroupInfo; the upload handler replaces it with a copy that has the new
	 * icon.
	 */
	private GroupInfo groupInfo;
	private ImageView groupIconView;
	private LinearLayout changeIconLayout;
	private ClickRowItemView setAdminRow;
	private ClickRowItemView changeOwnerRow;
	private ItemSwitchViewWithNotice addWaySwitch;
	private RecyclerView applyUserList;
	
    /**
     * Decoded and scaled image handed to the upload thread, and replaced on each upload.
     */
    private Bitmap avatarBitmap;
    private int pendingFlag;
	
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
		LayoutInflater.from(this).inflate(R.layout.activity_group_manager, contentLayout);
        groupIconView=(ImageView) findViewById(R.id.group_icon);
        changeIconLayout=(LinearLayout) findViewById(R.id.group_manager_change_icon);
        setAdminRow=(ClickRowItemView) findViewById(R.id.group_manager_set_admin);
        changeOwnerRow=(ClickRowItemView) findViewById(R.id.group_manager_change_owner);
        addWaySwitch=(ItemSwitchViewWithNotice) findViewById(R.id.group_manager_add_group_way);
        applyUserList=(RecyclerView) findViewById(R.id.group_manager_apply_user);
        applyUserList.setLayoutManager(new LinearLayoutManager(this));
        changeIconLayout.setOnClickListener(this);
        setAdminRow.setOnClickListener(this);
        changeOwnerRow.setOnClickListener(this);
        // Each flip sends setting item 1002 for this group right away, with value 1 for on and 0
        // for off.
        addWaySwitch.setOnSwitchStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void toggleToOn() {
				MessageInfoManager.getInstant().userOperationSettingItem(2, groupId, 1002, 1);
			}
			
			@Override
			public void toggleToOff() {
				MessageInfoManager.getInstant().userOperationSettingItem(2, groupId, 1002, 0);
			}
		});
        showGroupInfo();
	}
    
    private void showGroupInfo() {
		groupInfo = UserCache.getInstance().getGroupInfo(groupId);
        if(groupInfo!=null){
        	ImageLoadManager.getInstant().displayHeadImageView(activity, groupIconView, groupInfo.group_icon, 0, new RoundedCornersTransformation(CommonUtil.dip2px(5, this), 0));
        	// The admin row shows the number of admins, for example "3人" for three admin uids; a
        	// null or empty list blanks the row.
        	if(groupInfo.group_member_lists.admin_uid_list!=null&&!groupInfo.group_member_lists.admin_uid_list.isEmpty()){
        		setAdminRow.setItemContent( groupInfo.group_member_lists.admin_uid_list.size()+"人");
        	}else{
        		setAdminRow.setItemContent("");
        	}
        	// The switch is on only when group_join_auth_type equals 1, and missing attach info
        	// counts as off.
        	if(groupInfo.group_attach_info!=null&&CommonUtil.equal(groupInfo.group_attach_info.group_join_auth_type, 1)){
        		addWaySwitch.setSwitchStatus(true);
        	}else{
        		addWaySwitch.setSwitchStatus(false);
        	}
        }
    }
    
	@Override
	protected void initViews() {
		super.initViews();
		groupId = getIntent().getIntExtra("group_id", -1);
        if(-1 == groupId){
        	headerHidden = true;
        	finish();
        }
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
	        	// 1005 carries the uploaded URL in msg.obj; an empty URL is treated as a failed
	        	// upload.
	        	if(msg.what==1005){
	        		String imageUrl = (String) msg.obj;
	        		dismissDialog();
	                if(TextUtils.isEmpty(imageUrl)){
	                    IMUIHelper.showToast(GroupManagerActivity.this, "上传头像失败");
	                }else{
	                	// Sends the group with only the icon changed as operation 13; the new
	                	// dialog stays open until onAction gets the result.
	                	groupInfo = groupInfo.newBuilder()
	                	.group_icon(imageUrl)
	                	.build();
	                	MessageInfoManager.getInstant().operationGroup(13, 0, groupInfo);
	                	showDialog("请稍等...", "修改群头像...", false);
	                }
	            }else if(msg.what == 1006){
	                    dismissDialog();
	                    IMUIHelper.showToast(GroupManagerActivity.this, "上传头像失败");
	            }
			}
		};
	}
	
    @Override
    public void onClick(View v) {
    	int id = v.getId();
    	if(R.id.group_manager_change_icon==id){//修改群头像
    		// Asks for a single photo marked as a head image; the pick comes back in
    		// onActivityResult with request code 7.
    		Intent i = new Intent(this, PhotoSelectorActivity.class);
    		i.putExtra("photo_cnt", 1);
    		i.putExtra("is_head", true);
    		startActivityForResult(i, 7);
    	}else if(R.id.group_manager_set_admin==id){//设置管理员
    		Intent intent=new Intent(this, SetGroupAdminActivity.class);
    		intent.putExtra("group_id", groupId);
    		startActivity(intent);
    	}else if(R.id.group_manager_change_owner==id){//转让群主
    		Intent intent=new Intent(this, ChangeGroupOwnerActivity.class);
    		// Hands over the whole cached GroupInfo rather than just the id, so the next screen
    		// sees this screen's snapshot.
    		intent.putExtra("group_info", groupInfo);
    		intent.putExtra("operation_type", 0);
    		startActivity(intent);
    	}
    }

    @Override
	protected String getBarTitle() {
		return "群管理";
	}

    @Override
    public void onIMServiceConnected() {
    	
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Results that are not OK are dropped, including the call to super.
    	if (Activity.RESULT_OK == resultCode) {
    		super.onActivityResult(requestCode, resultCode, data);
    		if(requestCode==7){
    			if(data!=null&&data.getExtras()!=null){
    				List<PhotoModel> photoModels=(List<PhotoModel>) data.getExtras().getSerializable("photos");
    				if(photoModels!=null&&!photoModels.isEmpty()){
    					// Only the first selected photo is used.
    					PhotoModel photoModel=photoModels.get(0);
    					// 打开对应的Activity，进行裁剪
    		    		try {
    						startCrop(Uri.parse(photoModel.getUri()), 1);
    					} catch (Exception e) {
    						// A photo URI that fails to parse or start cropping ends with the
    						// no-picture message instead of a crash.
    						showNoPic();
    					}
    				}
    			}
    		}else if (requestCode==1) {
    			if(data!=null&&data.getExtras()!=null){
    				showDialog("请稍等...", "上传头像中...", false);
    				// The cropped image is found through the same EXTRA_OUTPUT URI that startCrop
    				// put in its request.
    				Uri uri = data.getExtras().getParcelable(MediaStore.EXTRA_OUTPUT);
    				uploadAvatar(uri, true);
    			}
    		}
        }
    }

    /**
     * Decodes the cropped image with downsampling when it is large, scales it, and queues the
     * upload. The result comes back through the handler as message 1005 or 1006.
     */
    private void uploadAvatar(Uri uri, boolean isOutputUri) {
        InputStream input = null;
        try {
            input = getContentResolver().openInputStream(uri);
            avatarBitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                // available() counts the bytes readable without blocking. Example: 2 MB readable
                // gives inSampleSize 2, which halves the width and height and leaves about a
                // quarter of the pixels.
                if (input.available() > 1024 * 1024)
                    options.inSampleSize = 2;
                avatarBitmap = BitmapFactory.decodeStream(input, null, options);
            } catch (OutOfMemoryError e) {
                try {
                    if (input.available() > 1024 * 1024)
                        options.inSampleSize = 4;
                    else
                        options.inSampleSize = 2;
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // The failed decode has already read from the stream, so the retry needs a fresh
                // stream at a coarser sample size (4 when large, else 2).
                input.close();
                input = getContentResolver().openInputStream(uri);
                avatarBitmap = BitmapFactory.decodeStream(input, null, options);
            } catch (IOException e) {
                e.printStackTrace();
                // The failure toast shows only while the upload dialog is open, and the upload is
                // abandoned either way.
                if (progressDialog != null && progressDialog.isShowing()) {
                    dismissDialog();
                    IMUIHelper.showToast(GroupManagerActivity.this, "上传失败", 0);
                }
                return;
            }
            // Resizes the decoded image to CropWindow's default minimum dimensions before upload.
            avatarBitmap = PicUtil.zoomBitmap((int) CropWindow.DEFAULT_MIN_HEIGHT,
                    (int) CropWindow.DEFAULT_MIN_WDITH, avatarBitmap);
            UploadAvatarThread uploadAvatarThread = new UploadAvatarThread(
                    avatarBitmap, handler);
            ThreadPoolManager.getInstance().executeThread(uploadAvatarThread);
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            IMUIHelper.showToast(GroupManagerActivity.this, "上传失败", 0);
        } finally {
            // Closes whichever stream is current, including the one reopened after an
            // OutOfMemoryError.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 打开对应的Activity，进行裁剪
    private void startCrop(Uri fromFileUri, int action) {
        // The crop is written to one fixed test.jpg in the external cache directory, which each
        // crop overwrites. The result returns with the given action as its request code.
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(fromFileUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(getExternalCacheDir().getAbsolutePath() + File.separator + "test.jpg")));
        intent.putExtra("pic_type", 2005);
        startActivityForResult(intent, action);
    }
    
	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.aoetech.swapshop.action.operation.group")) {
			dismissDialog();
	        int resultCode = intent.getIntExtra("result_code", -1);
	        if (0 == resultCode) {
	            int operationType = intent.getIntExtra("operation_type", 0);
	            // A successful icon change needs no more work beyond closing the dialog, while
	            // operation 7 closes the screen.
	            if (13 == operationType) {

	            }else if(7 == operationType){
	            	finish();
	            }
	        } else if (resultCode < 0) {
	            IMUIHelper.showToast(this, "修改"+getString(R.string.time_out));
	        } else {
	            String resultString = intent.getStringExtra("result_string");
	            IMUIHelper.showToast(this, resultString);
	        }
		}else if (action.equals("com.aoetech.swapshop.action.get.group.info")) {
	        int resultCode = intent.getIntExtra("result_code", -1);
	        if (0 == resultCode) {
	            int operationId = intent.getIntExtra("operation_id", 0);
	            // Only a result for this screen's group redraws it.
	            if (operationId == groupId) {
	                showGroupInfo();
	            }
	        }
		}
	}
	
}
