/*
 * Shows images picked from local file paths in a grid, plus one trailing hint cell. getCount
 * reports one more cell than there are images. getView treats the last position as the hint cell
 * and every earlier position as an image cell. Image cells are decoded by loadScaledBitmap, which
 * reads each file twice: first to learn its size, then to decode it at a power-of-two reduction
 * that keeps both sides at or under 1000 pixels.
 */
package com.campus.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.R;
import com.campus.model.PulishImgInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 发布图片adapter
 * 
 */
public class PublishImageAdapter extends BaseAdapter {

    // 图片信息
    private ArrayList<PulishImgInfo> images;

    private Context context;

    public PublishImageAdapter(Context context,
            ArrayList<PulishImgInfo> images) {

        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The extra cell is the hint cell at index images.size(), so an empty list still yields
        // one cell.
        return this.images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PublishImageViewHolder holder;

        if (convertView == null) {

            holder = new PublishImageViewHolder();

            // Inflating with the parent and attachToRoot false applies the item layout's root
            // layout params without adding the view to the parent.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.refund_image_item, parent, false);

            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.ivImage_refund_image_item);

            holder.firstHintView = (TextView) convertView
                    .findViewById(R.id.tvFirst_refund_image_item);

            convertView.setTag(holder);

        } else {

            holder = (PublishImageViewHolder) convertView.getTag();
        }

        // The hint cell is the last one; every lower position maps directly to
        // images.get(position).
        if (position == this.images.size()) {

            // 显示第一次提示的页面
            holder.imageView.setVisibility(View.GONE);
            holder.firstHintView.setVisibility(View.VISIBLE);

            // 已有3张图片时不再显示添加项
            if (position == 3) {

                // 隐藏所有view
                holder.imageView.setVisibility(View.GONE);
                holder.firstHintView.setVisibility(View.GONE);
            }

        } else {

            // 显示上传的图片
            holder.imageView.setVisibility(View.VISIBLE);
            holder.firstHintView.setVisibility(View.GONE);

            try {

                // 显示图片
                holder.imageView.setImageBitmap(loadScaledBitmap(images
                        .get(position).url));

            } catch (IOException e) {

                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * 加载指定大小的图片
     * 
     * @param path
     *            图片路径
     * @return 指定大小的bitmap
     * @throws java.io.IOException
     *             IOException
     */
    private Bitmap loadScaledBitmap(String path) throws IOException {

        // 宽高不超过1000像素
        final int MAX_PICTURE_SIZE = 1000;

        // The first pass sets inJustDecodeBounds, so it only fills outWidth and outHeight without
        // allocating pixels. That pass consumes the stream, so a second stream is opened below for
        // the real decode.
        BufferedInputStream ois = new BufferedInputStream(
                new FileInputStream(new File(path)));

        BitmapFactory.Options o = new BitmapFactory.Options();

        o.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(ois, null, o);

        ois.close();

        int scale = 0;

        // 计算合适的缩放比例
        while ((o.outWidth >> scale > MAX_PICTURE_SIZE)
                || (o.outHeight >> scale > MAX_PICTURE_SIZE))
            scale++;

        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
                new File(path)));

        // 缩放
        o.inSampleSize = (int) Math.pow(2.0, scale);

        o.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(bis, null, o);
        bis.close();
        return bitmap;
    }

    private class PublishImageViewHolder {

        public ImageView imageView;

        public TextView firstHintView;
    }
}
