/*
 * Shows one image full screen with zooming. The URL arrives in the IMG_URL extra, as
 * GridLogDetailActivity sends it, and Glide loads it into the bound PhotoView. The back button
 * closes the screen.
 */
package com.dj.xx.xixian.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dj.xx.R;

public class ImgPreviewActivity extends AppCompatActivity {
    public static final String IMG_URL="preview_img_url";
    @Bind(R.id.iv_preview_img)
    PhotoView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        ButterKnife.bind(this);
        String url=getIntent().getStringExtra(IMG_URL);
        // Zoom gestures are turned on before the image is loaded.
        img.enable();
        Glide.with(this)
                .load(url)
                .into(img);

    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }
}
