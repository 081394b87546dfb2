/*
 * Lets the user pick one image from files found under the public DCIM and Pictures folders,
 * optionally crops it to a centred square, and returns its path. Once storage read permission is
 * granted or answered, a background scan walks both folders recursively, sorts matches newest
 * first and hands the paths to the main thread. The grid then shows them through ImageAdapter,
 * which reads the shared images list and selected path. Taps toggle selected and redraw the grid.
 * Confirm either returns the chosen path or the cropped copy's path, or shows a toast and stays
 * open.
 */
package com.dorneto.driver.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorneto.driver.R;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.support.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Picks one image from the device's DCIM and Pictures folders (both callers ask for one through
 * "max_selected_img"). Extra: boolean "enable_clipper_img" (return a square-cropped copy). The
 * result is RESULT_OK with the local path in the String list extra "select_img_from_glance".
 */
public class SelectImageActivity extends BaseActivity {
    private static final int REQUEST_STORAGE = 1;

    private final List<String> images = new ArrayList<>();
    /**
     * Absolute path of the picked image, or null when none is picked. It is compared by equals
     * with entries of images.
     */
    private String selected;
    private boolean clip;
    private ImageAdapter adapter;
    private View tvNoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        // Read once here, and confirm uses it to decide whether to crop.
        clip = getIntent().getBooleanExtra("enable_clipper_img", false);
        initToolbar("选择图片");
        tvNoImage = findViewById(R.id.tv_no_image);
        findViewById(R.id.btn_select_confirm).setOnClickListener(v -> confirm());
        GridView gridView = (GridView) findViewById(R.id.gv_images);
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // A second tap on the picked image unpicks it.
            selected = images.get(position).equals(selected) ? null : images.get(position);
            adapter.notifyDataSetChanged();
        });
        // Without the grant the scan would find no readable folders, so it waits for the
        // permission answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs on any answer to this request, denied ones included.
        if (requestCode == REQUEST_STORAGE) {
            loadImages();
        }
    }

    private void loadImages() {
        // Walking the folders can be slow, so it runs on the io scheduler. The list is only
        // replaced and the adapter notified back on the main thread, where the grid reads it.
        Observable.fromCallable(this::findImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    images.clear();
                    images.addAll(list);
                    adapter.notifyDataSetChanged();
                    tvNoImage.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /**
     * Image files under the public DCIM and Pictures folders, newest first.
     */
    private List<String> findImages() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        // Arguments are swapped (b before a) so larger lastModified values, the newer files, come
        // first.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private void collect(File dir, List<File> out) {
        // listFiles gives null when the folder is missing or unreadable, and such folders are
        // simply skipped.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (isImage(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isImage(String name) {
        // A fixed locale keeps the lower-casing of extensions such as ".JPG" independent of the
        // device language.
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    private void confirm() {
        if (selected == null) {
            ToastUtil.INSTANCE.toast("请选择图片");
            return;
        }
        // Without cropping the original path is returned as is. With it, a null result means the
        // crop failed.
        String path = clip ? clipSquare(selected) : selected;
        if (path == null) {
            ToastUtil.INSTANCE.toast("图片裁剪失败");
            return;
        }
        Intent data = new Intent();
        // The caller gets a list even though it only ever holds one path.
        data.putStringArrayListExtra("select_img_from_glance", new ArrayList<>(Collections.singletonList(path)));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Writes the centre square of the image as a JPEG into the cache dir and returns its path, or
     * null when the image cannot be read or written. The image is decoded at half size, again and
     * again, for as long as its short side stays at least 1080 px.
     */
    private String clipSquare(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Only the bounds are read here, so no pixels are decoded. For a file that cannot be
        // decoded the sizes are not positive, the loop below stops at once, and the null check
        // after the real decode catches it.
        int shortSide = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would still leave the short side at 1080 or
        // more. Example: short side 4000, then 4000/2 = 2000 passes, so 2. Next 4000/4 = 1000
        // fails, so decoding runs at 2 (2000 px). Short side 2000 stays at 1.
        while (shortSide / (options.inSampleSize * 2) >= 1080) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the square on the longer side. Example: 4000×3000 decoded at 2 is 2000×1500. The
        // square is 1500, x starts at (2000−1500)/2 = 250 and y at 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // The millisecond timestamp in the name keeps successive crops from overwriting each
        // other's files.
        File out = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(SelectImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The column width gives square cells. Before the grid is measured it can be 0, and
            // the fixed 240 stands in until then.
            int side = ((GridView) parent).getColumnWidth();
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side > 0 ? side : 240));
            String path = images.get(position);
            // A picked image gets a coloured frame.
            boolean isSelected = path.equals(selected);
            // Padding over a coloured background leaves an 8 px coloured frame around the picked
            // image. Unpicked cells reset both, which matters because cells are recycled.
            int pad = isSelected ? 8 : 0;
            imageView.setPadding(pad, pad, pad, pad);
            imageView.setBackgroundColor(isSelected ? Color.rgb(0xF5, 0xA6, 0x23) : Color.TRANSPARENT);
            Glide.with(SelectImageActivity.this).load(new File(path)).centerCrop().into(imageView);
            return imageView;
        }
    }
}
