/*
 * Lets the user pick photos from local albums in a grid while the chosen ones are shown above in a
 * swipeable pager. Loading runs through callbacks: domain.updateAlbum fills the album list through
 * albumListener, which opens the recent-photos album, whose photos arrive in recentListener and
 * become allPhotos behind the grid. Grid taps toggle entries in selectedPhotos, and
 * refreshSelectData pushes that list into the grid adapter, the pager and the counters. Grid
 * position 0 opens the camera; once the shot is scanned into the media store the recent album
 * reloads, and results for two other request codes are passed back to the caller.
 */
package com.melvenex.iFOX.ui.photoselector.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.main.view.JazzyViewPager;
import com.melvenex.iFOX.ui.photoselector.domain.PhotoSelectorDomain;
import com.melvenex.iFOX.ui.photoselector.model.AlbumModel;
import com.melvenex.iFOX.ui.photoselector.model.PhotoModel;
import com.melvenex.iFOX.ui.utils.IMUIHelper;
import com.melvenex.iFOX.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上方跟选择图片一样，只是下方变为显示图片
 */
public class PhotoSelectAndShowActivity extends FragmentActivity implements View.OnClickListener{
    private TextView backButton;
    private ImageView downIconView;
    private TextView nextButton;
    private TextView picCountView;
    private TextView titleView;
    private ImageView titleIconView;
    private ListView albumListView;

    private JazzyViewPager showPager;
    private Button indexButton;

    private GridView gridView;
    private View pickerContainer;
    private float imageScale = 1.0F;

    private PhotoSelectorDomain domain;
    private AlbumAdapter albumAdapter;
    /**
     * Photos behind the grid, with a blank camera entry at index 0 added by recentListener, so
     * grid positions index this list directly; null until the first album load finishes.
     */
    private ArrayList<PhotoModel> allPhotos;
    /**
     * Chosen photos in pick order; also the backing list of the pager, so page i shows
     * selectedPhotos.get(i).
     */
    private ArrayList<PhotoModel> selectedPhotos;

    /**
     * Target file of the latest camera launch, kept so the media scan can find it when the result
     * returns.
     */
    private String cameraPath;
    private int imageType;
    /**
     * Upper bound on selectedPhotos, from the photo_cnt extra with a default of 6; checked only
     * when adding.
     */
    private int maxPhotoCount;
    //展示拼图
    private View puzzleView;
    private boolean needShowPuzzle;
    //是否可以生成原图
    private boolean canUploadOriginal;//默认生成原图类型

    /**
     * Carries the media-scan completion back to the main thread; recreated in each onCreate and
     * emptied in onDestroy.
     */
    private static Handler uiHandler;

