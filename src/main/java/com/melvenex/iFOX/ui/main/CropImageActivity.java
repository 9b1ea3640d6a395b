package com.melvenex.iFOX.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melvenex.iFOX.BaseActivity;
import com.melvenex.iFOX.R;
import com.melvenex.iFOX.ui.utils.IMUIHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the picture given as the intent data to its centre square for an avatar. The square is
 * written as JPEG to the file uri passed in MediaStore.EXTRA_OUTPUT, and that uri is returned
 * under the same key.
 */
public class CropImageActivity extends BaseActivity {

    private Bitmap bitmap;
    private Uri saveUri;

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        LayoutInflater.from(this).inflate(R.layout.activity_crop_image, contentLayout);
        ImageView cropImage = (ImageView) findViewById(R.id.crop_image);
        saveUri = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A picture that cannot be read closes the screen without a result.
        if (bitmap == null) {
            IMUIHelper.showToast(this, getString(R.string.get_register_image_error));
            finish();
            return;
        }
        cropImage.setImageBitmap(bitmap);
        headerView.setRightText("确定");
        headerView.setRightClickListener(this);
    }

    @Override
    protected String getBarTitle() {
        return "裁剪图片";
    }

    /**
     * The right header button: crops and returns.
     */
    @Override
    public void onClick(View v) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
        try {
            FileOutputStream out = new FileOutputStream(saveUri.getPath());
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            IMUIHelper.showToast(this, "保存图片失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onIMServiceConnected() {

    }
}
