/*
 * Loads avatar images through the Universal Image Loader singleton: loadImage displays
 * asynchronously into an ImageView, getAvatarBitmap loads synchronously, and invalidCache evicts
 * an entry. Each method first passes the url through StandInServer.url, so the keys written by
 * loading and removed by invalidCache match. Transformations, such as the circle crop built here,
 * run in the given order, each on the previous one's output.
 */
package com.nd.sdp.android.common.ui.avatar.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import standin.StandInServer;

/**
 * The avatar image loader over Universal Image Loader: memory and disk cache by url, the placeholder
 * while loading and on failure, the transformations applied in order after decoding.
 */
public class UilAvatarImageLoader implements IAvatarImageLoader {

    public UilAvatarImageLoader(Context context) {
        // ImageLoader is process-wide, so an existing configuration is kept; the application
        // context is used so no activity is held.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    @Override
    public AvatarTransformation getCircleCropTransformation() {
        return new AvatarTransformation() {
            @Override
            public Bitmap transform(Bitmap inBitmap, Bitmap outBitmap, int outWidth, int outHeight) {
                // The circle's diameter is the shorter requested side: outWidth 100 and outHeight
                // 80 give 80.
                int size = Math.min(outWidth, outHeight);
                Bitmap out = outBitmap != null ? outBitmap : Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                BitmapShader shader = new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                // Scale so the source covers the square: a 200x100 source into size 80 gives
                // max(0.4, 0.8) = 0.8, so it becomes 160x80.
                float scale = Math.max((float) size / inBitmap.getWidth(), (float) size / inBitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                // Centres the scaled source: (80 - 160) / 2 = -40 horizontally and 0 vertically,
                // cutting equal parts off the wide side.
                matrix.postTranslate((size - inBitmap.getWidth() * scale) / 2, (size - inBitmap.getHeight() * scale) / 2);
                shader.setLocalMatrix(matrix);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(shader);
                new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                return out;
            }
        };
    }

    @Override
    public void loadImage(Context context, String imageUrl, Drawable basePlaceHolder, ImageView imageView,
                          AvatarTransformation... transformations) {
        // One placeholder covers loading, an empty url and a failure. The post-processor runs
        // after the memory cache, so the cache keeps untransformed images.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(basePlaceHolder).showImageForEmptyUri(basePlaceHolder).showImageOnFail(basePlaceHolder)
                .cacheInMemory(true).cacheOnDisk(true)
                .postProcessor(processor(transformations)).build();
        ImageLoader.getInstance().displayImage(StandInServer.url(imageUrl), imageView, options);
    }

    @Override
    public Bitmap getAvatarBitmap(String imageUrl, AvatarTransformation... transformations) {
        // loadImageSync blocks the calling thread and returns null on failure, in which case no
        // transformation runs.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(StandInServer.url(imageUrl));
        return bitmap == null ? null : processor(transformations).process(bitmap);
    }

    @Override
    public void invalidCache(String imageUrl) {
        String url = StandInServer.url(imageUrl);
        MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
        DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
    }

    private static BitmapProcessor processor(final AvatarTransformation... transformations) {
        return new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                for (AvatarTransformation transformation : transformations) {
                    // Each transformation gets the previous result and that bitmap's own size as
                    // target; with none given, the input comes back unchanged.
                    bitmap = transformation.transform(bitmap, null, bitmap.getWidth(), bitmap.getHeight());
                }
                return bitmap;
            }
        };
    }
}