    private PhotoSelectorShowAdapter photoAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tt_activity_photo_select_show);
        initHandler();
        domain = new PhotoSelectorDomain(getApplicationContext());
        maxPhotoCount = getIntent().getIntExtra("photo_cnt", 6);
        needShowPuzzle = getIntent().getBooleanExtra("need_show_puzzle",false);
        imageScale = getIntent().getFloatExtra("image_scale",1.0f);
        imageType = getIntent().getIntExtra("IMAGE_TYPE",
                              11);
        canUploadOriginal = getIntent().getBooleanExtra(
                                  "can_upload_original_image",true);
        backButton = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_back);
        nextButton = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_next);
        picCountView = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_pic_cnt);
        titleView = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_title);
        titleIconView = (ImageView) findViewById(R.id.tt_activity_photo_select_top_bar_title_icon);

        albumListView = (ListView) findViewById(R.id.tt_activity_photo_select_album_list);

        showPager = (JazzyViewPager) findViewById(R.id.tt_activity_photo_select_show_view_pager);
        indexButton = (Button) findViewById(R.id.tt_activity_photo_select_show_index);
        downIconView = (ImageView) findViewById(R.id.tt_activity_photo_select_pic_select_show_view_down_icon);
        gridView = (GridView) findViewById(R.id.tt_activity_photo_select_pic_select_show_pic_item);
        pickerContainer = findViewById(R.id.tt_activity_photo_select_pic_select_show_view);

        puzzleView = findViewById(R.id.tt_activity_photo_select_puzzle);
        puzzleView.setOnClickListener(this);
        if (needShowPuzzle){
            puzzleView.setVisibility(View.VISIBLE);
        }

        // Created before the pager adapter is attached below, because that adapter's getCount and
        // getItem read this list.
        selectedPhotos = new ArrayList<>();
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        titleIconView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        albumListView.setVisibility(View.GONE);
        indexButton.setVisibility(View.GONE);
        picCountView.setVisibility(View.GONE);

        albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
        albumListView.setAdapter(albumAdapter);
        // Picking an album checks only that row, closes the list and loads its photos. The title
        // is set before the load because recentListener keeps results only when their album name
        // equals the title, so a slower load for an earlier pick is dropped.
        albumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //更新相册
                AlbumModel item = (AlbumModel) parent.getItemAtPosition(position);
                for (int j = 0; j < parent.getCount(); j++) {
                    AlbumModel obj = (AlbumModel) parent.getItemAtPosition(j);
                    if (j == position) {
                        obj.setCheck(true);
                    } else {
                        obj.setCheck(false);
                    }
                }
                albumAdapter.notifyDataSetChanged();
                albumListView.setVisibility(View.GONE);
                titleIconView
                        .setImageResource(R.drawable.tt_content_pull_up);
                titleView.setText(item.getName());
                // The recent-photos entry goes through getReccent and any other album through
                // getAlbum; both report to recentListener.
                if (item.getName().equals("最近照片")) {
                    domain.getReccent("最近照片",recentListener);
                } else {
                    domain.getAlbum(item.getName(),recentListener);
                }
            }
        });
        photoAdapter = new PhotoSelectorShowAdapter(gridView,this);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the blank camera entry, not a photo.
                if (position == 0) {// 转入相机拍摄界面
                    File file = FileUtil.getCameraFilePath();
                    cameraPath = file.getAbsolutePath();
                    // Request code 3023 is matched in onActivityResult to scan the new file.
                    IMUIHelper.takeCamera(PhotoSelectAndShowActivity.this, 3023,cameraPath);
                } else {
                    try{
                        PhotoModel photoModel = allPhotos.get(position);
                        boolean isRemoved = false;
                        // Matching is by id, so a model from a reloaded album list still finds its
                        // selected counterpart; a match means the tap deselects.
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            PhotoModel model = selectedPhotos.get(i);
                            if (model.getId() == photoModel.getId()) {
                                selectedPhotos.remove(i);
                                pagerAdapter.notifyDataSetChanged();
                                isRemoved = true;
                            }
                        }
                        if (!isRemoved) {
                            // The limit applies only to additions, so deselecting always works;
                            // with maxPhotoCount 6 and six chosen, a seventh tap only shows a
                            // toast.
                            if(selectedPhotos.size() >= maxPhotoCount){
                                IMUIHelper.showToast(PhotoSelectAndShowActivity.this,"超过了最大图片数");
                                return;
                            }
                            selectedPhotos.add(photoModel);
                        }
                        // Passes true only after an add, which makes the pager jump to the new
                        // last page.
                        refreshSelectData(!isRemoved);
                    }catch (Exception e){
                        return;
                    }
                }
            }
        });
        // Starts the asynchronous album load; albumListener continues the setup when it finishes.
        domain.updateAlbum(albumListener);

        showPager.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
        showPager.setAdapter(pagerAdapter);
        showPager.setPageMargin(30);
        showPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a one-based position, e.g. page 0 with three selected reads 1/3.
                indexButton.setText(showPager.getCurrentItem() + 1 + "/"
                        + selectedPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHandler(){
        // Created on the main thread, so a Handler built without a looper argument runs posted
        // work there.
        uiHandler = new Handler(){
        };
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list and leaves the screen only on a later press.
        if (albumListView.getVisibility() == View.VISIBLE) {
            albumListView.setVisibility(View.GONE);
        } else {
            if (!isFinishing()) {
                super.onBackPressed();
            }
        }
    }
    /**
     * Pages mirror selectedPhotos, whose size is the page count.
     */
    private FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a
            // removal from the middle of the list shows correctly.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return selectedPhotos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new PicSelectShowFragment(selectedPhotos.get(position), PhotoSelectAndShowActivity.this);
        }
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // A fragment restored by the FragmentManager may hold an older photo, so it is given
            // the current model for this position.
            PicSelectShowFragment fragment = (PicSelectShowFragment) super.instantiateItem(container, position);
            if (fragment == null) {
                fragment = new PicSelectShowFragment(selectedPhotos.get(position), PhotoSelectAndShowActivity.this);
            } else {
                fragment.setShowModel(selectedPhotos.get(position));
            }
            return fragment;
        }
    };
    /**
     * Syncs grid check marks, pager and counters with selectedPhotos after each toggle; the index
     * label reads getCurrentItem after any jump, so it matches the visible page.
     */
    public void refreshSelectData(boolean isSelected) {
        photoAdapter.refreshItems(selectedPhotos);
        pagerAdapter.notifyDataSetChanged();
        if (isSelected) {
            // Asks for one past the last index; ViewPager clamps it to the last page, e.g. with
            // three selected it lands on index 2 and the label reads 3/3.
            showPager.setCurrentItem(selectedPhotos.size());
        }
        if (selectedPhotos.size() > 0) {
            indexButton.setVisibility(View.VISIBLE);
            indexButton.setText(showPager.getCurrentItem() + 1 + "/"
                    + selectedPhotos.size());
            picCountView.setVisibility(View.VISIBLE);
            picCountView.setText(selectedPhotos.size()+"");
        } else {
            indexButton.setVisibility(View.GONE);
            picCountView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled; a cancelled shot leaves the grid unchanged.
        if (requestCode == 3023  && resultCode == RESULT_OK) {
            // 扫描拍摄的图片
            MediaScannerConnection.scanFile(this, new String[]{cameraPath},
                    new String[]{"image/jpeg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The scan callback may arrive off the main thread, so the album
                            // reload is posted to uiHandler.
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Reloads the recent album so the new shot appears in the
                                    // grid.
                                    selectRecentAlbum();
                                }
                            });
                        }
                    });
        } else if (3062 == requestCode
                && resultCode == RESULT_OK){
            // Results for request codes 3062 and 2000 are forwarded unchanged to the screen that
            // started this one, which then closes.
            setResult(RESULT_OK, data);
            finish();
        } else if (2000
                == requestCode && resultCode  == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    /**
     * Receives photos for an album; the list passed in is changed in place by inserting a blank
     * model at index 0 as the camera tile.
     */
    private PhotoSelectorActivity.OnLocalReccentListener recentListener = new PhotoSelectorActivity.OnLocalReccentListener() {

        @Override
        public void onPhotoLoaded(final String album, final List<PhotoModel> data) {
            // 初始化图片列表
            data.add(0, new PhotoModel());// 拍摄图片
            // Results for an album other than the one in the title are ignored, so only the latest
            // pick fills the grid.
            if (PhotoSelectAndShowActivity.this.titleView.getText().toString().equals(album)) {
                // The cast expects the domain to deliver an ArrayList.
                allPhotos = (ArrayList<PhotoModel>) data;
                photoAdapter.setData(allPhotos, selectedPhotos);
                //滚动到首个
                gridView.smoothScrollToPosition(0);
            }
        }
    };
    /**
     * Once the album list is loaded, the recent-photos album is opened by default.
     */
    private PhotoSelectorActivity.OnLocalAlbumListener albumListener = new PhotoSelectorActivity.OnLocalAlbumListener() {

        @Override
        public void onAlbumLoaded(List<AlbumModel> albums) {
            albumAdapter.update(albums);
            selectRecentAlbum();
        }
    };

    /**
     * Sets the title before requesting photos so recentListener accepts the result, and marks only
     * the recent-photos row as checked; used at startup and after a camera shot.
     */
    private void selectRecentAlbum() {
        //选择最近专辑
        titleView.setText("最近照片");
        ArrayList<AlbumModel> items = albumAdapter
                .getItems();
        for (int j = 0; j < items.size(); j++) {
            AlbumModel obj = items.get(j);
            if ("最近照片".equals(obj.getName())) {
                obj.setCheck(true);
            } else {
                obj.setCheck(false);
            }
        }
        albumAdapter.notifyDataSetChanged();

        domain.getReccent("最近照片",recentListener);
    }
    @Override
    public void onClick(View v) {
        // Dispatches the top-bar clicks registered in onCreate; the next button only warns when
        // nothing is chosen.
        int id = v.getId();
        if (R.id.tt_activity_photo_select_top_bar_back == id) {
            //返回按钮
            finish();
        } else if (R.id.tt_activity_photo_select_top_bar_next == id) {
            // 完成按钮
            if (selectedPhotos.isEmpty()) {
                IMUIHelper.showToast(PhotoSelectAndShowActivity.this,"请选择图片");
                return;
            }
        } else if (R.id.tt_activity_photo_select_top_bar_title == id || R.id.tt_activity_photo_select_top_bar_title_icon == id){
            //显示专辑
            if (albumListView.getVisibility() == View.VISIBLE) {
                albumListView.setVisibility(View.GONE);
                titleIconView
                        .setImageResource(R.drawable.tt_content_pull_up);
            } else {
                albumListView.setVisibility(View.VISIBLE);
                titleIconView
                        .setImageResource(R.drawable.tt_content_pull_down);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a reload still queued from a media scan so it does not run after the activity is
        // gone.
        uiHandler.removeCallbacksAndMessages(null);
    }
}
