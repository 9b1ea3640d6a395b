/*
 * Runs a photo-picking screen. Once storage access is granted, it asks PhotoSelectorDomain for the
 * recent photos and the album list, and the two listener fields near the end receive the results
 * and fill the grid and album adapters. selectedPhotos holds the selection state shared across the
 * screen: grid checkbox callbacks add and remove entries, the preview screen can replace the whole
 * list through onActivityResult, and updatePreview and updateSendBtn redraw both counters from it.
 * The text in albumNameText decides which loaded list is accepted and whether the grid starts with
 * a camera cell. The screen ends through returnResult, which hands the selection back under the
 * "photos" key.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.photoselector.domain.PhotoSelectorDomain;
import com.melvenex.iFOX.ui.photoselector.model.AlbumModel;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.photoselector.util.AnimationUtil;
import com.melvenex.iFOX.ui.photoselector.util.CommonUtils;
import com.melvenex.iFOX.ui.photoselector.util.PhotoPreviewData;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.FileUtil;
import com.melvenex.swapshop.library.log.Log;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PhotoItem.onItemClickListener,
        PhotoItem.onPhotoItemCheckedListener {

    public static final int REQUEST_PHOTO = 0;
    /**
     * REQUEST_CAMERA and REQUEST_BIG_PHOTO are the codes that onActivityResult matches against.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_BIG_PHOTO = 2;

    private GridView photoGridView;
    private ListView albumListView;
    private Button sendButton;
    private TextView albumNameText;
    private TextView previewText;
    private TextView titleText;
    private PhotoSelectorDomain photoSelectorDomain;
    private PhotoSelectorAdapter photoAdapter;
    private AlbumAdapter albumAdapter;

    private ArrayList<PhotoModel> currentPhotos;
    private RelativeLayout albumLayout;
    /**
     * Singleton through which the whole current album list reaches the preview screen, because the
     * bundle carries only the selection.
     */
    private PhotoPreviewData previewData = null;
    /**
     * Set in startCamera before the camera is launched and read back in onActivityResult, so the
     * value must survive between those two calls.
     */
    private String cameraPath = "";

    /**
     * Static, so every instance sees the value last read from the "photo_cnt" extra; a value of 1
     * switches updateSendBtn to its single-choice labels.
     */
    public static int mPhoneCnt = 6;//最大可选图片数量
    //选择的照片
    private ArrayList<PhotoModel> selectedPhotos;
    /**
     * Serves both as the label of the recent-photos album and as the key compared with
     * albumNameText to decide the camera slot and the position shift.
     */
    public static final String RECCENT_PHOTO = "最近照片";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photoselector);
        // Defaults to 6 when the caller passes no "photo_cnt" extra.
        mPhoneCnt = getIntent().getIntExtra("photo_cnt", 6);
        photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());
        selectedPhotos = new ArrayList<>();

        titleText = (TextView) findViewById(R.id.tv_title_lh);
        photoGridView = (GridView) findViewById(R.id.gv_photos_ar);
        albumListView = (ListView) findViewById(R.id.lv_ablum_ar);
        sendButton = (Button) findViewById(R.id.btn_right_lh);
        albumNameText = (TextView) findViewById(R.id.tv_album_ar);
        previewText = (TextView) findViewById(R.id.tv_preview_ar);
        albumLayout = (RelativeLayout) findViewById(R.id.layout_album_ar);

        sendButton.setOnClickListener(this);
        albumNameText.setOnClickListener(this);
        previewText.setOnClickListener(this);
        // The adapter starts empty, and the activity is passed three times: as checked listener,
        // as item listener, and as the click listener of the camera cell, so camera taps reach
        // onClick with id tv_camera_vc.
        photoAdapter = new PhotoSelectorAdapter(getApplicationContext(),
                new ArrayList<PhotoModel>(), CommonUtils.getWidthPixels(this), this, this,
                this);
        photoGridView.setAdapter(photoAdapter);

        albumAdapter = new AlbumAdapter(getApplicationContext(), new ArrayList<AlbumModel>());
        albumListView.setAdapter(albumAdapter);
        albumListView.setOnItemClickListener(this);

        findViewById(R.id.bv_back_lh).setOnClickListener(this);
        // Photos are loaded only after storage access is granted. On a permanent denial a settings
        // dialog is shown, and the rationale step continues the request without asking the user
        // first.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    loadPhotosAndAlbums();
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    if (AndPermission.hasAlwaysDeniedPermission(PhotoSelectorActivity.this, permissions)) {
                        IMUIHelper.showSettingDialog(PhotoSelectorActivity.this,permissions);
                    }
                })
                .rationale((context,permissions,executor) ->{
                    executor.execute();
                })
                .start();


        // Puts the send button in its empty-selection state before any photo is picked.
        updateSendBtn();
        previewData = PhotoPreviewData.getInstance();
    }

    /**
     * Starts two independent loads whose results arrive through recentPhotoListener and
     * albumListener.
     */
    private void loadPhotosAndAlbums() {
        photoSelectorDomain.getReccent(RECCENT_PHOTO, recentPhotoListener);
        photoSelectorDomain.updateAlbum(albumListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_right_lh) {
            // Tapping send with nothing selected does nothing.
            if (!selectedPhotos.isEmpty()) {
                returnResult();
            }
        } else if (v.getId() == R.id.tv_album_ar) {
            toggleAlbumPanel();

        } else if (v.getId() == R.id.tv_preview_ar) {
            openPreview();

        } else if (v.getId() == R.id.tv_camera_vc) {
            startCamera();

        } else if (v.getId() == R.id.bv_back_lh) {
            finish();

        }
    }

    /*************************** 相机 接口 ***********************/
    // 跳转系统照相机
    private void startCamera() {
        try {
            // The file name is the current time in milliseconds plus ".jpg" under the cache path.
            // Any failure is only logged, so the camera simply does not open.
            cameraPath = FileUtil.getCachePath(getApplicationContext())
                    + String.valueOf(System.currentTimeMillis()) + ".jpg";
            IMUIHelper.takeCamera(this, REQUEST_CAMERA, cameraPath);
        } catch (Exception e) {
            Log.e("PhotoSelectorActivity catchPicture error " + e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity.RESULT_OK 最好判断一下，不然很容易出错
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // 单选，设置图片 返回
            PhotoModel model = new PhotoModel(cameraPath);
            // A camera shot replaces the whole grid selection, so the result holds exactly this
            // one photo.
            model.setUri(Uri.fromFile(new File(cameraPath)));
            selectedPhotos.clear();
            selectedPhotos.add(model);
            returnResult();

        } else if (requestCode == REQUEST_BIG_PHOTO && resultCode == RESULT_OK) {
            // The preview screen returns its possibly edited selection under "selects", and that
            // list object replaces selectedPhotos. "isSend" then decides between finishing right
            // away and resyncing the counters and grid checkmarks.
            selectedPhotos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("selects");
            if (data.getExtras().getBoolean("isSend")) {
                returnResult();
            } else {
                updatePreview();
                photoAdapter.setData(selectedPhotos);
            }
        }else if(requestCode == 2014) {
            // 从设置页返回后重新检查存储权限
            if (AndPermission.hasPermissions(this,Permission.Group.STORAGE)) {
                // When the settings page returns, photos are loaded only if storage access is now
                // granted.
                loadPhotosAndAlbums();
            }
        }
    }
    /***************************************************/


    /**
     * 把选择的图片地址返回到调用页面
     */
    private void returnResult() {
        // An empty selection finishes with RESULT_CANCELED and no data.
        if (selectedPhotos.isEmpty())
            setResult(RESULT_CANCELED);
        else {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", selectedPhotos);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
        }

        finish();
    }

    /**
     * 打开预览大图界面
     */
    private void openPreview() {
        Bundle bundle = new Bundle();
        // The selection is sent as both the photo list and the selected list, so the preview pages
        // through the chosen photos only.
        bundle.putSerializable("photos", selectedPhotos);
        bundle.putSerializable("selects", selectedPhotos);
        CommonUtils.launchActivityForResult(this, bundle, PhotoPreviewActivity.class,
                REQUEST_BIG_PHOTO);
    }


    /**
     * 显示隐藏相册列表
     */
    private void toggleAlbumPanel() {
        // The panel counts as hidden only when it is GONE.
        if (albumLayout.getVisibility() == albumLayout.GONE)
            showAlbumPanel();
        else
            hideAlbumPanel();
    }

    /**
     * 显示相册列表
     */
    private void showAlbumPanel() {
        albumLayout.setVisibility(albumLayout.VISIBLE);
        AnimationUtil animation = new AnimationUtil(getApplicationContext(),
                R.anim.translate_up_current).setLinearInterpolator();
        animation.startAnimation(albumLayout);
    }

    /**
     * 隐藏相册列表
     */
    private void hideAlbumPanel() {
        AnimationUtil animation = new AnimationUtil(getApplicationContext(), R.anim.translate_down)
                .setLinearInterpolator();
        animation.startAnimation(albumLayout);
        albumLayout.setVisibility(albumLayout.GONE);
    }

    /**
     * 重置选择图片
     */
    private void resetSelection() {
        // Clears the list and the preview label only; the grid checkmarks and the send button are
        // left as they are.
        selectedPhotos.clear();
        previewText.setText("预览");
        previewText.setEnabled(false);
    }


    /**
     * 查看大图
     *
     * @param position
     */
    public boolean onItemClick(int position) {
        Bundle bundle = new Bundle();
        // In the recent album, grid cell 0 is the camera placeholder, so the position is lowered
        // by one; tapping cell 3 sends position 2.
        if (albumNameText.getText().toString().equals(RECCENT_PHOTO)) {
            bundle.putInt("position", position - 1);
        } else
            bundle.putInt("position", position);
        bundle.putString("album", albumNameText.getText().toString());
        bundle.putSerializable("selects", selectedPhotos);
        // The full list, placeholder included, goes through the singleton rather than the bundle.
        previewData.setPreviewData(currentPhotos);
        CommonUtils.launchActivityForResult(this, bundle, PhotoPreviewActivity.class,
                REQUEST_BIG_PHOTO);
        return true;
    }

    /**
     * 更新选择图片，并更新界面，超出数量上限时返回false
     */
    public boolean onCheckedChanged(PhotoModel photo, CompoundButton buttonView, boolean isChecked) {
        boolean result = false;
        // A new check is refused once the list already holds mPhoneCnt photos; with 6 allowed, the
        // seventh check shows the toast and returns false.
        if (selectedPhotos.size() == mPhoneCnt && isChecked) {
            IMUIHelper.showToast(PhotoSelectorActivity.this,"您最多选取" + mPhoneCnt + "张图片",Toast.LENGTH_SHORT);
            return result;
        }
        if (isChecked) {
            selectedPhotos.add(photo);
            previewText.setEnabled(true);
        } else {
            // The photo to uncheck is found by its original path, not by object identity.
            int selectedIndex = indexOfSelected(photo);
            selectedPhotos.remove(selectedIndex);
        }
        updatePreview();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album panel and only then leaves the screen.
        if (albumLayout.getVisibility() == albumLayout.VISIBLE)
            hideAlbumPanel();
        else
            super.onBackPressed();
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks only the tapped album as checked, then renames the title and requests that album's
        // photos. The photos come back through recentPhotoListener, which shows them only if the
        // name still matches.
        AlbumModel album = (AlbumModel) parent.getItemAtPosition(position);
        for (int i = 0; i < parent.getCount(); i++) {
            AlbumModel albumModel = (AlbumModel) parent.getItemAtPosition(i);
            if (i == position)
                albumModel.setCheck(true);
            else
                albumModel.setCheck(false);
        }

        // 刷新点击的条目
        albumAdapter.notifyDataSetChanged();
        hideAlbumPanel();

        albumNameText.setText(album.getName());
        titleText.setText(album.getName());
        // The recent album is loaded through getReccent and every other album by its name.
        if (album.getName().equals(RECCENT_PHOTO))
            photoSelectorDomain.getReccent(RECCENT_PHOTO, recentPhotoListener);
        else
            photoSelectorDomain.getAlbum(album.getName(), recentPhotoListener);

    }


    public ArrayList<PhotoModel> getSelectPhoto() {
        return selectedPhotos;
    }

    public void setSelectPhoto(ArrayList<PhotoModel> selects) {
        // Replaces the list reference without redrawing the counters or the grid.
        selectedPhotos = selects;
    }

    /**
     * 操作“发送”的按钮
     */
    public void updateSendBtn() {
        // In single mode the label stays the same and only the enabled state follows the
        // selection.
        if (mPhoneCnt == 1) {//单选模式
            if (selectedPhotos.isEmpty()) {
                sendButton.setEnabled(false);
                sendButton.setText("选择");
            } else {
                sendButton.setText("选择");
                sendButton.setEnabled(true);
            }
        } else {//多选模式
            // In multi mode the label shows the count, for example (2/6) with two picked out of
            // six; an empty selection overwrites it with the plain label.
            sendButton.setText("发送(" + selectedPhotos.size() + "/" + mPhoneCnt + ")");
            if (selectedPhotos.isEmpty()) {
                sendButton.setEnabled(false);
                sendButton.setText("发送");
            } else {
                sendButton.setEnabled(true);
            }
        }


    }

    /**
     * 操作“预览”的按钮
     */
    public void updatePreview() {
        // The count form is written first, then swapped for the plain label when the selection is
        // empty.
        previewText.setText("预览(" + selectedPhotos.size() + ")");
        if (selectedPhotos.isEmpty()) {
            previewText.setEnabled(false);
            previewText.setText("预览");

        }
        // The send button is refreshed on every preview update so that the two counters stay in
        // step.
        updateSendBtn();
    }

    protected int indexOfSelected(PhotoModel photo) {
        // A linear search comparing original paths; it returns -1 when the photo is not in the
        // selection.
        for (int i = 0, j = selectedPhotos.size(); i < j; i++) {
            if (selectedPhotos.get(i).getOriginalPath().equals(photo.getOriginalPath()))
                return i;
        }
        return -1;
    }

    /***
     * 获取系统图库的所有图片
     */
    private OnLocalReccentListener recentPhotoListener = new OnLocalReccentListener() {

        public void onPhotoLoaded(String albumName,
                                  List<PhotoModel> photos) {

            // While the recent album is shown, a PhotoModel built with no path is put in front of
            // the list, and PhotoSelectorAdapter's getView turns it into the camera cell. The list
            // passed in is changed in place.
            if (albumNameText.getText().toString().equals(RECCENT_PHOTO))
                photos.add(0, new PhotoModel());

            // Results for an album that is no longer displayed are dropped. Accepted results
            // become currentPhotos, get their checkmarks from selectedPhotos again, and the grid
            // scrolls back to the top.
            if (albumNameText.getText().toString().equals(albumName)) {
                currentPhotos = (ArrayList<PhotoModel>) photos;
                photoAdapter.update(photos);
                photoAdapter.setData(selectedPhotos);
                photoGridView.smoothScrollToPosition(0);
            }
        }
    };

    /**
     * 获取系统图库的图片总文件夹
     */
    private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {

        public void onAlbumLoaded(List<AlbumModel> albums) {
            // Replaces the album panel's contents with the loaded list.
            albumAdapter.update(albums);

        }
    };


    /**
     * 回调监听
     */
    public interface OnLocalAlbumListener {
        void onAlbumLoaded(List<AlbumModel> albums);
    }

    /**
     * Implemented by recentPhotoListener for both the recent album and named albums.
     */
    public interface OnLocalReccentListener {
        void onPhotoLoaded(String albumName, List<PhotoModel> photos);
    }


}
